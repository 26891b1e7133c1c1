package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating unions of classes. Forms with the same method name but another display are
 * statements of their own kind (name).
 */
public class UnionFactory extends Statements
{
	protected static final UnionFactory SINGLETON = new UnionFactory();

	protected UnionFactory()
	{
		super("union", SetTheory.SINGLETON);
	}

	/**
	 * A &cup; B
	 */
	public static Statement union(Statement classA, Statement classB)
	{
		return SINGLETON.normal("union", classA, classB);
	}

	/**
	 * (A) &cup; (B)
	 */
	public static Statement unionWithBrackets(Statement classA, Statement classB)
	{
		return union(Logic.bracket(classA), Logic.bracket(classB));
	}

	/**
	 * The union of two disjoint classes.
	 */
	public static Statement disjointUnion(Statement classA, Statement classB)
	{
		return SINGLETON.normal("disjointUnion", classA, classB);
	}

	/**
	 * The union of all elements of the class: &cup;I
	 */
	public static Statement arbitraryUnion(Statement classOfClasses)
	{
		return SINGLETON.normal("arbitraryUnionWithoutIndex", classOfClasses);
	}

	/**
	 * The union of the terms for every index of the index class, e.g. of A_i for i in I.
	 */
	public static Statement arbitraryUnion(Statement index, Statement indexClass, Statement term)
	{
		return SINGLETON.normal("arbitraryUnion", index, indexClass, term);
	}

	/**
	 * The union of the elements of a class of pairwise disjoint classes.
	 */
	public static Statement arbitraryDisjointUnion(Statement classOfClasses)
	{
		return SINGLETON.normal("arbitraryDisjointUnionWithoutIndex", classOfClasses);
	}

	public static Statement arbitraryDisjointUnion(Statement index, Statement indexClass, Statement term)
	{
		return SINGLETON.normal("arbitraryDisjointUnion", index, indexClass, term);
	}

	/**
	 * The union of the terms for the index from one value to another, e.g. of A_i for i = 1 to n.
	 */
	public static Statement arbitraryUnionFromTo(Statement index, Statement from, Statement to, Statement term)
	{
		return SINGLETON.normal("arbitraryUnionFromTo", index, from, to, term);
	}

	/**
	 * The class of classes is a partition of the universe.
	 */
	public static Statement partition(Statement classOfClasses, Statement universe)
	{
		return SINGLETON.normal("partition", classOfClasses, universe);
	}
}
