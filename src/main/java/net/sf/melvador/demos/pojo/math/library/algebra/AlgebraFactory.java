package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating algebras: a class with a family of operations.
 */
public class AlgebraFactory extends Statements
{
	protected static final AlgebraFactory SINGLETON = new AlgebraFactory();

	protected AlgebraFactory()
	{
		super("algebra", null);
	}

	/**
	 * The algebra name on the class with the operations.
	 */
	public static Statement algebra(Statement name, Statement clasz, Statement operations)
	{
		return SINGLETON.normal(name, "algebra", clasz, operations);
	}
}
