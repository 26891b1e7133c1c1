package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating statements about binary relations and functions.
 */
public class RelationBinaryFactory extends Statements
{
	protected static final RelationBinaryFactory SINGLETON = new RelationBinaryFactory();

	protected RelationBinaryFactory()
	{
		super("binary relation", RelationFactory.SINGLETON);
	}

	public static Statement leftUnique(Statement relation)
	{
		return SINGLETON.normal("leftUnique", relation);
	}

	public static Statement rightUnique(Statement relation)
	{
		return SINGLETON.normal("rightUnique", relation);
	}

	/**
	 * The relation is left and right unique.
	 */
	public static Statement one2one(Statement relation)
	{
		return SINGLETON.normal("one2one", relation);
	}

	public static Statement one2onePartialFunction(Statement relation)
	{
		return SINGLETON.normal("one2onePartialFunction", relation);
	}

	/**
	 * A right unique relation.
	 */
	public static Statement partialFunction(Statement relation)
	{
		return SINGLETON.normal("partialFunction", relation);
	}

	public static Statement leftTotal(Statement relation)
	{
		return SINGLETON.normal("leftTotal", relation);
	}

	public static Statement rightTotal(Statement relation)
	{
		return SINGLETON.normal("rightTotal", relation);
	}

	/**
	 * A left total, right unique relation.
	 */
	public static Statement function(Statement relation)
	{
		return SINGLETON.normal("function", relation);
	}

	public static Statement domain(Statement relation)
	{
		return SINGLETON.normal("domain", relation);
	}

	public static Statement image(Statement relation)
	{
		return SINGLETON.normal("image", relation);
	}

	/**
	 * F(a): the value of the function at the argument.
	 */
	public static Statement functionValueAt(Statement function, Statement argument)
	{
		return SINGLETON.normal("functionValueAt", function, argument);
	}

	/**
	 * F(A): the values of the function at the elements of the class.
	 */
	public static Statement functionValuesOf(Statement function, Statement clasz)
	{
		return SINGLETON.normal("functionValuesOf", function, clasz);
	}

	/**
	 * The family of the terms for the index in the index class, given by the function.
	 */
	public static Statement indexedFamily(Statement term, Statement index, Statement indexClass, Statement function)
	{
		return SINGLETON.normal("indexedFamily", term, index, indexClass, function);
	}

	/**
	 * The members of a finite family, listed.
	 */
	public static Statement indexedFamilyFinite(Statement... members)
	{
		return SINGLETON.normal("indexedFamilyFinite", members);
	}
}
