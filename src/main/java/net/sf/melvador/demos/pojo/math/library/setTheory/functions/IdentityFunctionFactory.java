package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

public class IdentityFunctionFactory extends Statements {

	/**
	 * Protected, so that IdentityFunction can extend the factory.
	 */
	protected IdentityFunctionFactory() {
		super("IdentityFunction", null);
	}
	
	public static Statement idRelation( Statement  clasz) {
		final Statement result = SINGLETON.normal("idRelation", clasz);
		return result;
	}
	public static Statement id( Statement  domain) {
		final Statement result = SINGLETON.normal("id", domain);
		return result;
	}
	public static Statement inclusionMapping( Statement  subset, Statement  superset) {
		final Statement result = SINGLETON.normal("inclusionMapping", subset, superset);
		return result;
	}

	/**
	 * IdentityFunction's static block uses this instance. Superclass initialization runs first, so
	 * the instance is already set there.
	 */
	protected static final IdentityFunctionFactory SINGLETON = new IdentityFunctionFactory();
}
