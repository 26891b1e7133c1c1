package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating intersections of classes.
 */
public class IntersectionFactory extends Statements
{
	protected static final IntersectionFactory SINGLETON = new IntersectionFactory();

	protected IntersectionFactory()
	{
		super("intersection", SetTheory.SINGLETON);
	}

	/**
	 * A &cap; B
	 */
	public static Statement intersection(Statement classA, Statement classB)
	{
		return SINGLETON.normal("intersection", classA, classB);
	}

	/**
	 * (A) &cap; (B)
	 */
	public static Statement intersectionWithBrackets(Statement classA, Statement classB)
	{
		return intersection(Logic.bracket(classA), Logic.bracket(classB));
	}

	/**
	 * The intersection of the terms for every index of the index class, e.g. of A_i for i in I.
	 */
	public static Statement arbitraryIntersection(Statement index, Statement indexClass, Statement term)
	{
		return SINGLETON.normal("arbitraryIntersection", index, indexClass, term);
	}
}
