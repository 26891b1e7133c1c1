package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedGraph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Places the shapes of a graph without overlaps. A vertex is its shape's bounds; an edge is the line
 * between the top-left corners of its two ends. The shapes are moved in place (Rectangle and other
 * RectangularShapes). A moved Rectangle changes its hash code, so a graph is read here only through
 * getVertices, getEdges and getEndpoints.
 * <p>
 * The placement is a staircase: in a chosen order each shape starts the minimum distance to the right
 * of the one before, and the top-left corners climb along a concave curve. So no two shapes share an
 * x range, and every vertex between the two ends of an edge lies at least the minimum distance
 * (vertically) below that edge: no vertex/vertex and no vertex/edge overlaps. Two edges cross only if
 * their ends interleave in the order; the depth-first order avoids that for trees and cycles.
 */
public class GeometryBoostUtils {

	private static final LogBooster log = new LogBooster(GeometryBoostUtils.class);

	/** the vertices and edges of a graph by index, independent of the shapes' hash codes */
	private static class Structure<E> {
		private final List<Shape> vertices;
		private final List<E> edges = new ArrayList<>();
		/** the indices of the two ends of each edge */
		private final List<int[]> ends = new ArrayList<>();
		private final List<List<Integer>> neighbours = new ArrayList<>();

		private Structure(Graph<? extends Shape, E> graph) {
			vertices = new ArrayList<Shape>(graph.getVertices());
			Map<Shape, Integer> index = new IdentityHashMap<>();
			for (Shape vertex : vertices) {
				index.put(vertex, index.size());
				neighbours.add(new ArrayList<Integer>());
			}
			for (E edge : graph.getEdges()) {
				edu.uci.ics.jung.graph.util.Pair<? extends Shape> endpoints = graph.getEndpoints(edge);
				int first = index.get(endpoints.getFirst());
				int second = index.get(endpoints.getSecond());
				edges.add(edge);
				ends.add(new int[] { first, second });
				neighbours.get(first).add(second);
				neighbours.get(second).add(first);
			}
		}

		private List<Integer> component(int vertex) {
			List<Integer> result = new ArrayList<>();
			boolean[] reached = new boolean[vertices.size()];
			reached[vertex] = true;
			result.add(vertex);
			for (int i = 0; i < result.size(); i++) {
				for (int neighbour : neighbours.get(result.get(i))) {
					if (!reached[neighbour]) {
						reached[neighbour] = true;
						result.add(neighbour);
					}
				}
			}
			return result;
		}
	}

	/**
	 * Leaves a placement as it is when it has no overlaps, keeps the minimum distance between the
	 * shapes and lies inside the bounds of the constraint (if set); otherwise
	 * {@link #positionByDivideAndConquer(Graph, GeometryPositionConstraint)}.
	 */
	public static <E> void position(Graph<Shape, E> graph, GeometryPositionConstraint<?> constraint) {
		Triple<Collection<Pair<Shape, Shape>>, Collection<Triple<Shape, E, edu.uci.ics.jung.graph.util.Pair<Shape>>>, Collection<Pair<E, E>>> overlappings = hasOverlappings(
				graph, true);
		boolean placed = overlappings.getFirst().isEmpty() && overlappings.getSecond().isEmpty() && overlappings.getThird().isEmpty()
				&& keepsMinimumDistance(new ArrayList<Shape>(graph.getVertices()), constraint.getMinimumDistance())
				&& (constraint.getBounds() == null || constraint.getBounds().contains(getDimension(graph.getVertices())));
		if (!placed) {
			positionByDivideAndConquer(graph, constraint);
		}
	}

