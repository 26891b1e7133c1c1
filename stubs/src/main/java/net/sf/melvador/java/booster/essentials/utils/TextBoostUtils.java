// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TextBoostUtils {

	/** appends each part in its string form (null as "null") */
	public static StringBuilder append(StringBuilder result, Object... parts) {
		if (parts != null) {
			for (Object part : parts) {
				result.append(part);
			}
		}
		return result;
	}

	/** appends the text and a line break */
	public static StringBuilder appendLine(StringBuilder result, String text) {
		return result.append(text).append('\n');
	}

	/** appends the prefix (when not null), the value and a line break; nothing when the value is null */
	public static StringBuilder appendLineIfNotNull(StringBuilder result, String prefix, Object value) {
		if (value != null) {
			appendIfNotNull(result, prefix, value, "\n");
		}
		return result;
	}

	/** appends the prefix (when not null), the elements joined by ", " and a line break; nothing when there is no element */
	public static StringBuilder appendLineIfNotEmpty(StringBuilder result, String prefix, java.util.Collection<?> values) {
		if (values != null && !values.isEmpty()) {
			appendIfNotNull(result, prefix, StringUtils.join(values, ", "), "\n");
		}
		return result;
	}

	/** appends the prefix and each part, leaving out those that are null */
	public static StringBuilder appendIfNotNull(StringBuilder result, String prefix, Object... parts) {
		if (prefix != null) {
			result.append(prefix);
		}
		for (Object part : parts) {
			if (part != null) {
				result.append(part);
			}
		}
		return result;
	}

	/**
	 * the texts between each start marker and the next end marker after it, scanning on after that
	 * end marker; a start marker without an end marker is ignored
	 */
	public static List<String> getTextBetween(String text, String start, String end, boolean withMarkers) {
		List<String> result = new ArrayList<>();
		int from = text.indexOf(start);
		while (from > -1) {
			int to = text.indexOf(end, from + start.length());
			if (to < 0) {
				break;
			}
			result.add(withMarkers ? text.substring(from, to + end.length()) : text.substring(from + start.length(), to));
			from = text.indexOf(start, to + end.length());
		}
		return result;
	}

	public static BufferedReader createBufferedReader(String text) {
		return new BufferedReader(new StringReader(text));
	}

	/** all substrings of the word by start and length, without the word itself unless withWord */
	public static List<String> splitIntoAllSubstrings(String word, boolean withWord) {
		List<String> result = new ArrayList<>();
		for (int begin = 0; begin < word.length(); begin++) {
			for (int end = begin + 1; end <= word.length(); end++) {
				if (withWord || end - begin < word.length()) {
					result.add(word.substring(begin, end));
				}
			}
		}
		return result;
	}

	/** all matches of the regular expression, in text order */
	public static List<String> findAll(String text, String regex) {
		List<String> result = new ArrayList<>();
		Matcher matcher = Pattern.compile(regex).matcher(text);
		while (matcher.find()) {
			result.add(matcher.group());
		}
		return result;
	}

	/** the first match of the regular expression; null when there is none, unless mustFind */
	public static String find(String text, String regex, boolean mustFind) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		if (matcher.find()) {
			return matcher.group();
		}
		if (mustFind) {
			throw new IllegalStateException("no match of " + regex);
		}
		return null;
	}
}
