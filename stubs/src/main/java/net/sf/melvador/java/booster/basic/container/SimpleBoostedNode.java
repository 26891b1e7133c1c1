// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.sf.melvador.demos.pojo.refactor.ObjectAttributes;
import net.sf.melvador.java.booster.essentials.meta.HasName;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A node that keeps its ports in lists and the edges of each port in a map. The name is kept in
 * the attributes. Change listeners hear of every edge added at this node.
 */
public class SimpleBoostedNode<Name> implements BoostedNode, HasName<Name> {

	private final ObjectAttributes<Object, Object, Object> attributes = new ObjectAttributes<>();
	private List<BoostedNode> outPoints = new ArrayList<>();
	private List<BoostedNode> inPoints = new ArrayList<>();
	/** out-point -> in-points of the successors */
	private final Map<BoostedNode, List<BoostedNode>> outPointsMapping = new LinkedHashMap<>();
	/** in-point -> out-points of the predecessors */
	private final Map<BoostedNode, List<BoostedNode>> inPointsMapping = new LinkedHashMap<>();
	private final Map<Object, Pair<BoostedNode, BoostedNode>> zoomOut = new HashMap<>();
	private final List<ChangeListener> listeners = new ArrayList<>();

	@Override
	public BoostedNode createPeer() {
		try {
			return getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(getClass() + " needs a no-arg constructor", ex);
		}
	}

	@Override
	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	@Override
	public void addOutgoingEdge(BoostedNode outPoint, BoostedNode inPoint) {
		getSuccessorInPoints(outPoint).add(inPoint);
		fireChange();
	}

	@Override
	public void addIngoingEdge(BoostedNode outPoint, BoostedNode inPoint) {
		getPredecessorOutPoints(inPoint).add(outPoint);
		fireChange();
	}

	private void fireChange() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listeners) {
			listener.stateChanged(event);
		}
	}

	@Override
	public List<BoostedNode> getOutPoints() {
		return outPoints;
	}

	/** replaces the list object; the edges of ports no longer in the list are dropped */
	public void setOutPoints(List<BoostedNode> outPoints) {
		this.outPoints = outPoints;
		outPointsMapping.keySet().retainAll(outPoints);
	}

	@Override
	public List<BoostedNode> getInPoints() {
		return inPoints;
	}

	/** replaces the list object; the edges of ports no longer in the list are dropped */
	public void setInPoints(List<BoostedNode> inPoints) {
		this.inPoints = inPoints;
		inPointsMapping.keySet().retainAll(inPoints);
	}

	@Override
	public BoostedNode createOutPoint() {
		return new SimpleBoostedNode<Object>();
	}

	@Override
	public BoostedNode createInPoint() {
		return new SimpleBoostedNode<Object>();
	}

	@Override
	public void setZoomOut(Pair<BoostedNode, BoostedNode> ownerAndPoint, Object key) {
		zoomOut.put(key, ownerAndPoint);
	}

	@Override
	public Pair<BoostedNode, BoostedNode> getZoomOut(Object key) {
		return zoomOut.get(key);
	}

	@Override
	public List<BoostedNode> getPredecessorOutPoints(BoostedNode inPoint) {
		return inPointsMapping.computeIfAbsent(inPoint, point -> new ArrayList<>());
	}

	@Override
	public List<BoostedNode> getSuccessorInPoints(BoostedNode outPoint) {
		return outPointsMapping.computeIfAbsent(outPoint, point -> new ArrayList<>());
	}

	@Override
	public ObjectAttributes<Object, Object, Object> getAttributes() {
		return attributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Name getName() {
		return (Name) attributes.getName();
	}

	@Override
	public void setName(Name name) {
		attributes.setName(name);
	}

	@Override
	public String toString() {
		return "" + (getName() != null ? getName() : attributes.getValue());
	}
}
