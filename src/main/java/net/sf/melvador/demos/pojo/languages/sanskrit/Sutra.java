package net.sf.melvador.demos.pojo.languages.sanskrit;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * One sutra: its text in Devanagari and transliterated with and without Sandhi, the words it uses
 * (each with the inflected form it has in the sutra), translations, comments and terms.
 */
public class Sutra
{

    private String devanagari;

    private String withSandhi;

    private String withoutSandhi;

    private List<SanskritWord> usedWords = new ArrayList<SanskritWord>();

    private List<Pair<String, String>> usedWordAndInflectionUnicode = new ArrayList<Pair<String, String>>();

    private String syntaxTranslationDE;

    private String semanticTranslationDE;

    private String commentContentDE;

    private String commentStructureDE;

    private List<String> definedTerms = new ArrayList<String>();

    private List<String> usedTerms = new ArrayList<String>();

    public Sutra(String devanagari, String withSandhi, String withoutSandhi)
    {
        super();
        this.devanagari = devanagari;
        this.withSandhi = withSandhi;
        this.withoutSandhi = withoutSandhi;
    }

    public String getDevanagari()
    {
        return devanagari;
    }

    public String getWithSandhi()
    {
        return withSandhi;
    }

    public String getWithoutSandhi()
    {
        return withoutSandhi;
    }

    public void addUsedWord(SanskritWord word)
    {
        usedWords.add(word);
    }

    /**
     * The used words in the order added. With emphasize, each word whose transliteration occurs in
     * the text is marked as emphasized and the others are not; without, none is.
     */
    public Iterable<SanskritWord> getUsedWords(boolean emphasize, String text) throws Exception
    {
        for (SanskritWord word : usedWords)
        {
            word.setEmphasized(emphasize && text.contains(word.getUnicode()));
        }
        return usedWords;
    }

    /**
     * Pairs of a word (left) and its inflected form in the sutra (right), both transliterated.
     */
    public List<Pair<String, String>> getUsedWordAndInflectionUnicode()
    {
        return usedWordAndInflectionUnicode;
    }

    public String getSyntaxTranslationDE()
    {
        return syntaxTranslationDE;
    }

    public void setSyntaxTranslationDE(String syntaxTranslationDE)
    {
        this.syntaxTranslationDE = syntaxTranslationDE;
    }

    public String getSemanticTranslationDE()
    {
        return semanticTranslationDE;
    }

    public String getCommentContentDE()
    {
        return commentContentDE;
    }

    public String getCommentStructureDE()
    {
        return commentStructureDE;
    }

    public List<String> getDefinedTerms()
    {
        return definedTerms;
    }

    public List<String> getUsedTerms()
    {
        return usedTerms;
    }

    /**
     * The text without Sandhi, in which the sutra's own words can be found.
     */
    @Override
    public String toString()
    {
        return withoutSandhi;
    }
}
