package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating differences and complements of classes.
 */
public class DifferenceFactory extends Statements
{
	protected static final DifferenceFactory SINGLETON = new DifferenceFactory();

	protected DifferenceFactory()
	{
		super("difference", SetTheory.SINGLETON);
	}

	/**
	 * A \ B
	 */
	public static Statement difference(Statement classA, Statement classB)
	{
		return SINGLETON.normal("difference", classA, classB);
	}

	/**
	 * The complement of B within the universe; the first variable (the universe) is left open.
	 */
	public static Statement complement(Statement classB)
	{
		return SINGLETON.normal("complement", null, classB);
	}

	/**
	 * The mapping of the subsets of the universe to their complements.
	 */
	public static Statement complementOfUniverseMapping(Statement universe)
	{
		return SINGLETON.normal("complementOfUniverseMapping", universe);
	}

	/**
	 * A &#8710; B
	 */
	public static Statement symmetricDifference(Statement classA, Statement classB)
	{
		return SINGLETON.normal("symmetricDifference", classA, classB);
	}
}
