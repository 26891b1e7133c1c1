package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating statements about identity (neutral) elements.
 */
public class IdentityFactory extends Statements
{
	protected static final IdentityFactory SINGLETON = new IdentityFactory();

	protected IdentityFactory()
	{
		super("identity", AlgebraFactory.SINGLETON);
	}

	/**
	 * e is a left identity of the pseudo-magma: e&middot;a = a
	 */
	public static Statement leftIdentity(Statement element, Statement pseudoMagma)
	{
		return SINGLETON.normal("leftIdentity", element, pseudoMagma);
	}

	/**
	 * e is a right identity of the pseudo-magma: a&middot;e = a
	 */
	public static Statement rightIdentity(Statement element, Statement pseudoMagma)
	{
		return SINGLETON.normal("rightIdentity", element, pseudoMagma);
	}

	/**
	 * e is a left and right identity of the pseudo-magma.
	 */
	public static Statement identity(Statement element, Statement pseudoMagma)
	{
		return SINGLETON.normal("identity", element, pseudoMagma);
	}

	/**
	 * The pseudo-magma on the class has the identity.
	 */
	public static Statement unital(Statement clasz, Statement identity)
	{
		return SINGLETON.normal("unital", clasz, identity);
	}
}
