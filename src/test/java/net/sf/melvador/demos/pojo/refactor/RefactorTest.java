package net.sf.melvador.demos.pojo.refactor;

import java.util.Arrays;
import java.util.HashSet;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;

import org.junit.Assert;
import org.junit.Test;

/**
 * test the complete class
 */
public class RefactorTest {

  /**
   * create a graph: a - b - c
   * then replace b with an empty graph.
   * check graph
   *
   * @throws Exception
   *     error
   */
  @Test
  public void testReplace() throws Exception {
    SimpleBoostedNode<String> node1 = Refactor.createSimpleBoostedNode("node 1");
    SimpleBoostedNode<String> node2 = Refactor.createSimpleBoostedNode("node 2");
    SimpleBoostedNode<String> node3 = Refactor.createSimpleBoostedNode("node 3");
    Refactor.addEdge(node1, node2);
    Refactor.addEdge(node2, node3);
    // The empty graph has no nodes, so node1 and node3 lose node2 as their neighbour.
    Refactor.replace(node2, new BoostedNodeGraph());
    // source edges must be ok at first node
    Refactor.checkPredecessorSuccessor(node1);
    // target edges must be ok at last node
    Refactor.checkPredecessorSuccessor(node3);
    // Exactly one outgoing edge must remain at node1 and one ingoing edge at node3; 1L matches the
    // long counts.
    Assert.assertEquals(1L,Refactor.getOutgoingEdgeCount(node1));
    Assert.assertEquals(1L,Refactor.getIngoingEdgeCount(node3));
  }

  /** a node's attributes, once cleared, still serve in a hash set */
  @Test
  public void testClearAttributes() throws Exception {
    ObjectAttributes<Object, Object, Object> attributes = Refactor.createSimpleBoostedNode("node 1").getAttributes();
    attributes.clear();
    Assert.assertNull(attributes.getName());
    Assert.assertTrue(new HashSet<Object>(Arrays.asList(attributes)).contains(attributes));
  }

  @Test
  public void testAddReachablePredecessors() throws Exception {
    SimpleBoostedNode<String> node1 = Refactor.createSimpleBoostedNode("node 1");
    SimpleBoostedNode<String> node2 = Refactor.createSimpleBoostedNode("node 2");
    SimpleBoostedNode<String> node3 = Refactor.createSimpleBoostedNode("node 3");
    SimpleBoostedNode<String> node4 = Refactor.createSimpleBoostedNode("node 4");
    Refactor.addEdge(node1, node2);
    Refactor.addEdge(node4, node2);
    Refactor.addEdge(node2, node3);
    // check
    HashSet<BoostedNode> predecessors = new HashSet<BoostedNode>();
    // The set passed in is filled in place.
    Refactor.addReachablePredecessors(node3, predecessors);
    // node1 and node4 reach node3 only through node2, so indirect predecessors must be collected
    // too.
    Assert.assertTrue(predecessors.contains(node1));
    Assert.assertTrue(predecessors.contains(node2));
    Assert.assertTrue(predecessors.contains(node4));

  }

}
