/*
 * Builds the rational numbers in the static block. It creates the set with its symbol and titles,
 * then a listing of sample fractions. Last come the nonzero rationals, defined as the set minus
 * the one-element set of ZERO and written as the set symbol with a star exponent. The nonzero set
 * refers to SET_OF_RATIONAL_NUMBERS, so it must be built after it.
 */
package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.DifferenceFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The rational numbers (fractions).
 */
public class RationalNumbers extends Numbers
{
	private static final RationalNumbers SINGLETON = new RationalNumbers();

	public static Statement SET_OF_RATIONAL_NUMBERS;
	/** some rational numbers listed */
	public static Statement SET_OF_RATIONAL_NUMBERS_INFORMAL;
	/** the rational numbers without zero; its main part is the definition as a difference */
	public static Statement SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO;

	static
	{
		try
		{
			SET_OF_RATIONAL_NUMBERS = setOfNumbers(SINGLETON, "setOfRationalNumbers", "\u211a", "rational numbers", "rationale Zahlen", wikiEn("Rational_number"), wikiDe("Rationale_Zahl"));

			SET_OF_RATIONAL_NUMBERS_INFORMAL = ClassesSetsFactory.explicitSet(SET_OF_RATIONAL_NUMBERS,
					numberInformal("0"), numberInformal("1"), numberInformal("-1/2"), numberInformal("2/3"), DOTS);

			// Created by name before setMain, because its own definition names it on the left of
			// definedAs.
			SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO = SINGLETON.normal("setOfRationalNumbersWithoutZero");
			// The main part says that this set is defined as the rationals minus {0}, where {0} is
			// an unnamed explicit set holding ZERO.
			SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO.setMain(Logic.definedAs(SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO,
					DifferenceFactory.difference(SET_OF_RATIONAL_NUMBERS, ClassesSetsFactory.explicitSetWithoutName(ZERO))));
			titleText(SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO, "rational numbers without zero", null, "rationale Zahlen ohne Null", null);
			// Q with a star as exponent
			MathMLGenerator.displayRule(SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO,
					writeExponent(SET_OF_RATIONAL_NUMBERS, "*"));
		}
		catch (Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private RationalNumbers()
	{
		super("rational numbers", Numbers.SINGLETON);
	}
}
