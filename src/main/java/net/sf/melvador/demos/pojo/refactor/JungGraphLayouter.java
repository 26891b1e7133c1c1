package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.algorithms.layout.StaticLayout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;
import edu.uci.ics.jung.graph.util.Pair;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;

import org.apache.commons.collections15.TransformerUtils;

/**
 * Builds a JUNG component for a graph. Vertices get FRLayout positions; with configured shapes,
 * the shapes are spaced apart and the positions are fixed in a StaticLayout. graph, configuration
 * and layoutDimension must be set first.
 */
public class JungGraphLayouter<Vertex,Edge> {

  private LogBooster log = new LogBooster(getClass());
  
  private Graph<Vertex, Edge> graph;

  private GraphDisplayConfiguration configuration;

  private Dimension layoutDimension;

  private Dimension computedLayoutDimension;
  
  /**
   * tells, that the graph can be displayed with overlappings.
   * but  if set to {@code false},
   * the graph layouter tries to increase the size of the layout 
   * in order to avoid overlappings.<br> 
   * otherwise the graph layouter at least tries
   * to move the nodes in order to avoid overlappings and in order to 
   * find a layout minimizing overlappings. in this case, overlappings cannot
   * be completly avoided, because there are no infinite sized layouts.<br>
   * default:  true (overlappings allowed!)
   */
  private Flag overlappingAllowed = new Flag( true ,false);

  private Layout<Vertex, Edge> createLayout() {
    FRLayout<Vertex, Edge> layout = new FRLayout<Vertex, Edge>(graph);
    layout.setSize(layoutDimension);
    // Without shapes there are no extents to separate, so the force-directed layout is returned as
    // is. computedLayoutDimension then keeps the value from setLayoutDimension.
    if (configuration.getVertexShapeTransformer() == null) {
      // no arrangement possible, return simple layout
      return layout;
    }
    // initialize assigns the starting positions that transform reads in the loop below.
    layout.initialize();
    Graph<Shape, Edge> shapeGraph = new UndirectedSparseGraph<Shape, Edge>();
    HashMap<Vertex, Rectangle> shapes = new HashMap<Vertex, Rectangle>();
    // calculate a graph of geometric shapes instead of vertices
    // the centers of the shape and of the vertex indicated by the
    // layout are the same.
    for (Vertex vertex : graph.getVertices()) {
      Point2D center = layout.transform(vertex);
      Shape shape = (Shape) configuration.getVertexShapeTransformer().transform(vertex);
      Rectangle bounds = shape.getBounds();
      // The rectangle keeps the shape's width and height. Its x and y are set to the layout point,
      // truncated to int.
      bounds.x = (int) center.getX();
      bounds.y = (int) center.getY();
      // The same Rectangle is the map value and the shapeGraph vertex, so moving it in shapeGraph
      // is visible through shapes.
      shapes.put(vertex, bounds);
      shapeGraph.addVertex(bounds);
    }
    for (Edge edge : graph.getEdges()) {
      Pair<Vertex> endpoints = graph.getEndpoints(edge);
      shapeGraph.addEdge(edge, shapes.get(endpoints.getFirst()), shapes.get(endpoints.getSecond()));
    }
    // now move shapes which overlap so that no shapes overlap
    GeometryPositionConstraint<Vertex> constraints = new GeometryPositionConstraint<Vertex>();
    constraints.setMinimumDistance(30);
    GeometryBoostUtils.position(shapeGraph, constraints);
    int maxX = 0;
    int maxY = 0;
    HashMap<Vertex, Point2D> positions = new HashMap<Vertex, Point2D>();
    // Extent of all shapes after positioning. A shape at x=100 with width 40 makes maxX at least
    // 140.
    for (Map.Entry<Vertex, Rectangle> entry : shapes.entrySet()) {
      Rectangle shapeBounds = entry.getValue();
      positions.put(entry.getKey(), shapeBounds.getLocation());
      maxX = Math.max(maxX, shapeBounds.x + shapeBounds.width);
      maxY = Math.max(maxY, shapeBounds.y + shapeBounds.height);
    }
    // positions, maxX and maxY were already taken from Points returned by getLocation. Changes
    // made to the rectangles from here on do not reach them.
    GeometryBoostUtils.checkOverlappings(shapeGraph ,overlappingAllowed, // overlappingsAllowed , 
        true, //  takeNodesPositionIntoAccount
        true, // adaptDimension,
        false, //   setNodeMovableStates
        constraints);
 
    // Example: maxX 140 becomes a width of 150.
    maxX += 10; // add right and bottom border
    maxY += 10;
    
    computedLayoutDimension = new Dimension(maxX, maxY);
    return new StaticLayout<Vertex, Edge>(
        graph, TransformerUtils.mapTransformer(positions), computedLayoutDimension);
  }

