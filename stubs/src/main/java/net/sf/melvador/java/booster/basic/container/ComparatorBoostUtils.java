// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.demos.pojo.refactor.BoostedComparator;

public class ComparatorBoostUtils {

	/** @return the comparison, or null when the comparator cannot compare the two (IllegalStateException) */
	public static <Element> Integer compare(Element element1, Element element2, Comparator<Element> comparator) {
		try {
			return comparator.compare(element1, element2);
		} catch (IllegalStateException notComparable) {
			return null;
		}
	}

	/**
	 * Orders each element after the elements listed as its immediate predecessors, and so after all
	 * of their predecessors too. The order is total: elements are ranked by the length of their
	 * longest chain of predecessors, equal ranks by their natural order, and elements that the map
	 * does not name at all (neither as key nor as predecessor) come after all named ones. A cycle in
	 * the map is cut where it closes.
	 */
	public static BoostedComparator<String> createComparatorByImmediatePredecessors(final Map<String, List<String>> immediatePredecessors) {
		final Set<String> named = new HashSet<>(immediatePredecessors.keySet());
		for (Collection<String> predecessors : immediatePredecessors.values()) {
			named.addAll(predecessors);
		}
		final Map<String, Integer> ranks = new HashMap<>();
		return new BoostedComparator<String>() {

			@Override
			public int compare(String element1, String element2) {
				boolean named1 = named.contains(element1);
				if (named1 != named.contains(element2)) {
					return named1 ? -1 : 1;
				}
				int comparison = Integer.compare(getRank(element1, new HashSet<String>()), getRank(element2, new HashSet<String>()));
				return comparison != 0 ? comparison : element1.compareTo(element2);
			}

			private int getRank(String element, Set<String> path) {
				Integer rank = ranks.get(element);
				if (rank == null) {
					rank = 0;
					List<String> predecessors = immediatePredecessors.get(element);
					if (predecessors != null) {
						path.add(element);
						for (String predecessor : predecessors) {
							if (!path.contains(predecessor)) {
								rank = Math.max(rank, getRank(predecessor, path) + 1);
							}
						}
						path.remove(element);
					}
					ranks.put(element, rank);
				}
				return rank;
			}
		};
	}
}