	/**
	 * Divide: a graph of several connected components is split into the component of one vertex and
	 * the rest (Refactor.split), each placed on its own. Conquer: a connected graph is placed by
	 * {@link #repositionSpecialStructures(Graph, GeometryPositionConstraint)}. Combine: the rest goes
	 * the minimum distance to the right of the component, and all moves to the top left of the
	 * bounds (or of the graph's former dimension).
	 */
	public static <E> void positionByDivideAndConquer(Graph<Shape, E> graph, GeometryPositionConstraint<?> constraint) {
		Structure<E> structure = new Structure<>(graph);
		if (structure.vertices.isEmpty()) {
			return;
		}
		List<Integer> component = structure.component(0);
		if (component.size() == structure.vertices.size()) {
			repositionSpecialStructures(graph, constraint);
			return;
		}
		Point start = getStart(structure, constraint);
		Set<Shape> firstPart = Collections.newSetFromMap(new IdentityHashMap<Shape, Boolean>());
		for (int vertex : component) {
			firstPart.add(structure.vertices.get(vertex));
		}
		Triple<UndirectedGraph<Shape, E>, UndirectedGraph<Shape, E>, List<Triple<E, Shape, Shape>>> parts = Refactor.split(graph, firstPart);
		GeometryPositionConstraint<?> partConstraint = withoutBounds(constraint);
		repositionSpecialStructures(parts.getFirst(), partConstraint);
		positionByDivideAndConquer(parts.getSecond(), partConstraint);
		Rectangle first = getDimension(parts.getFirst().getVertices());
		Rectangle second = getDimension(parts.getSecond().getVertices());
		translate(parts.getSecond().getVertices(), first.x + first.width + getDistance(constraint) - second.x, first.y - second.y);
		Rectangle all = getDimension(structure.vertices);
		translate(structure.vertices, start.x - all.x, start.y - all.y);
		if (constraint.isDisplayPartResults()) {
			Refactor.displayShapes(new DisplayConfiguration<Graph<? extends Shape, E>>("divide and conquer", parts.getFirst(), parts.getSecond()));
		}
		constraint.check(graph, false);
	}

	/**
	 * Places the shapes as a staircase in an order that keeps structures together: depth first,
	 * starting at an end of the longest chain ({@link GraphSequenceClusterer}). The edge directions of
	 * the constraint then move vertices to the front (lower x, higher y) or the back (higher x, lower
	 * y) of the staircase. It starts at the top left of the bounds (or of the former dimension).
	 */
	public static <E> void repositionSpecialStructures(Graph<Shape, E> graph, GeometryPositionConstraint<?> constraint) {
		Structure<E> structure = new Structure<>(graph);
		if (!structure.vertices.isEmpty()) {
			placeAsStaircase(structure, getOrder(structure, constraint), getDistance(constraint), getStart(structure, constraint));
			constraint.check(graph, false);
		}
	}

