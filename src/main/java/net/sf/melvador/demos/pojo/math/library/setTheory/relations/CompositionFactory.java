/*
 * Creates composition statements of the "composition" category, placed under the relation
 * category's singleton.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating compositions of relations.
 */
public class CompositionFactory extends Statements
{
	protected static final CompositionFactory SINGLETON = new CompositionFactory();

	protected CompositionFactory()
	{
		super("composition", RelationFactory.SINGLETON);
	}

	/**
	 * S &#8728; R: first R, then S.
	 */
	public static Statement composite(Statement after, Statement first)
	{
		// The relation applied second comes first, so composite(S, R) means R first, then S.
		return SINGLETON.normal("composite", after, first);
	}
}
