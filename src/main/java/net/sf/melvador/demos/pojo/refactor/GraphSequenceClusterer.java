/*
 * Splits an undirected graph into chains of vertices whose degree is at most two, and returns each
 * chain of two or more vertices as a set. transform starts a chain at each unused vertex of degree
 * one or two, and continueSequence grows it recursively through the neighbours. All these calls
 * share one usedVertices set, so no vertex lands in two chains. order turns such a set back into a
 * list that follows the path through the graph.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections15.Transformer;

public class GraphSequenceClusterer<V, E> implements
                                         Transformer<UndirectedGraph<V, E>, Set<Set<V>>> {
  /**
   * When true, transform first shows the input graph through Refactor.displayShapes.
   */
  private boolean debugMode = false;

  @Override
  public Set<Set<V>> transform(UndirectedGraph<V, E> graph) {
    if (debugMode) {
      Refactor.displayShapes((DisplayConfiguration) new DisplayConfiguration<UndirectedGraph<V, E>>("graph to transform",
                                                                       graph));
    }
    HashSet<Set<V>> result = new HashSet<Set<V>>();
    Set<V> usedVertices = new HashSet<V>();
    // The result depends on the iteration order of getVertices, since whichever chain reaches a
    // shared vertex first claims it.
    for (V vertex : graph.getVertices()) {
      int degree = graph.degree(vertex);
      if (!usedVertices.contains(vertex) && (degree <= 2)) {
        Set<V> sequence = new HashSet<V>();
        if (degree == 0) {
          // one vertex sequences should be dropped
          continue;
        }
        continueSequence(sequence, usedVertices, graph, vertex, false);
        // A chain can still hold one vertex: a degree-one vertex whose only neighbour was already
        // used by an earlier chain adds only itself, and it is dropped here.
        if (sequence.size() > 1) {
          result.add(sequence);
        }
      }
    }
    return result;
  }

  /**
   * Adds nextVertexOfSequence and, if it has at most two neighbours, visits each neighbour in
   * turn; a vertex with more than two neighbours is added as the chain's last member. For example,
   * in a-b-c where c also joins d and e, starting from a adds a and b, then adds c and stops,
   * giving {a,b,c}.
   */
  private <V, E> void continueSequence(Set<V> sequence, Set<V> usedVertices,
                       UndirectedGraph<V, E> graph, V nextVertexOfSequence,
                       boolean alreadyOneNodeWithMoreThan2Neighbours) {
    if (!usedVertices.contains(nextVertexOfSequence)) {
      Collection<V> neighbours = graph.getNeighbors(nextVertexOfSequence);
      int neighboursSize = neighbours.size();
      if (neighboursSize <= 2 || !alreadyOneNodeWithMoreThan2Neighbours) {
        HashSet<V> usedNeighbours = new HashSet<V>(neighbours);
        usedNeighbours.retainAll(usedVertices);
        // Marking comes before the check below, so a vertex that links two used neighbours is
        // consumed without joining any chain; in a triangle x,y,z walked from x, z sees x and y
        // used, leaving {x,y}.
        usedVertices.add(nextVertexOfSequence);
        if (usedNeighbours.size() > 1) {
          // two already used neighbours -> connection between two sequences : stop
          return;
        }
        sequence.add(nextVertexOfSequence);
        // The walk ends here, so a chain never crosses a branching vertex.
        if (neighboursSize > 2) {
          // remember, that one already the next node with more than two neighbours
          // was reached since this node will be the last in the sequence
          alreadyOneNodeWithMoreThan2Neighbours = true;
        } else {
          for (V neighbour : neighbours) {
              continueSequence(sequence, usedVertices, graph, neighbour,
                               alreadyOneNodeWithMoreThan2Neighbours);
          }
        }
      }
    }
  }

  /**
   * Returns the vertices of sequence in path order: a forward walk from an arbitrary start appends
   * unused neighbours, then a backward walk from that start prepends them. Only neighbours inside
   * sequence are followed, and an empty sequence gives an empty list. For chain a-b-c-d starting
   * at c and finding d first, the forward walk gives [c,d] and the backward walk gives [a,b,c,d].
   */
  public List<V> order(Collection<V> sequence, Graph<V, ?> graph,
                       boolean hashCodeOfVerticesMayHaveChanged) {
    if (graph == null) {
      throw new IllegalStateException("graph must not be null");
    }
    if (hashCodeOfVerticesMayHaveChanged) {
      graph = Refactor.createUndirectedGraph(graph);
    }
    ArrayList<V> result = new ArrayList<V>(sequence.size());
    // for better performance-> order of get(index)-method
    HashSet<V> unused = new HashSet<V>(sequence);
    if (!sequence.isEmpty()) {
      V current = unused.iterator().next();
      while (current != null) {
        result.add(current);
        unused.remove(current);
        Collection<V> neighbours = graph.getNeighbors(current);
        if (neighbours == null) {
          throw new IllegalStateException("current node not found in graph. Maybe the hash code of the node changed");
        }
        current = null;
        for (V neighbour : neighbours) {
          if (unused.contains(neighbour)) {
            current  = neighbour;
            break;
          }
        }
      }
      // Restarts from the first vertex taken, to extend the list in the other direction.
      current  = result.get(0);
      while (current != null) {
        Collection<V> neighbours = graph.getNeighbors(current);
        current = null;
        for (V neighbour : neighbours) {
          if (unused.contains(neighbour)) {
            result.add(0, neighbour);
            unused.remove(neighbour);
            current = neighbour;
            break;
          }
        }
      }
    }
    return result;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

}
