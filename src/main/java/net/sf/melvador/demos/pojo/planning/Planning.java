package net.sf.melvador.demos.pojo.planning;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.spi.ObjectFactory;

import net.sf.melvador.demos.pojo.refactor.BoostedNodeGraph;
import net.sf.melvador.demos.pojo.refactor.Condition;
import net.sf.melvador.demos.pojo.refactor.GraphDisplayConfiguration;
import net.sf.melvador.demos.pojo.refactor.Operation;
import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.BoostedNodeUtils;
import net.sf.melvador.java.booster.essentials.meta.HasName;
import net.sf.melvador.java.booster.essentials.objects.BoostedObject;

import org.apache.commons.collections15.Transformer;

/**
 * a configuration of a planning-problem, the environment of the {@link Plan}
 * 
 * @param <Conditio> the type of conditions of the used plan
 * @param <NameOfObjects> the type of the {@link HasName} objects that are transformed
 */
public class Planning<Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects> extends BoostedObject {
	private Plan<Conditio, NameOfObjects>																plan;
	private PlannerEnv																					env;

	/** gives a standard way to display the plan as a graph to the user */
	private GraphDisplayConfiguration<BoostedNode, NameOfObjects>										defaultDisplayConfiguration;

	public Planning() {}

	public Planning(Plan<Conditio, NameOfObjects> plan, PlannerEnv env) {
		this.plan = plan;
		this.env = env;
	}

	/**
	 * The new PlannerEnv has no log and the step limit Integer.MAX_VALUE; a log must be set before
	 * planning, because the planners log every step.
	 */
	public Planning(Operation<Conditio, NameOfObjects> planWithOnlyOneOperation, World world) throws Exception {
		plan = new Plan<Conditio, NameOfObjects>();
		plan.initialize(world, planWithOnlyOneOperation);
		setEnv(new PlannerEnv());
	}

	public Plan<Conditio, NameOfObjects> getPlan() {
		return plan;
	}

	public void setPlan(Plan<Conditio, NameOfObjects> plan) {
		this.plan = plan;
	}

	public PlannerEnv getEnv() {
		return env;
	}

	public void setEnv(PlannerEnv env) {
		this.env = env;
	}

	public void info(Object... objectsToLog) {
		getEnv().getPlanningLog().info(objectsToLog);
	}

	public void debug(Object... objectsToLog) {
		getEnv().getPlanningLog().debug(objectsToLog);
	}

	public void warn(Object... objectsToLog) {
		getEnv().getPlanningLog().warn(objectsToLog);
	}

	public void error(Object... objectsToLog) {
		getEnv().getPlanningLog().warn(objectsToLog);
	}

	/**
	 * transforms an unsolved node
	 * 
	 * @param unsolvedNodeOfPlan may be atomic or non atomic
	 * @param transformer
	 * @return <code>true</code> if something happened
	 * @throws Exception
	 */
	public boolean transformNode(BoostedNode unsolvedNodeOfPlan, Transformer<BoostedNode,BoostedNodeGraph> transformer) throws Exception {
		// The plan is checked before the transformer runs, after an ObjectFactory transformer that
		// received the plan, and after the replacement.
		plan.selfcheck();

		BoostedNodeGraph subgraph;
		// ObjectFactory transformers get the plan through the environment hashtable; plain
		// transformers see only the node.
		if (transformer instanceof ObjectFactory) {
			subgraph =
					(BoostedNodeGraph) ((ObjectFactory) transformer).getObjectInstance(
						unsolvedNodeOfPlan,
						null,
						null,
						createHashtableWithPlan(plan));
			plan.selfcheck();
		}
		else
			subgraph = transformer.transform(unsolvedNodeOfPlan);
		// A null subgraph means the transformer did nothing; the plan is left unchanged.
		if (subgraph == null)
			return false;

		for (BoostedNode node : subgraph.getAllVertices())
			plan.getOperation(node).checkOperator();

		Operation<Conditio, NameOfObjects> unsolvedPlanNode = Operation.<Conditio, NameOfObjects> getOperation(unsolvedNodeOfPlan);
		Collection<BoostedNode> newSourceVertices = subgraph.getAllSourceVertices();
		// Without source vertices in the subgraph, the preconditions of the replaced node go to
		// its successors instead.
		if (newSourceVertices.isEmpty())
			newSourceVertices = BoostedNodeUtils.getSuccessors(unsolvedNodeOfPlan);
		// Preconditions and default conditions are attached before replaceNode, so the subgraph
		// carries them when it is inserted.
		plan.addPreconditionToNodes(newSourceVertices, unsolvedPlanNode.getPrecondition());
		plan.addGlobalPreconditionToNodes(newSourceVertices, unsolvedPlanNode.getGlobalPrecondition());

		//initialize defaultUsage operators
		plan.addDefaultConditionsOfOperators(subgraph);

		plan.replaceNode(unsolvedNodeOfPlan, subgraph);

		plan.selfcheck();
		return true;
	}

	public void instantiateVirtualObject(
			BoostedNode nodeWithVirtualObject,
			WorldObject<NameOfObjects, ?> virtualObject,
			HasName<NameOfObjects> concreteObject) throws Exception {
		getPlan().instantiateVirtualObject(plan.getGraph(), nodeWithVirtualObject, virtualObject, concreteObject);
	}

	/**
	 * The key is the Plan class object itself, which getPlanFromHashtable reads back.
	 */
	public static Hashtable<?,?> createHashtableWithPlan(Plan plan) {
		Hashtable environmentWithPlan = new Hashtable();
		//put the plan in the environment to give access to all objects inside the plan
		environmentWithPlan.put(Plan.class, plan);
		return environmentWithPlan;
	}

	public static <Conditio extends Condition<Conditio, NameOfObjects>,NameOfObjects> Plan<Conditio, NameOfObjects> getPlanFromHashtable(
			Hashtable env) {
		// Returns null when the table holds no entry under Plan.class.
		return (Plan<Conditio, NameOfObjects>) env.get(Plan.class);
	}

	public boolean removeSuperfluousOperators() throws Exception {
		return getPlan().removeSuperfluousOperators();
	}

	public GraphDisplayConfiguration<BoostedNode, NameOfObjects> getDefaultDisplayConfiguration() {
		return defaultDisplayConfiguration;
	}

	public void setDefaultDisplayConfiguration(
			GraphDisplayConfiguration<BoostedNode, NameOfObjects> defaultDisplayConfiguration) {
		this.defaultDisplayConfiguration = defaultDisplayConfiguration;
	}

	/**
	 * create a simple graphical presenation of the plan using the {@link #getDefaultDisplayConfiguration() default display configuration}
	 * 
	 * @throws Exception
	 */
	public void defaultDisplay() throws Exception {
		// Without a display configuration nothing is shown.
		if (defaultDisplayConfiguration != null)
			getPlan().simpleDisplay(defaultDisplayConfiguration);
	}
}
