package net.sf.melvador.demos.pojo.planning;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.spi.ObjectFactory;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

import net.sf.melvador.demos.pojo.refactor.BoostedNodeGraph;
import net.sf.melvador.demos.pojo.refactor.Condition;
import net.sf.melvador.demos.pojo.refactor.Operation;
import net.sf.melvador.demos.pojo.refactor.Operator;
import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.essentials.objects.BoostedObject;

import org.apache.commons.collections15.Transformer;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Abstraction of a planning domain.
 */
public abstract class World<Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>
        extends BoostedObject {

    /**
     * The operator name for operator to solve
     */
    protected static final String OPERATORNAME_TO_SOLVE = "TO SOLVE";
    protected static final String OPERATORNAME_NEW_VIRTUAL_OBJECT = "NEW VIRTUAL OBJECT";
    protected static final String OPERATORNAME_DELETE_VIRTUAL_OBJECT = "DELETE VIRTUAL OBJECT";
    private Collection<Pair<String, String>> possiblePropertyConflictsDefinition;
    private List<ErrorListener> computeGlobalPostconditionListener = new ArrayList<ErrorListener>();

    /**
     *
     * @param possiblePropertyConflicts
     *            pairs of properties that may conflict with each other
     */
    protected World(final Collection<Pair<String, String>> possiblePropertyConflicts) {
        this.possiblePropertyConflictsDefinition = possiblePropertyConflicts;
    }

    public Collection<Pair<String, String>> getPossiblePropertyConflictsDefinition() {
        return this.possiblePropertyConflictsDefinition;
    }

    /**
     *
     * @return Collection of all operators that exist in this world. There should never be equal operatornames.
     */
    public abstract Collection<Operator<NameOfObjects>> getAllOperators();

    /**
     * @return the operator named {@link #OPERATORNAME_TO_SOLVE}
     */
    public final Operator<NameOfObjects> getToSolveOperator() {
        return getOperator(OPERATORNAME_TO_SOLVE);

    }

    /**
     * Returns the first operator with a matching name, scanning getAllOperators on every call. A
     * null name throws NullPointerException. An unknown name throws IllegalStateException.
     */
    public final Operator<NameOfObjects> getOperator(final String operatorname) {
        for (final Operator<NameOfObjects> operator : getAllOperators()) {
            if (operatorname.equals(operator.getName())) {
                return operator;
            }
        }
        throw new IllegalStateException("No operator found for " + operatorname);

    }

    /**
     * @param node
     * @return true if the operation does not need to be solved
     */
    public abstract boolean isNoNeedToSolve(Operation node) throws Exception;

    public boolean isToSolveOperator(final Operation node) {
        return getToSolveOperator().isOperatorOf(node);
    }

    /**
     *
     * @return The highest abstraction level of all operators.
     */
    public int getMaximumOperatorAbstractionLevel() {
        // The to-solve level is only a start value. getOperator finds that operator among
        // getAllOperators, so the loop visits it again. Throws IllegalStateException if no
        // operator has that name.
        int result = getToSolveOperator().getAbstractionLevel();
        for (final Operator operator : getAllOperators()) {
            result = Math.max(result, operator.getAbstractionLevel());
        }
        return result;
    }

    /**
     *
     * @return The lowest abstraction level of all operators.
     */
    public int getMinimumOperatorAbstractionLevel() {
        // Same seeding as the maximum: throws IllegalStateException if there is no to-solve
        // operator.
        int result = getToSolveOperator().getAbstractionLevel();
        for (final Operator operator : getAllOperators()) {
            result = Math.min(result, operator.getAbstractionLevel());
        }
        return result;
    }

    /**
     * Returns the world specific expanders of the node. Logs a warning if a node with the operator to solve has no
     * expander.
     *
     * @param node
     * @return the expanders, empty if none are found
     */
    public final Collection<Transformer<BoostedNode, BoostedNodeGraph>> getExpander(final BoostedNode node) {
        // Copied into a new list, so callers may modify the result without touching the subclass's
        // collection.
        final ArrayList<Transformer<BoostedNode, BoostedNodeGraph>> result = new ArrayList<Transformer<BoostedNode, BoostedNodeGraph>>(
                getWorldSpecificExpander(node));
        // Only nodes with the to-solve operator are expected to always have an expander; an empty
        // result for other operators is silent.
        if (isOperator(node, OPERATORNAME_TO_SOLVE) && result.isEmpty()) {
            getLog().warn("World.getExpander splitting of postconditions is not implemented");
        }

        return result;
    }

    public abstract Set<ObjectFactory> getVirtualObjectInitializer(BoostedNode node);

    /**
     *
     * @param node
     * @return empty Collection if no expander can be found.
     */
    public Collection<Transformer<BoostedNode, BoostedNodeGraph>> getWorldSpecificExpander(final BoostedNode node) {
        return Collections.emptyList();
    }

    public boolean isOperator(final BoostedNode node, final String operatorname) {
        return extractOperation(node).hasOperatorname(operatorname);
    }

    protected Operation<Conditio, NameOfObjects> extractOperation(final BoostedNode node) {
        return Operation.getOperation(node);
    }

    /**
     * Returns for each property name the set of the names of the objects having that property.
     *
     * @param operation
     * @return may be null
     */
    public abstract Map<String, Set<String>> getPropertyValues(Operation<Conditio, NameOfObjects> operation);

    /**
     * see {@link #getPropertyValues(Operation)}
     *
     * @param node
     * @param nameOfProperty
     * @return empty set if nothing found
     */
    public Set<String> getObjectsWithProperty(final Operation<Conditio, NameOfObjects> node,
            final String nameOfProperty) {
        // Implementations may return null; that case and a missing property both give a new empty
        // set. A found set is returned as held in the map, not copied.
        final Map<String, Set<String>> propertyValues = getPropertyValues(node);
        final Set<String> result;
        if (propertyValues == null) {
            result = new HashSet<String>();
        } else {
            result = propertyValues.get(nameOfProperty);
            if (result == null) {
                return new HashSet<String>();
            }
        }
        return result;

    }

    /**
     * @param node
     * @return true if the operator of the node creates a new virtual object
     */
    public boolean hasVirtualProperty(final Operation<Conditio, NameOfObjects> node) {
        // Only the name is compared, so an operator named OPERATORNAME_DELETE_VIRTUAL_OBJECT gives
        // false.
        return (OPERATORNAME_NEW_VIRTUAL_OBJECT.equals(node.getOperator().getName()));
    }

    public boolean hasVirtualProperty(final BoostedNode node) {
        return hasVirtualProperty(extractOperation(node));

    }

    /**
     * Returns a implementation specific default post condition.
     *
     * @param planNode
     * @param operatorNode
     * @return null if no default is known
     */
    public abstract Conditio getDefaultPostcondition(Plan<Conditio, NameOfObjects> planNode,
                                                     Operation<Conditio, NameOfObjects> operatorNode) throws Exception;

    /**
     * Returns a implementation specific default pre condition.
     *
     * @param planNode
     * @param operatorNode
     * @return null if no default is known
     */
    public abstract Conditio getDefaultPrecondition(Plan<Conditio, NameOfObjects> planNode,
                                                    Operation<Conditio, NameOfObjects> operatorNode) throws Exception;

    /**
     * Returns a implementation specific default delete condition.
     *
     * @param planNode
     * @param operatorNode
     * @return null if no default is known
     */
    public abstract Conditio getDefaultDeletecondition(Plan<Conditio, NameOfObjects> planNode,
                                                       Operation<Conditio, NameOfObjects> operatorNode) throws Exception;

    /**
     * Recomputes the global postcondition of the operation from its global precondition. If there is no global
     * precondition the global postcondition is null.
     *
     * @param operation
     */
    public final void updateGlobalPostcondition(final Operation<Conditio, NameOfObjects> operation) throws Exception {
        // prevent recyling of a invalid based on previous value.
        operation.setGlobalPostcondition(null);

        final Conditio globalPrecondition = operation.getGlobalPrecondition();
        if (globalPrecondition != null) {

            operation.setGlobalPostcondition(computeGlobalPostcondition(operation, globalPrecondition));
        }
    }

    /**
     * Computes the global postcondition of the operation from the given global precondition. Warnings may be
     * reported by {@link #globalPostconditionWarning(Object...)}.
     *
     * @param operation
     * @param globalPrecondition
     * @return the global postcondition
     */
    protected abstract Conditio computeGlobalPostcondition(Operation<Conditio, NameOfObjects> operation,
			Conditio globalPrecondition) throws Exception;

    /**
     * Clones the global precondition, removes the delete condition and adds the postcondition of the operation.
     *
     * @param operation
     * @param globalPrecondition
     * @return the global postcondition
     */
	protected Conditio computeGlobalPostconditionByCondtions(final Operation<Conditio, NameOfObjects> operation,
			final Conditio globalPrecondition) throws Exception {
        // Works on a clone so the operation's global precondition itself is left unchanged.
        final Conditio globalPostcondition = globalPrecondition.cloneMe();

        // The delete condition is removed before the postcondition is added, so a condition found
        // in both ends up present in the result.
        final Conditio deleteCondition = operation.getDeleteCondition();
        if (deleteCondition != null) {
            globalPostcondition.remove(deleteCondition);
        }
        final Conditio postcondition = operation.getPostcondition();
        if (postcondition != null) {
            globalPostcondition.add(postcondition);
        }
        return globalPostcondition;
    }

	public List<ErrorListener> getComputeGlobalPostconditionListener() {
		return computeGlobalPostconditionListener;
	}

	public void setComputeGlobalPostconditionListener(List<ErrorListener> computeGlobalPostconditionListener) {
		this.computeGlobalPostconditionListener = computeGlobalPostconditionListener;
	}

    protected void globalPostconditionWarning(Object... objectsToLog) {
	    getLog().warn(objectsToLog);
	    String message = "";
	    // Parts are joined with no separator, e.g. ("level ", 3) gives "level 3".
	    for (int i = 0; i < objectsToLog.length; i++) {
	        message += objectsToLog[i];

        }
        TransformerException exception = new TransformerException(message);
        // Each listener is called in its own try block, so one failing listener neither stops the
        // rest nor aborts the postcondition computation.
        for (ErrorListener listener : getComputeGlobalPostconditionListener()) {
            try { //exceptions are not allowed here!
                listener.warning(exception);
            } catch (Exception e) {
                // ignored
            }
        };
    }

    /**
     * Creates a basic operation node.
     * <p>
     * The operator and the solving priority are set to the given values.
     *
     * @param globalPrecondition
     * @param operator
     * @param postcondition
     * @param solvingPriority
     * @return the new operation
     */
    public Operation<Conditio, NameOfObjects> createOperation(final Conditio globalPrecondition,
    		final Operator<NameOfObjects> operator, 
    		final Conditio postcondition, final int solvingPriority) {

        final Operation<Conditio, NameOfObjects> result = createOperation();
        result.setGlobalPrecondition(globalPrecondition);
        result.setPostcondition(postcondition);

        result.setOperator(operator); 

        result.setSolvingPriority(solvingPriority); 

        return result;
    }

    protected Operation<Conditio, NameOfObjects> createOperation() {
		return new Operation<Conditio, NameOfObjects>();
	}

}