  /**
   * creates the final jung component for this graph layouter. 
   * @return the component displaying the graph layout.
   */
  public Component createLayoutComponent() {
    // createLayout sets computedLayoutDimension, which is used as the preferred size below, so it
    // must run first.
    Layout<Vertex, Edge> layout = createLayout();
    VisualizationViewer<Vertex, Edge> vv = 
        new VisualizationViewer<Vertex, Edge>(layout);
    // When only one of the label and tooltip transformers is set, it serves for both labels and
    // tooltips.
    if (configuration.isDisplayVertexLabel()) {
      if (configuration.getVertexLabelTransformer() != null) {
        vv.getRenderContext().setVertexLabelTransformer(configuration.getVertexLabelTransformer());
      } else {
        if (configuration.getVertexToolTipTransformer() != null) {
          vv.getRenderContext().setVertexLabelTransformer(configuration.getVertexToolTipTransformer());
        }
      }
    }
    if (configuration.isDisplayVertexTooltip()) {
      if (configuration.getVertexToolTipTransformer() != null) {
        vv.setVertexToolTipTransformer(configuration.getVertexToolTipTransformer());
      } else {
        if (configuration.getVertexLabelTransformer() != null) {
          vv.setVertexToolTipTransformer(configuration.getVertexLabelTransformer());
        }
      }
    }
    vv.setPreferredSize(computedLayoutDimension);
    if (configuration.getVertexBackgroundTransformer() != null) {
      vv.getRenderContext().setVertexFillPaintTransformer(configuration.getVertexBackgroundTransformer());
    } else {
      // A constant null paint replaces the viewer's default vertex fill.
      vv.getRenderContext().setVertexFillPaintTransformer(TransformerUtils.nullTransformer());
    }
    if (configuration.getClickListener() != null) {
      vv.addGraphMouseListener(configuration.getClickListener());
    }
    List<KeyListener> listeners = configuration.getKeyListeners();
    if (listeners != null) {
      for (KeyListener keylistener : listeners) {
        vv.addKeyListener(keylistener);
      }
    }
    if (configuration.getVertexShapeTransformer() != null) {
      vv.getRenderContext().setVertexShapeTransformer(configuration.getVertexShapeTransformer());
    }
    vv.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);
    return vv;
  }


  public Graph<Vertex, Edge> getGraph() {
    return graph;
  }

  public void setGraph(Graph<Vertex, Edge> graph) {
    this.graph = graph;
  }

  public Dimension getLayoutDimension() {
    return layoutDimension;
  }

  public void setLayoutDimension(Dimension layoutDimension) {
    this.layoutDimension = layoutDimension;
    // the final dimension is unknown at this time
    // we guess, that the layout dimension suffices
    this.computedLayoutDimension = layoutDimension;
  }

  public Flag isOverlappingAllowed() {
    return overlappingAllowed;
  }

  public void setOverlappingAllowed(Flag overlappingAllowed) {
    this.overlappingAllowed = overlappingAllowed;
  }

  public GraphDisplayConfiguration getConfiguration() {
    return configuration;
  }

  public void setConfiguration(GraphDisplayConfiguration configuration) {
    this.configuration = configuration;
  }

}
