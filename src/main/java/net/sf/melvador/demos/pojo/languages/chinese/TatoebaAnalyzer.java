/*
 * Builds a list of Chinese Tatoeba sentences with translations from two tab-separated exports,
 * preferring German and falling back to English. The sentence file is read first into three
 * id-keyed maps by language code. The link file is then read once: direct German translations are
 * attached at once and other links are kept for a second pass. That pass looks for German through
 * one intermediate sentence, and a last pass adds English links for what is still missing. Only
 * entries that gained a translation are written, followed by a deduplicated author list.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.java.booster.basic.gui.swing.SwingBoostUtils;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.HashSetValuedHashMap;
import org.apache.commons.lang3.tuple.Pair;

public class TatoebaAnalyzer
{
    /**
     * Asks for both input files and the output file through file choosers, then passes them to the
     * stream-based overload, which closes them when it finishes.
     */
    public void extractChineseSentences() throws Exception
    {
        File sentences = SwingBoostUtils.chooseFile("sentences_detailed.csv",true);
        File links = SwingBoostUtils.chooseFile("links.csv",true);
        File result = SwingBoostUtils.chooseFile("result",true);
        // The inputs are decoded and the result is written as UTF-8.
        extractChineseSentences(new InputStreamReader(new FileInputStream(sentences),"utf-8"), new InputStreamReader(new FileInputStream(links),"utf-8"), new OutputStreamWriter(new FileOutputStream(result),"utf-8"));
    }

    /**
     * A sentence row needs at least id, language code, text and author, and a link row needs two
     * ids. A non-numeric id throws NumberFormatException and a shorter row throws
     * ArrayIndexOutOfBoundsException, which ends the whole run.
     */
    public void extractChineseSentences(Reader sentences_detailed_csv,Reader links_csv,Writer result) throws Exception
    {
        // Chinese entries hold the sentence itself; German and English entries only carry one
        // translation and author, to be copied into Chinese entries.
        HashMap<Long, ChineseVocabularyEntry> chinese = new HashMap<>();
        HashMap<Long, ChineseVocabularyEntry> german = new HashMap<>();
        HashMap<Long, ChineseVocabularyEntry> english = new HashMap<>();

        String MANDARIN = "cmn";
        String LITERARY_CHINESE = "lzh";
        String GERMAN = "deu";
        String ENGLISH = "eng";
        
        BufferedReader sentenceReader = new BufferedReader(sentences_detailed_csv);
        String line = null;
        do
        {
            line = sentenceReader.readLine();
            if (line != null)
            {
                String[] parts = line.split("\t");
                
                Long id = new Long(parts[0]);
                String language = parts[1];
                String text = parts[2];
                String author = parts[3];
                
                if (MANDARIN.equals(language) || LITERARY_CHINESE.equals(language))
                {
                    ChineseVocabularyEntry entry = new ChineseVocabularyEntry(text, author);
                    chinese.put(id, entry);
                }
                else if (GERMAN.equals(language))
                {
                    ChineseVocabularyEntry entry = new ChineseVocabularyEntry();
                    entry.addTranslation(text, author);
                    german.put(id, entry);
                }
                else if (ENGLISH.equals(language))
                {
                    ChineseVocabularyEntry entry = new ChineseVocabularyEntry();
                    entry.addTranslation(text, author);
                    english.put(id, entry);
                }
            }
        }
        while (line != null);
        sentenceReader.close();
        
        System.out.println("found chinese: "+chinese.size()+" german: "+german.size());
        
        // This is a copy because ids are removed from it once a direct German translation is
        // found; removing from the key set view would delete the entries from the chinese map.
        Set<Long> chineseIds = new HashSet<>(chinese.keySet());
        Set<Long> germanIds = german.keySet();
        Set<Long> englishIds = english.keySet();
        
        // chineseToGerman is a plain map, so it keeps only the last German link for each id.
        MultiValuedMap<Long,Long> possibleTranslations = new HashSetValuedHashMap<>();
        Map<Long,Long> chineseToGerman = new HashMap<>();
        MultiValuedMap<Long,Long> chineseToEnglish = new HashSetValuedHashMap<>();
        
        BufferedReader linkReader = new BufferedReader(links_csv);
        do
        {
            line = linkReader.readLine();
            if (line != null)
            {
                String[] parts = line.split("\t");
                
                Long id1 = new Long(parts[0]);
                Long id2 = new Long(parts[1]);
                
                // The result depends on link order. After a first German link removes a Chinese
                // id, that id's later links fall into the else branch. A further German link is
                // then stored in chineseToGerman under the Chinese id, and later non-German links
                // are not recorded.
                if (chineseIds.contains(id1))
                {
                    if (germanIds.contains(id2))
                    {
                        ChineseVocabularyEntry germanEntry = german.get(id2);
                        ChineseVocabularyEntry chineseEntry = chinese.get(id1);
                        chineseEntry.addTranslations(germanEntry.getPinyinTranslations(), germanEntry.getAuthors());
                        chineseIds.remove(id1);   // chinese translation found - no further processing required 
                    }
                    else
                    {
                        possibleTranslations.put(id1, id2);  // save possible translation to other language 
                        if (englishIds.contains(id2))
                        {
                            chineseToEnglish.put(id1, id2);
                        }
                    }
                }
                else
                {
                    if (germanIds.contains(id2))
                    {
                        chineseToGerman.put(id1, id2);
                    }
                }
            }
        }
        while (line != null);
        
        // The copy lets the loop below iterate chineseIds while removing from missingChineseIds.
        // Example: 10 is Chinese, 20 English and 30 German, with links 10→20 and 20→30. These give
        // possibleTranslations {10:[20]}, chineseToEnglish {10:[20]} and chineseToGerman {20:30}.
        // The loop copies German 30 into entry 10 and removes 10, so the English fallback skips
        // it.
        Set<Long> missingChineseIds = new HashSet<>(chineseIds);
        
        // look for a german translation via an intermediate sentence
        for (Long chineseId : chineseIds)
        {
            for (Long possibleTranslationId : possibleTranslations.get(chineseId))
            {
                if (chineseToGerman.containsKey(possibleTranslationId))
                {
                    Long germanId = chineseToGerman.get(possibleTranslationId);
                    ChineseVocabularyEntry germanEntry = german.get(germanId);
                    ChineseVocabularyEntry chineseEntry = chinese.get(chineseId);
                    chineseEntry.addTranslations(germanEntry.getPinyinTranslations(), germanEntry.getAuthors());
                    missingChineseIds.remove(chineseId);   // chinese translation found - no further processing required 
                    // Only the first intermediate that leads to German is used, and set iteration
                    // order decides which one that is.
                    break;
                }
            }
        }

        // fall back to english translations
        for (Long chineseId : missingChineseIds)
        {
            if (chineseToEnglish.containsKey(chineseId))
            {
                ChineseVocabularyEntry chineseEntry = chinese.get(chineseId);             
                Collection<Long> englishTranslationIds = chineseToEnglish.get(chineseId);
                // Unlike the German passes, every linked English sentence is added, not just one.
                for (Long englishTranslationId : englishTranslationIds)
                {
                    ChineseVocabularyEntry englishEntry = english.get(englishTranslationId);
                    chineseEntry.addTranslations(englishEntry.getPinyinTranslations(),englishEntry.getAuthors());
                }
            }
        }
        
        Set<String> allAuthors = new HashSet<String>();
        for (Map.Entry<Long,ChineseVocabularyEntry> idAndEntry : chinese.entrySet())
        {
            ChineseVocabularyEntry entry = idAndEntry.getValue();
            // Chinese sentences that gained no translation are left out.
            if (entry.hasPinyinTranslations())
            {
                StringBuilder resultLine = new StringBuilder();
                // Spaces are stripped from the Chinese text. Each translation follows, separated
                // by spaces, then bracketed link-and-label pairs for the sentence and for each
                // author.
                resultLine.append(entry.getSimplified().replace(" ", "")).append(" ");
                for (Pair<String,List<String>> pinyinTranslation : entry.getPinyinTranslations())
                {
                    for (String singleTranslation : pinyinTranslation.getRight())
                    {
                        resultLine.append(singleTranslation).append(" ");
                    }
                }
                resultLine.append(" ");
                resultLine.append("[https://tatoeba.org/eng/sentences/show/").append(idAndEntry.getKey()).append(" Tatoeba] ");
                for (String author : entry.getAuthors())
                {
                    String authorline = "[https://tatoeba.org/eng/user/profile/"+author+" "+author+"] ";
                    // Authors are deduplicated as whole link strings, so each appears once in the
                    // closing list however many sentences they wrote.
                    allAuthors.add(authorline);
                    resultLine.append(authorline);
                }
                resultLine.append("\r\n");
                result.write(resultLine.toString());
            }
        }
        result.write("\r\n");
        result.write("\r\n");
        result.write("\r\n");
        result.write("Authors\r\n");
        for (String author : allAuthors)
        {
            result.write(author);
            result.write("\r\n");
        }
        linkReader.close();
        sentenceReader.close();
        // Closing result flushes the OutputStreamWriter; without this, buffered output can be
        // lost.
        result.close();
    }

    public static void main(String[] ignored) throws Exception
    {
        new TatoebaAnalyzer().extractChineseSentences();
    }
}
