// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.meta;

import java.util.Locale;

/** the context a documentation is written in: its language */
public class DocumentationContext {

	private final Locale locale;

	public DocumentationContext(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}
}
