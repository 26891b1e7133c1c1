// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta.objects;

import java.util.LinkedHashSet;
import java.util.Set;

/** a text with the variants it is to be shown in (e.g. "bold") */
public class TextDescription {

	private final Set<Object> variant = new LinkedHashSet<Object>();

	/** @return the variants, modifiable, never null */
	public Set<Object> getVariant() {
		return variant;
	}
}
