/*
 * Builds identity relation, identity map and inclusion map statements: each static method passes
 * its arguments to the shared SINGLETON, which builds a statement under the method's name.
 * IdentityFunction inherits these methods and this SINGLETON.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

public class IdentityFunctionFactory extends Statements {

	protected IdentityFunctionFactory() {
		super("IdentityFunction", null);
	}
	
	public static Statement idRelation( Statement  clasz) {
		return SINGLETON.normal("idRelation", clasz);
	}
	public static Statement id( Statement  domain) {
		return SINGLETON.normal("id", domain);
	}
	public static Statement inclusionMapping( Statement  subset, Statement  superset) {
		return SINGLETON.normal("inclusionMapping", subset, superset);
	}

	protected static final IdentityFunctionFactory SINGLETON = new IdentityFunctionFactory();
}
