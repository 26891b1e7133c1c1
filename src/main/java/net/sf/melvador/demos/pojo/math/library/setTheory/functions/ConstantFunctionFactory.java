/*
 * Builds constant mapping statements: constantMapping passes domain, codomain and the constant
 * value to the shared SINGLETON, which returns a statement named "constantMapping" with those
 * three arguments in that order.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

public class ConstantFunctionFactory extends Statements {

	protected ConstantFunctionFactory() {
		super("ConstantFunction", null);
	}
	
	public static Statement constantMapping( Statement  domain, Statement  codomain, Statement  value) {
		return SINGLETON.normal("constantMapping", domain, codomain, value);
	}

	protected static final ConstantFunctionFactory SINGLETON = new ConstantFunctionFactory();
}
