// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

/** describes the values of a field: their class */
public class ValueDescription {

	private final Class<?> valueClass;

	public ValueDescription(Class<?> valueClass) {
		this.valueClass = valueClass;
	}

	public Class<?> getValueClass() {
		return valueClass;
	}
}
