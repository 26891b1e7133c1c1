/*
 * Builds a plain-text report of four chapters of Sutra objects and prints it from main.
 * plainText() writes a header, then each chapter's title and underline in a fixed order, and hands
 * each list to plainText(StringBuilder, List), which appends into the same builder. For every
 * sutra that method writes its script forms, a vocabulary list, an inflection analysis from
 * Sanskrit.SINGLETON, and German translations and comments. Each instance starts with four empty
 * lists.
 */
package net.sf.melvador.demos.pojo.languages.sanskrit;

import static net.sf.melvador.java.booster.essentials.utils.TextBoostUtils.appendIfNotNull;
import static net.sf.melvador.java.booster.essentials.utils.TextBoostUtils.appendLine;
import static net.sf.melvador.java.booster.essentials.utils.TextBoostUtils.appendLineIfNotEmpty;
import static net.sf.melvador.java.booster.essentials.utils.TextBoostUtils.appendLineIfNotNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class YogaSutras
{
    /**
     * plainText() renders the chapter lists in field order; an empty list yields only its title,
     * underline and one dashed separator line.
     */
    private List<Sutra> samadhiPada  = new ArrayList<>();

    private List<Sutra> sadhanaPada  = new ArrayList<>();

    private List<Sutra> vibhutiPada  = new ArrayList<>();

    private List<Sutra> kaivalyaPada = new ArrayList<>();


        public String plainText()
            throws Exception
        {
            StringBuilder result = new StringBuilder();

            // The leading blank lines and bare dashed line form the report header before the first
            // chapter title.
            result.append("\n\n");
            result.append("\n\n");
            appendLine(result, "------------");
            result.append("\n\n");
            result.append("\n\n");
            appendLine(result, "Samadhi Pada");
            appendLine(result, "------------");
            plainText(result, samadhiPada);
            result.append("\n\n");
            appendLine(result, "Sadhana Pada");
            appendLine(result, "------------");
            plainText(result, sadhanaPada);
            result.append("\n\n");
            appendLine(result, "Vibhuti Pada");
            appendLine(result, "------------");
            plainText(result, vibhutiPada);
            result.append("\n\n");
            appendLine(result, "Kaivalya Pada");
            appendLine(result, "------------");
            plainText(result, kaivalyaPada);
            result.append("\n\n");

            return result.toString();
        }

        private String nullToEmpty(String text)

        {
            return text == null ? ""
                    : text;
        }


        /**
         * Appends one dashed line, then a block per sutra that itself ends with a dashed line, so
         * blocks stay separated inside a chapter.
         */
        public void plainText(StringBuilder result, List<Sutra> chapter)
            throws Exception
        {
            result.append("--------------------\n");

            // The counter is zero-based, so the first sutra is labelled "Sutra 0" and the third
            // "Sutra 2".
            int i = 0;
            for (Sutra sutra : chapter)
            {
                result.append("Sutra ").append(i++).append("\n");
                appendLineIfNotNull(result, null, sutra.getDevanagari());
                appendLineIfNotNull(result, null, sutra.getWithSandhi());
                // The suffix is added only when the form exists; a null passes through as null, so
                // no "null (without Sandhi)" text can appear.
                appendLineIfNotNull(result, null, sutra.getWithoutSandhi() == null ? null : sutra.getWithoutSandhi() + " (without Sandhi)");

                // Taken before the vocabulary loop but only used by the later analysis section.
                List<Pair<String, String>> wordAndInflections = sutra.getUsedWordAndInflectionUnicode();

                appendLine(result, "\nVocabulary");
                for (SanskritWord word : sutra.getUsedWords(true, sutra.toString()))
                {
                    // Emphasized words start at the margin while the rest are indented by three
                    // spaces; fields are joined by single spaces and the entry ends with a
                    // newline.
                    appendIfNotNull(result, word.isEmphasized() ? ""
                            : "   ", word.getDevanagari(), " ",
                                           word.getUnicode(), " ",
                                           word.getType(), " ",
                                           word.getGermanBasic(), " ",
                                           word.getGermanExtended(), " ",
                                           word.getGermanComment(), "\n");
                }

                appendLine(result, "\nVocabulary analysis");
                for (Pair<String, String> wordAndInflection : wordAndInflections)
                {
                    StringBuilder analysis = new StringBuilder();
                    // Every entry gets a trailing "; ", so entries a and b give "a; b; ".
                    for (String entry : Sanskrit.SINGLETON.analysis(wordAndInflection))
                    {
                        analysis.append(entry).append("; ");
                    }
                    // The right element of the pair is written before the colon, followed by the
                    // collected analysis text.
                    appendIfNotNull(result, null, wordAndInflection.getRight(), ": ", analysis
                            , "\n");
                }
                appendLine(result, "\n");
                appendLineIfNotNull(result, "Syntxtranslation: ", sutra.getSyntaxTranslationDE());
                appendLineIfNotNull(result, "Semantictranslation: ", sutra.getSemanticTranslationDE());
                appendLineIfNotNull(result, "Coment content: ", sutra.getCommentContentDE());
                appendLineIfNotNull(result, "Comment structure: ", sutra
                        .getCommentStructureDE());
                appendLineIfNotEmpty(result, "Defined terms: ", sutra.getDefinedTerms());
                appendLineIfNotEmpty(result, "Used terms: ", sutra.getUsedTerms());

                result.append("--------------------\n");
            }
        }


    public static void main(String[] args)
        throws Exception
    {
        // Renders a freshly constructed instance, so the output reflects the initial lists.
        System.out.println(new YogaSutras().plainText());
    }
}
