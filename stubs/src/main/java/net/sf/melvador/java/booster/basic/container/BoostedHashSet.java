// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.HashSet;

public class BoostedHashSet<Element> extends HashSet<Element> {

	private static final long serialVersionUID = 1L;
}
