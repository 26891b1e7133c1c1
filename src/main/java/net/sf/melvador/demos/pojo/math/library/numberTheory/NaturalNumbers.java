/*
 * Builds the set of natural numbers and its listed form in the static block, and offers upTo for
 * the first n of them.
 */
package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The natural numbers 1, 2, 3, ...
 */
public class NaturalNumbers extends Numbers
{
	private static final NaturalNumbers SINGLETON = new NaturalNumbers();

	public static Statement SET_OF_NATURAL_NUMBERS;
	/** the natural numbers listed */
	public static Statement SET_OF_NATURAL_NUMBERS_INFORMAL;

	static
	{
		try
		{
			SET_OF_NATURAL_NUMBERS = setOfNumbers(SINGLETON, "setOfNaturalNumbers", "\u2115", "natural numbers", "natürliche Zahlen", wikiEn("Natural_number"), wikiDe("Natürliche_Zahl"));

			// These informal numbers are not ONE, TWO or THREE, because numberInformal keeps the
			// text as part of its identifier.
			SET_OF_NATURAL_NUMBERS_INFORMAL = ClassesSetsFactory.explicitSet(SET_OF_NATURAL_NUMBERS,
					numberInformal("1"), numberInformal("2"), numberInformal("3"), DOTS);
		}
		catch (Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private NaturalNumbers()
	{
		super("natural numbers", Numbers.SINGLETON);
	}

	/**
	 * The natural numbers up to n: {1, ..., n}
	 */
	public static Statement upTo(Statement n)
	{
		// The result is an unnamed set of three elements. For the variable n it is written {1, …,
		// n}, where the first element is the numeral variable ONE and not an informal number.
		return ClassesSetsFactory.explicitSetWithoutName(ONE, DOTS, n);
	}
}
