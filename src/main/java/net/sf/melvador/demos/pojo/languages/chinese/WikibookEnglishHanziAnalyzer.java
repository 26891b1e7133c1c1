/*
 * Collects Chinese example sentences from the Wikibooks English-Hanzi category and prints each as
 * a wiki line with a back-link to its page. The category URL is offered in a Swing dialog for
 * editing, the category page is fetched, and each anchor to an English-Hanzi page is followed.
 * From each page one paragraph is chosen, stripped of markup and appended to a single result
 * string.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.net.URL;
import java.util.List;

import net.sf.melvador.demos.pojo.refactor.DialogConfiguration;
import net.sf.melvador.demos.pojo.refactor.UserInteraction;
import net.sf.melvador.java.booster.basic.gui.UserInteractionBoostUtils;
import net.sf.melvador.demos.pojo.refactor.SwingUserInteraction;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableByConstant;
import net.sf.melvador.java.booster.essentials.utils.IoBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

public class WikibookEnglishHanziAnalyzer
{
    private static String extractSentences() throws Exception
    {
        StringBuilder result = new StringBuilder();
        // The site can be replaced, e.g. by a local stand-in: -Dwikibooks.url=http://127.0.0.1:8090
        String wikibooks = System.getProperty("wikibooks.url", "https://en.wikibooks.org");
        String url = wikibooks+"/wiki/Category:Book:English-Hanzi";
        
        DialogConfiguration dialogConfiguration =
                DialogConfiguration.input("Hanzi URL","Enter the url of the hanzi category",url);
        UserInteraction userInteractionFactory = new SwingUserInteraction();
        Callable userInteraction = new CallableByConstant<UserInteraction>(userInteractionFactory);
        Callable dialog = UserInteractionBoostUtils.displayDialog("hanzi url",userInteraction,dialogConfiguration,false,Object.class);
        Object returnValue = dialog.call(dialogConfiguration);
        // Only the category page is read from the entered URL; the linked pages are fetched from
        // the base wikibooks address.
        url = returnValue.toString();
        
        String contentOfHanziIndex = IoBoostUtils.getContent(new URL(url));
        List<String> anchors = TextBoostUtils.findAll(contentOfHanziIndex, "<a.*?wiki/English-Hanzi/.*?</a>");
        for (String anchor : anchors)
        {
            // A failure on one page is printed, and the loop goes on to the next anchor.
            try
            {
                String hrefLink = TextBoostUtils.find(anchor, "/wiki/[^\"]*", true);
                String content = IoBoostUtils.getContent(new URL(wikibooks+hrefLink));
                // Line breaks are removed so the patterns below can match tags and paragraphs that
                // spanned several lines.
                content = content.replace("\r","").replace("\n","");
                // Anchor tags are dropped but their link text is kept inside the paragraph.
                content = content.replaceAll("<a[^>].+?>","").replace("</a>","");
                List<String> chineseEnglish = TextBoostUtils.findAll(content,"<p>[^<]*?<b>.*?</p>");
                String chinese = null;
                // With one matching paragraph, that one is used; with two, the second is used.
                // With none or more than two, the page counts as not found.
                switch (chineseEnglish.size())
                {
                    case 1:
                        chinese = chineseEnglish.get(0);
                        break;

                    case 2:
                        chinese = chineseEnglish.get(1);
                        break;

                    default:
                        break;
                }
                if (chinese == null)
                {
                    System.err.println("did not find chinese in "+hrefLink);
                }
                else
                {
                    // Removes the remaining tags, such as the bold markers, leaving plain text.
                    chinese = chinese.replaceAll("<.+?>","");
                    result.append(chinese+"   ([[b:en:"+hrefLink.replace("/wiki/","")+"| English-Hanzi]] von [[b:en:User:SampleAuthor|SampleAuthor]])\r\n");
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return result.toString();
    }

    public static void main(String[] ignored) throws Exception
    {
        System.out.println(extractSentences());
    }
}
