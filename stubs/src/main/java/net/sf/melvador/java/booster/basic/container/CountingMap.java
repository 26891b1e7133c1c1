// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.HashMap;

/**
 * Counts per key; a key never counted (or counted down to zero) answers 0.
 *
 * @param <Counted> what is counted under a key (it only documents the use)
 */
public class CountingMap<Key, Counted> extends HashMap<Key, Long> {

	private static final long serialVersionUID = 1L;

	public long increment(Key key) {
		long result = get(key) + 1;
		put(key, result);
		return result;
	}

	public long decrement(Key key) {
		long result = get(key) - 1;
		put(key, result);
		return result;
	}

	@Override
	public Long get(Object key) {
		Long result = super.get(key);
		return result == null ? 0L : result;
	}
}
