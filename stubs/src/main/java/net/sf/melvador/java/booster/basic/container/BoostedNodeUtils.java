// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** neighbours of BoostedNodes, found through the owners of the ports at the other end of each edge */
public class BoostedNodeUtils {

	/** @return the successor of every outgoing edge (a successor reached by two edges is listed twice) */
	public static List<BoostedNode> getSuccessors(BoostedNode node) {
		List<BoostedNode> result = new ArrayList<>();
		for (BoostedNode outPoint : node.getOutPoints()) {
			for (BoostedNode inPoint : node.getSuccessorInPoints(outPoint)) {
				result.add(inPoint.getZoomOut(null).getLeft());
			}
		}
		return result;
	}

	/** @return the predecessor of every ingoing edge (a predecessor reached by two edges is listed twice) */
	public static List<BoostedNode> getPredecessors(BoostedNode node) {
		List<BoostedNode> result = new ArrayList<>();
		for (BoostedNode inPoint : node.getInPoints()) {
			for (BoostedNode outPoint : node.getPredecessorOutPoints(inPoint)) {
				result.add(outPoint.getZoomOut(null).getLeft());
			}
		}
		return result;
	}

	/** @return the node and all nodes joined to it by edges in either direction (its weakly connected component) */
	public static Set<BoostedNode> getAllNodesOfGraph(BoostedNode node) {
		Set<BoostedNode> result = new HashSet<>();
		Deque<BoostedNode> toVisit = new ArrayDeque<>();
		toVisit.add(node);
		while (!toVisit.isEmpty()) {
			BoostedNode current = toVisit.poll();
			if (result.add(current)) {
				toVisit.addAll(getSuccessors(current));
				toVisit.addAll(getPredecessors(current));
			}
		}
		return result;
	}
}
