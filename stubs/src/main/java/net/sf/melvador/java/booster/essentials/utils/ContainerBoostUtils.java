// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContainerBoostUtils {

	/** a map of the alternating keys and values */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> createMap(Object... keysAndValues) {
		Map<K, V> result = new LinkedHashMap<K, V>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			result.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
		}
		return result;
	}

	public static String toString(Object[] elements, String prefix, String separator, String suffix) {
		StringBuilder result = new StringBuilder(prefix);
		for (int i = 0; i < elements.length; i++) {
			result.append(i == 0 ? "" : separator).append(elements[i]);
		}
		return result.append(suffix).toString();
	}

	public static int countNulls(Object... objects) {
		int result = 0;
		for (Object object : objects) {
			if (object == null) {
				result++;
			}
		}
		return result;
	}

	/** copies the entries of the keys that the source holds; an existing target entry stays unless overwrite */
	public static <K, V> void copy(Map<K, V> source, Map<K, V> target, Collection<? extends K> keys, boolean overwrite) {
		for (K key : keys) {
			if (source.containsKey(key) && (overwrite || !target.containsKey(key))) {
				target.put(key, source.get(key));
			}
		}
	}

	@SafeVarargs
	public static <K, V> void copyVararg(Map<K, V> source, Map<K, V> target, boolean overwrite, K... keys) {
		copy(source, target, Arrays.asList(keys), overwrite);
	}
}
