/*
 * Builds the real numbers in the static block: the set, a listing of sample values, and the
 * non-negative and non-positive reals. The last two are derived by realNumbers from
 * SET_OF_REAL_NUMBERS and a relation to ZERO. They need SET_OF_REAL_NUMBERS already assigned, so
 * their lines come last.
 */
package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The real numbers.
 */
public class RealNumbers extends Numbers
{
	private static final RealNumbers SINGLETON = new RealNumbers();

	public static Statement SET_OF_REAL_NUMBERS;
	/** some real numbers listed */
	public static Statement SET_OF_REAL_NUMBERS_INFORMAL;
	public static Statement NON_NEGATIVE_REAL_NUMBERS;
	public static Statement NON_POSITIVE_REAL_NUMBERS;

	static
	{
		try
		{
			SET_OF_REAL_NUMBERS = setOfNumbers(SINGLETON, "setOfRealNumbers", "\u211d", "real numbers", "reelle Zahlen", wikiEn("Real_number"), wikiDe("Reelle_Zahl"));

			SET_OF_REAL_NUMBERS_INFORMAL = ClassesSetsFactory.explicitSet(SET_OF_REAL_NUMBERS,
					numberInformal("0"), numberInformal("1"), numberInformal("-1/2"), numberInformal("\u221a2"), numberInformal("\u03c0"), DOTS);

			// The relation string is used twice: once in the defining predicate, and once,
			// followed by 0, as the index in the display.
			NON_NEGATIVE_REAL_NUMBERS = realNumbers("nonNegativeRealNumbers", "\u2265", "non-negative real numbers", "nicht-negative reelle Zahlen");
			NON_POSITIVE_REAL_NUMBERS = realNumbers("nonPositiveRealNumbers", "\u2264", "non-positive real numbers", "nicht-positive reelle Zahlen");
		}
		catch (Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private RealNumbers()
	{
		super("real numbers", Numbers.SINGLETON);
	}

	/**
	 * The real numbers in the given relation to zero, written R with the relation and 0 as index.
	 */
	private static Statement realNumbers(String name, String relation, String titleEnglish, String titleGerman) throws Exception
	{
		final Statement result = SINGLETON.normal(name);
		// Defines the set as the class of x in SET_OF_REAL_NUMBERS for which x, the relation and
		// ZERO, separated by blanks, hold. The element test is passed as the class variable.
		result.setMain(Logic.definedAs(result, ClassesSetsFactory.classByPredicate(ClassesSetsFactory.elementOf(x, SET_OF_REAL_NUMBERS),
				Basics.blankSeparated(x, relation, ZERO))));
		titleText(result, titleEnglish, null, titleGerman, null);
		// Written as the real-number symbol with an index made of the relation text followed by 0.
		MathMLGenerator.displayRule(result,
				writeIndexed(SET_OF_REAL_NUMBERS, relation + "0"));
		return result;
	}
}
