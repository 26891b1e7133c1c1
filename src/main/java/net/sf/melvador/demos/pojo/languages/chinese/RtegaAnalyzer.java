/*
 * Downloads a fixed run of listing pages from a configurable site and prints every character found
 * in the listing rows, each with that row's mnemonic. extract steps through the pages by start
 * offset, cuts each page down to the rows of its chmn table, splits each row into cells with
 * splitLine and turns cells into text with asText. The character and mnemonic pairs are printed
 * inside extract as it goes, and main then prints what extract returns.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.melvador.java.booster.essentials.utils.IoBoostUtils;

public class RtegaAnalyzer {

    private static String extract() throws Exception {
        // The site can be replaced, e.g. by a local stand-in: -Drtega.url=http://127.0.0.1:8090
        String baseUrl = System.getProperty("rtega.url", "http://www.rtega.be") + "/chmn/index.php?";
        String SUBPAGE_PRIMITIVES = "64";
        String SUBPAGE_CHARACTERS = "48";
        String subpage = SUBPAGE_CHARACTERS;
        int startpage = 0;
        int pagecount = 189;
        int interval = 20;
        // Example: 0 plus 20 times 189 gives 3780, so start takes 0, 20 up to 3760, which makes
        // 189 requests.
        int endpage = startpage + interval * pagecount;
        StringBuilder alternatives = new StringBuilder();
        StringBuilder mnemonics = new StringBuilder();
        for (int start = startpage; start < endpage; start += interval) {
            String url = baseUrl + "start=" + start + "&subpage=" + subpage;
            String text = IoBoostUtils.getContent(new URL(url));
            // If a marker is missing, indexOf returns -1 and the next substring throws, which ends
            // the whole run.
            int index = text.indexOf("<table class='chmn");
            text = text.substring(index);
            index = text.indexOf("<tr");
            text = text.substring(index);
            index = text.indexOf("</table");
            text = text.substring(0, index);
            text.substring(text.length() - 100);
            String[] lines = text.trim().split("</tr>");
            // The map is cleared for each row, so only that row's characters are printed, and a
            // character listed twice in a row is printed once.
            Map<Character, String> entries = new HashMap<>();
            for (String line : lines) {
                entries.clear();

                List<String> columns = splitLine(line);
                String characters = asText(columns.get(0));
                String alternativeCharacters = asText(columns.get(1));
                String mnemonic = asText(columns.get(3));
                // Main and alternative characters get the same mnemonic from the fourth cell; the
                // third cell is not read.
                for (char c : (characters + alternativeCharacters).toCharArray()) {
                    entries.put(c,mnemonic);
                }

                for(Map.Entry<Character, String> entry :entries.entrySet()) {
                    System.out.println(entry.getKey() + " ||| " + entry.getValue());
                }
            }
        }
        return alternatives.toString() + "\r\n\r\n\r\n\r\n" + mnemonics;
    }

    /**
     * The opening tr tag is removed from the first piece only, and the piece split on the td
     * opening gets it back so every cell starts with its own tag.
     */
    private static List<String> splitLine(String line) {
        ArrayList<String> result = new ArrayList<>();
        String[] columns = line.split("</td>");
        boolean firstColumn = true;
        for (String column : columns) {
            if (firstColumn) {
                column = column.replaceAll("<tr .*?>", "");
            }
            for (String part : column.split("<td")) {
                if (!"".equals(part)) {
                    result.add("<td" + part);
                }
            }
            firstColumn = false;
        }
        return result;
    }

    /**
     * Each pattern is a regular expression; the lazy match stops at the first closing angle
     * bracket, so only one tag is removed per match.
     */
    public static String asText(String html) throws Exception {
        // remove tr:
        html = html.replaceAll("<tr .*?>", "");
        // remove td:
        html = html.replaceAll("<td>", "");
        html = html.replaceAll("<td .*?>", "");
        // remove font:
        html = html.replaceAll("<font.*?>", "");
        html = html.replaceAll("</font>", "");
        // remove R and S:
        html = html.replaceAll(">R<", "><");
        html = html.replaceAll(">S<", "><");
        // remove a:
        html = html.replaceAll("<a .*?>", "");
        html = html.replaceAll("</a>", "");
        // remove i:
        html = html.replaceAll("<i>", "");
        html = html.replaceAll("</i>", "");
        // remove hr:
        html = html.replaceAll("<hr>", "");
        // remove img:
        html = html.replaceAll("<img .*?>", "");
        html = html.replaceAll("&rarr;", "->");
        html = html.replaceAll("→", "->");
        html = html.replaceAll("<br>", "");
        html = html.replaceAll("<ul>", "");
        html = html.replaceAll("</ul>", "");
        return html;
    }

    public static void main(String[] ignored) throws Exception {
        System.out.println(extract());
    }

}
