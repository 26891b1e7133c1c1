package net.sf.melvador.demos.pojo.planning;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import net.sf.melvador.demos.pojo.refactor.BoostedNodeGraph;
import net.sf.melvador.demos.pojo.refactor.BoostedObjectFactory;
import net.sf.melvador.demos.pojo.refactor.CollectionSelector;
import net.sf.melvador.demos.pojo.refactor.Condition;
import net.sf.melvador.demos.pojo.refactor.ObjectAttributes;
import net.sf.melvador.demos.pojo.refactor.Operation;
import net.sf.melvador.demos.pojo.refactor.OperationSorter;
import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.essentials.meta.HasName;

import org.apache.commons.collections15.Transformer;
import org.apache.commons.lang3.tuple.Pair;

/**
 * a planner for a {@link Planning planning-problem}; the variant selects the planning strategy.
 * 
 * 
 * @param <Conditio> the type of conditions of the planner
 * @param <NameOfObjects> the type of the {@link HasName} objects that are transformed
 */
public class MetaPlanner<Conditio extends Condition<Conditio, NameOfObjects>, NameOfObjects> extends
																							BoostedObjectFactory<Planning<Conditio, NameOfObjects>,
																													Planning<Conditio, NameOfObjects>> implements
																																										ObjectFactory {
	/**
	 * The variant selects the strategy in getObjectInstance; any other value is accepted by the
	 * public constructor but fails only when planning runs, with an IllegalStateException.
	 */
	private static final int																			VARIANT_IDLE				= 0;
	private static final int																			VARIANT_1					= 1;
	private static final int																			VARIANT_JUST_EXPAND			= 2;

	private int																						variant						= VARIANT_IDLE;

	/**
	 * When several expanders fit a node, the first one of the collection is used.
	 */
	private Transformer<Collection<Transformer<BoostedNode, BoostedNodeGraph>>, Transformer<BoostedNode, BoostedNodeGraph>>
			planNodeExpanderSelector	= CollectionSelector.<Transformer<BoostedNode, BoostedNodeGraph>> createSelectFirstElementSelector();

	public MetaPlanner(int variant) {
		this.variant = variant;
	}

	public static Transformer createIdlePlanner() {
		return new MetaPlanner(VARIANT_IDLE);
	}

	public static Transformer createPlanner1() {
		return new MetaPlanner(VARIANT_1);
	}

	public static Transformer createPlannerThatJustExpands() {
		return new MetaPlanner(VARIANT_JUST_EXPAND);
	}

	/**
	 * @param planningInstance an instance of a {@link Planning}
	 * 
	 * @see javax.naming.spi.ObjectFactory#getObjectInstance(java.lang.Object, javax.naming.Name, javax.naming.Context,
	 *      java.util.Hashtable)
	 */
	@Override
	public Object getObjectInstance(Object planningInstance, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
		// planningInstance must be a Planning; the same object is changed in place and returned.
		Planning<Conditio, NameOfObjects> planning = (Planning<Conditio, NameOfObjects>) planningInstance;
		switch (variant) {
			case VARIANT_IDLE:
				planIdle(planning);
				break;
			case VARIANT_1:
				plan1(planning);
				break;
			case VARIANT_JUST_EXPAND:
				planJustExpand(planning);
				break;
			default:
				throw new IllegalStateException("variant " + variant + " not (yet) supported");
		}
		return planningInstance;
	}

	/**
	 * only write on info that nothing is done
	 * 
	 * @param configuration the planning
	 * @throws Exception
	 */
	private void planIdle(Planning<Conditio, NameOfObjects> configuration) throws Exception {
		configuration.info("idle planner, no planning is done");
	}

	/**
	 * plan step by step; nodes are only combined during the first 30 steps
	 * 
	 * @param planning the planning; the version of its plan is increased after every step
	 */
	private void plan1(Planning<Conditio, NameOfObjects> planning) throws Exception {
		// Runs until the plan is solved or maxSteps steps are done; with the default limit of
		// Integer.MAX_VALUE only a solution ends the loop in practice.
		int i = 0;
		int maxSteps = planning.getEnv().getMaxSteps();
		while ((i < maxSteps) && (!planning.getPlan().isSolved())) {
			i++;
			planning.info("planner ", variant, ": step ", i, " of at most ", maxSteps);

			// i is incremented before this test, so combining is allowed in steps 1 to 29 only.
			if (nextStep1(planning, i < 30) == false)
				simplify1(planning);
			//we have no alternative to continue except trying to simplify it, we could also change the configuration

			if (planning.getPlan().isSolved())
				planning.getPlan().removeSuperfluousOperators();

			//the first step sets version 1, every further step increases the version
			if (planning.getPlan().getVersion() == null)
				planning.getPlan().setVersion(1);
			else
				planning.getPlan().setVersion(planning.getPlan().getVersion() + 1);
		}
	}

	/**
	 * just expand nodes to solve goal
	 * 
	 * @param planning
	 * @throws Exception
	 */
	private void planJustExpand(Planning<Conditio, NameOfObjects> planning) throws Exception {
		int i = 0;
		int maxSteps = planning.getEnv().getMaxSteps();
		// The version starts at 1 before the first step and grows by one per step, even if the
		// step changed nothing; after 3 steps it is 4.
		planning.getPlan().setVersion(1);

		while ((i < maxSteps) && (!planning.getPlan().isSolved())) {
			i++;
			planning.info("planner ", variant, ": step ", i, " of at most ", maxSteps);

			nextStepJustExpandOneNode(planning);

			planning.getPlan().setVersion(planning.getPlan().getVersion() + 1);
		}
	}

	/**
	 * expand nodes or solve conflicts
	 * 
	 * @param planning
	 * @param combineNodes allows combining of nodes
	 * @return <code>true</code> if some step was done
	 * @throws Exception
	 */
	public boolean nextStep1(Planning<Conditio, NameOfObjects> planning, boolean combineNodes) throws Exception {
		//try to solve unsolved nodes
		boolean result = instantiateOneRandomVirtualObject(planning);
		// The non-short-circuit | makes every solver run even when an earlier one already changed
		// the plan.
		result = result | solveSomeUnsolvedNodeWithMaximumAbstraction(planning, 10);

		if (combineNodes) {
			result = result | combineNodes(planning);
			// After the first call the loop repeats until no pair combines; only the first call's
			// result is counted.
			while (combineNodes(planning)) {}
		}

		result = result | solveEarlyConflictSeries(planning);
		// Conflicts are solved repeatedly until none can be reordered; only the first call counts
		// toward the result.
		while (solveEarlyConflictSeries(planning)) {}

		// Goal conflicts and a final combination are tried only as fallbacks when nothing else
		// changed the plan.
		if (!result)
			result = solveGoalConflict(planning);
		if (!result)
			result = combineNodes(planning);

		return result;
	}

	/**
	 * in this variant only one node is expanded
	 * 
	 * @param planning
	 * @return <code>true</code> if some step was done
	 * @throws Exception
	 */
	public boolean nextStepJustExpandOneNode(Planning<Conditio, NameOfObjects> planning) throws Exception {
		// At most one kind of change per step: removing operators, else instantiating a virtual
		// object, else expanding a single node.
		boolean result = planning.removeSuperfluousOperators();

		if (!result)
			result = instantiateOneRandomVirtualObject(planning);
		if (!result)
			result = solveSomeUnsolvedNodeWithMaximumAbstraction(planning, 1);

		return result;
	}

	/**
	 * expand unsolved nodes
	 * 
	 * @param planning
	 * @param maxNumberOfNodes
	 * @return if one of the unsolved nodes was expanded
	 * @throws Exception
	 */
	public boolean solveSomeUnsolvedNodeWithMaximumAbstraction(Planning<Conditio, NameOfObjects> planning, int maxNumberOfNodes)
			throws Exception {
		final int DEFAULT_ABSTRACTION_LEVEL = 0;
		int abstractionLevel = DEFAULT_ABSTRACTION_LEVEL;
		boolean solved = false;
		// Nodes come sorted by operator abstraction level, highest first. After the first
		// successful expansion only nodes of that same level are tried, up to maxNumberOfNodes
		// successes. Example: levels 3, 3, 2 with limit 10 expands both level-3 nodes and stops at
		// the level-2 node.
		Collection<BoostedNode>
				unsolvedNodes =
				planning.getPlan().getUnsolvedNodes(OperationSorter.<Conditio, NameOfObjects> createSortByOperatorAbstractionDesc());
		int counter = 0;
		for (BoostedNode unsolvedNode : unsolvedNodes) {
			int newAbstractionLevel = Operation.<Conditio, NameOfObjects> getOperation(unsolvedNode).getOperator().getAbstractionLevel();
			if (solved) {
				//leave when the abstraction level has decreased
				if (newAbstractionLevel < abstractionLevel)
					return solved;
			}
			else
				abstractionLevel = newAbstractionLevel;

			// Only successful expansions count toward the limit; nodes without an expander are
			// skipped for free.
			if (counter >= maxNumberOfNodes)
				break;

			boolean expanded = expandUnsolvedNode(planning, unsolvedNode);
			solved |= expanded;
			if (expanded)
				counter++;
		}
		return solved;
	}

	/**
	 * expands a node if {@link World} of the {@link Plan plan} contains an expander
	 * 
	 * @param planning
	 * @param unsolvedNode
	 * @return <code>true</code> if the node was expanded
	 * @throws Exception
	 */
	public boolean expandUnsolvedNode(Planning<Conditio, NameOfObjects> planning, BoostedNode unsolvedNode) throws Exception {
		// An empty expander collection means the node cannot be expanded here.
		Collection<Transformer<BoostedNode, BoostedNodeGraph>> solvers = planning.getPlan().getWorld().getExpander(unsolvedNode);
		if (solvers.isEmpty())
			return false;

		return planning.transformNode(unsolvedNode, planNodeExpanderSelector.transform(solvers));
	}

	/**
	 * combine nodes with the same operator
	 * 
	 * @param planning
	 * @return <code>true</code> if one pair of nodes was combined, in this case more nodes could be combined in other calls of this method
	 */
	public boolean combineNodes(Planning<Conditio, NameOfObjects> planning) {
		// Returns after the first successful combination; callers call again to combine further
		// pairs.
		Set<Set<BoostedNode>> setsOfnodesWithEqualOperators = planning.getPlan().getNodesWithEqualOperations();
		for (Set<BoostedNode> nodesWithEqualOperators : setsOfnodesWithEqualOperators) {
			ArrayList<BoostedNode> otherNodes = new ArrayList<BoostedNode>(nodesWithEqualOperators);
			for (BoostedNode node : nodesWithEqualOperators) {//node should not be part of otherNodes
				// Removing node before comparing tries each unordered pair of a group once; the
				// order of tries follows the set's iteration order.
				otherNodes.remove(node);
				for (BoostedNode otherNode : otherNodes)
					if (planning.getPlan().combineNodesWithEqualOperators(node, otherNode))
						return true;
			}
		}
		return false;
	}

	/**
	 * find and solve easy possible conflicts
	 * 
	 * @param planning
	 * @return <code>true</code> if one node was reordered
	 * @throws Exception
	 */
	public boolean solveEarlyConflictSeries(Planning<Conditio, NameOfObjects> planning) throws Exception {
		// Conflicts are tried in graph-position order, and the method stops after the first
		// successful reordering.
		List<ObjectAttributes<String, String, Pair<BoostedNode, BoostedNode>>> possibleConflicts = planning.getPlan()
				.orderPossibleConflictsByGraphPosition();
		for (ObjectAttributes<String, String, Pair<BoostedNode, BoostedNode>> possibleConflict : possibleConflicts)
			if (planning.getPlan().solvePossibleConflictByReordering(possibleConflict))
				return true;
		return false;
	}

	/**
	 * solves a verified conflict with goals
	 * 
	 * @param planning
	 * @return <code>true</code> if one node was changed
	 */
	public boolean solveGoalConflict(Planning<Conditio, NameOfObjects> planning) {
		planning.error("solveGoalConflict is not yet implemented");
		return false;
	}

	/**
	 * instantiate primary virtual objects in conditions
	 * 
	 * @param planning
	 * @return <code>true</code> if the virtual object was replaced
	 * @throws Exception
	 */
	public boolean instantiateOneRandomVirtualObject(Planning<Conditio, NameOfObjects> planning) throws Exception {
		Plan<Conditio, NameOfObjects> plan = planning.getPlan();

		Set<BoostedNode> nodes = plan.getNodesWithVirtualProperties();
		if (nodes.isEmpty())
			return false;

		// Only the first node with virtual properties and the first of its initializers are used,
		// by set iteration order; an empty initializer set throws NoSuchElementException.
		BoostedNode node = nodes.iterator().next();
		Set<ObjectFactory> initializers = plan.getWorld().getVirtualObjectInitializer(node);
		Pair<WorldObject<NameOfObjects, ?>, WorldObject<NameOfObjects, ?>>
				virtualAndConcreteObject =
				(Pair<WorldObject<NameOfObjects, ?>, WorldObject<NameOfObjects, ?>>)
				initializers.iterator().next().getObjectInstance(node, null, null, Planning.createHashtableWithPlan(plan));

		if (virtualAndConcreteObject != null) {
			planning.instantiateVirtualObject(node, virtualAndConcreteObject.getLeft(), virtualAndConcreteObject.getRight());
			return true;
		}
		return false;
	}

	/**
	 * reduce size of the graph to increase speed and decrease search radius
	 * 
	 * @param planning
	 */
	public void simplify1(Planning<Conditio, NameOfObjects> planning) {
		planning.error("simplify1 is not yet implemented");
	}
}
