// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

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
			StringBuilder joined = new StringBuilder();
			String separator = "";
			for (Object value : values) {
				joined.append(separator).append(value);
				separator = ", ";
			}
			appendIfNotNull(result, prefix, joined, "\n");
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
}
