package net.sf.melvador.demos.pojo.refactor;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Answers always the same value, whatever the input. With an initializer the value is created by
 * it on the first request.
 */
public class TransformerToConstant<T> implements ObjectFactory {

	private T value;
	private ObjectFactory initializer;

	public TransformerToConstant(T value) {
		this.value = value;
	}

	/**
	 * @param initializer creates the value on the first {@link #getValue()}, e.g.
	 *            {@link TransformerByInvoking#createNewInstanceInvokingTransformer(Class)}
	 */
	public static <T> TransformerToConstant<T> createWithInitializer(ObjectFactory initializer) {
		TransformerToConstant<T> result = new TransformerToConstant<T>(null);
		result.initializer = initializer;
		return result;
	}

	@SuppressWarnings("unchecked")
	public synchronized T getValue() {
		if (initializer != null) {
			try {
				value = (T) initializer.getObjectInstance(null, null, null, null);
			} catch (Exception ex) {
				throw ThrowableBoostUtils.toRuntimeException(ex);
			}
			initializer = null;
		}
		return value;
	}

	@Override
	public Object getObjectInstance(Object input, Name name, Context nameCtx, Hashtable<?, ?> environment) {
		return getValue();
	}
}
