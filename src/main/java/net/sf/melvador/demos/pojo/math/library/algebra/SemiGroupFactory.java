package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating (partial) semigroups.
 */
public class SemiGroupFactory extends Statements
{
	protected static final SemiGroupFactory SINGLETON = new SemiGroupFactory();

	protected SemiGroupFactory()
	{
		super("semigroup", AlgebraFactory.SINGLETON);
	}

	/**
	 * The pseudo-magma with an associative partial operation.
	 */
	public static Statement partialSemigroup(Statement pseudoMagma)
	{
		return SINGLETON.normal("partialSemigroup", pseudoMagma);
	}

	/**
	 * The pseudo-magma with an associative total operation.
	 */
	public static Statement semigroup(Statement pseudoMagma)
	{
		return SINGLETON.normal("semigroup", pseudoMagma);
	}
}
