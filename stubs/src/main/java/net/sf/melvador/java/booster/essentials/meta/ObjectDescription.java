// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

/**
 * Describes an object or a field of it (e.g. a configuration field): its name and the description of
 * its value.
 */
public class ObjectDescription implements HasName<String> {

	private String name;
	private ValueDescription valueDescription;

	public ObjectDescription() {
	}

	public ObjectDescription(Option... commandLineOptions) {
	}

	public ObjectDescription(Options commandLineOptions) {
	}

	public ObjectDescription(String name, String description, Class<?> valueClass, boolean required) {
		this(name, description);
		this.valueDescription = new ValueDescription(valueClass);
	}

	public ObjectDescription(String name, String description) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public ValueDescription getValueDescription() {
		return valueDescription;
	}

	public void setValueDescription(ValueDescription valueDescription) {
		this.valueDescription = valueDescription;
	}

	@Override
	public String toString() {
		return name;
	}
}
