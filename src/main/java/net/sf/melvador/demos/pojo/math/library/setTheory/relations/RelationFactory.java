package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating relations. A relation carries its name as name of instance and has its graph
 * and the classes it relates as variables. The forms with a leading true are shown at the
 * extended display level, i.e. as the tuple they are defined as.
 */
public class RelationFactory extends Statements
{
	protected static final RelationFactory SINGLETON = new RelationFactory();

	protected RelationFactory()
	{
		super("relation", SetTheory.SINGLETON);
	}

	/**
	 * The n-ary relation name with the graph, a subclass of the product of the classes.
	 */
	public static Statement nAryRelation(Statement name, Statement graph, Statement... classes)
	{
		final Statement[] variables = new Statement[classes.length + 1];
		variables[0] = graph;
		System.arraycopy(classes, 0, variables, 1, classes.length);
		return SINGLETON.normal(name, "nAryRelation", variables);
	}

	public static Statement nAryRelation(boolean extended, Statement name, Statement graph, Statement... classes)
	{
		return displayLevel(extended, nAryRelation(name, graph, classes));
	}

	public static Statement unaryRelation(Statement name, Statement graph, Statement clasz)
	{
		return SINGLETON.normal(name, "unaryRelation", graph, clasz);
	}

	public static Statement unaryRelation(boolean extended, Statement name, Statement graph, Statement clasz)
	{
		return displayLevel(extended, unaryRelation(name, graph, clasz));
	}

	/**
	 * The binary relation name with the graph, a subclass of classA &times; classB.
	 */
	public static Statement binary(Statement name, Statement graph, Statement classA, Statement classB)
	{
		return SINGLETON.normal(name, "binaryRelation", graph, classA, classB);
	}

	public static Statement binary(boolean extended, Statement name, Statement graph, Statement classA, Statement classB)
	{
		return displayLevel(extended, binary(name, graph, classA, classB));
	}

	/**
	 * The binary relation with the given name, shown by its name only.
	 */
	public static Statement binary(Statement name)
	{
		return binary(name, null, null, null).setDisplayLevel(SHORT);
	}

	/**
	 * The relation name with the graph, a subclass of the n-th power of the class.
	 */
	public static Statement homogenousRelation(Statement name, Statement graph, Statement clasz, Statement n)
	{
		return SINGLETON.normal(name, "homogenousRelation", graph, clasz, n);
	}

	private static Statement displayLevel(boolean extended, Statement relation)
	{
		return extended ? relation.setDisplayLevel(EXTENDED) : relation;
	}
}
