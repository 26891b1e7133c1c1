/*
 * Builds a JUNG directed multigraph around chosen nodes and shows it in a Swing frame. For each
 * node of the first collection, the constructor adds edges to its out points and from each out
 * point on to its successor in points. For each node of the second collection, it adds edges from
 * its in points and from each in point's predecessor out points. It then lays the graph out with
 * the force-directed FRLayout. The labels map and the edges set record what the graph already
 * holds, so each vertex and each from-to pair enters it only once, whichever loop meets it first.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import edu.uci.ics.jung.visualization.VisualizationViewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;
import net.sf.melvador.java.booster.basic.gui.swing.SwingFactory;

import org.apache.commons.collections15.TransformerUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class BoostedNodeVisualization
{

    private DirectedSparseMultigraph<BoostedNode, String> graph = new DirectedSparseMultigraph<BoostedNode, String>();
    private HashMap<BoostedNode, String> labels = new HashMap<BoostedNode, String>();
    private Set<Pair<BoostedNode, BoostedNode>> edges = new HashSet<Pair<BoostedNode, BoostedNode>>();
    private int counter = 0;

    public BoostedNodeVisualization(Collection<BoostedNode> nodesWithInterestInOutgoingEdges,
            Collection<BoostedNode> nodesWithInterestInIngoingEdges)
    {
        for (BoostedNode node : nodesWithInterestInOutgoingEdges)
        {
            // Each given node must be a SimpleBoostedNode, since its attribute value becomes the
            // label; a null value is shown as the text null.
            addNodeIfNecessary(node, "" + ((SimpleBoostedNode) node).getAttributes().getValue());
            for (BoostedNode outpoint : node.getOutPoints())
            {
                // This and the next line give the path node, out point, successor in point, so an
                // out point shows as a step between the node and its successors.
                addEdge(node, outpoint);
                addEdges(outpoint, node.getSuccessorInPoints(outpoint));
            }
        }
        for (BoostedNode node : nodesWithInterestInIngoingEdges)
        {
            addNodeIfNecessary(node, "" + ((SimpleBoostedNode) node).getAttributes().getValue());
            for (BoostedNode inpoint : node.getInPoints())
            {
                // Mirrors the first loop: predecessor out point, in point, node.
                addEdge(inpoint, node);
                addEdges(node.getPredecessorOutPoints(inpoint), inpoint);
            }
        }

        Layout<BoostedNode, String> layout = new FRLayout(graph);
        layout.setSize(new Dimension(300, 300)); // sets the initial size of the space

        VisualizationViewer<BoostedNode, String> visualization = new VisualizationViewer<BoostedNode, String>(
                layout);
        visualization.setPreferredSize(new Dimension(700, 700));
        // Vertex labels are looked up in the map, so the first label a node received is the one
        // drawn.
        visualization.getRenderContext()
                .setVertexLabelTransformer(
                TransformerUtils.mapTransformer(labels));

        int size = 800;
        SwingFactory guiFactory = new SwingFactory();
        JFrame frame = guiFactory.createFrame("BoostedNodeVisualization", size, size, true,
                new BorderLayout());
        frame.getContentPane()
                .add(visualization, BorderLayout.CENTER);
        frame.setVisible(true);
    }

    private void addNodeIfNecessary(BoostedNode node, String label)
    {
        if (!labels.containsKey(node))
        {
            labels.put(node, label);
            graph.addVertex(node);
        }
    }

    private void addEdge(BoostedNode from, BoostedNode to)
    {
        // A node first met here keeps the empty label even if a constructor loop later reaches it
        // with a value, because addNodeIfNecessary never overwrites an entry.
        addNodeIfNecessary(from, "");
        addNodeIfNecessary(to, "");
        // ImmutablePair compares by its two members, so the set rather than the multigraph keeps
        // out parallel edges; edge names are counter values such as "0" and "1", unique within
        // this instance.
        Pair<BoostedNode, BoostedNode> edge = new ImmutablePair(from, to);
        if (!edges.contains(edge))
        {
            edges.add(edge);
            graph.addEdge("" + counter++, from, to);
        }
    }

    private void addEdges(BoostedNode from, Collection<BoostedNode> to)
    {
        for (BoostedNode node : to)
        {
            addEdge(from, node);
        }
    }

    private void addEdges(Collection<BoostedNode> from, BoostedNode to)
    {
        for (BoostedNode node : from)
        {
            addEdge(node, to);
        }
    }

}
