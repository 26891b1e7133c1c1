/*
 * Builds the power-set statement once, when the class loads: it is defined as the class of all X
 * that are subclasses of A, for a set A. It is given references, a German definition text and a
 * MathML display rule.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.SubsetFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The powerset of a set.
 */
public class Powerset extends PowersetFactory
{
	public static Statement POWERSET;

	static
	{
		try
		{
			// With a null argument this is the statement's kind, not a particular power set.
			POWERSET = powerset(null);
			POWERSET.setReferences(wikiEn("Power_set"), wikiDe("Potenzmenge"));
			POWERSET.be(ClassesSetsFactory.set(A));
			POWERSET.setMain(Bool.definedAsEqualTo(powerset(A), ClassesSetsFactory.classByPredicate(null, X, SubsetFactory.subclass(X, A))));
			definition(POWERSET, "power set", null, "Potenzmenge", "Die Potenzmenge ist die Menge aller Teilmengen.");
			MathMLGenerator.displayRule(POWERSET, new WriteOperation("\ud835\udd13(", ", ", ")"));
		}
		catch (Exception ex)
		{
			// A static initializer may not throw checked exceptions, so any failure becomes a
			// runtime exception and the class cannot load.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private Powerset()
	{
	}
}
