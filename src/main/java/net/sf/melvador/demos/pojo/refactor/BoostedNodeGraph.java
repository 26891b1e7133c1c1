package net.sf.melvador.demos.pojo.refactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.BoostedNodeUtils;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Directed graph of <code>BoostedNode</code>s.
 * <p>
 * The graph is held by some nodes of its connected components; all other vertices are reached
 * from them via the edges (predecessors, successors).
 */
public class BoostedNodeGraph
        extends BoostedObject
{

    /**
     * Entry points into the graph: at least one node per connected component; all other vertices
     * are reached through edges. Emptying this set by remove or clear throws.
     */
    private BoostedHashSetExtension<BoostedNode> someNodesOfTheConnectedComponents;

    private boolean atMost1EdgeBetweenNodes = false;

    public BoostedNodeGraph()
    {
        someNodesOfTheConnectedComponents = new BoostedHashSetExtension<BoostedNode>();
        // Removing the last entry point throws IllegalStateException instead of silently losing
        // every vertex.
        someNodesOfTheConnectedComponents.setThrowExceptionWhenEmptied(true);
    }

    public BoostedNodeGraph(BoostedNode nodeOfConnectedGraph)
    {
        this();
        someNodesOfTheConnectedComponents.add(nodeOfConnectedGraph);
    }

    public BoostedHashSetExtension<BoostedNode> getSomeNodesOfTheConnectedComponents()
    {
        return someNodesOfTheConnectedComponents;
    }

    public void setSomeNodesOfTheConnectedComponents(
            Set<BoostedNode> someNodesOfTheConnectedComponents)
    {
        // retainAll, unlike clear, does not throw while the set is briefly empty
        this.someNodesOfTheConnectedComponents.retainAll(someNodesOfTheConnectedComponents);
        this.someNodesOfTheConnectedComponents.addAll(someNodesOfTheConnectedComponents);
    }

    public Set<BoostedNode> getAllSinkVertices()
    {
        HashSet<BoostedNode> result = new HashSet<BoostedNode>();
        for (BoostedNode node : someNodesOfTheConnectedComponents)
        {
            // A component reached from several entry points is counted once, since the results are
            // merged into a HashSet.
            result.addAll(Refactor.getAllSinkVertices(node));
        }
        return result;
    }

    public Set<BoostedNode> getAllSourceVertices()
    {
        HashSet<BoostedNode> result = new HashSet<BoostedNode>();
        for (BoostedNode node : someNodesOfTheConnectedComponents)
        {
            result.addAll(Refactor.getAllSourceVertices(node));
        }
        return result;
    }

    public Set<BoostedNode> getAllVertices()
    {
        HashSet<BoostedNode> result = new HashSet<BoostedNode>();
        for (BoostedNode node : someNodesOfTheConnectedComponents)
        {
            result.addAll(BoostedNodeUtils.getAllNodesOfGraph(node));
        }
        return result;
    }

    /**
     * Only registers the node as an entry point; edges are added separately with addEdge.
     */
    public BoostedNode addNode(BoostedNode node)
    {
        someNodesOfTheConnectedComponents.add(node);
        return node;
    }

    public BoostedNode addNodeWithValue(Object value)
    {
        SimpleBoostedNode node = new SimpleBoostedNode();
        node.getAttributes().setValue(value);
        addNode(node);
        return node;
    }

    /**
     * Replaces a node of this graph by another graph.
     * 
     * @param node the <code>node</code> that will be replaced
     * @param replaceBy the graph that takes the place of the node; if null or empty, the node is
     *            just removed
     * @throws Exception if the replacement fails
     */
    public void replace(BoostedNode node, BoostedNodeGraph replaceBy) throws Exception
    {

        // Remembered before the replacement so that the neighbours stay reachable if the node is only removed
        Collection<BoostedNode> nodePredecessors = BoostedNodeUtils.getPredecessors(node);
        Collection<BoostedNode> nodeSuccessors = BoostedNodeUtils.getSuccessors(node);

        // After this call the node's own neighbour lists may no longer describe the graph, hence
        // the lists captured above.
        Refactor.replace(node, replaceBy);

        if (replaceBy == null || replaceBy.isEmpty())
        {
            // Without a replacement the component may split; adding every former neighbour keeps
            // each piece reachable.
            someNodesOfTheConnectedComponents.addAll(nodePredecessors);
            someNodesOfTheConnectedComponents.addAll(nodeSuccessors);
        } else
        {
            // The replacement's entry points now lie in the part linked into this graph.
            someNodesOfTheConnectedComponents.addAll(replaceBy.getSomeNodesOfTheConnectedComponents());
        }

        // Removed only after the new entry points are added, so the set is not emptied in between
        // and does not throw. If the node had no neighbours and no replacement, this still throws.
        someNodesOfTheConnectedComponents.remove(node);
        // Merging may create parallel edges; they are dropped when at most one edge per node pair
        // is allowed.
        removeRedundancies();
    }

    public void addEdge(BoostedNode from, BoostedNode to) throws Exception
    {
        Refactor.addEdge(from, to);
    }

    /**
     * Checks the predecessor/successor connections of all vertices.
     * 
     * @throws Exception if a connection is inconsistent
     */
    public void checkConnections() throws Exception
    {
        for (BoostedNode node : getAllVertices())
        {
            Refactor.checkPredecessorSuccessor(node);
        }
    }

    /**
     * 
     * @param node the <code>node</code> to remove
     * @throws Exception if the removal fails
     */
    public void removeNode(BoostedNode node) throws Exception
    {
        replace(node, null);
    }

    /**
     * 
     * @return returns the <b>ordered <code>list</code> of <code>node</code>s</b> with respect to their edges (predecessors, successors)
     */
    public List<BoostedNode> getAllVerticesOrdered()
    {
        // Layered topological sort: starting at the sources, a node is appended once all its
        // predecessors are in the result; waiting nodes stay in toInspect. Example: A->B, A->C,
        // C->B gives A, then C (B still waits for C), then B. A round without progress means a
        // cycle or an unreachable predecessor, and the method throws.
        ArrayList<BoostedNode> result = new ArrayList<BoostedNode>();
        HashSet<BoostedNode> toInspect = new HashSet<BoostedNode>(getAllSourceVertices());
        while (!toInspect.isEmpty())
        {
            boolean changed = false;
            HashSet<BoostedNode> nextToInspect = new HashSet<BoostedNode>();
            HashSet<BoostedNode> inspected = new HashSet<BoostedNode>();
            inspect_toInspect:
            for (BoostedNode node : toInspect)
            {
                // already ordered
                if (result.contains(node))
                {
                    inspected.add(node);
                    changed = true;
                    continue inspect_toInspect;
                }
                if (result.containsAll(BoostedNodeUtils.getPredecessors(node)))
                {
                    result.add(node);
                    inspected.add(node);
                    nextToInspect.addAll(BoostedNodeUtils.getSuccessors(node));
                    changed = true;
                }
            }
            toInspect.removeAll(inspected);
            toInspect.addAll(nextToInspect);

            if (!changed)
            {
                // Shows the graph for diagnosis before the exception is thrown.
                simpleDisplay();
                StringBuilder analysis = new StringBuilder(
                        "Could not order. There seems to be a loop in the graph\n");
                if (result.isEmpty())
                {
                    analysis.append("There is no source node in the graph");
                } else
                {
                    analysis.append("nodes that are ok: ").append(result).append("\n\n");

                    HashSet<BoostedNode> handled = new HashSet<BoostedNode>();

                    // For every successor of an ordered node, lists the predecessors that are not
                    // yet ordered and therefore block it.
                    for (BoostedNode node : result)
                    {
                        for (BoostedNode successor : BoostedNodeUtils.getSuccessors(node))
                        {
                            if (!handled.contains(successor))
                            {
                                handled.add(successor);
                                HashSet<BoostedNode> predecessors = new HashSet<BoostedNode>(
                                        BoostedNodeUtils.getPredecessors(successor));
                                predecessors.removeAll(result);
                                analysis.append("node " + successor
                                        + " \n has the following predecessors that prevent its ordering:\n"
                                        + predecessors);
                            }
                        }
                    }
                }
                throw new IllegalStateException(analysis.toString());
            }
        }

        return result;
    }

    /**
     * Calculates the parallel nodes of the given nodes: for every given node, each vertex of this
     * graph that is not in the connected component of the node is paired with it.
     * 
     * @param toThisNodes the nodes whose parallel nodes are searched
     * @return the set of pairs: given node and one of its parallel nodes
     */
    public Set<Pair<BoostedNode, BoostedNode>> getParallelNodesOfForest(
            Collection<BoostedNode> toThisNodes)
    {
        Set<Pair<BoostedNode, BoostedNode>> result = new HashSet<Pair<BoostedNode, BoostedNode>>();
        Set<BoostedNode> allVertices = getAllVertices();
        for (BoostedNode node : toThisNodes)
        {
            HashSet<BoostedNode> parallelNodes = new HashSet<BoostedNode>(allVertices);
            // Removes the nodes reachable forward or backward from the node. A node reached only
            // by changing direction, such as C in A->B<-C seen from A, stays and is paired.
            parallelNodes.removeAll(getConnectedComponentNodes(node));
            for (BoostedNode parallelNode : parallelNodes)
            {
                // If two given nodes are parallel to each other, both (a, b) and (b, a) are added.
                result.add(new ImmutablePair(node, parallelNode));
            }
        }
        return result;
    }

    public Set<BoostedNode> getConnectedComponentNodes(BoostedNode containingNode)
    {
        HashSet<BoostedNode> result = new HashSet<BoostedNode>();
        result.add(containingNode);
        Refactor.addReachableSuccessors(containingNode, result);
        Refactor.addReachablePredecessors(containingNode, result);
        return result;
    }

    public boolean isEmpty()
    {
        // Traverses the whole graph on every call.
        return getAllVertices().isEmpty();
    }

    public boolean areConnected(BoostedNode node1, BoostedNode node2)
    {
        // True if either node reaches the other by following only successors or only predecessors.
        return getConnectedComponentNodes(node1)
                .contains(node2)
                || getConnectedComponentNodes(node2)
                .contains(node1);
    }

    /**
     * Follows the first successor of each node from the start node until the end node is reached.
     * 
     * @param startnode the first node of the sequence
     * @param endnode the node that ends the sequence; it is not contained in the result
     * @return the nodes from the startnode up to (excluding) the endnode
     */
    public List<BoostedNode> getSequenceBetween(BoostedNode startnode, BoostedNode endnode)
    {
        ArrayList<BoostedNode> result = new ArrayList<BoostedNode>();
        BoostedNode node = startnode;
        // Because of do-while, startnode is always in the result, even when it equals endnode; the
        // walk then goes on until endnode is met again.
        do
        {
            result.add(node);
            // Only the first successor is followed; a node with no successors before endnode makes
            // get(0) throw IndexOutOfBoundsException.
            node = BoostedNodeUtils.getSuccessors(node).get(0);
        } while (!node.equals(endnode));
        return result;
    }

    public void simpleDisplay()
    {
        GraphDisplayConfiguration<BoostedNode, String> displayConfiguration = GraphDisplayConfiguration.createFilledNodesWithoutTextConfiguration();
        displayConfiguration.setDisplayVertexValueInsteadOfName(true);
        displayConfiguration.setVertexDetailDisplayLevel(10);
        simpleDisplay(displayConfiguration);
    }

    public void simpleDisplay(GraphDisplayConfiguration<BoostedNode, ?> displayConfiguration)
    {
        simpleDisplay(displayConfiguration, new Flag(true, false));
    }

    public void simpleDisplay(GraphDisplayConfiguration<BoostedNode, ?> displayConfiguration,
            Flag overlappingAllowed)
    {

        // Opens an 800 x 800 frame showing the overview of this graph.
        Refactor.createFrame(displayConfiguration.getTitle(), 800, 800, true,
                Refactor.createOverviewGraphComponent(this, displayConfiguration,
                overlappingAllowed));

    }

    public boolean isAtMost1EdgeBetweenNodes()
    {
        return atMost1EdgeBetweenNodes;
    }

    public void setAtMost1EdgeBetweenNodes(boolean atMost1EdgeBetweenNodes)
    {
        this.atMost1EdgeBetweenNodes = atMost1EdgeBetweenNodes;
    }

    public void removeRedundancies()
    {
        // Without this flag parallel edges are kept.
        if (atMost1EdgeBetweenNodes)
        {
            for (BoostedNode vertex : getAllVertices())
            {
                Refactor.removeDuplicateEdges(vertex);
            }
        }
    }

    public Map<Object, List<Object>> getSuccessorStructureMap()
    {
        HashMap<Object, List<Object>> result = new HashMap<Object, List<Object>>();
        for (BoostedNode node : getAllVertices())
        {
            ArrayList<Object> successors = new ArrayList<Object>();
            // Keyed by attribute id: nodes sharing an id overwrite each other's entry. A successor
            // reached by several edges appears several times in the list.
            result.put(node.getAttributes().getId(), successors);
            for (BoostedNode successor : BoostedNodeUtils.getSuccessors(node))
            {
                successors.add(successor.getAttributes().getId());
            }
        }

        return result;
    }

    public static BoostedNodeGraph createFromSuccessorStructureMap(Map<Object, List<Object>> successorMap)
            throws Exception
    {
        int counter = 0;
        BoostedNodeGraph result = new BoostedNodeGraph();
        Map<Object, BoostedNode> idNodeMapping = new HashMap<Object, BoostedNode>();
        for (Object nodeid : successorMap.keySet())
        {
            BoostedNode node = new SimpleBoostedNode();
            // Ids come from a counter ("0", "1", ...) in the map's key order, not from the map's
            // keys.
            node.getAttributes().setId("" + counter++);
            idNodeMapping.put(nodeid, node);
            // Every node becomes an entry point, so no vertex depends on being reachable from
            // another.
            result.addNode(node);
        }

        for (Map.Entry<Object, List<Object>> entry : successorMap.entrySet())
        {
            BoostedNode node = idNodeMapping.get(entry.getKey());

            for (Object successorId : entry.getValue())
            {
                // An id that is not a key of the map yields null, and that null is passed to
                // addEdge.
                BoostedNode successor = idNodeMapping.get(successorId);
                result.addEdge(node, successor);
            }
        }

        return result;
    }

    public boolean isWalk(BoostedNode from, BoostedNode to)
    {
        HashSet<BoostedNode> successors = new HashSet<BoostedNode>();
        // True when to is reachable from from along successor edges only.
        Refactor.addReachableSuccessors(from, successors);
        return successors.contains(to);
    }

}
