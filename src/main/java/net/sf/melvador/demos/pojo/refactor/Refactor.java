/*
 * Static helpers for building and rewiring graphs of BoostedNode, where each edge built here joins
 * an out-point of one node to an in-point of another and is recorded on both nodes. addOutPoint
 * and addInPoint set each new point's zoom-out pair to its owning node, and replace,
 * removeDuplicateEdges and the check methods read that pair back to find the node at the other end
 * of a link. Other helpers copy, convert and split JUNG graphs, sort with comparators that may not
 * define a total order, diagnose such comparators, set bean properties by name, and draw shapes or
 * build simple AWT and Swing windows. The class has no fields, so every method works only on its
 * arguments.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedGraph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeListener;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.BoostedNodeUtils;
import net.sf.melvador.java.booster.basic.container.ComparatorBoostUtils;
import net.sf.melvador.java.booster.basic.container.CountingMap;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;
import net.sf.melvador.java.booster.basic.gui.swing.SwingFactory;
import net.sf.melvador.java.booster.basic.meta.ObjectAnalyzer;
import net.sf.melvador.java.booster.essentials.utils.Check;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.ThreadBoostUtils;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class Refactor {
	/**
	 * Builds a JUNG directed multigraph over every vertex of the node graph, with one edge from
	 * each predecessor to the node. Because it is a multigraph, repeated predecessor entries
	 * become parallel edges. Edge names such as "edge-0" and "edge-1" come from a counter shared
	 * across all nodes, so each name is distinct.
	 */
	public static Graph<BoostedNode, String> createDefaultDirectedGraph(BoostedNodeGraph graph) {
		DirectedSparseMultigraph<BoostedNode, String> result = new DirectedSparseMultigraph<>();
		Set<BoostedNode> nodes = graph.getAllVertices();
		int counter = 0;
		// add vertices
		for (BoostedNode node : nodes) {
			// Vertices are added in a separate first loop so that nodes with no predecessors or
			// successors still appear.
			result.addVertex(node);
		}
		// TODO use caching in form of useSuccessors=true and usePredecessors=true
		for (BoostedNode node : nodes) {
			for (BoostedNode predecessor : BoostedNodeUtils.getPredecessors(node)) {
				result.addEdge("edge-" + (counter++), predecessor, node);
			}
		}
		return result;
	}

	/**
	 * Lays out the directed form of the node graph on a fixed 300 by 300 area, using the given
	 * display configuration, and returns the resulting component.
	 */
	public static <NameOfObjects> Component createOverviewGraphComponent(BoostedNodeGraph boostedNodeGraph, GraphDisplayConfiguration<BoostedNode, NameOfObjects> displayConfiguration, Flag overlappingAllowed) {
		Graph<BoostedNode, String> graph = createDefaultDirectedGraph(boostedNodeGraph);
		JungGraphLayouter layouter = new JungGraphLayouter<BoostedNode, String>();
		layouter.setConfiguration(displayConfiguration);
		layouter.setGraph(graph);
		layouter.setLayoutDimension(new Dimension(300, 300));
		layouter.setOverlappingAllowed(overlappingAllowed);
		return layouter.createLayoutComponent();
	}

	/**
	 * Sinks are the nodes with no successors, found by scanning every node that
	 * BoostedNodeUtils.getAllNodesOfGraph returns for the given node. An isolated node counts as
	 * both a sink and a source.
	 */
	public static Set<BoostedNode> getAllSinkVertices(BoostedNode nodeOfGraph) {
		HashSet<BoostedNode> result = new HashSet<>();
		// TODO: cache predecessors and successors
		for (BoostedNode node : BoostedNodeUtils.getAllNodesOfGraph(nodeOfGraph)) {
			if (BoostedNodeUtils.getSuccessors(node).isEmpty()) {
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * Mirror of getAllSinkVertices: collects the nodes without predecessors.
	 */
	public static Set<BoostedNode> getAllSourceVertices(BoostedNode nodeOfGraph) {
		HashSet<BoostedNode> result = new HashSet<>();

		for (BoostedNode node : BoostedNodeUtils.getAllNodesOfGraph(nodeOfGraph)) {
			if (BoostedNodeUtils.getPredecessors(node).isEmpty()) {
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * Creates a peer of node and links it in front of node, through a fresh out-point on the peer
	 * and a fresh in-point on node. The listener, if given, is attached only after the edge
	 * exists.
	 */
	public static BoostedNode createPredecessor(BoostedNode node, ChangeListener listener) throws Exception {
		BoostedNode predecessorNode = node.createPeer();
		addEdge(predecessorNode, node);
		if (listener != null) {
			predecessorNode.addChangeListener(listener);
		}
		return predecessorNode;
	}

	/**
	 * Each call creates one new out-point and one new in-point. Calling it twice for the same pair
	 * therefore gives two parallel edges on separate points rather than reusing one.
	 */
	public static void addEdge(BoostedNode predecessor, BoostedNode successor) throws Exception {
		BoostedNode outPoint = addOutPoint(predecessor);
		addEdgeFromOutpointToNode(predecessor, outPoint, successor);
	}

	/**
	 * add edge from predecessor's outpoint to successornode. predecessor may have more than one out-point The successor node gets a new in-point
	 * 
	 * @param predecessor
	 * @param successor
	 * @throws Exception 
	 */
	public static void addEdgeFromOutpointToNode(BoostedNode predecessor, BoostedNode outPoint, BoostedNode successor) throws Exception {
		BoostedNode inPoint = addInPoint(successor);
		addEdgeFromOutpointToInpoint(predecessor, outPoint, inPoint, successor);
	}

	/**
	 * add edge from predecessor's new outpoint to successornode's inpoint.
	 * 
	 * @param predecessor
	 * @param inPoint
	 * @param successor
	 * @throws Exception 
	 */
	public static void addEdgeFromNodeToInpoint(BoostedNode predecessor, BoostedNode inPoint, BoostedNode successor) throws Exception {
		BoostedNode outPoint = addOutPoint(predecessor);
		addEdgeFromOutpointToInpoint(predecessor, outPoint, inPoint, successor);
	}

	/**
	 * add edge from predecessor's outpoint to successornode's inpoint. Successor and predecessor may have more than one point. New points are not added.
	 * 
	 * @param predecessor
	 * @param inPoint
	 * @param successor
	 * @throws Exception 
	 */
	public static void addEdgeFromOutpointToInpoint(BoostedNode predecessor, BoostedNode outPoint, BoostedNode inPoint, BoostedNode successor) throws Exception {
		// The link is recorded on both ends. removeEdge and checkPredecessorSuccessor expect both
		// records to agree, so neither call may be dropped.
		predecessor.addOutgoingEdge(outPoint, inPoint);
		successor.addIngoingEdge(outPoint, inPoint);
	}

	/**
	 * add edges from predecessor's outpoint to successornodes. every successor node gets a new in-point predecessor may have more than one out-point
	 * 
	 * @param predecessor
	 * @param successors
	 * @throws Exception 
	 */
	public static void addEdgeFromOutpointToNodes(BoostedNode predecessor, BoostedNode outPoint, Collection<BoostedNode> successors) throws Exception {
		// All successors share the same out-point, so one out-point fans out to several in-points.
		for (BoostedNode successor : successors) {
			addEdgeFromOutpointToNode(predecessor, outPoint, successor);
		}
	}

	/**
	 * add edges from predecessor nodes' new outpoints to successornode's inpoint. every predecessor node gets a new out-point; successor may have more than one in-point
	 * 
	 * @param predecessors
	 * @param inPoint
	 * @param successor
	 * @throws Exception 
	 */
	public static void addEdgeFromNodesToInpoint(Collection<BoostedNode> predecessors, BoostedNode inPoint, BoostedNode successor) throws Exception {
		// Each predecessor gets its own new out-point, and all of them feed the same in-point.
		for (BoostedNode predecessor : predecessors) {
			addEdgeFromNodeToInpoint(predecessor, inPoint, successor);
		}
	}

	/**
	 * Same wiring as addEdge with node as the predecessor, but built inline: a new in-point on the
	 * peer, a new out-point on node, then both link records.
	 */
	public static BoostedNode createSuccessor(BoostedNode node, ChangeListener listener) throws Exception {
		BoostedNode successorNode = node.createPeer();

		BoostedNode inPoint = addInPoint(successorNode);
		BoostedNode outPoint = addOutPoint(node);
		successorNode.addIngoingEdge(outPoint, inPoint);
		node.addOutgoingEdge(outPoint, inPoint);
		if (listener != null) {
			successorNode.addChangeListener(listener);
		}
		return successorNode;
	}

	/**
	 * The point list is copied, extended and set back instead of edited in place. The zoom-out
	 * pair (owner, point) is what other methods read through getZoomOut(null) to find the node
	 * that owns a point. The cast means node must be a SimpleBoostedNode, otherwise a
	 * ClassCastException is thrown.
	 */
	public static BoostedNode addOutPoint(BoostedNode node) throws Exception {
		ArrayList<BoostedNode> outPoints = new ArrayList<>(node.getOutPoints());
		BoostedNode outPoint = node.createOutPoint();
		outPoint.setZoomOut(Pair.of(node, outPoint), null);
		outPoints.add(outPoint);
		((SimpleBoostedNode) node).setOutPoints(outPoints);
		return outPoint;
	}

	/**
	 * Counterpart of addOutPoint for in-points, with the same copy-and-set step and the same owner
	 * pair.
	 */
	public static BoostedNode addInPoint(BoostedNode node) throws Exception {
		ArrayList<BoostedNode> inPoints = new ArrayList<>(node.getInPoints());
		BoostedNode inPoint = node.createInPoint();
		inPoint.setZoomOut(Pair.of(node, inPoint), null);
		inPoints.add(inPoint);
		((SimpleBoostedNode) node).setInPoints(inPoints);
		return inPoint;
	}

	public static BoostedNode createPredecessor(BoostedNode node) throws Exception {
		return createPredecessor(node, null);
	}

	public static BoostedNode createSuccessor(BoostedNode node) throws Exception {
		return createSuccessor(node, null);
	}

	/**
	 * Takes node out of the wiring and puts replaceBy in its place. Each old predecessor is linked
	 * from its existing out-point to every source vertex of replaceBy, and every sink of replaceBy
	 * is linked to each old successor's existing in-point. With a null or empty replacement the
	 * node is bypassed instead, e.g. A -> N -> B becomes A -> B: the first loop links A's
	 * out-point to B, and the second loop only removes N -> B because newPredecessors is empty.
	 */
	public static void replace(BoostedNode node, BoostedNodeGraph replaceBy) throws Exception {
		Collection<BoostedNode> nodePredecessors = BoostedNodeUtils.getPredecessors(node);
		// Successors are read before any edge changes, because in the bypass case the first loop
		// needs them while it is rewiring.
		Collection<BoostedNode> nodeSuccessors = BoostedNodeUtils.getSuccessors(node);

		boolean emptyReplacement = replaceBy == null || replaceBy.isEmpty();

		Collection<BoostedNode> newSuccessors;
		if (emptyReplacement) {
			newSuccessors = nodeSuccessors;
		} else {
			newSuccessors = replaceBy.getAllSourceVertices();
		}
		Collection<BoostedNode> newPredecessors;
		if (emptyReplacement) {
			newPredecessors = Collections.EMPTY_SET;
		} else {
			newPredecessors = replaceBy.getAllSinkVertices();
		}

		CountingMap<BoostedNode, String> countingMap = new CountingMap<>();
		for (BoostedNode inPoint : node.getInPoints()) {
			// The point list is copied because removeEdge deletes from it during this loop.
			for (BoostedNode outPoint : new ArrayList<>(node.getPredecessorOutPoints(inPoint))) {
				// The key of an out-point's zoom-out pair is its owning node, as set up by
				// addOutPoint.
				BoostedNode predecessorNode = outPoint.getZoomOut(null).getKey();
				removeEdge(predecessorNode, outPoint, inPoint, node);
				addEdgeFromOutpointToNodes(predecessorNode, outPoint, newSuccessors);
			}
			// Once its edges are gone, the in-point is dropped. removeInPoint installs a new list,
			// so the list being iterated is not changed.
			removeInPoint((SimpleBoostedNode) node, inPoint);
		}
		// Out-points are handled after in-points, so in the bypass case the new edges from the
		// predecessors are already in place.
		for (BoostedNode outPoint : node.getOutPoints()) {
			for (BoostedNode inPoint : new ArrayList<>(node.getSuccessorInPoints(outPoint))) {
				BoostedNode successorNode = inPoint.getZoomOut(null).getKey();
				removeEdge(node, outPoint, inPoint, successorNode);
				// Every sink of the replacement gets a fresh out-point linked to this same
				// successor in-point.
				addEdgeFromNodesToInpoint(newPredecessors, inPoint, successorNode);
			}
			removeOutPoint((SimpleBoostedNode) node, outPoint);
		}
	}

	/**
	 * Removes the link from both ends. A false result from either remove means that side had no
	 * record of the link, which is reported as an IllegalStateException. If the second check
	 * fails, the first removal has already happened.
	 */
	public static void removeEdge(BoostedNode predecessor, BoostedNode predecessorOutpoint, BoostedNode successorInpoint, BoostedNode successor) {
		if (!predecessor.getSuccessorInPoints(predecessorOutpoint).remove(successorInpoint)) {
			throw new IllegalStateException("There is no connection from the predecessorOutpoint  to the successorInpoint");
		}
		if (!successor.getPredecessorOutPoints(successorInpoint).remove(predecessorOutpoint)) {
			throw new IllegalStateException("There is no connection to the successorInpoint from the predecessorOutpoint  ");
		}
	}

	/**
	 * Debug text with the node's name on one line, followed by its out-point and in-point
	 * mappings, read by reflection from private fields named outPointsMapping and inPointsMapping.
	 */
	public static String getStructureString(BoostedNode node) throws Exception {
		StringBuilder result = new StringBuilder();
		result.append(node.getAttributes().getName()).append("\n");
		result.append("out: ").append(ObjectAnalyzer.getPrivateField(node, "outPointsMapping")).append("\n");
		result.append("in: ").append(ObjectAnalyzer.getPrivateField(node, "inPointsMapping")).append("\n");
		return result.toString();
	}

	/**
	 * Check that for all successors all successorinpoints have a back-reference to the out-point
	 * 
	 * @param node
	 * @throws Exception 
	 */
	public static void checkPredecessorSuccessor(BoostedNode node) throws Exception {
		// For each out-point, the owner of each linked in-point is found from its zoom-out pair
		// and must list this out-point back. The second loop checks the same for predecessors, and
		// the first mismatch throws.
		for (BoostedNode outPoint : node.getOutPoints()) {
			for (BoostedNode inPoint : node.getSuccessorInPoints(outPoint)) {
				Pair<BoostedNode, BoostedNode> successorAndFocus = inPoint.getZoomOut(null);
				BoostedNode successor = successorAndFocus.getLeft();
				if (!successor.getPredecessorOutPoints(inPoint).contains(outPoint)) {
					throw new IllegalStateException("successor in-point has no connection to node out-point");
				}
			}
		}
		for (BoostedNode inPoint : node.getInPoints()) {
			for (BoostedNode outPoint : node.getPredecessorOutPoints(inPoint)) {
				Pair<BoostedNode, BoostedNode> predecessorAndFocus = outPoint.getZoomOut(null);
				BoostedNode predecessor = predecessorAndFocus.getLeft();
				if (!predecessor.getSuccessorInPoints(outPoint).contains(inPoint)) {
					throw new IllegalStateException("predecessor out-point has no connection to node in-point");
				}
			}
		}
	}

	/**
	 * Builds a copy without the point and sets it, leaving any earlier list object as it was.
	 */
	private static void removeInPoint(SimpleBoostedNode node, BoostedNode inPoint) {
		ArrayList<BoostedNode> newInPoints = new ArrayList<>(node.getInPoints());
		newInPoints.remove(inPoint);
		node.setInPoints(newInPoints);
	}

	private static void removeOutPoint(SimpleBoostedNode node, BoostedNode outPoint) {
		ArrayList<BoostedNode> newOutPoints = new ArrayList<>(node.getOutPoints());
		newOutPoints.remove(outPoint);
		node.setOutPoints(newOutPoints);
	}

	/**
	 * TODO: remove unused in-points
	 * 
	 * @param node
	 */
	public static void removeDuplicateEdges(BoostedNode node) {
		// Runs only when some successor appears more than once. It counts each successor's
		// occurrences, then walks the edges in out-point order and unlinks, on both ends, every
		// occurrence except the last one met. Example: successors B, B, C give counts B=2, C=1.
		// The first B edge drops its count to 1 and is removed, the second drops to 0 and stays,
		// and C drops to 0 and stays. The freed in-points remain on the successors.
		List<BoostedNode> successors = BoostedNodeUtils.getSuccessors(node);
		HashSet<BoostedNode> successorSet = new HashSet<>(successors);
		if (successorSet.size() < successors.size()) {
			CountingMap<BoostedNode, BoostedNode> counter = new CountingMap<>();
			for (BoostedNode successor : successors) {
				counter.increment(successor);
			}
			for (BoostedNode outpoint : node.getOutPoints()) {
				List<BoostedNode> successorInPoints = node.getSuccessorInPoints(outpoint);
				// Iterates a copy because matching in-points are removed from successorInPoints
				// inside the loop.
				for (BoostedNode inpoint : new ArrayList<>(successorInPoints)) {
					BoostedNode successor = inpoint.getZoomOut(null).getLeft();
					counter.decrement(successor);
					if (counter.get(successor) > 0) {
						successorInPoints.remove(inpoint);
						successor.getPredecessorOutPoints(inpoint).remove(outpoint);
					}
				}
			}
		}
	}

	/**
	 * @param object
	 * @param propertyName
	 * @param value
	 * @throws Exception
	 */
	public static void setProperty(Object object, String propertyName, Object value) throws Exception {
		// Looks the property up among the JavaBeans descriptors of the object's runtime class and
		// calls the setter of the first descriptor with that name. A property without a setter,
		// such as the read-only class property derived from getClass, throws
		// IllegalStateException. An unknown name throws with the available descriptors listed in
		// the message.
		BeanInfo beanInfo = Introspector.getBeanInfo(object.getClass());
		PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
		for (PropertyDescriptor property : descriptors) {
			if (property.getName().equals(propertyName)) {
				Method writeMethod = property.getWriteMethod();
				if (writeMethod != null) {
					writeMethod.invoke(object, value);
					return;
				}
				throw new IllegalStateException("no write method for property " + propertyName + " of " + object);
			}
		}
		throw new IllegalStateException("property '" + propertyName + "' not found in " + object + " Available properties are " + net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils.toString(descriptors, "(", ", ", ")"));
	}

	/**
	 * Returns its argument so the check can be used inline, for example in an assignment.
	 */
	public static <Result> Result notNull(Result object, Object name, Object... additionalInfo) throws RuntimeException {
		Check.notNull(object, name, additionalInfo);
		return object;
	}

	/**
	 * Null is handled by Check.notNull. An empty collection throws an IllegalArgumentException
	 * whose message names the collection but does not include additionalInfo.
	 */
	public static Collection notEmpty(Collection collection, Object name, Object... additionalInfo) throws RuntimeException {
		Check.notNull(collection, name, additionalInfo);
		if (collection.isEmpty()) {
			StringBuilder result = new StringBuilder();
			result.append("Collection ").append(name).append(" is empty\n");
			throw new IllegalArgumentException(result.toString());
		}
		return collection;
	}

	/**
	 * Fill result with nodes that are reachable from this node
	 * 
	 * @param node
	 * @param result
	 */
	// TODO(high) use useSuccessors and usePredecessors for temporary caching
	public static void addReachableSuccessors(BoostedNode node, Set<BoostedNode> result) {
		// Depth-first recursion in which result doubles as the visited set, so a node already
		// present is not expanded again and cycles end. The start node is added only if a cycle
		// leads back to it, and the recursion depth grows with the length of the longest chain of
		// newly found nodes.
		for (BoostedNode successor : BoostedNodeUtils.getSuccessors(node)) {
			if (!result.contains(successor)) {
				result.add(successor);
				addReachableSuccessors(successor, result);
			}
		}
	}

	/**
	 * Fill result with nodes from which this node is reachable
	 * 
	 * @param node
	 * @param result
	 */
	public static void addReachablePredecessors(BoostedNode node, Set<BoostedNode> result) {
		// Same walk in the opposite direction, following predecessors.
		for (BoostedNode predecessor : BoostedNodeUtils.getPredecessors(node)) {
			if (!result.contains(predecessor)) {
				result.add(predecessor);
				addReachablePredecessors(predecessor, result);
			}
		}
	}

	/**
	 * Counts links, not points: an out-point linked to three in-points adds 3.
	 */
	public static long getOutgoingEdgeCount(BoostedNode node) {
		long result = 0;
		for (BoostedNode outpoint : node.getOutPoints()) {
			result += node.getSuccessorInPoints(outpoint).size();
		}
		return result;
	}

	/**
	 * Sums the linked out-points of every in-point; for example, two in-points with 1 and 2 links
	 * give 3.
	 */
	public static long getIngoingEdgeCount(BoostedNode node) {
		long result = 0;
		for (BoostedNode inpoint : node.getInPoints()) {
			result += node.getPredecessorOutPoints(inpoint).size();
		}
		return result;
	}

	/**
	 * Creates the HashSet for a key on first use. Adding an element that is already present leaves
	 * the set unchanged.
	 */
	public static <Key, Element> void putIntoMapOfSets(Map<Key, Set<Element>> map, Key key, Element value) {
		Set<Element> set = map.get(key);
		if (set == null) {
			set = new HashSet<>();
			map.put(key, set);
		}
		set.add(value);
	}

	/**
	 * Diagnoses a comparator on a list and ends in an IllegalStateException when it finds a
	 * problem; it returns normally only if every check passes. It first checks each ordered pair,
	 * then searches for an element tied to a failed sort, narrows the set of elements involved,
	 * and finally tests how the sorted rest compares to that element.
	 */
	@SuppressWarnings({ "rawtypes" })
	//TODO: add type checking for comparable
	public static void findComparatorProblems(Comparator comparator, List list) {
		// try to catch all problems
		ArrayList remaining = new ArrayList(list);
		// Every pair, including an element with itself, must give exactly opposite results. 1
		// against -1 passes and 0 against 0 passes, but 1 against -2 throws even though the signs
		// differ.
		for (Object element1 : list) {
			for (Object element2 : remaining) {
				int result1 = comparator.compare(element1, element2);
				int result2 = comparator.compare(element2, element1);
				if (result1 != -result2) {
					comparator.compare(element1, element2);
					comparator.compare(element2, element1);
					throw new IllegalStateException("Problems with " + element1 + "  " + element2);
				}
			}
		}
		// analyze ordering problem
		Object problematicElement = null;
		// Each round drops the head of remaining and tries to sort a copy of the rest. A
		// successful sort clears problematicElement, so the loop stops either when a sort throws,
		// keeping the element just dropped, or when remaining runs out, leaving problematicElement
		// null so the method returns.
		while (problematicElement == null && !remaining.isEmpty()) {
			problematicElement = remaining.remove(0);
			try {
				Collections.sort(new ArrayList(remaining), comparator);
				problematicElement = null;
			} catch (Exception ex) {
				System.out.println("problematicElement stays != null");
			}
		}

		// The dropped element is put back first, so the narrowing below works on the list that
		// failed to sort.
		if (problematicElement != null) {
			// search elements that cause the ordering problem
			remaining.add(problematicElement);
			boolean remainingChanged = true;
			// Repeats until stable. Any other element whose removal still leaves the list
			// unsortable is not needed for the failure and is taken out of remaining.
			while (remainingChanged) {
				remainingChanged = false;
				// check whether sorting is impossible without one element
				for (Object element : new ArrayList<>(remaining)) {
					// Reference comparison skips the problematic element itself, so this loop
					// never removes it.
					if (problematicElement != element) {
						ArrayList withoutElement = new ArrayList<>(remaining);
						withoutElement.remove(element);
						try {
							Collections.sort(withoutElement, comparator);
						} catch (Exception ex) {
							remaining.remove(element);
							remainingChanged = true;
						}
					}
				}
			}
			// Sorts everything except the problematic element, then walks the sorted elements
			// expecting their comparison with it never to decrease. The first decrease throws,
			// naming both the current element and the last one kept. If no decrease occurs, the
			// final exception reports the problematic element and the narrowed list.
			ArrayList rest = new ArrayList<>(remaining);
			rest.remove(problematicElement);
			Collections.sort(rest, comparator);
			// Starts at -2, so the first result of -2 or more becomes the running maximum.
			int compareResult = -2;
			Object compareElement = null;
			for (Object element : rest) {
				int newCompare = comparator.compare(element, problematicElement);
				if (newCompare >= compareResult) {
					compareResult = newCompare;
					compareElement = element;
				} else {
					newCompare = comparator.compare(element, problematicElement);
					comparator.compare(compareElement, problematicElement);
					comparator.compare(compareElement, element);
					throw new IllegalStateException("ordering problem: problematic element " + problematicElement + " is less than element " + element + ", greater than " + compareElement + " but the compare element is greater than the element");
				}
			}
			throw new IllegalStateException("problematic element " + problematicElement + "  in list " + remaining);
		}
	}

	/**
	 * Find an element in the list that is not greater than any other element in the list TODO: why not simply use {@link Collections#min(java.util.Collection, Comparator)}?
	 * 
	 * @param list
	 * @param comparator
	 */
	public static <Element> Element getMinimum(List<Element> list, Comparator<Element> comparator) {
		if (list.isEmpty()) {
			throw new IllegalStateException("no element in list");
		}
		Element result = list.get(0);
		int i = list.size() - 1;
		for (; i > 0; i--) {
			Element element = list.get(i);
			try {
				if (comparator.compare(element, result) < 0) {
					result = element;
				} else {
					// nothing to do. element is already in result
				}
			} catch (IllegalStateException comparisonNotDefinedException) {
				// nothing to do if comparison problems occur
			}
		}
		return result;
	}

	/**
	 * try JDK.sort first, if not possible use ordering algorithm that does not need an order property
	 * 
	 * @param list
	 * @param comparator
	 */
	public static <Element> void sortPartialOrderedList(List<Element> list, Comparator<Element> comparator) {
		// Every comparator is tried with the JDK sort first. Only a BoostedComparator gets the
		// fallback; for any other comparator the exception is rethrown.
		try {
			Collections.sort(list, comparator);
		} catch (Exception orderingProblemException) {
			if (!(comparator instanceof BoostedComparator)) {
				throw orderingProblemException;
			}

			// create list with elements in order, if exists, or partial order otherwise
			ArrayList<Element> result = new ArrayList<>(list.size());
			// The fallback is a selection sort: each round moves the minimum of what is left into
			// result. For n elements this takes about n*n/2 comparisons.
			ArrayList<Element> changingList = new ArrayList<>(list);
			while (!changingList.isEmpty()) {
				Element minimum = getMinimum(changingList, comparator);
				result.add(minimum);
				changingList.remove(minimum);
			}
			// Checks each neighbouring pair, starting from the end. ComparatorBoostUtils.compare
			// returns null for pairs it cannot compare, and these are accepted. A positive result
			// throws before the list contents are replaced.
			for (int i = result.size() - 1; i > 0; i--) {
				Element element1 = result.get(i - 1);
				Element element2 = result.get(i);
				Integer comparison = ComparatorBoostUtils.compare(element1, element2, comparator);
				if (comparison != null && comparison > 0) {
					comparison = ComparatorBoostUtils.compare(element1, element2, comparator);
					throw new IllegalStateException("could not order list because " + element1 + " should not be greater than " + element2);
				}
			}

			// The caller's list is refilled in place, so the same list object ends up holding the
			// new order.
			list.clear();
			list.addAll(result);
		}
	}

	/**
	 * Creates an unlinked node with only its name set.
	 */
	public static <Name> SimpleBoostedNode<Name> createSimpleBoostedNode(Name name) throws Exception {
		SimpleBoostedNode<Name> result = new SimpleBoostedNode<>();
		result.setName(name);
		return result;
	}

	/**
	 * @param propertyValue
	 * @param result
	 * @return
	 */
	public static String generateSetterInvocation(String objectname, String setterName, Codable propertyValue, StringBuilder result) throws Exception {
		// A null value writes nothing and returns null. Otherwise result is passed to asSourcecode
		// before the setter line is appended, so anything written there comes first. The returned
		// name becomes the setter argument: objectname "a", setterName "setB" and name "x" append
		// "a.setB(x);" followed by a newline.
		String name;
		if (propertyValue == null) {
			name = null;
		} else {
			name = propertyValue.asSourcecode(result);
			TextBoostUtils.append(result, objectname, ".", setterName, "(", name, ");\n");
		}
		return name;
	}

	public static String getTemporaryId() {
		// The 2 ms pause spaces consecutive calls apart in time. Only the last seven digits of the
		// millisecond time are kept, so ids repeat every 10,000,000 ms, about 2.8 hours.
		ThreadBoostUtils.sleep(2);
		String result = "" + System.currentTimeMillis();
		result = StringUtils.right(result, 7);
		return result;
	}

	/**
	 * Fails through Check.isTrue when two links lead to the same successor, even through different
	 * out-points, or when two links come from the same predecessor. The owner of each point is
	 * taken from its zoom-out pair.
	 */
	public static void checkNoDuplicateEdges(BoostedNode node) {
		HashSet<BoostedNode> successors = new HashSet<>();
		for (BoostedNode out : node.getOutPoints()) {
			for (BoostedNode in : node.getSuccessorInPoints(out)) {
				BoostedNode successor = in.getZoomOut(null).getLeft();
				Check.isTrue(!successors.contains(successor), "duplicate successor " + successor);
				successors.add(successor);
			}
		}
		HashSet<BoostedNode> predecessors = new HashSet<>();
		for (BoostedNode in : node.getInPoints()) {
			for (BoostedNode out : node.getPredecessorOutPoints(in)) {
				BoostedNode predecessor = out.getZoomOut(null).getLeft();
				Check.isTrue(!predecessors.contains(predecessor), "duplicate predecessor " + predecessor);
				predecessors.add(predecessor);
			}
		}
	}

	/**
	 * Puts the component alone in the centre of a new frame, inside a scroll pane, and shows the
	 * frame before returning it.
	 */
	public static JFrame createFrame(String title, int width, int height, boolean disposeOnClosing, Component onlyComponent) {
		SwingFactory guiFactory = new SwingFactory();
		JFrame frame = guiFactory.createFrame(title, width, height, disposeOnClosing, new BorderLayout());
		frame.getContentPane().add(new JScrollPane(onlyComponent), BorderLayout.CENTER);
		frame.setVisible(true);
		return frame;
	}

	/**
	 * @param configuration title, frame position (relative to screen position), preferred size and the graphs to display
	 */
	public static <Edge> void displayShapes(DisplayConfiguration<Graph<? extends Shape, Edge>> configuration) {
		// Draws all graphs of shapes into one frame, one colour per graph. Each vertex is drawn as
		// its bounding rectangle, and each edge as a line between the top-left corners of its
		// endpoints' bounds.
		String title = configuration.getTitle();
		Point framePosition = configuration.getFramePosition();
		java.awt.Rectangle preferredSize = configuration.getPreferredSize();

		// TODO: use JUNG visualization module
		ArrayList<Graph<Shape, Edge>> list = new ArrayList<>();
		for (Object content : configuration.getContent()) {
			list.add((Graph<Shape, Edge>) content);
		}

		// dim is the rectangle covering all graphs. When no preferred size is given it also serves
		// as the preferred size, which keeps the scale at 1.
		Rectangle dim = GeometryBoostUtils.getGraphDimension(list);

		if (preferredSize == null) {
			preferredSize = dim;
		}
		if (framePosition == null) {
			framePosition = new Point(0, 0);
		}
		// Shapes are only ever shrunk, never enlarged: a factor below 1 is used only when the
		// drawing is larger than the preferred size. Example: a width of 600 against a preferred
		// 300 gives 0.5.
		double xResizeFactor = 1.0;
		if (dim.width > preferredSize.width) {
			xResizeFactor = (double) preferredSize.width / dim.width;
		}
		double yResizeFactor = 1.0;
		if (dim.height > preferredSize.height) {
			yResizeFactor = (double) preferredSize.height / dim.height;
		}

		// TODO; put parts to GuiBoostUtils
		double xTranslate = 0;
		// Shifts the scaled left edge onto preferredSize.x. Example: dim.x 100 with factor 0.5
		// gives minX 50, and with preferredSize.x 0 the shift is -50, so the leftmost shape starts
		// at 0.
		double minX = dim.x * xResizeFactor;
		if (minX != preferredSize.x) {
			xTranslate = preferredSize.x - minX;
		}

		double yTranslate = 0;
		double minY = dim.y * yResizeFactor;
		if (minY != preferredSize.y) {
			yTranslate = preferredSize.y - minY;
		}

		SwingFactory guiFactory = new SwingFactory();

		// The frame is 30 pixels wider and 100 pixels taller than the preferred area plus its
		// offset.
		JFrame frame = guiFactory.createFrame(title, preferredSize.x + preferredSize.width + 30, preferredSize.y + preferredSize.height + 100, true, new BorderLayout());
		frame.setLocation(framePosition);
		Panel panel = new Panel();
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		frame.setVisible(true);
		// Waits 3 seconds after showing the frame before taking the panel's Graphics and drawing
		// on it directly.
		ThreadBoostUtils.sleep(3000);

		Color[] colors = new Color[] { Color.BLACK, Color.RED, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.ORANGE, Color.YELLOW };
		int index = 0;
		Graphics graphics = panel.getGraphics();
		for (Graph<? extends Shape, Edge> graph : list) {
			// Colours cycle through eight entries by graph index, so the ninth graph is drawn in
			// black again.
			Color newColor = colors[(index++) % colors.length];
			graphics.setColor(newColor);
			for (Shape shape : graph.getVertices()) {
				java.awt.Rectangle bounds = shape.getBounds();
				graphics.drawRect(scale(bounds.x, xResizeFactor, xTranslate), scale(bounds.y, yResizeFactor, yTranslate), scale(bounds.width, xResizeFactor, 0), scale(bounds.height, yResizeFactor, 0));
			}
			for (Edge edge : graph.getEdges()) {
				edu.uci.ics.jung.graph.util.Pair<? extends Shape> endpoints = graph.getEndpoints(edge);
				java.awt.Rectangle point1 = endpoints.getFirst().getBounds();
				java.awt.Rectangle point2 = endpoints.getSecond().getBounds();
				graphics.drawLine(scale(point1.x, xResizeFactor, xTranslate), scale(point1.y, yResizeFactor, yTranslate), scale(point2.x, xResizeFactor, xTranslate), scale(point2.y, yResizeFactor,
						yTranslate));
			}
		}
		// Keeps the method from returning for a further 2 seconds after drawing.
		ThreadBoostUtils.sleep(2000);
	}

	/**
	 * Scales, then shifts, and the int cast truncates toward zero: scale(101, 0.5, -50) gives 50.5
	 * - 50 = 0.5, which becomes 0.
	 */
	private static int scale(int number, double factor, double translation) {
		return (int) (number * factor + translation);
	}

	/**
	 * @param vertices
	 * @param edges
	 * @return
	 */
	public static <Vertex> UndirectedSparseGraph<Vertex, String> createUndirectedGraph(Collection<Vertex> vertices, final MultiMap<Vertex, Vertex> edges) {
		// Each value listed under a key in the multimap becomes one edge from the key to that
		// value. Edges are named "edge0", "edge1" and so on by a counter running across all keys.
		UndirectedSparseGraph<Vertex, String> result = new UndirectedSparseGraph<>();
		for (Vertex vertex : vertices) {
			result.addVertex(vertex);
		}
		int counter = 0;
		for (Map.Entry<Vertex, Collection<Vertex>> edge : edges.entrySet()) {
			Vertex start = edge.getKey();
			for (Vertex end : edge.getValue()) {
				result.addEdge("edge" + (counter++), start, end);
			}
		}
		return result;
	}

	/**
	 * @param graph
	 * @return
	 */
	public static <Vertex, Edge> UndirectedSparseGraph<Vertex, Edge> createUndirectedGraph(Graph<Vertex, Edge> graph) {
		// Copies vertices and edges, keeping the same edge objects and endpoint pairs. Edge
		// direction from the source graph is not kept.
		UndirectedSparseGraph<Vertex, Edge> undirectedGraph = new UndirectedSparseGraph<Vertex, Edge>();
		for (Vertex vertex : graph.getVertices()) {
			undirectedGraph.addVertex(vertex);
		}
		for (Edge edge : graph.getEdges()) {
			undirectedGraph.addEdge(edge, graph.getEndpoints(edge));
		}
		return undirectedGraph;
	}

	/**
	 * split graph into two graphs, the edges between them are returned as Triple&lt;Edge,vertexOfFirstSubgraph,vertexOfSecondSubgraph&gt;
	 * 
	 * @param graph
	 * @param nodesOfFirstSubgraph
	 * @return
	 */
	public static <Vertex, Edge> Triple<UndirectedGraph<Vertex, Edge>, UndirectedGraph<Vertex, Edge>, List<Triple<Edge, Vertex, Vertex>>> split(Graph<Vertex, Edge> graph, Collection<Vertex> nodesOfFirstSubgraph) {
		// Vertices are assigned by membership in nodesOfFirstSubgraph, and entries of that
		// collection that are missing from graph are ignored. An edge with both ends on one side
		// goes into that side's graph. A crossing edge is only listed, always with its
		// first-subgraph end as the middle element: an edge e between a in the first set and b
		// outside gives (e, a, b) whichever endpoint comes first.
		UndirectedSparseGraph<Vertex, Edge> graph1 = new UndirectedSparseGraph<Vertex, Edge>();
		UndirectedSparseGraph<Vertex, Edge> graph2 = new UndirectedSparseGraph<Vertex, Edge>();
		ArrayList<Triple<Edge, Vertex, Vertex>> edgesBetween = new ArrayList<>();
		for (Vertex vertex : graph.getVertices()) {
			if (nodesOfFirstSubgraph.contains(vertex)) {
				graph1.addVertex(vertex);
			} else {
				graph2.addVertex(vertex);
			}
		}
		for (Edge edge : graph.getEdges()) {
			edu.uci.ics.jung.graph.util.Pair<Vertex> endpoints = graph.getEndpoints(edge);
			Vertex point1 = endpoints.getFirst();
			Vertex point2 = endpoints.getSecond();
			boolean point1Graph1 = nodesOfFirstSubgraph.contains(point1);
			boolean point2Graph1 = nodesOfFirstSubgraph.contains(point2);
			if (point1Graph1 && point2Graph1) {
				graph1.addEdge(edge, endpoints);
			} else if (!point1Graph1 && !point2Graph1) {
				graph2.addEdge(edge, endpoints);
			} else {
				if (point1Graph1) {
					edgesBetween.add(new Triple<>(edge, point1, point2));
				} else {
					edgesBetween.add(new Triple<>(edge, point2, point1));
				}
			}

		}
		return new Triple<UndirectedGraph<Vertex, Edge>, UndirectedGraph<Vertex, Edge>, List<Triple<Edge, Vertex, Vertex>>>(graph1, graph2, edgesBetween);
	}

	/**
	 * @param graph
	 * @return
	 */
	public static <Vertex, Edge> UndirectedGraph<Vertex, Object> createGraphWithObjectEdges(UndirectedGraph<Vertex, Edge> graph) {
		// Same copy as createUndirectedGraph(Graph), but with edges typed as Object, so the result
		// accepts any object as an edge.
		UndirectedSparseGraph<Vertex, Object> result = new UndirectedSparseGraph<Vertex, Object>();
		for (Vertex vertex : graph.getVertices()) {
			result.addVertex(vertex);
		}
		for (Edge edge : graph.getEdges()) {
			result.addEdge(edge, graph.getEndpoints(edge));
		}
		return result;
	}

	/**
	 * @param collection
	 * @return
	 */
	public static <Content> Content getOneOf(Collection<Content> collection) {
		// Returns null for an empty collection. Otherwise it returns the first element of the
		// iterator, which depends on the collection's iteration order.
		if (collection.isEmpty()) {
			return null;
		}
		return collection.iterator().next();
	}

	/**
	 * @param partsOfPanel
	 * @return
	 */
	public static Panel createPanel(Object... partsOfPanel) {
		// Parts are added in argument order: nulls are skipped, components are added as they are,
		// and any other object is shown as a Label of its toString text.
		Panel result = new Panel();
		for (Object part : partsOfPanel) {
			if (part != null) {
				if (part instanceof Component) {
					result.add((Component) part);
				} else {
					result.add(new Label(part.toString()));
				}
			}
		}
		return result;
	}

	/**
	 * @param text
	 * @param pattern pattern with capturing groups. E.g. ".*+(esta) (.*)"
	 * @param groupNumber number of capturing group to return
	 * @return group without surrounding String and start-position of pattern. Example "(.*) digit" -&gt; ("000", $POSITION) in sourceCode = "int 000 digit";
	 */
	public static Pair<String, Integer> findPattern(String text, String pattern, int groupNumber) {
		// Searches for the first match anywhere in text and returns the chosen group with the
		// start index of the whole match, not of the group. Example: the regex x=(\d+) with group
		// 1 in "a x=42" gives ("42", 2). No match throws IllegalStateException naming the pattern
		// and text, and a group number above the pattern's group count makes Matcher.group throw
		// IndexOutOfBoundsException.
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(text);
		if (!m.find()) {
			throw new IllegalStateException("Could not find \n" + pattern + "\nin \n" + text);
		}
		String result = m.group(groupNumber);
		return new ImmutablePair<>(result, m.start());
	}

}
