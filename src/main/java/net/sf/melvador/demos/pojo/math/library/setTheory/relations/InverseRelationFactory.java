/*
 * Supplies the shared factory for inverse-relation statements, created under the name "inverse
 * relation" with Relation.SINGLETON as parent, and inverse(), which builds an "inverse" statement
 * applied to a relation.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Factory for inverse relation statements.
 */
public class InverseRelationFactory extends Statements {

	protected static final InverseRelationFactory SINGLETON = new InverseRelationFactory();

	protected InverseRelationFactory() {
		super("inverse relation", Relation.SINGLETON);
	}

	public static Statement inverse(Statement relation) throws Exception {
		return SINGLETON.normal("inverse", relation);
	}
}
