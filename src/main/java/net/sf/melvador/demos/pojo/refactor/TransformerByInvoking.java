package net.sf.melvador.demos.pojo.refactor;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Transforms its input by invoking a constructor or a method.
 */
public class TransformerByInvoking implements ObjectFactory {

	private final Class<?> classToCreate;
	private final Object target;
	private final String methodName;

	private TransformerByInvoking(Class<?> classToCreate, Object target, String methodName) {
		this.classToCreate = classToCreate;
		this.target = target;
		this.methodName = methodName;
	}

	/** @return a transformer that answers a new instance of the class (public no-arg constructor) */
	public static TransformerByInvoking createNewInstanceInvokingTransformer(Class<?> clasz) {
		return new TransformerByInvoking(clasz, null, null);
	}

	/**
	 * @param targetOrNull null: the method is invoked on the input without argument; else it is
	 *            invoked on the target with the input as argument
	 * @param methodName name of a public method
	 */
	public static TransformerByInvoking createMethodInvokingTransformer(Object targetOrNull, String methodName) {
		return new TransformerByInvoking(null, targetOrNull, methodName);
	}

	@Override
	public Object getObjectInstance(Object input, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
		if (classToCreate != null) {
			return classToCreate.newInstance();
		}
		if (target == null) {
			return MethodUtils.invokeMethod(input, methodName);
		}
		return MethodUtils.invokeMethod(target, methodName, new Object[] { input });
	}
}
