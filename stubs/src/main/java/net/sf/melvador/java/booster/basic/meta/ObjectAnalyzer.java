// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.meta;

import java.lang.reflect.Field;

public class ObjectAnalyzer {

	/** @return the value of the named field, declared in the object's class or one of its superclasses */
	public static Object getPrivateField(Object object, String fieldName) throws Exception {
		for (Class<?> clasz = object.getClass(); clasz != null; clasz = clasz.getSuperclass()) {
			try {
				Field field = clasz.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException notHere) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(fieldName + " in " + object.getClass());
	}
}
