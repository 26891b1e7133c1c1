/*
 * Represents one planning step: an operator, the world object it acts on, a solving priority and
 * five optional conditions (local pre- and postcondition, global pre- and postcondition, delete
 * condition). The status checks test the global conditions against the postcondition through
 * implies, and toString(int) reports that status along with more condition text as the level
 * rises. Static helpers store an operation as the attribute value of a BoostedNode and chain such
 * nodes into sequences and graphs, which is where OperationSorter reads it back. asSourcecode
 * emits Java statements that rebuild the object through its setters.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.ArrayList;
import java.util.List;

import net.sf.melvador.demos.pojo.planning.World;
import net.sf.melvador.demos.pojo.planning.WorldObject;
import net.sf.melvador.demos.pojo.planning.blockworld.Table;
import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;
import net.sf.melvador.java.booster.essentials.meta.HasName;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

@SuppressWarnings("rawtypes")
public class Operation<Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects> extends BoostedObject<NameOfObjects, Operation> implements Stringable, Codable {

	/**
	 * Local conditions of this step; null means none is set, and the addTo methods either fill or
	 * extend them.
	 */
	private Conditio precondition;
	private Conditio postcondition;
	/**
	 * The global conditions describe the overall state: isNoNeedToSolve and isSolved test them
	 * against the postcondition, and findInPreconditions searches the global precondition before
	 * the local one.
	 */
	private Conditio globalPrecondition;
	private Conditio globalPostcondition;
	/**
	 * Filled through setDeleteCondition or addToDeletecondition and emitted by asSourcecode; no
	 * other method here reads it.
	 */
	private Conditio deleteCondition;

	/** the operator of that node, e.g. (stack) */
	private Operator<NameOfObjects> operator;
	/** if operator=(stack) -> this=(a b) */
	private WorldObject<NameOfObjects, ?> operatorDetails;

	/**
	 * Stored and passed on unchanged; createProblemToSolveNode gives the top-level problem
	 * Integer.MAX_VALUE.
	 */
	private int solvingPriority;

	public Operation() {
		super();
	}
	
	/**
	 * Leaves both conditions null; operator must be non-null because setOperator reads its name at
	 * once.
	 */
	public Operation(Operator operator, WorldObject<NameOfObjects, ?> operatorDetails, int solvingPriority) {
		this(operator, operatorDetails, solvingPriority, null, null);
	}
	
	public Operation(Operator operator, WorldObject<NameOfObjects, ?> operatorDetails, int solvingPriority, Conditio precondition, Conditio postcondition) {
		super();
		setOperator(operator);
		setOperatorDetails(operatorDetails);
		setSolvingPriority(solvingPriority);
		setPrecondition(precondition);
		setPostcondition(postcondition);
	}
	
    /**
     * Sets only the postcondition and leaves the precondition null.
     */
    public Operation(Operator operator, WorldObject<NameOfObjects, ?> operatorDetails, int solvingPriority, Conditio postcondition ) {
		this(operator, operatorDetails, solvingPriority, null, postcondition);
	}
    
	/**
	 * Gives the same result as the four-argument constructor, but takes the postcondition before
	 * the priority.
	 */
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>Operation<Conditio, NameOfObjects> createWithPostcondition(Operator operator, WorldObject<NameOfObjects, ?> operatorDetails, Conditio postcondition, int solvingPriority) {
		Operation<Conditio, NameOfObjects> result = new Operation<Conditio, NameOfObjects>(operator, operatorDetails, solvingPriority );
		result.setPostcondition(postcondition);
		return result;
	}

	/**
	 * Builds the root task through the world's own factory with its to-solve operator and the
	 * highest possible solving priority.
	 */
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>Operation<Conditio, NameOfObjects> createProblemToSolveNode(World world, Conditio globalPrecondition, Conditio postcondition) {
		return world.createOperation(globalPrecondition, world.getToSolveOperator(), postcondition, Integer.MAX_VALUE);
	}

	@Override
	public String toString() {
		// Needs an operator, which the no-argument constructor leaves unset until setOperator
		// runs. The output is the operator name followed by a space and the details if present,
		// e.g. stack (a b).
		StringBuilder result = new StringBuilder(operator.getName().toString());
		if (operatorDetails != null) {
			result.append(' ').append(operatorDetails);
		}
		return result.toString();
	}

	public Conditio getPrecondition() {
		return precondition;
	}

	public void setPrecondition(Conditio precondition) {
		this.precondition = precondition;
	}

	public Conditio getPostcondition() {
		return postcondition;
	}

	public void setPostcondition(Conditio postcondition) {
		this.postcondition = postcondition;
	}

	public Conditio getGlobalPrecondition() {
		return globalPrecondition;
	}

	public void setGlobalPrecondition(Conditio globalPrecondition) {
		this.globalPrecondition = globalPrecondition;
	}

	public Conditio getGlobalPostcondition() {
		return globalPostcondition;
	}

	public void setGlobalPostcondition(Conditio globalPostcondition) {
		this.globalPostcondition = globalPostcondition;
	}

	public Conditio getDeleteCondition() {
		return deleteCondition;
	}

	public void setDeleteCondition(Conditio deleteCondition) {
		this.deleteCondition = deleteCondition;
	}

	public Operator<NameOfObjects> getOperator() {
		return operator;
	}

	/**
	 * Casts to whatever type the caller assigns the result to, so a mismatch surfaces as a
	 * ClassCastException at the caller.
	 */
	public <Name> Name getOperatorName() {
		return (Name) this.operator.getName();
	}
	
	public boolean hasOperatorname(Object operatorname) {
		return operator.hasName(operatorname);
	}
	
	public void setOperator(Operator<NameOfObjects> operator) {
		this.operator = operator;
		// Keeps the inherited name in step with the operator, so the operation carries the
		// operator's name; a null operator fails here.
		setName(operator.getName());
	}

	public int getSolvingPriority() {
		return solvingPriority;
	}

	public void setSolvingPriority(int solvingPriority) {
		this.solvingPriority = solvingPriority;
	}

	/**
	 * True when the global precondition already implies the postcondition, so the goal holds
	 * before any work is done; false if either condition is missing.
	 */
	public boolean isNoNeedToSolve() throws Exception {
		if (globalPrecondition == null || postcondition == null) {
			return false;
		} else {
			return globalPrecondition.implies(postcondition);
		}
	}

	public boolean isSolved() throws Exception {
		if (globalPostcondition == null) {
			return false;
		}
		Boolean result = globalPostcondition.implies(postcondition);
		// Comparing against Boolean.TRUE makes a null result count as not solved.
		return Boolean.TRUE.equals(result);
	}

	public boolean hasOperatorAbstractionLevel(int level) {
		return operator.getAbstractionLevel() == level;
	}

	@Override
	public String toString(int level) throws Exception {
		StringBuilder result = new StringBuilder(this.toString());
		if (level > 0) {
			// Solved is checked first, so an operation that is both solved and needs no solving is
			// labelled only as solved.
			if (this.isSolved()) {		    
				result.append(" (solved) ");
			} else if (this.isNoNeedToSolve()) {
				result.append(" (no need to solve) ");
			}
			result.append(getStringIfNotNull("Precondition", precondition));
			result.append(getStringIfNotNull("Postcondition", postcondition));
		}
		if (level > 1) {
			result.append(getStringIfNotNull("Global Postcondition", globalPostcondition));
		}
		if (level > 2) {
			result.append(getStringIfNotNull("Global Precondition", globalPrecondition));
		}
		if (level > 3) {
			
		    // From level 4 up, the global postcondition is treated as a Table, and a null one is
		    // skipped.
		    Table table = (Table)this.globalPostcondition;
		    if(table != null) {
		        result.append("Global Postcondition: \n" + table.getGuiString());
		    }
		}
		return result.toString();
	}

	/**
	 * Returns an empty string for null so that absent conditions add nothing; otherwise returns a
	 * new line with the label and the value.
	 */
	private String getStringIfNotNull(String label, Conditio value) {
		if (value == null) {
			return "";
		}
		return " \n" + label + ": " + value;
	}

	public <Result extends WorldObject<NameOfObjects, ?>> Result getOperatorDetails() {
		return(Result) operatorDetails;
	}

	public void setOperatorDetails(WorldObject<NameOfObjects, ?> operatorDetails) {
		this.operatorDetails = operatorDetails;
	}

	/**
	 * The operation lives in the node's attribute value; the node helpers below and
	 * OperationSorter read and write it through this pair of methods.
	 */
	public static Operation getOperation(BoostedNode node) {
		return (Operation)node.getAttributes().getValue();
	}
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>void setOperation(BoostedNode node, Operation<Conditio, NameOfObjects> value) {
		node.getAttributes().setValue(value);
	}
	
	/**
	 * Refactor creates and links the new node, and the operation is attached afterwards.
	 */
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>BoostedNode createSuccessor(BoostedNode predecessor, Operation<Conditio, NameOfObjects> content) throws Exception {
		BoostedNode result = Refactor.createSuccessor(predecessor);
		setOperation(result, content);
		return result;
	}

	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>BoostedNode createPredecessor(BoostedNode successor, Operation<Conditio, NameOfObjects> content) throws Exception {
		BoostedNode result = Refactor.createPredecessor(successor);
		setOperation(result, content);
		return result;
	}
	
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>BoostedNode createBoostedNode(Operation<Conditio, NameOfObjects> content) throws Exception {
		BoostedNode result = new SimpleBoostedNode();
		setOperation(result, content);
		return result;
	}
	/**
	 * Links each operation after the previous one and returns the last node. An empty argument
	 * list returns null, and a single operation gives one unlinked node.
	 */
	public static BoostedNode createBoostedNodeSequence(Operation<?, ?> ... nodes) throws Exception {
		BoostedNode last = null;
		for (Operation<?, ?> node : nodes) {
			if (last == null) {
				last = createBoostedNode(node);
			} else {
				last = createSuccessor(last, node);
			}
		}
		
		return last;
	}
	
	/**
	 * Same chaining as the varargs version, applied to a list.
	 */
	public static BoostedNode createBoostedNodeSequence(List<Operation<?, ?>> nodes) throws Exception {
	    BoostedNode last = null;
		for (Operation<?, ?> node : nodes) {
			if (last == null) {
				last = createBoostedNode(node);
			} else {
				last = createSuccessor(last, node);
			}
		}
		
		return last;
	}
	
	public static BoostedNodeGraph createBoostedNodeGraph(Operation<?, ?>... nodeSequence) throws Exception {
		BoostedNodeGraph result = new BoostedNodeGraph();
		// Only the last node of the built chain is passed to addNode.
		result.addNode(createBoostedNodeSequence(nodeSequence));
		return result;
	}
	
	public static BoostedNodeGraph createBoostedNodeGraph(List<Operation<?, ?>> nodeSequence) throws Exception {
		BoostedNodeGraph result = new BoostedNodeGraph();
		result.addNode(createBoostedNodeSequence(nodeSequence));
		return result;
	}
	
	public boolean isOperatorElementary() {
		return this.operator.isElementary();
	}

	/**
	 * Renames the object in the precondition, the postcondition and both global conditions, and
	 * also renames operatorDetails when it equals the object.
	 */
	public void replaceObjectName(HasName<NameOfObjects> object, NameOfObjects newName) throws Exception {
		if (precondition != null) {
			precondition.replaceObjectName(object, newName);
		}
		if (postcondition != null) {
			postcondition.replaceObjectName(object, newName);
		}
		if (globalPrecondition != null) {
			globalPrecondition.replaceObjectName(object, newName);
		}
		if (globalPostcondition != null) {
			globalPostcondition.replaceObjectName(object, newName);
		}
		if (object.equals(operatorDetails)) {
			operatorDetails.setName(newName);
		}
	}

	/**
	 * Null is ignored. The first condition is stored as given, and later ones are merged into that
	 * same instance through add; the other addTo methods follow this rule.
	 */
	public void addToPrecondition(Conditio condition) throws Exception {
		if (condition != null) {
			if (precondition == null) {
				precondition = condition;
			} else {
				precondition.add(condition);
			}
		}
	}
	
	public void addToGlobalPrecondition(Conditio condition) throws Exception {
		if (condition != null) {
			if (globalPrecondition == null) {
				globalPrecondition = condition;
			} else {
				globalPrecondition.add(condition);
			}
		}
	}
	public void addToPostcondition(Conditio condition) throws Exception {
		if (condition != null) {
			if (postcondition == null) {
				postcondition = condition;
			} else {
				postcondition.add(condition);
			}
		}
	}
	public void addToDeletecondition(Conditio condition) throws Exception {
		if (condition != null) {
			if (deleteCondition == null) {
				deleteCondition = condition;
			} else {
				deleteCondition.add(condition);
			}
		}
	}
	
	/**
	 * Searches the global precondition first, and its match wins. The local precondition is
	 * searched only when the global one is absent or finds nothing, and null is returned if
	 * neither has a match.
	 */
	public <Result extends Condition> Result findInPreconditions(Result template) throws Exception {
		Result result = null;
		if(globalPrecondition != null) {
			result = (Result) globalPrecondition.findSubcondition(template);
		}
		if(result == null && precondition != null) {
			result = (Result) precondition.findSubcondition(template);
		}
		return result;
	}
	
	/**
	 * Builds one operation per operator, all with the same priority. Each operation gets its own
	 * cloneMe result of operatorDetails, so operatorDetails must be non-null.
	 */
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>List<Operation<Conditio, NameOfObjects>> createOperations(WorldObject<NameOfObjects, ?> operatorDetails, int solvingPriority, Operator<NameOfObjects>... operators) throws Exception{
		ArrayList<Operation<Conditio, NameOfObjects>> result = new ArrayList<Operation<Conditio, NameOfObjects>>();
		for(Operator<NameOfObjects> operator : operators) {
			result.add(new Operation(operator, operatorDetails.cloneMe(), solvingPriority));
		}
		return result;
	}
	
	/**
	 * Each array holds the operator at index 0 and its details at index 1; unlike the other
	 * overload, this one uses the details without calling cloneMe.
	 */
	public static <Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects>List<Operation<Conditio, NameOfObjects>> createOperations(int solvingPriority, Object[]...operatorsAndDetails) throws Exception{
		ArrayList<Operation<Conditio, NameOfObjects>> result = new ArrayList<Operation<Conditio, NameOfObjects>>();
		for(Object[] operatorAndDetails : operatorsAndDetails) {
			Operator<NameOfObjects> operator = (Operator<NameOfObjects>) operatorAndDetails[0];
			WorldObject<NameOfObjects, ?> operatorDetail = (WorldObject<NameOfObjects, ?>)operatorAndDetails[1];
			result.add(new Operation(operator, operatorDetail, solvingPriority));
		}
		return result;
	}
	@Override
	public String asSourcecode(StringBuilder result, Object... parameters) throws Exception {
		String uid = Refactor.getTemporaryId();
		String objectname = "operation" + uid;
		TextBoostUtils.append(result, "\nOperation ", objectname, "= new Operation();\n");
		TextBoostUtils.append(result, objectname, ".setSolvingPriority(", solvingPriority, ");\n");
		
		Refactor.generateSetterInvocation(objectname, "setDeleteCondition", (Codable) deleteCondition, result);
		Refactor.generateSetterInvocation(objectname, "setGlobalPostcondition", (Codable) globalPostcondition, result);
		Refactor.generateSetterInvocation(objectname, "setGlobalPrecondition", (Codable) globalPrecondition, result);
		Refactor.generateSetterInvocation(objectname, "setPostcondition", (Codable) postcondition, result);
		Refactor.generateSetterInvocation(objectname, "setPrecondition", (Codable) precondition, result);
		Refactor.generateSetterInvocation(objectname, "setOperator", operator, result);
		Refactor.generateSetterInvocation(objectname, "setOperatorDetails", (Codable) operatorDetails, result);
		
		return objectname;
	}

	public void checkOperator() throws Exception {
		// The default does nothing but log; subclasses override it to check the operator.
		getLog().info(this.getClass().getSimpleName() + ".checkOperator must be overwritten by subclasses to have an effect.");
	}
	
}
