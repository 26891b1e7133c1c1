package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating pseudo-magmas (a class with a partial binary operation) and magmas.
 */
public class MagmaFactory extends Statements
{
	protected static final MagmaFactory SINGLETON = new MagmaFactory();

	protected MagmaFactory()
	{
		super("magma", AlgebraFactory.SINGLETON);
	}

	/**
	 * The pseudo-magma name with the variables [clasz, operation].
	 */
	public static Statement pseudoMagma(Statement name, Statement clasz, Statement operation)
	{
		return SINGLETON.normal(name, "pseudoMagma", clasz, operation);
	}

	/**
	 * The pseudo-magma, whose operation is total.
	 */
	public static Statement magma(Statement pseudoMagma)
	{
		return SINGLETON.normal("magma", pseudoMagma);
	}
}
