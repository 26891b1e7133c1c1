/*
 * Tests GeometryBoostUtils layout routines on small JUNG graphs whose vertices are mutable AWT
 * Rectangles. The assertions read coordinates back from the same Rectangle objects, so the
 * routines must move the shapes in place. The tests cover three routines:
 * repositionWithoutOverlapping checks pairwise vertex overlap and the corner-to-corner edge lines;
 * repositionSpecialStructures runs twice, first with only a minimum distance and then with
 * direction lists and new bounds; positionByDivideAndConquer is checked through the triple
 * returned by hasOverlappings. Several tests open display windows, and testLineValues checks plain
 * Line2D behaviour.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;

import org.apache.commons.collections15.Transformer;
import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

public class GeometryBoostUtilsTest {

  /**
   * three boxes that all overlap together
   */
  @Test
  public void testRepositionWithoutOverlapping() {
    // shapes
    Rectangle r1 = new Rectangle(0, 0, 5, 2);
    // All three boxes overlap pairwise: r1 and r2 share x 4..5 and y 0..2; r3 (x 1..6, y 1..4)
    // overlaps both of them.
    Rectangle r2 = new Rectangle(4, 0, 4, 3);
    Rectangle r3 = new Rectangle(1, 1, 5, 3);
    // build graph
    Graph<Shape, String> graph = new UndirectedSparseGraph();
    graph.addVertex(r1);
    graph.addVertex(r2);
    graph.addVertex(r3);
    // The three edges form a triangle, so every pair of boxes is joined and each edge line can be
    // tested against the remaining box.
    graph.addEdge("12", r1, r2);
    graph.addEdge("23", r2, r3);
    graph.addEdge("31", r3, r1);
    // transform
    GeometryPositionConstraint<Object> constraints = new GeometryPositionConstraint();
    constraints.setMinimumDistance(2);
    // The return value is not used; the assertions below only pass if this call changes the
    // rectangles' own coordinates.
    GeometryBoostUtils.repositionWithoutOverlapping(graph, constraints);
    // check positions
    Assert.assertFalse(r1.intersects(r2));
    Assert.assertFalse(r1.intersects(r3));
    Assert.assertFalse(r2.intersects(r3));
    // check edges
    java.awt.geom.Line2D.Float line12 = new java.awt.geom.Line2D.Float(r1.x, r1.y,
        r2.x, r2.y);
    java.awt.geom.Line2D.Float line13 = new java.awt.geom.Line2D.Float(r1.x, r1.y,
        r3.x, r3.y);
    java.awt.geom.Line2D.Float line32 = new java.awt.geom.Line2D.Float(r3.x, r3.y,
        r2.x, r2.y);
    // The segments join top-left corners, not centers, so each check asks whether the
    // corner-to-corner line misses the third box.
    Assert.assertFalse(line12.intersects(r3));
    Assert.assertFalse(line13.intersects(r2));
    Assert.assertFalse(line32.intersects(r1));
  }

  /**
   * @param numberOfNodes
   *     create a sample graph. Start with an Y-shaped tree and continue
   *     with a linear list.
   * @return the created graph
   */
  private BoostedNodeGraph createSampleGraph(int numberOfNodes) throws Exception {
    // Nodes are named -1 up to numberOfNodes-2, giving numberOfNodes nodes; e.g. numberOfNodes=4
    // gives names -1, 0, 1, 2. Node -1 appears in no edge, so it always stays isolated.
    int numberOfNodesMinus1 = numberOfNodes - 1;
    BoostedNodeGraph graph = new BoostedNodeGraph();
    Map<Integer, BoostedNode> nodeMapping = new HashMap<Integer, BoostedNode>();
    for (int i = -1; i < numberOfNodesMinus1; i++) {
      SimpleBoostedNode<Integer> node = new SimpleBoostedNode<Integer>();
      node.setName(i);
      nodeMapping.put(i, node);
      graph.addNode(node);
    }
    // first simply edges
    int[][] edges = {{0, 1}, {0, 2}, {1, 3}, {3, 4}, {4, 5}, {2, 6}, {6, 7}, {7, 8},
        {5, 9}, {9, 8}, {8, 10}
    };
    for (int[] edge : edges) {
      // An edge is kept only when both ends exist; e.g. numberOfNodes=4 sets the limit to 3,
      // keeping {0,1} and {0,2} but dropping {1,3}. The two branches from node 0 (via 1-3-4-5-9
      // and 2-6-7) meet again at node 8.
      if (edge[0] < numberOfNodesMinus1 && edge[1] < numberOfNodesMinus1) {
        graph.addEdge(nodeMapping.get(edge[0]), nodeMapping.get(edge[1]));
      }
    }
    // then a linear list
    for (int i = 11; i < numberOfNodesMinus1; i++) {
      graph.addEdge(nodeMapping.get(i - 1), nodeMapping.get(i));
    }
    return graph;
  }

  /**
   * test some more complex examples
   */
  @Test
  public void testRepositionWithoutOverlapping2() throws Exception {
    int startnumber = 1;
    int maxnumber = 11;
    // Builds and displays graphs of 1 to 10 nodes; the loop makes no assertions, so it passes as
    // long as nothing throws.
    for (int numberOfNodes = startnumber; numberOfNodes < maxnumber; numberOfNodes++) {
      BoostedNodeGraph graph = createSampleGraph(numberOfNodes);
      // display
      GraphDisplayConfiguration<BoostedNode, String> configuration =
          GraphDisplayConfiguration.createUnadornedConfiguration();
      @SuppressWarnings("serial")
      Transformer<BoostedNode, Shape> vertexShapeTransformer = new
          Transformer<BoostedNode, Shape>() {
            // Caches one Rectangle per node, so repeated transform calls return the same instance
            // and any change made to that shape persists.
            HashMap<BoostedNode, Rectangle> nodeMapping = new HashMap<BoostedNode, Rectangle>();

            @Override
            public Shape transform(BoostedNode input) {
              // The id stays 0 for nodes that are not SimpleBoostedNode; the Integer cast holds
              // for nodes made by createSampleGraph.
              int id = 0;
              if (input instanceof SimpleBoostedNode) {
                id = (Integer) ((SimpleBoostedNode) input).getName();
              }
              if (!nodeMapping.containsKey(input)) {
                // Every shape starts at the origin with height 100 and width 100+id, e.g. node 3
                // is 103 wide and node -1 is 99 wide, so all shapes initially overlap.
                nodeMapping.put(input, new Rectangle(100 + id, 100));
              }
              return nodeMapping.get(input);
            }

          };
      configuration.setVertexShapeTransformer(vertexShapeTransformer);
      configuration.setDisplayVertexLabel(true);
      configuration.setTitle("Graph " + numberOfNodes);
      graph.simpleDisplay(configuration, new Flag(false,
          "numberOfNodes=" + numberOfNodes + ": "));
    }
  }

  /**
   * this test shows special structures: a rectangle in another rectangle.
   */
  @Test
  public void testRepositionSpecialStructures() {
    int minVertexCount = 1;
    int maxVertexCount = 6;
    GeometryPositionConstraint<Shape> constraints = new GeometryPositionConstraint();
    constraints.setMinimumDistance(50);
    // Runs with 1 to 5 vertices.
    for (int vertexCount = minVertexCount; vertexCount < maxVertexCount; vertexCount++) {
      Graph<Shape, String> graph = new UndirectedSparseGraph();
      // add vertices that overlap
      ArrayList<Rectangle> vertices = new ArrayList<Rectangle>(vertexCount);
      for (int i = 0; i < vertexCount; i++) {
        // Side lengths are 50 + 11*i (50, 61, 72, 83, 94), all anchored at the origin, so each
        // square contains every smaller one.
        Rectangle r = new Rectangle(0, 0, 50 + i * 10 + i, 50 + i * 10 + i);
        vertices.add(r);
        graph.addVertex(r);
      }
      // add edges
      for (int i = 0; i < vertexCount; i++) {
        // Connects every pair, giving a complete graph; 5 vertices yield 10 edges.
        for (int j = i + 1; j < vertexCount; j++) {
          graph.addEdge("" + i + "-" + j, vertices.get(i), vertices.get(j));
        }
      }
      // reposition
      GeometryBoostUtils.repositionSpecialStructures(graph, constraints);
      Refactor.displayShapes(new DisplayConfiguration("Vertices: " + vertexCount,
          graph));
      // By its types, the triple holds overlapping vertex pairs, vertex-edge overlaps and pairs of
      // edge names; only the first two are asserted here.
      Triple<Collection<Pair<Shape, Shape>>,
          Collection<Triple<Shape, String, edu.uci.ics.jung.graph.util.Pair<Shape>>>,
          Collection<Pair<String, String>>> overlappings = GeometryBoostUtils.hasOverlappings(
          graph, false);
      Assert.assertTrue("overlapping vertices " + vertexCount,
          overlappings.getFirst().isEmpty());
      Assert.assertTrue("overlapping vertex with edge " + vertexCount,
          overlappings.getSecond().isEmpty());
      Rectangle dimension = GeometryBoostUtils.getDimension(graph.getVertices());
      // add elements outside inner structure
      int size = 10;
      // Five 10x10 boxes placed from the layout's width and height; e.g. width 200, height 100
      // puts "bottom center" at (100, 130) and "right" at (230, 50). Only the first vertexCount
      // boxes are used.
      Rectangle[] outsideVertices = new Rectangle[]
          {
              new BoostedRectangle("top left", 0, 0, size, size),
              new BoostedRectangle("bottom center",
                  (dimension.width / 2), (dimension.height + 3 * size),
                  size, size),
              new BoostedRectangle("top right",
                  (dimension.width - size), 0, size, size),
              new BoostedRectangle("left", 0, dimension.height / 2, size, size),
              new BoostedRectangle("right",
                  dimension.width + 3 * size, dimension.height / 2, size, size)
          };
      // edges to lower x,...: names are from inside to the outside
      final ArrayList<Shape> edgesToLowerX = new ArrayList<Shape>();
      final ArrayList<Shape> edgesToHigherX = new ArrayList<Shape>();
      final ArrayList<Shape> edgesToLowerY = new ArrayList<Shape>();
      final ArrayList<Shape> edgesToHigherY = new ArrayList<Shape>();
      // assign the vertices to the directions of their outside edges
      if (vertexCount > 0) {
        // Vertex i's list matches where its outside box lies: 0 and 2 connect to boxes at the top
        // (lower y), 1 to the bottom, 3 to the left (lower x) and 4 to the right.
        edgesToLowerY.add(vertices.get(0));
      }
      if (vertexCount > 1) {
        edgesToHigherY.add(vertices.get(1));
      }
      if (vertexCount > 2) {
        edgesToLowerY.add(vertices.get(2));
      }
      if (vertexCount > 3) {
        edgesToLowerX.add(vertices.get(3));
      }
      if (vertexCount > 4) {
        edgesToHigherX.add(vertices.get(4));
      }
      // The bounds are shifted by size+10 = 20 on both axes while keeping the measured width and
      // height, leaving room above and left of the structure for the outside boxes.
      Rectangle newBounds = new Rectangle(size + 10, size + 10, dimension.width,
          dimension.height);
      // reposition again!
      final GeometryPositionConstraint<Shape> constraint = new
          GeometryPositionConstraint(
          edgesToLowerX, edgesToHigherX, edgesToLowerY, edgesToHigherY, newBounds);
      // The new constraint starts without the minimum distance, so it is copied from the first
      // pass to keep the same spacing rule.
      constraint.setMinimumDistance(constraints.getMinimumDistance());
      GeometryBoostUtils.repositionSpecialStructures(graph, constraint);
      // add elements
      Graph<Shape, String> graph2 = JungGraphBoostUtils.copy(graph);
      for (int i = 0; i < vertexCount; i++) {
        // Outside vertices go only into graph2, so the repositioned graph itself keeps just the
        // inner vertices.
        graph2.addVertex(outsideVertices[i]);
        graph2.addEdge("outside" + i,
            vertices.get(i), outsideVertices[i]);
      }
      Refactor.displayShapes(new DisplayConfiguration("new Vertices: ",
          graph2));
      overlappings = GeometryBoostUtils.hasOverlappings(graph2, false);
    }
  }

  @Test
  public void testPositionByDivideAndConquerWith3() throws Exception {
    // shapes
    Rectangle rect1 = new Rectangle(0, 0, 10, 10);
    Rectangle rect2 = new Rectangle(0, 0, 20, 20);
    Rectangle rect3 = new Rectangle(0, 0, 30, 30);
    // build graph
    Graph<Shape, String> graph = new UndirectedSparseGraph();
    graph.addVertex(rect1);
    graph.addVertex(rect2);
    graph.addVertex(rect3);
    // Only rect1 and rect2 are joined; rect3 is an isolated vertex, so the routine must place a
    // connected pair and a lone shape together.
    graph.addEdge("1-2", rect1, rect2);
    // test
    testPositionByDivideAndConquer(graph);
  }

  @Test
  public void testPositionByDivideAndConquerWith4() throws Exception {
    // shapes
    Rectangle rect1 = new BoostedRectangle("rect1", 0, 0, 10, 10);
    Rectangle rect2 = new BoostedRectangle("rect2", 0, 0, 20, 20);
    Rectangle rect3 = new BoostedRectangle("rect3", 0, 0, 30, 30);
    Rectangle rect4 = new BoostedRectangle("rect4", 0, 0, 40, 40);
    // build graph
    Graph<Shape, String> graph = new UndirectedSparseGraph();
    graph.addVertex(rect1);
    graph.addVertex(rect2);
    graph.addVertex(rect3);
    graph.addVertex(rect4);
    // rect1 is a hub to rect2 and rect3, while rect4 stays isolated.
    graph.addEdge("1-2", rect1, rect2);
    graph.addEdge("1-3", rect1, rect3);
    testPositionByDivideAndConquer(graph);
  }

  /**
   * test on graphs.
   *
   * @param graph
   *     the graph to test
   */
  private void testPositionByDivideAndConquer(Graph<Shape, String> graph) {
    GeometryPositionConstraint<Shape> constraints = new GeometryPositionConstraint();
    constraints.setMinimumDistance(5);
    // transform
    GeometryBoostUtils.positionByDivideAndConquer(graph, constraints);
    // check positions
    Refactor.displayShapes(new DisplayConfiguration("Divide and Conquer ",
        graph));
    Triple<Collection<Pair<Shape, Shape>>,
        Collection<Triple<Shape, String, edu.uci.ics.jung.graph.util.Pair<Shape>>>,
        Collection<Pair<String, String>>> overlapping = GeometryBoostUtils.hasOverlappings(
        graph, true);
    // Here all three collections must be empty, including the third, which the special-structures
    // test does not check.
    Assert.assertTrue(overlapping.getFirst().isEmpty());
    Assert.assertTrue(overlapping.getSecond().isEmpty());
    Assert.assertTrue(overlapping.getThird().isEmpty());
  }

  /**
   * demonstrate the values of a line and its intersection with a rectangle
   */
  @Test
  public void testLineValues() {
    double a1 = 5;
    double b1 = 5;
    double a2 = 20;
    double b2 = 5;
    // A horizontal segment at y=5 from x=5 to x=20; the rectangle spans x 55..75, wholly to its
    // right, so they cannot intersect.
    Line2D.Double line = new Line2D.Double(a1, b1, a2, b2);
    double x1 = line.getX1();
    double x2 = line.getX2();
    double y1 = line.getY1();
    double y2 = line.getY2();
    // The getters must return the constructor's end points, compared with a tolerance of 0.01.
    Assert.assertEquals(a1, x1, 0.01);
    Assert.assertEquals(a2, x2, 0.01);
    Assert.assertEquals(b1, y1, 0.01);
    Assert.assertEquals(b2, y2, 0.01);
    Rectangle rect = new Rectangle(55, 5, 20, 20);
    Assert.assertFalse(rect.intersectsLine(line));

  }

}
