// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.meta;

import org.apache.commons.lang3.reflect.FieldUtils;

public class ObjectAnalyzer {

	/** @return the value of the named field, declared in the object's class or one of its superclasses */
	public static Object getPrivateField(Object object, String fieldName) throws Exception {
		return FieldUtils.readField(object, fieldName, true);
	}
}
