package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating cartesian products of classes.
 */
public class CartesianProductFactory extends Statements
{
	protected static final CartesianProductFactory SINGLETON = new CartesianProductFactory();

	protected CartesianProductFactory()
	{
		super("cartesian product", SetTheory.SINGLETON);
	}

	/**
	 * A &times; B
	 */
	public static Statement binary(Statement classA, Statement classB)
	{
		return SINGLETON.normal("binary", classA, classB);
	}

	/**
	 * (A) &times; (B)
	 */
	public static Statement binaryWithBrackets(Statement classA, Statement classB)
	{
		return binary(Logic.bracket(classA), Logic.bracket(classB));
	}

	/**
	 * A_1 &times; ... &times; A_n
	 */
	public static Statement nFold(Statement... classes)
	{
		return SINGLETON.normal("nFold", classes);
	}

	/**
	 * The product of the terms for the index from one value to another, e.g. of A_i for i = 1 to n.
	 */
	public static Statement nFoldFromTo(Statement index, Statement from, Statement to, Statement term)
	{
		return SINGLETON.normal("nFoldFromTo", index, from, to, term);
	}

	/**
	 * The n-fold product of the class with itself.
	 */
	public static Statement power(Statement clasz, Statement n)
	{
		return SINGLETON.normal("power", clasz, n);
	}
}
