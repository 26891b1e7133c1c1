/*
 * Keeps a vocabulary dictionary and a map from each character to its component characters, and
 * builds conversions, word lists, sort orders and vocabulary table rows from them. setDictionary
 * must run before getEntry, getSubdictionary or createChineseVocabulary, because it alone builds
 * dictionaryMap, keyed by both traditional and simplified forms. The component map must be set
 * before addComponents, sortCharacters, findAdditionalVocabulary or createChineseVocabulary, which
 * read it without a null check at their start. Component lists drive a closure over components and
 * a partial order in which characters are related through their components. The two parse methods
 * turn tab-separated rows inside pre blocks into such a component map, and sortTextIntoVocabulary
 * is static and works on plain text alone.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.table.DefaultTableModel;

import net.sf.melvador.java.booster.basic.container.ComparatorBoostUtils;
import net.sf.melvador.demos.pojo.refactor.Refactor;
import net.sf.melvador.demos.pojo.refactor.BoostedComparator;
import net.sf.melvador.demos.pojo.refactor.BoostedObject;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ChineseHelper extends BoostedObject {

    /**
     * Source entries; getTraditionalMap, getSimplifiedMap and getTraditionalSimplifiedMap rescan
     * it on every call, while dictionaryMap is only rebuilt by setDictionary.
     */
    private Collection<ChineseVocabularyEntry> dictionary;

    /**
     * A traditional key keeps the first entry that claims it, while a simplified key is
     * overwritten by every later entry with that form, and an entry's simplified put comes after
     * its traditional put.
     */
    private Map<String, ChineseVocabularyEntry> dictionaryMap;

    /**
     * A key mapped to an empty list is a character without components; lists are followed
     * transitively by addComponents and addWordTranslation.
     */
    private Map<String, List<String>> characterComponents;

    private Map<String, ChineseVocabularyEntry> getTraditionalMap() {
        return getDictionaryMap(true, false);
    }

    private Map<String, ChineseVocabularyEntry> getSimplifiedMap() {
        return getDictionaryMap(false, true);
    }

    /**
     * Example: entry 1 has traditional T and simplified S, entry 2 has both forms S; with both
     * flags, T and S first map to entry 1, entry 2's traditional put is skipped because S is
     * present, and its simplified put then maps S to entry 2.
     */
    private Map<String, ChineseVocabularyEntry> getDictionaryMap(boolean addTraditional, boolean addSimplified) {
        HashMap<String, ChineseVocabularyEntry> result = new HashMap<>();
        for (ChineseVocabularyEntry entry : dictionary) {
            // The containsKey check lets an earlier entry, or an earlier simplified put, keep the
            // key.
            if (addTraditional && !result.containsKey(entry.getTraditional())) {
                result.put(entry.getTraditional(), entry);
            }
            if (addSimplified) {
                result.put(entry.getSimplified(), entry);
            }
        }
        return result;
    }

    /**
     * The map is built anew on every call, so each conversion rescans the whole dictionary.
     */
    private Map<String, String> getTraditionalSimplifiedMap() {
        HashMap<String, String> result = new HashMap<>();
        for (ChineseVocabularyEntry entry : dictionary) {
            String traditional = entry.getTraditional();
            String simplified = entry.getSimplified();
            addToTraditionalSimplifiedMap(result, traditional, simplified);
        }
        return result;
    }

    /**
     * Stores the whole word, then recurses on each pair of characters at the same position. An
     * identical pair is stored only when the key is new, so it never replaces a real conversion,
     * while a differing pair always overwrites. Example: traditional AB with simplified aB stores
     * AB to aB, A to a, and B to B only if B has no mapping yet. The simplified form must be at
     * least as long as the traditional one, or the per-position substring throws.
     */
    private void addToTraditionalSimplifiedMap(Map<String, String> result, String traditional, String simplified) {
        if (!simplified.equals(traditional) || !result.containsKey(traditional)) {
            result.put(traditional, simplified);
        }
        int size = traditional.length();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                addToTraditionalSimplifiedMap(result, traditional.substring(i, i + 1), simplified.substring(i, i + 1));
            }

        }
    }

    /**
     * Looks up one UTF-16 unit at a time, so the multi-character keys in the map are never used
     * here; a unit without a mapping is copied unchanged.
     */
    public String changeTraditionalToSimplified(String chinesetext) {
        Map<String, String> traditionalSimplified = getTraditionalSimplifiedMap();
        StringBuilder result = new StringBuilder();
        int size = chinesetext.length();
        for (int i = 0; i < size; i++) {
            // TODO handle multi symbol elements
            String character = chinesetext.substring(i, i + 1);
            String simplified = traditionalSimplified.get(character);
            if (simplified == null) {
                simplified = character;
            }
            result.append(simplified);
        }
        return result.toString();
    }

    public Collection<ChineseVocabularyEntry> getDictionary() {
        return dictionary;
    }

    /**
     * Passing null also clears dictionaryMap, after which getEntry, getSubdictionary and
     * createChineseVocabulary throw NullPointerException.
     */
    public void setDictionary(Collection<ChineseVocabularyEntry> dictionary) {
        this.dictionary = dictionary;
        if (dictionary == null) {
            dictionaryMap = null;
        } else {
            dictionaryMap = getDictionaryMap(true, true);
        }
    }

    /**
     * Each line is trimmed and blank ones are dropped; duplicate lines are kept.
     */
    private List<String> extractNonEmptyLines(String text) throws Exception {
        List<String> result = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new StringReader(text));
        String line = reader.readLine();
        while (line != null) {
            line = line.trim();
            if (!line.equals("")) {
                result.add(line);
            }
            line = reader.readLine();
        }
        return result;
    }

    /**
     * Returns the distinct single UTF-16 units of the word; an empty word gives an empty set.
     */
    static Set<String> getCharacters(String word) {
        HashSet<String> result = new HashSet<>();
        for (int i = word.length() - 1; i >= 0; i--) {
            result.add(word.substring(i, i + 1));
        }
        return result;
    }

    private Set<String> getCharacters(Collection<String> words) {
        HashSet<String> result = new HashSet<>();
        for (String word : words) {
            result.addAll(getCharacters(word));
        }
        return result;
    }

    /**
     * Both forms of an entry are tested separately, so an entry can contribute only its simplified
     * or only its traditional word.
     */
    private Set<String> getWordsWithCharacters(Collection<ChineseVocabularyEntry> dictionary, Set<String> knownCharacters) throws Exception {
        HashSet<String> result = new HashSet<>();
        for (ChineseVocabularyEntry entry : dictionary) {
            String word = entry.getSimplified();
            if (isContainedIn(word, knownCharacters)) {
                result.add(word);
            }
            word = entry.getTraditional();
            if (isContainedIn(word, knownCharacters)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * Works on a copy from getCharacters, so the caller's collection is not changed; an empty word
     * counts as contained.
     */
    private boolean isContainedIn(String word, Collection<String> characters) {
        Set<String> chars = getCharacters(word);
        chars.removeAll(characters);
        return chars.isEmpty();
    }

    /**
     * Visits characters breadth first; the result check skips characters already seen, so shared
     * or cyclic components end. Example: input {X} with X to [Y, Z] and Y to [Z] gives {X, Y, Z},
     * the second Z being dropped when dequeued.
     */
    public Set<String> addComponents(Set<String> characters) {
        HashSet<String> result = new HashSet<>();
        ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>(characters);
        while(!queue.isEmpty()) {
            String character = queue.remove();
            if (!result.contains(character)) {
                result.add(character);
                if ( characterComponents.containsKey(character) ) {
                    queue.addAll(characterComponents.get(character));
                }
            }
        }
        return result;
    }

    private BoostedComparator<String> getCharacterSorter() throws Exception {
        return ComparatorBoostUtils.createComparatorByImmediatePredecessors(characterComponents);
    }

    /**
     * The closure adds the in-between components so the comparator can relate characters through
     * them; retainAll then removes those extra characters again while keeping the sorted order.
     */
    public List<String> sortCharacters(Set<String> characters) throws Exception {
        ArrayList<String> result = new ArrayList<>(addComponents(characters));
        Refactor.sortPartialOrderedList(result, getCharacterSorter());
        result.retainAll(characters);
        return result;
    }

    /**
     * Lines of the text are the known words. The result holds dictionary words built only from
     * known characters that are not themselves known words, plus the known characters, sorted so
     * that a word comes after the words and characters it contains.
     */
    public List<String> findAdditionalVocabulary(String textWithKnownVocabulary) throws Exception {
        Set<String> knownVocabulary = new HashSet<String>(extractNonEmptyLines(textWithKnownVocabulary));
        Set<String> knownCharacters = getCharacters(knownVocabulary);
        BoostedComparator<String> characterSorter = getCharacterSorter();
        Set<String> allWordsWithKnownCharacters = getWordsWithCharacters(dictionary, knownCharacters);
        allWordsWithKnownCharacters.removeAll(knownVocabulary);
        // Known characters are added so single characters take part in the sort as the smallest
        // elements.
        allWordsWithKnownCharacters.addAll(knownCharacters);
        ArrayList<String> result = new ArrayList<>(allWordsWithKnownCharacters);
        BoostedComparator<String> comparator = new BoostedComparator<String>() {

            @Override
            public int compare(String word1, String word2) {
                // Order of tests: substring containment, then equal character sets, then
                // character-set containment, then component order for two single characters.
                // Example: AB against A returns 1, so AB sorts after A; AB against BA returns 0;
                // AB against CD throws.
                if (word1.equals(word2)) {
                    return 0;
                }
                if (word1.indexOf(word2) > -1) {
                    return 1;
                }
                if (word2.indexOf(word1) > -1) {
                    return -1;
                }
                Set<String> characters1 = getCharacters(word1);
                Set<String> characters2 = getCharacters(word2);
                if (characters1.equals(characters2)) {
                    return 0;
                }
                if (characters1.containsAll(characters2)) {
                    return 1;
                }
                if (characters2.containsAll(characters1)) {
                    return -1;
                }
                if (characterComponents != null
                    && word1.length() == 1
                    && word2.length() == 1) {
                    return characterSorter.compare(word1,word2);
                }
                throw new IllegalStateException("words not comparable " + word1 + ":" + word2);
            }
        };
        Refactor.sortPartialOrderedList(result, comparator);
        // Only characters that were also given as whole known words are removed. Example: known
        // lines AB and A give known characters {A, B}; A is removed from the result, B stays.
        knownCharacters.retainAll(knownVocabulary);
        result.removeAll(knownCharacters);
        return result;
    }

    /**
     * Column 1 of each tab-separated line is the character and columns 4 and 7 its components; a
     * component equal to the character, empty or a star is skipped, and kept ones are trimmed.
     * Example: a line with C in column 1, P in column 4 and a star in column 7 maps C to [P]. A
     * later line for the same character replaces the earlier list, and a line with fewer than
     * eight columns throws ArrayIndexOutOfBoundsException.
     */
    public static Map<String, List<String>> parseWikipediaCharacterComponentsVersion2015_02_16(String wikipediaEditText) throws Exception {
        Map<String, List<String>> result = new HashMap<>();
        String PRE = "<pre>";
        List<String> parts = TextBoostUtils.getTextBetween(wikipediaEditText, PRE, "</pre>", false);
        for (String part : parts) {
            // A part still holding an opening pre tag means two openings without a closing tag
            // between them, and parsing stops.
            if (part.contains(PRE)) {
                throw new IllegalStateException("No " + PRE + " allowed in a part");
            }
            BufferedReader lineReader = TextBoostUtils.createBufferedReader(part);
            String line = lineReader.readLine();
            while (line != null) {
                if (!line.trim().isEmpty()) {
                    String[] lineParts = line.split("\t");
                    ArrayList<String> compounds = new ArrayList<>();
                    String character = lineParts[1];
                    String compound1 = lineParts[4];
                    if (compound1 != null
                        && !compound1.isEmpty()
                        && !compound1.equals(character)
                        && !"*".equals(compound1)) {
                        compounds.add(compound1.trim());
                    }
                    String compound2 = lineParts[7];
                    if (compound2 != null
                        && !compound2.isEmpty()
                        && !compound2.equals(character)
                        && !"*".equals(compound2)) {
                        compounds.add(compound2.trim());
                    }
                    result.put(character, compounds);
                }
                line = lineReader.readLine();
            }
        }
        return result;
    }

    public Map<String, List<String>> getCharacterComponents() {
        return characterComponents;
    }

    public void setCharacterComponents(Map<String, List<String>> characterComponents) {
        this.characterComponents = characterComponents;
    }

    /**
     * Unlike the static variant, components are not trimmed and an empty column is kept as an
     * empty-string component; any failure on a line is rethrown with that line in the message.
     */
    public Map<String, List<String>> parseWikipediaTextToCharacterComponents(String text) throws Exception {
        Map<String, List<String>> result = new HashMap<>();
        String PRE = "<pre>";
        List<String> parts = TextBoostUtils.getTextBetween(text, PRE, "</pre>", false);
        for (String part : parts) {
            if (part.contains(PRE)) {
                throw new IllegalStateException("error in parsing: " + part + "\nof text\n" + text);
            }
            BufferedReader lineReader = TextBoostUtils.createBufferedReader(part);
            String line = lineReader.readLine();
            while (line != null) {
                if (!line.trim().isEmpty()) {
                    try {
                        String[] columns = line.split("\t");
                        String character = columns[1];
                        ArrayList<String> compounds = new ArrayList<>(2);
                        String compound1 = columns[4];
                        if (!compound1.equals(character)
                            && !compound1.equals("*")) {
                            compounds.add(compound1);
                        }
                        String compound2 = columns[7];
                        if (!compound2.equals(character)
                            && !compound2.equals("*")) {
                            compounds.add(compound2);
                        }
                        result.put(character, compounds);
                    } catch (Exception ex) {
                        throw new IllegalStateException("could not parse line:" + line, ex);
                    }
                }
                line = lineReader.readLine();
            }

        }
        return result;
    }

    private DefaultTableModel createDefaultTableModel() {
        DefaultTableModel result = new DefaultTableModel();
        result.setColumnIdentifiers(new Object[]{"characters", "pinyin", "translation"});
        return result;
    }

    /**
     * For each position the method tries every substring of up to ten characters starting there,
     * and each one found in the dictionary adds its rows, so a word's rows come before the row of
     * the line it starts in. Substrings may cross a newline. When a newline or the last character
     * is reached, the text line is added as a row with only its first cell set.
     */
    public DefaultTableModel createChineseVocabulary(String chineseText) throws Exception {
        DefaultTableModel result = createDefaultTableModel();
        int beginningOfLine = 0;
        int size = chineseText.length();
        int wordLength = 10;
        HashSet<String> usedWords = new HashSet<String>();
        for (int i = 0; i < size; i++) {
            if ((chineseText.charAt(i) == '\n' || i == size - 1)
                && i > beginningOfLine) {
                String line = chineseText.substring(beginningOfLine, chineseText
                    .charAt(i) == '\n' ? i : i + 1);
                beginningOfLine = i + 1;
                result.addRow(new Object[]{line});
            }
            for (int j = 0; j < wordLength; j++) {
                // The bound check keeps the substring inside the text near its end.
                if (i + j < size) {
                    String word = chineseText.substring(i, i + j + 1);
                    addWordTranslation(result, usedWords, word);
                }
            }
        }
        return result;
    }

    /**
     * Components are handled first, so their rows come before the word's row. They are visited
     * after the used check, so a cycle in the component map ends. usedWords keeps each
     * found word to one row. Words not found are removed again, so they are looked up anew on each
     * repeat.
     */
    private void addWordTranslation(DefaultTableModel result, HashSet<String> usedWords, String word) {
        boolean minimizeMemory = true;
        if (!usedWords.contains(word)) {
            usedWords.add(word);
            if (characterComponents.containsKey(word)) {
                for (String component : characterComponents.get(word)) {
                    addWordTranslation(result, usedWords, component);
                }
            }
            boolean foundWord = false;
            ChineseVocabularyEntry entry = null;
            if (dictionaryMap.containsKey(word)) {
                entry = dictionaryMap.get(word);
            }
            if (entry != null) {
                foundWord = true;
                if (word.length() > 1) {
                    // Every substring of the word is added first, so the rows for its parts come
                    // before the word's own row.
                    for (String subword : TextBoostUtils.splitIntoAllSubstrings(word, false)) {
                        addWordTranslation(result, usedWords, subword);
                    }
                }
                Object[] row = new Object[]{"", "", ""};
                row[0] = word.replace('\t', ' ');
                // Only the first pinyin and translation pair is shown, so the list must not be
                // empty.
                row[1] = entry.getPinyinTranslations().get(0)
                    .getLeft();
                // Appending an empty string turns a null right side into the text null; its string
                // form must have at least two characters for the bracket strip below.
                String translation = entry.getPinyinTranslations()
                    .get(0).getRight()
                    + "";
                // strip the enclosing brackets of the translation text
                translation = translation.substring(1, translation.length() - 1);
                row[2] = translation;
                result.addRow(row);
            }
            if (minimizeMemory && !foundWord) {
                usedWords.remove(word);
            }
        }
    }

    /**
     * Each new line becomes the set of its characters. Walking the vocabulary lines, every
     * character, taken from last to first, is removed from all pending sets, and a new line is
     * written right after the vocabulary line that empties its set. Example: vocabulary A then B
     * with new line AB gives A, B, AB. Identical new lines collapse into one. Lines left over are
     * listed, grouped by how many characters are still missing.
     */
    public static StringBuilder sortTextIntoVocabulary(String vocabularyText, String newText) {
        HashMap<String, Set<String>> lines = new HashMap<>();
        for (String line : newText.split("\n")) {
            line = line.trim();
            HashSet<String> set = new HashSet<>();
            for (int j = line.length(); j > 0; j--) {
                set.add(line.substring(j - 1, j));
            }
            lines.put(line, set);
        }
        StringBuilder result = new StringBuilder();
        for (String line : vocabularyText.split("\n")) {
            result.append(line).append("\n");
            for (int k = line.length(); k > 0; k--) {
                // Stops scanning the rest of the line once every new line has been placed.
                if (lines.isEmpty()) {
                    break;
                }
                ArrayList<String> keysToRemove = new ArrayList<>();
                String character = line.substring(k - 1, k);
                for (Map.Entry<String, Set<String>> entry : lines.entrySet()) {
                    Set<String> value = entry.getValue();
                    value.remove(character);
                    if (value.isEmpty()) {
                        String key = entry.getKey();
                        result.append(key).append("\n");
                        keysToRemove.add(key);
                    }
                }
                // Keys are removed only after the loop over entrySet, because removing during it
                // would break the iteration.
                for (String key : keysToRemove) {
                    lines.remove(key);
                }
            }
        }
        if (!lines.isEmpty()) {
            result.append("\nRemaining:\n");
            int maxRemainingSize = 10;
            HashMap<Integer, StringBuilder> remainingSizeTexts = new HashMap<>();
            for (int remainingSize = 1; remainingSize <= maxRemainingSize; remainingSize++) {
                remainingSizeTexts.put(remainingSize, new StringBuilder());
            }
            for (Map.Entry<String, Set<String>> remainingText : lines.entrySet()) {
                int size = remainingText.getValue().size();
                // Lines missing more than ten characters all go into the last group.
                if (size > maxRemainingSize) {
                    size = maxRemainingSize;
                }
                remainingSizeTexts.get(size).append(remainingText.getKey()).append(" missing '")
                    .append(remainingText.getValue()).append("'").append("\n");
            }
            for (int remainingSize = 1; remainingSize <= maxRemainingSize; remainingSize++) {
                result.append("\nSize ").append(remainingSize).append("\n");
                result.append(remainingSizeTexts.get(remainingSize));
            }
            return result;
        }
        return result;
    }

    /**
     * Returns null for an unknown form.
     */
    public ChineseVocabularyEntry getEntry(String chineseCharacter) {
        return dictionaryMap.get(chineseCharacter);
    }

    /**
     * Keeps the order of the input and skips forms not in the dictionary.
     */
    public List<Pair<String, ChineseVocabularyEntry>> getSubdictionary(Collection<String> chineseCharacters) throws Exception {
        ArrayList<Pair<String, ChineseVocabularyEntry>> result = new ArrayList<>();
        for (String chineseCharacter : chineseCharacters) {
            ChineseVocabularyEntry entry = dictionaryMap.get(chineseCharacter);
            if (entry != null) {
                result.add(new ImmutablePair<>(chineseCharacter, entry));
            }
        }
        return result;
    }

}
