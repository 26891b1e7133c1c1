/*
 * Builds canonical projection statements: projection passes domain, codomain and index to the
 * shared SINGLETON, which returns a statement named "projection" with those three arguments in
 * that order.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

public class CanonicalProjectionFactory extends Statements {

	protected CanonicalProjectionFactory() {
		super("CanonicalProjection", null);
	}
	
	public static Statement projection( Statement  domain, Statement  codomain, Statement  index) {
		return SINGLETON.normal("projection", domain, codomain, index);
	}

	protected static final CanonicalProjectionFactory SINGLETON = new CanonicalProjectionFactory();
}
