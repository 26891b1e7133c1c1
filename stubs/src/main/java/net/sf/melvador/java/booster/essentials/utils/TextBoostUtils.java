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
}
