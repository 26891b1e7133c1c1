/*
 * Tests the sequence clusterer by growing one undirected graph of string vertices block by block
 * and calling transform after each addition, checking how many vertex sets come back and how large
 * they are. Each block builds on the edges of the blocks before it. The second test builds a fresh
 * four-vertex path and checks the size of the first returned set.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.util.Set;

import junit.framework.Assert;

import org.junit.Test;

public class GraphSequenceClustererTest {

  @Test
  public void testTransform() throws Exception {
    UndirectedSparseGraph graph = new UndirectedSparseGraph();
    // One clusterer serves every block below, and each call sees the graph as grown so far.
    GraphSequenceClusterer<String, String> sequencer = new GraphSequenceClusterer();
    // add 12 vertices
    for (int i = 0; i < 12; i++) {
      graph.addVertex(vertex(i));
    }

    {
      Set<Set<String>> sequences = sequencer.transform(graph);
      // With no edges, no vertex forms a sequence.
      Assert.assertTrue("no sequences because no edges ", sequences.isEmpty());
    }
    // 0-1
    {
      graph.addEdge("0-1", "0", "1");
      Set<Set<String>> sequences = sequencer.transform(graph);
      Assert.assertFalse("one sequences 0-1", sequences.isEmpty());
    }
    // 0-1-2-3
    {
      graph.addEdge("1-2", "1", "2");
      graph.addEdge("2-3", "2", "3");
      Set<Set<String>> sequences = sequencer.transform(graph);
      // The path 0-1-2-3 has four vertices, and all of them must land in one set.
      Assert.assertEquals("one sequences 0-1-2-3", 1, sequences.size());
      Assert.assertEquals(4, sequences.iterator().next().size());
    }

    // 0-1-2-3, 4-5-6-7
    {
      graph.addEdge("4-5", "4", "5");
      graph.addEdge("5-6", "5", "6");
      graph.addEdge("6-7", "6", "7");
      Set<Set<String>> sequences = sequencer.transform(graph);
      // The two paths share no vertex, so they must come back as two sets of four.
      Assert.assertEquals("two sequences 0-1-2-3,  4-5-6-7", 2, sequences.size());
      for (Set<String> sequence : sequences) {
        Assert.assertEquals(4, sequence.size());
      }
    }
    // 3-8, 3-9
    {
      // With 2-3, 3-8 and 3-9, vertex 3 now has three neighbours, so from here on only a lower
      // bound on the set count is asserted.
      graph.addEdge("3-8", "3", "8");
      graph.addEdge("3-9", "3", "9");
      Set<Set<String>> sequences = sequencer.transform(graph);
      Assert.assertTrue("there should be at least 2 seqences ", sequences.size() >= 2);
    }
    // 11-0, 12-0
    {
      // Vertex 0 now has neighbours 1, 11 and 12, a second branch point.
      graph.addEdge("11-0", "11", "0");
      graph.addEdge("12-0", "12", "0");
      Set<Set<String>> sequences = sequencer.transform(graph);
      Assert.assertTrue("there should be at least 2 seqences ", sequences.size() >= 2);
    }
    // 3-0
    {
      // Joining 3 back to 0 closes the cycle 0-1-2-3, and the loop below requires that no returned
      // set holds all four of those vertices.
      graph.addEdge("3-0", "3", "0");
      Set<Set<String>> sequences = sequencer.transform(graph);
      Assert.assertTrue("there should be at least 2 seqences ", sequences.size() >= 2);
      for (Set<String> sequence : sequences) {
        boolean containsAll = sequence.contains("0") && sequence.contains("1") &&
            sequence.contains("2") && sequence.contains("3");
        Assert.assertFalse("there should be no seqeunce 0-1-2-3 any more", containsAll);
      }
    }
  }

  /**
   * Vertex names are decimal strings, matching the endpoint literals such as "0" used in addEdge.
   */
  private String vertex(int i) {
    return "" + i;
  }

  @Test
  public void test2Transform() throws Exception {
    UndirectedSparseGraph graph = new UndirectedSparseGraph();
    int numberOfNodes = 4;
    // Builds the path 0-1-2-3, each vertex joined to the one before it.
    for (int i = 0; i < numberOfNodes; i++) {
      String pre = null;
      if (i > 0) {
        pre = vertex(i - 1);
      }
      String current = vertex(i);
      graph.addVertex(current);
      if (pre != null) {
        graph.addEdge(pre + "-" + current, pre, current);
      }
    }
    GraphSequenceClusterer<String, String> sequencer = new GraphSequenceClusterer();
    Set<Set<String>> sequences = sequencer.transform(graph);
    // Only the first sequence is checked; it must hold all four vertices.
    Assert.assertEquals(numberOfNodes, sequences.iterator().next().size());
  }


}
