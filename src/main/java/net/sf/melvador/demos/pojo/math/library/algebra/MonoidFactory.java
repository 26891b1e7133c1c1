package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating monoids.
 */
public class MonoidFactory extends Statements
{
	protected static final MonoidFactory SINGLETON = new MonoidFactory();

	protected MonoidFactory()
	{
		super("monoid", AlgebraFactory.SINGLETON);
	}

	/**
	 * The pseudo-magma is a semigroup with the identity.
	 */
	public static Statement monoid(Statement pseudoMagma, Statement identity)
	{
		return SINGLETON.normal("monoid", pseudoMagma, identity);
	}
}
