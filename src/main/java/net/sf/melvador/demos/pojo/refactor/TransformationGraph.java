package net.sf.melvador.demos.pojo.refactor;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.container.BoostedNodeUtils;

/**
 * A graph of transformation steps. Run in the order of the graph, every step transforms the result
 * of its predecessor (a source step gets the input); the result of the last step is the result.
 * As a {@link CommandHandler} the command "start" runs it, e.g. from a button.
 */
public class TransformationGraph extends BoostedNodeGraph implements ObjectFactory, CommandHandler<Object, Object, Object> {

	public static final String START = "start";

	/** @return the steps joined one after the other, each node named after its step's class */
	public static TransformationGraph createChain(ObjectFactory... steps) throws Exception {
		TransformationGraph result = new TransformationGraph();
		TransformationNode<String> predecessor = null;
		for (ObjectFactory step : steps) {
			TransformationNode<String> node = new TransformationNode<>();
			node.setName(step.getClass().getSimpleName());
			node.setTransformer(step);
			if (predecessor == null) {
				result.addNode(node);
			} else {
				result.addEdge(predecessor, node);
			}
			predecessor = node;
		}
		return result;
	}

	public static GraphDisplayConfiguration<TransformationNode<?>, String> createDefaultDisplayConfiguration() {
		@SuppressWarnings("unchecked")
		GraphDisplayConfiguration<TransformationNode<?>, String> result = GraphDisplayConfiguration.createRectangularNodesWithTextConfiguration();
		result.setTitle("Transformation graph");
		return result;
	}

	@Override
	public Object getObjectInstance(Object input, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
		Map<BoostedNode, Object> results = new HashMap<>();
		Object result = input;
		for (BoostedNode node : getAllVerticesOrdered()) {
			List<BoostedNode> predecessors = BoostedNodeUtils.getPredecessors(node);
			Object stepInput = predecessors.isEmpty() ? input : results.get(predecessors.get(0));
			result = ((TransformationNode<?>) node).getTransformer().getObjectInstance(stepInput, name, nameCtx, environment);
			results.put(node, result);
		}
		return result;
	}

	/** "start" runs the graph with the parameter as input and answers its result */
	@Override
	public Object executeCommand(Object command, Object parameter) throws Exception {
		if (!START.equals(command)) {
			throw new IllegalArgumentException("unknown command " + command + ", known: " + START);
		}
		return getObjectInstance(parameter, null, null, null);
	}

	/** displays the graph with a configuration for its TransformationNodes */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void simpleDisplay(GraphDisplayConfiguration displayConfiguration) {
		super.simpleDisplay(displayConfiguration);
	}
}
