package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Reads and writes dictionaries in the CEDICT line format: {@code TRADITIONAL SIMPLIFIED [pin yin] /translation 1/translation 2/}.
 */
public class CeDictParser {

	/**
	 * Lines starting with "#" and blank lines are skipped; line ends may be CRLF and the closing
	 * "/" may be missing. Empty translations are dropped.
	 * 
	 * @param mergeSameWords
	 *            true: lines with the same traditional and simplified form give one entry with one
	 *            pinyin reading per line; false: one entry per line
	 */
	public static Collection<ChineseVocabularyEntry> parseDictionary(String content, boolean mergeSameWords) throws Exception {
		Map<String, ChineseVocabularyEntry> merged = new LinkedHashMap<>();
		List<ChineseVocabularyEntry> result = new ArrayList<>();
		BufferedReader reader = TextBoostUtils.createBufferedReader(content);
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			int endOfTraditional = line.indexOf(' ');
			int endOfSimplified = line.indexOf(' ', endOfTraditional + 1);
			int endOfPinyin = line.indexOf(']', endOfSimplified);
			String traditional = line.substring(0, endOfTraditional);
			String simplified = line.substring(endOfTraditional + 1, endOfSimplified);
			String pinyin = line.substring(line.indexOf('[', endOfSimplified) + 1, endOfPinyin);
			List<String> translations = new ArrayList<>();
			for (String translation : line.substring(endOfPinyin + 1).split("/")) {
				if (!translation.trim().isEmpty()) {
					translations.add(translation.trim());
				}
			}
			String key = traditional + " " + simplified;
			ChineseVocabularyEntry entry = mergeSameWords ? merged.get(key) : null;
			if (entry == null) {
				entry = new ChineseVocabularyEntry();
				entry.setTraditional(traditional);
				entry.setSimplified(simplified);
				if (mergeSameWords) {
					merged.put(key, entry);
				}
				result.add(entry);
			}
			entry.getPinyinTranslations().add(new ImmutablePair<>(pinyin, translations));
		}
		return result;
	}

	/**
	 * Appends one dictionary line, starting it on a new line when the text does not end with one.
	 */
	public static void addEntry(StringBuilder dictionary, String simplified, String traditional, String pinyin, String translation) {
		if (dictionary.length() > 0 && dictionary.charAt(dictionary.length() - 1) != '\n') {
			dictionary.append('\n');
		}
		dictionary.append(traditional).append(' ').append(simplified).append(" [").append(pinyin).append("] /").append(translation).append("/\n");
	}
}
