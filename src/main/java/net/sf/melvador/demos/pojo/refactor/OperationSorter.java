/*
 * Sorts plan nodes by the abstraction level of the operator of the Operation stored in each node,
 * highest first. The same ordering is offered as a Comparator and as a JNDI ObjectFactory whose
 * getObjectInstance returns a sorted copy of a node collection.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import net.sf.melvador.java.booster.basic.container.BoostedNode;

public class OperationSorter implements ObjectFactory, Comparator<BoostedNode> {

    /**
     * sorted by getOperator().getAbstractionLevel() descending
     */
    private final static int SORT_BY_OPERATOR_ABSTRACTION_DESC = 0x1;

    /**
     * Selects the ordering; only SORT_BY_OPERATOR_ABSTRACTION_DESC is handled, and any other value
     * throws IllegalStateException.
     */
    private int type;

    public static OperationSorter createSortByOperatorAbstractionDesc() {
        return new OperationSorter(SORT_BY_OPERATOR_ABSTRACTION_DESC);
    }

    private OperationSorter(int type) {
        this.type = type;
    }

    /**
     * Returns a sorted copy of the given nodes.
     * @param  planNodes A collection of BoostedNode
     */
    @Override
    public Object getObjectInstance(Object planNodes, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
        switch (type) {
        case SORT_BY_OPERATOR_ABSTRACTION_DESC:
            // Copies the nodes into a new list so the caller's collection keeps its order, and
            // ignores the name, context and environment. Collections.sort is stable, so nodes of
            // equal level keep their input order.
            ArrayList<BoostedNode> result = new ArrayList<BoostedNode>((Collection<? extends BoostedNode>) planNodes);
            Collections.sort(result, this);
            return result;
        }
        throw new IllegalStateException("Type not supported: " + type);
    }

    @Override
    public int compare(BoostedNode node1, BoostedNode node2) {
        switch (type) {
        case SORT_BY_OPERATOR_ABSTRACTION_DESC:
            Integer level1 = Operation.getOperation(node1).getOperator().getAbstractionLevel();
            Integer level2 = Operation.getOperation(node2).getOperator().getAbstractionLevel();
            // The arguments are swapped to get descending order, so levels 1, 3, 2 sort as 3, 2,
            // 1.
            return level2.compareTo(level1); // desc!
        }
        throw new IllegalStateException("Type not supported: " + type);
    }

}
