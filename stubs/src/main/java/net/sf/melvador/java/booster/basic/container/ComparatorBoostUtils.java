// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.Comparator;

public class ComparatorBoostUtils {

	/** @return the comparison, or null when the comparator cannot compare the two (IllegalStateException) */
	public static <Element> Integer compare(Element element1, Element element2, Comparator<Element> comparator) {
		try {
			return comparator.compare(element1, element2);
		} catch (IllegalStateException notComparable) {
			return null;
		}
	}
}
