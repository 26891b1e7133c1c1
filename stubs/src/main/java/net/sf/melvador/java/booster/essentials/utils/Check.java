// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

public class Check {

	/** throws an IllegalStateException naming the object when it is null */
	public static void notNull(Object object, Object... description) {
		if (object == null) {
			throw new IllegalStateException(TextBoostUtils.append(new StringBuilder("null: "), description).toString());
		}
	}

	/** throws an IllegalStateException with the description when the condition is false */
	public static void isTrue(boolean condition, Object... description) {
		if (!condition) {
			throw new IllegalStateException(TextBoostUtils.append(new StringBuilder(), description).toString());
		}
	}

	/**
	 * @param emptyArrayResult the answer when no object is given
	 * @return true when every given object is null
	 */
	public static boolean allNull(boolean emptyArrayResult, Object... objects) {
		if (objects == null || objects.length == 0) {
			return emptyArrayResult;
		}
		for (Object object : objects) {
			if (object != null) {
				return false;
			}
		}
		return true;
	}
}
