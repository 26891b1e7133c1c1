/*
 * Looks up one fixed key in whatever map arrives as the JNDI object argument; the name, context
 * and environment are ignored.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * Transforms a map into the element stored under a key.
 */
public class TransformerBySelectingAnElement implements ObjectFactory {

	private final Object key;

	public TransformerBySelectingAnElement(Object key) {
		this.key = key;
	}

	@Override
	public Object getObjectInstance(Object map, Name name, Context nameCtx, Hashtable<?, ?> environment) {
		// An input that is not a Map throws ClassCastException, and an absent key yields null.
		return ((Map<?, ?>) map).get(key);
	}
}
