package net.sf.melvador.demos.pojo.languages.sanskrit;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Grammar of Sanskrit, on transliterated (IAST) text.
 */
public class Sanskrit
{

    public static final Sanskrit SINGLETON = new Sanskrit();

    /**
     * Endings of the nouns whose stem ends in "a" (masculine and neuter), with the forms they make.
     * The endings replace the final "a" of the stem.
     */
    private static final String[][] A_STEM_ENDINGS = {
            { "aḥ", "Nom. Sg. m." }, { "am", "Acc. Sg. m." }, { "am", "Nom. Sg. n." }, { "am", "Acc. Sg. n." },
            { "ena", "Instr. Sg." }, { "āya", "Dat. Sg." }, { "āt", "Abl. Sg." }, { "asya", "Gen. Sg." },
            { "e", "Loc. Sg." }, { "au", "Nom. Du. m." }, { "au", "Acc. Du. m." }, { "e", "Nom. Du. n." },
            { "e", "Acc. Du. n." }, { "ābhyām", "Instr. Du." }, { "ābhyām", "Dat. Du." }, { "ābhyām", "Abl. Du." },
            { "ayoḥ", "Gen. Du." }, { "ayoḥ", "Loc. Du." }, { "āḥ", "Nom. Pl. m." }, { "ān", "Acc. Pl. m." },
            { "āni", "Nom. Pl. n." }, { "āni", "Acc. Pl. n." }, { "aiḥ", "Instr. Pl." }, { "ebhyaḥ", "Dat. Pl." },
            { "ebhyaḥ", "Abl. Pl." }, { "ānām", "Gen. Pl." }, { "eṣu", "Loc. Pl." } };

    /**
     * The forms the inflected word (right) can be of the word (left): "stem form" when it is
     * not inflected (as in a compound), else "word, form" for each form its ending makes. Nothing
     * for an ending that is not known.
     */
    public Iterable<String> analysis(Pair<String, String> wordAndInflection)
    {
        String word = wordAndInflection.getLeft();
        String inflection = wordAndInflection.getRight();
        List<String> result = new ArrayList<String>();
        if (inflection.equals(word))
        {
            result.add("stem form");
        }
        else if (word.endsWith("a"))
        {
            String stem = word.substring(0, word.length() - 1);
            for (String[] endingAndForm : A_STEM_ENDINGS)
            {
                if (inflection.equals(stem + endingAndForm[0]))
                {
                    result.add(word + ", " + endingAndForm[1]);
                }
            }
        }
        return result;
    }
}
