// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta.objects;

/**
 * Describes elements to be written into a graph (e.g. a DOM tree): either parent elements, each
 * written into the one before, or a reference to another object.
 */
public class GraphElementDescription {

	private final Object[] elements;
	private final boolean reference;
	private final boolean elementsNested;
	private final Integer mostImportantElementIndex;

	private GraphElementDescription(Object[] elements, boolean reference, boolean elementsNested, Integer mostImportantElementIndex) {
		this.elements = elements;
		this.reference = reference;
		this.elementsNested = elementsNested;
		this.mostImportantElementIndex = mostImportantElementIndex;
	}

	/** parent elements, each nested into the one before; the last one is the most important */
	public static GraphElementDescription createNestedParentElements(Object... elements) {
		return new GraphElementDescription(elements, false, true, null);
	}

	/** nested parent elements whose element at the given index is the most important one */
	public static GraphElementDescription createNestedParentElementsWithIndex(int mostImportantElementIndex, Object... elements) {
		return new GraphElementDescription(elements, false, true, mostImportantElementIndex);
	}

	/** a reference to the given object */
	public static GraphElementDescription createReference(Object referenced) {
		return new GraphElementDescription(new Object[] { referenced }, true, false, null);
	}

	public Object[] getElements() {
		return elements;
	}

	public boolean isReference() {
		return reference;
	}

	public boolean isParent() {
		return !reference;
	}

	public boolean isElementsNested() {
		return elementsNested;
	}

	/** @return the index of the most important element, null for the last one */
	public Integer getMostImportantElementIndex() {
		return mostImportantElementIndex;
	}
}