	/**
	 * Places the shapes as a staircase in the order of their former positions (top to bottom, left
	 * to right), starting at the top left of the bounds (or of the former dimension). Edges may cross.
	 */
	public static <E> void repositionWithoutOverlapping(Graph<Shape, E> graph, GeometryPositionConstraint<?> constraint) {
		final Structure<E> structure = new Structure<>(graph);
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < structure.vertices.size(); i++) {
			order.add(i);
		}
		order.sort((vertex1, vertex2) -> ShapeComparator.YX_COMPARATOR.compare(structure.vertices.get(vertex1), structure.vertices.get(vertex2)));
		if (!order.isEmpty()) {
			placeAsStaircase(structure, order, getDistance(constraint), getStart(structure, constraint));
		}
	}

	/**
	 * Checks a placed graph: overlaps and the bounds of the constraint.
	 *
	 * @param overlappingAllowed value false makes an overlap (or a shape outside the bounds) a
	 *            violation: it throws with the flag's prefix when the flag says so, else it is logged
	 * @param takeNodesPositionIntoAccount false: the shapes are placed first
	 *            ({@link #positionByDivideAndConquer(Graph, GeometryPositionConstraint)})
	 * @param adaptDimension true: the bounds of the constraint grow to hold the graph
	 * @param setNodeMovableStates plain shapes carry no movable state; it has no effect here
	 * @return the overlappings as {@link #hasOverlappings(Graph, boolean)} finds them with edge/edge
	 */
	public static <E> Triple<Collection<Pair<Shape, Shape>>, Collection<Triple<Shape, E, edu.uci.ics.jung.graph.util.Pair<Shape>>>, Collection<Pair<E, E>>> checkOverlappings(
			Graph<Shape, E> graph, Flag overlappingAllowed, boolean takeNodesPositionIntoAccount, boolean adaptDimension, boolean setNodeMovableStates,
			GeometryPositionConstraint<?> constraint) {
		if (!takeNodesPositionIntoAccount) {
			positionByDivideAndConquer(graph, constraint);
		}
		if (adaptDimension && constraint.getBounds() != null) {
			constraint.setBounds(constraint.getBounds().union(getDimension(graph.getVertices())));
		}
		boolean forbidden = Boolean.FALSE.equals(overlappingAllowed.getValue());
		boolean throwException = forbidden && overlappingAllowed.isThrowExceptionIfValueIsNotFulfilled();
		constraint.check(graph, throwException);
		Triple<Collection<Pair<Shape, Shape>>, Collection<Triple<Shape, E, edu.uci.ics.jung.graph.util.Pair<Shape>>>, Collection<Pair<E, E>>> result = hasOverlappings(
				graph, true);
		if (!result.getFirst().isEmpty() || !result.getSecond().isEmpty() || !result.getThird().isEmpty()) {
			String message = overlappingAllowed.getExceptionTextPrefix() + "overlappings (vertex/vertex, vertex/edge, edge/edge): " + result;
			if (throwException) {
				throw new IllegalStateException(message);
			}
			log.info(forbidden ? "not allowed: " : "allowed: ", message);
		}
		return result;
	}

	/**
	 * @param withEdgeEdge false: the third collection stays empty
	 * @return the overlapping vertices, the vertices that an edge between two other vertices
	 *         touches (vertex, edge, its ends) and the crossing edges that share no end
	 */
	public static <E> Triple<Collection<Pair<Shape, Shape>>, Collection<Triple<Shape, E, edu.uci.ics.jung.graph.util.Pair<Shape>>>, Collection<Pair<E, E>>> hasOverlappings(
			Graph<Shape, E> graph, boolean withEdgeEdge) {
		Structure<E> structure = new Structure<>(graph);
		List<Shape> vertices = structure.vertices;
		Collection<Pair<Shape, Shape>> vertexVertex = new ArrayList<>();
		for (int i = 0; i < vertices.size(); i++) {
			for (int j = i + 1; j < vertices.size(); j++) {
				if (vertices.get(i).getBounds2D().intersects(vertices.get(j).getBounds2D())) {
					vertexVertex.add(Pair.of(vertices.get(i), vertices.get(j)));
				}
			}
		}
		List<Line2D> lines = new ArrayList<>();
		Collection<Triple<Shape, E, edu.uci.ics.jung.graph.util.Pair<Shape>>> vertexEdge = new ArrayList<>();
		for (int e = 0; e < structure.edges.size(); e++) {
			int[] ends = structure.ends.get(e);
			Rectangle2D first = vertices.get(ends[0]).getBounds2D();
			Rectangle2D second = vertices.get(ends[1]).getBounds2D();
			Line2D line = new Line2D.Double(first.getX(), first.getY(), second.getX(), second.getY());
			lines.add(line);
			for (int i = 0; i < vertices.size(); i++) {
				if (i != ends[0] && i != ends[1] && vertices.get(i).getBounds2D().intersectsLine(line)) {
					vertexEdge.add(new Triple<>(vertices.get(i), structure.edges.get(e), graph.getEndpoints(structure.edges.get(e))));
				}
			}
		}
		Collection<Pair<E, E>> edgeEdge = new ArrayList<>();
		for (int e = 0; withEdgeEdge && e < lines.size(); e++) {
			for (int f = e + 1; f < lines.size(); f++) {
				int[] ends1 = structure.ends.get(e);
				int[] ends2 = structure.ends.get(f);
				boolean shareAnEnd = ends1[0] == ends2[0] || ends1[0] == ends2[1] || ends1[1] == ends2[0] || ends1[1] == ends2[1];
				if (!shareAnEnd && lines.get(e).intersectsLine(lines.get(f))) {
					edgeEdge.add(Pair.of(structure.edges.get(e), structure.edges.get(f)));
				}
			}
		}
		return new Triple<>(vertexVertex, vertexEdge, edgeEdge);
	}

	/** @return the union of the bounds of the shapes; empty at 0,0 for no shape */
	public static Rectangle getDimension(Collection<? extends Shape> shapes) {
		Rectangle result = null;
		for (Shape shape : shapes) {
			result = result == null ? shape.getBounds() : result.union(shape.getBounds());
		}
		return result == null ? new Rectangle() : result;
	}

	/** @return the union of the bounds of the vertices of all graphs */
	public static <E> Rectangle getGraphDimension(Collection<Graph<Shape, E>> graphs) {
		List<Shape> shapes = new ArrayList<>();
		for (Graph<Shape, E> graph : graphs) {
			shapes.addAll(graph.getVertices());
		}
		return getDimension(shapes);
	}

	/** @return Java source that builds the graph (as rectangles) and the constraint, e.g. for a test */
	public static String createTestSourcecode(Graph<? extends Shape, ?> graph, GeometryPositionConstraint<?> constraint) {
		Structure<?> structure = new Structure<>(graph);
		StringBuilder result = new StringBuilder("Graph<Shape, String> graph = new UndirectedSparseGraph<Shape, String>();\n");
		for (int i = 0; i < structure.vertices.size(); i++) {
			Rectangle bounds = structure.vertices.get(i).getBounds();
			result.append("Rectangle r").append(i).append(" = new Rectangle(").append(bounds.x).append(", ").append(bounds.y).append(", ")
					.append(bounds.width).append(", ").append(bounds.height).append(");\ngraph.addVertex(r").append(i).append(");\n");
		}
		for (int e = 0; e < structure.ends.size(); e++) {
			result.append("graph.addEdge(\"e").append(e).append("\", r").append(structure.ends.get(e)[0]).append(", r").append(structure.ends.get(e)[1])
					.append(");\n");
		}
		result.append("GeometryPositionConstraint<Shape> constraint = new GeometryPositionConstraint<Shape>();\n");
		result.append("constraint.setMinimumDistance(").append(constraint.getMinimumDistance()).append(");\n");
		Rectangle bounds = constraint.getBounds();
		if (bounds != null) {
			result.append("constraint.setBounds(new Rectangle(").append(bounds.x).append(", ").append(bounds.y).append(", ").append(bounds.width)
					.append(", ").append(bounds.height).append("));\n");
		}
		String[] directions = { "LowerX", "HigherX", "LowerY", "HigherY" };
		List<?>[] lists = { constraint.getEdgesToLowerX(), constraint.getEdgesToHigherX(), constraint.getEdgesToLowerY(), constraint.getEdgesToHigherY() };
		for (int d = 0; d < directions.length; d++) {
			List<String> names = new ArrayList<>();
			for (int i = 0; i < structure.vertices.size(); i++) {
				for (Object object : lists[d]) {
					if (object == structure.vertices.get(i)) {
						names.add("r" + i);
					}
				}
			}
			if (!names.isEmpty()) {
				result.append("constraint.setEdgesTo").append(directions[d]).append("(new ArrayList<Shape>(Arrays.asList(").append(String.join(", ", names))
						.append(")));\n");
			}
		}
		return result.append("GeometryBoostUtils.position(graph, constraint);\n").toString();
	}

	/**
	 * Shape i of the order gets x = x of shape i-1 + its width + distance. The corners climb: the
	 * slope of the segment from corner i to i+1 is at least that of the segment before. At the first
	 * and the last vertex that an edge spans it grows so much that the corner lies the distance below
	 * the line from the corner before to the corner after (integer arithmetic keeps the growth strict).
	 * The curve being concave, all spanned vertices then lie at least the distance below the edge.
	 */
	private static void placeAsStaircase(Structure<?> structure, List<Integer> order, int distance, Point start) {
		int n = order.size();
		int[] place = new int[structure.vertices.size()];
		for (int i = 0; i < n; i++) {
			place[order.get(i)] = i;
		}
		boolean[] bend = new boolean[n];
		for (int[] ends : structure.ends) {
			int first = Math.min(place[ends[0]], place[ends[1]]);
			int last = Math.max(place[ends[0]], place[ends[1]]);
			if (last - first > 1) {
				bend[first + 1] = true;
				bend[last - 1] = true;
			}
		}
		long[] x = new long[n];
		long[] y = new long[n];
		long previousRise = 0;
		long previousRun = 1;
		double slope = 0;
		for (int i = 0; i + 1 < n; i++) {
			long run = structure.vertices.get(order.get(i)).getBounds().width + distance;
			if (bend[i]) {
				slope += distance * (double) (previousRun + run) / (previousRun * run);
			}
			long rise = (long) Math.ceil(slope * run);
			while (rise * previousRun < previousRise * run || (bend[i] && rise * previousRun == previousRise * run)) {
				rise++;
			}
			x[i + 1] = x[i] + run;
			y[i + 1] = y[i] - rise;
			previousRise = rise;
			previousRun = run;
		}
		for (int i = 0; i < n; i++) {
			moveTo(structure.vertices.get(order.get(i)), (int) (start.x + x[i]), (int) (start.y + y[i] - y[n - 1]));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> List<Integer> getOrder(Structure<?> structure, GeometryPositionConstraint<T> constraint) {
		int n = structure.vertices.size();
		UndirectedSparseGraph<Integer, Integer> indexGraph = new UndirectedSparseGraph<>();
		for (int i = 0; i < n; i++) {
			indexGraph.addVertex(i);
		}
		for (int e = 0; e < structure.ends.size(); e++) {
			indexGraph.addEdge(e, structure.ends.get(e)[0], structure.ends.get(e)[1]);
		}
		GraphSequenceClusterer<Integer, Integer> clusterer = new GraphSequenceClusterer<>();
		List<Set<Integer>> chains = new ArrayList<>(clusterer.transform(indexGraph));
		chains.sort((chain1, chain2) -> chain2.size() - chain1.size());
		List<Integer> starts = new ArrayList<>();
		for (Set<Integer> chain : chains) {
			starts.add(clusterer.order(chain, indexGraph, false).get(0));
		}
		for (int i = 0; i < n; i++) {
			starts.add(i);
		}
		List<Integer> depthFirst = new ArrayList<>();
		boolean[] visited = new boolean[n];
		for (int start : starts) {
			visit(start, structure.neighbours, visited, depthFirst);
		}
		List<Integer> front = new ArrayList<>();
		List<Integer> middle = new ArrayList<>();
		List<Integer> back = new ArrayList<>();
		for (int vertex : depthFirst) {
			T shape = (T) structure.vertices.get(vertex);
			boolean toFront = constraint.hasEdgeToLowerX(shape) || constraint.hasEdgeToHigherY(shape);
			boolean toBack = constraint.hasEdgeToHigherX(shape) || constraint.hasEdgeToLowerY(shape);
			(toFront == toBack ? middle : toFront ? front : back).add(vertex);
		}
		front.addAll(middle);
		front.addAll(back);
		return front;
	}

	private static void visit(int vertex, List<List<Integer>> neighbours, boolean[] visited, List<Integer> result) {
		if (!visited[vertex]) {
			visited[vertex] = true;
			result.add(vertex);
			for (int neighbour : neighbours.get(vertex)) {
				visit(neighbour, neighbours, visited, result);
			}
		}
	}

	private static boolean keepsMinimumDistance(List<Shape> shapes, int distance) {
		for (int i = 0; i < shapes.size(); i++) {
			Rectangle2D bounds = shapes.get(i).getBounds2D();
			Rectangle2D grown = new Rectangle2D.Double(bounds.getX() - distance, bounds.getY() - distance, bounds.getWidth() + 2 * distance,
					bounds.getHeight() + 2 * distance);
			for (int j = i + 1; j < shapes.size(); j++) {
				if (grown.intersects(shapes.get(j).getBounds2D())) {
					return false;
				}
			}
		}
		return true;
	}

	private static <T> GeometryPositionConstraint<T> withoutBounds(GeometryPositionConstraint<T> constraint) {
		GeometryPositionConstraint<T> result = new GeometryPositionConstraint<>(constraint.getEdgesToLowerX(), constraint.getEdgesToHigherX(),
				constraint.getEdgesToLowerY(), constraint.getEdgesToHigherY(), null);
		result.setMinimumDistance(constraint.getMinimumDistance());
		result.setDisplayPartResults(constraint.isDisplayPartResults());
		return result;
	}

	/** at least 1, so that shapes never touch */
	private static int getDistance(GeometryPositionConstraint<?> constraint) {
		return Math.max(1, constraint.getMinimumDistance());
	}

	private static Point getStart(Structure<?> structure, GeometryPositionConstraint<?> constraint) {
		return constraint.getBounds() != null ? constraint.getBounds().getLocation() : getDimension(structure.vertices).getLocation();
	}

	private static void translate(Collection<? extends Shape> shapes, int dx, int dy) {
		for (Shape shape : new ArrayList<Shape>(shapes)) {
			Rectangle bounds = shape.getBounds();
			moveTo(shape, bounds.x + dx, bounds.y + dy);
		}
	}

	/** moves the shape so that the top left of its bounds is at x, y */
	private static void moveTo(Shape shape, int x, int y) {
		Rectangle bounds = shape.getBounds();
		if (shape instanceof Rectangle) {
			((Rectangle) shape).setLocation(x, y);
		} else if (shape instanceof RectangularShape) {
			RectangularShape rectangular = (RectangularShape) shape;
			rectangular.setFrame(rectangular.getX() + x - bounds.x, rectangular.getY() + y - bounds.y, rectangular.getWidth(), rectangular.getHeight());
		} else {
			throw new IllegalArgumentException("cannot move " + shape);
		}
	}
}
