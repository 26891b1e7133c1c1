/*
 * Stores a Sanskrit word's spellings, German meanings and subword list as named attributes in the
 * inherited LanguageEntry store. Each getter and setter pair reads or writes one fixed key. The
 * constructor routes its arguments through the setters, so a later setter call replaces a value
 * given at construction.
 */
package net.sf.melvador.demos.pojo.languages.sanskrit;

import java.util.List;

import net.sf.melvador.demos.pojo.languages.LanguageEntry;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

public class SanskritWord extends LanguageEntry
{
    /**
     * Getters cast whatever is stored under these keys, so a value of another type stored there
     * fails with ClassCastException when it is read.
     */
    private static final String KEY_DEVANAGARI = "devanagari";
    private static final String KEY_UNICODE = "unicode";
    private static final String KEY_HARVARD_KYOTO = "harvardKyoto";
    private static final String KEY_GERMAN_BASIC = "germanBasic";
    private static final String KEY_GERMAN_EXTENDED = "germanExtended";
    private static final String KEY_GERMAN_COMMENT = "germanComment";
    private static final String KEY_SUBWORDS_UNICODE = "subwords unicode";

    /**
     * subWordsUnicode is a raw List, so its elements are not checked to be Strings; a non-String
     * element only fails later, when it is used as a String.
     */
    public SanskritWord(String devanagari,String unicode,String harvardKyoto,String sanskritType,String germanBasic,String germanExtended,String germanComment,List subWordsUnicode) throws Exception
    {
        setDevanagari(devanagari);
        setUnicode(unicode);
        setHarvardKyoto(harvardKyoto);
        setType(sanskritType);
        setGermanBasic(germanBasic);
        setGermanExtended(germanExtended);
        setGermanComment(germanComment);
        setUnicodeSubwords(subWordsUnicode);
    }

    public String getDevanagari() throws Exception
    {
        return (String) getAttribute(KEY_DEVANAGARI);
    }

    public void setDevanagari(String devanagari) throws Exception
    {
        setAttribute(KEY_DEVANAGARI, devanagari);
    }

    public String getUnicode() throws Exception
    {
        return (String) getAttribute(KEY_UNICODE);
    }

    public void setUnicode(String unicode) throws Exception
    {
        setAttribute(KEY_UNICODE, unicode);
    }

    public String getHarvardKyoto() throws Exception
    {
        return (String) getAttribute(KEY_HARVARD_KYOTO);
    }

    public void setHarvardKyoto(String harvardKyoto) throws Exception
    {
        setAttribute(KEY_HARVARD_KYOTO, harvardKyoto);
    }

    public String getGermanBasic() throws Exception
    {
        return (String) getAttribute(KEY_GERMAN_BASIC);
    }

    public void setGermanBasic(String germanBasic) throws Exception
    {
        setAttribute(KEY_GERMAN_BASIC,germanBasic);
    }

    public String getGermanExtended() throws Exception
    {
        return (String) getAttribute(KEY_GERMAN_EXTENDED);
    }

    public void setGermanExtended(String germanExtended) throws Exception
    {
        setAttribute(KEY_GERMAN_EXTENDED, germanExtended);
    }

    public String getGermanComment()
    {
        return (String) getAttribute(KEY_GERMAN_COMMENT);
    }

    public void setGermanComment(String germanComment) throws Exception
    {
        setAttribute(KEY_GERMAN_COMMENT, germanComment);
    }

    public List<String> getUnicodeSubwords()
    {
        return (List) getAttribute(KEY_SUBWORDS_UNICODE);
    }

    public void setUnicodeSubwords(List<String> subwordsList) throws Exception
    {
        setAttribute(KEY_SUBWORDS_UNICODE, subwordsList);
    }

    @Override
    public String toString()
    {
        // toString may not throw checked exceptions, yet getUnicode and getDevanagari declare
        // Exception, so any failure is rethrown unchecked.
        try
        {
            // A null unicode or devanagari value is printed as the text null.
            return getUnicode() + " " + getDevanagari();
        }
        catch (Exception e)
        {
            throw ThrowableBoostUtils.toRuntimeException(e);
        }
    }
}
