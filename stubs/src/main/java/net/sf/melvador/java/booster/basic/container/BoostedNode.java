// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.List;

import javax.swing.event.ChangeListener;

import net.sf.melvador.demos.pojo.refactor.ObjectAttributes;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A node of a directed graph whose edges run between ports: an edge joins an out-point of the
 * predecessor to an in-point of the successor. Ports are nodes themselves; a port knows its owner
 * through its zoom-out pair (owner, port). Nodes are equal only to themselves.
 */
public interface BoostedNode {

	/** @return a new node of the same kind, without edges */
	BoostedNode createPeer();

	void addChangeListener(ChangeListener listener);

	/** records the edge from this node's out-point to the in-point of the successor */
	void addOutgoingEdge(BoostedNode outPoint, BoostedNode inPoint);

	/** records the edge from the predecessor's out-point to this node's in-point */
	void addIngoingEdge(BoostedNode outPoint, BoostedNode inPoint);

	List<BoostedNode> getOutPoints();

	List<BoostedNode> getInPoints();

	/** @return a fresh port; it is not yet registered as an out-point of this node */
	BoostedNode createOutPoint();

	/** @return a fresh port; it is not yet registered as an in-point of this node */
	BoostedNode createInPoint();

	/** @param ownerAndPoint left: the node that owns this port, right: the port */
	void setZoomOut(Pair<BoostedNode, BoostedNode> ownerAndPoint, Object key);

	Pair<BoostedNode, BoostedNode> getZoomOut(Object key);

	/** @return the live list of the predecessors' out-points joined to the in-point (empty, not null) */
	List<BoostedNode> getPredecessorOutPoints(BoostedNode inPoint);

	/** @return the live list of the successors' in-points joined to the out-point (empty, not null) */
	List<BoostedNode> getSuccessorInPoints(BoostedNode outPoint);

	ObjectAttributes<Object, Object, Object> getAttributes();
}
