/*
 * Adds a graph copy helper on top of the inherited graph utilities.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;
import edu.uci.ics.jung.graph.util.Pair;

import java.util.Collection;

public class JungGraphBoostUtils extends net.sf.melvador.java.booster.basic.math.JungGraphBoostUtils {

  /**
   * Builds a new UndirectedSparseGraph holding the same vertex and edge objects, whatever kind the
   * input graph is; vertices are added first so isolated ones are kept.
   */
  public static <V,E> Graph<V, E> copy(Graph<V, E> graph) {
    Graph<V, E> result = new UndirectedSparseGraph();
    Collection<V> vertices = graph.getVertices();
    for (V vertex : vertices) {
      result.addVertex(vertex);
    }
    for (E edge : graph.getEdges()) {
      Pair<V> endpoints = graph.getEndpoints(edge);
      result.addEdge(edge, endpoints.getFirst(), endpoints.getSecond());
    }
    return result;
  }

}
