/*
 * Statement factory for the powerset, passing the name "Powerset" and SetTheory.SINGLETON to the
 * Statements constructor.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Potenzmenge
 */
public class PowersetFactory extends Statements {
	
	protected static final PowersetFactory SINGLETON = new PowersetFactory();

	protected PowersetFactory() {
		super("Powerset", SetTheory.SINGLETON);
	}
	
	/**
	 * Potenzmenge
	 */
	public static Statement powerset(Statement set) {
		// Every call goes through the shared SINGLETON, created once when the class initializes.
		return SINGLETON.normal("powerset", set);
	}
	
}
