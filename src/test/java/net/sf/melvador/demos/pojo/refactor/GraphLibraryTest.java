/*
 * Exercises graph operations through their public calls: splicing a subgraph in place of one node,
 * resetting which nodes a graph holds, pushing overlapping rectangles apart to a minimum distance,
 * and chaining two transformers. The replace test also shows the graph and saves a screenshot of
 * the newest frame under target/example-results.
 */
package net.sf.melvador.demos.pojo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.GuiBoostUtils;

import org.junit.Test;

/**
 * The graph functions as a user calls them: replace a node by a graph, place shapes, run a chain.
 */
public class GraphLibraryTest {

	/** a -> b -> c, b replaced by b1 -> b2; the display is kept as a screenshot */
	@Test
	public void testReplaceByGraph() throws Exception {
		BoostedNode a = Refactor.createSimpleBoostedNode("a");
		BoostedNode b = Refactor.createSimpleBoostedNode("b");
		BoostedNode c = Refactor.createSimpleBoostedNode("c");
		BoostedNodeGraph graph = new BoostedNodeGraph(a);
		graph.addEdge(a, b);
		graph.addEdge(b, c);
		BoostedNode b1 = Refactor.createSimpleBoostedNode("b1");
		BoostedNode b2 = Refactor.createSimpleBoostedNode("b2");
		BoostedNodeGraph replacement = new BoostedNodeGraph(b1);
		replacement.addEdge(b1, b2);

		// After the splice, a must lead to b1 and b2 to c, so a and c stay the only source and
		// sink.
		graph.replace(b, replacement);

		assertEquals(Collections.singleton(a), graph.getAllSourceVertices());
		assertEquals(Collections.singleton(c), graph.getAllSinkVertices());
		// The order runs from a to c, with b1 before b2 following the replacement's own edge.
		assertEquals(Arrays.asList(a, b1, b2, c), graph.getAllVerticesOrdered());
		// The replaced node must lose all its ports, leaving it detached from the graph.
		assertTrue(b.getInPoints().isEmpty() && b.getOutPoints().isEmpty());
		graph.checkConnections();

		graph.simpleDisplay(GraphDisplayConfiguration.createRectangularNodesWithTextConfiguration());
		// The last element of Frame.getFrames is taken as the frame simpleDisplay just opened; an
		// empty array would throw here.
		Frame[] frames = Frame.getFrames();
		File directory = new File("target/example-results/" + getClass().getSimpleName());
		directory.mkdirs();
		GuiBoostUtils.createScreenshot(directory, "replaced-graph", frames[frames.length - 1], true, true);
	}

	/** a graph held by a is set to be held by b alone */
	@Test
	public void testSetEntryPoints() throws Exception {
		BoostedNode b = Refactor.createSimpleBoostedNode("b");
		BoostedNodeGraph graph = new BoostedNodeGraph(Refactor.createSimpleBoostedNode("a"));
		graph.setSomeNodesOfTheConnectedComponents(Collections.singleton(b));
		assertEquals(Collections.singleton(b), graph.getAllVertices());
	}

	/** 6 overlapping rectangles: a chain 0-1-2-3-4 with the chord 1-4, and 5 alone */
	@Test
	public void testPositionWithoutOverlaps() {
		Graph<Shape, String> graph = new UndirectedSparseGraph<>();
		Rectangle[] rectangles = new Rectangle[6];
		for (int i = 0; i < rectangles.length; i++) {
			// Rectangle i sits at (5i, 3i) and is 40+4i wide and 30 high. For example, rectangle 1
			// at (5,3) and 44 wide overlaps rectangle 0 at (0,0) and 40 wide, so the shapes start
			// out overlapping.
			rectangles[i] = new Rectangle(i * 5, i * 3, 40 + i * 4, 30);
			graph.addVertex(rectangles[i]);
		}
		// For i from 0 to 3 this builds the chain 0-1-2-3-4; rectangle 5 gets no edge.
		for (int i = 0; i < 4; i++) {
			graph.addEdge(i + "-" + (i + 1), rectangles[i], rectangles[i + 1]);
		}
		graph.addEdge("1-4", rectangles[1], rectangles[4]);
		GeometryPositionConstraint<Shape> constraint = new GeometryPositionConstraint<>();
		constraint.setMinimumDistance(20);
		try {
			// Before positioning, the check must throw IllegalStateException, and its message is
			// expected to start with the given prefix followed by overlappings.
			GeometryBoostUtils.checkOverlappings(graph, new Flag(false, "6 rectangles: "), true, false, false, constraint);
			fail("overlapping rectangles must be reported");
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().startsWith("6 rectangles: overlappings"));
		}

		GeometryBoostUtils.position(graph, constraint);

		Triple<?, ?, ?> overlappings = GeometryBoostUtils.hasOverlappings(graph, true);
		// Each of the three lists must be empty.
		assertEquals("no vertex/vertex, vertex/edge, edge/edge overlaps", "([], [], [])", overlappings.toString());
		// Reads the rectangles array, so it relies on position moving these same Rectangle
		// objects. Growing each one by 20 on every side and requiring no intersection enforces the
		// minimum distance, and starting j at i+1 checks each pair once.
		for (int i = 0; i < rectangles.length; i++) {
			Rectangle grown = new Rectangle(rectangles[i]);
			grown.grow(20, 20);
			for (int j = i + 1; j < rectangles.length; j++) {
				assertTrue(rectangles[i] + " too near " + rectangles[j], !grown.intersects(rectangles[j]));
			}
		}
	}

	/** a constant map, then the element under "text" */
	@Test
	public void testChainByObjectFactoryAndCommand() throws Exception {
		TransformationGraph chain = TransformationGraph.createChain(new TransformerToConstant<>(ContainerBoostUtils.createMap("page", 1, "text", "my text")),
				new TransformerBySelectingAnElement("text"));

		// The parameter passed is null, so the answer comes only from the constant map, selected
		// by the key text.
		assertEquals("my text", chain.executeCommand("start", null));
	}
}
