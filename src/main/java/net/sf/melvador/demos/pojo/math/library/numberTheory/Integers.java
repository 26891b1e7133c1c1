/*
 * Builds the integer set once in the static block through Numbers.setOfNumbers, which gives it its
 * symbol, titles and references, and then builds a listed form named by that set.
 */
package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The integers ..., -1, 0, 1, ...
 */
public class Integers extends Numbers
{
	private static final Integers SINGLETON = new Integers();

	public static Statement SET_OF_INTEGERS;
	/** the integers listed */
	public static Statement SET_OF_INTEGERS_INFORMAL;

	static
	{
		try
		{
			SET_OF_INTEGERS = setOfNumbers(SINGLETON, "setOfIntegers", "\u2124", "integers", "ganze Zahlen", wikiEn("Integer"), wikiDe("Ganze_Zahl"));

			// DOTS stands at both ends because the listing continues in both directions;
			// SET_OF_INTEGERS must already exist, since it names the listing.
			SET_OF_INTEGERS_INFORMAL = ClassesSetsFactory.explicitSet(SET_OF_INTEGERS,
					DOTS, numberInformal("-2"), numberInformal("-1"), numberInformal("0"), numberInformal("1"), numberInformal("2"), DOTS);
		}
		catch (Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private Integers()
	{
		super("integers", Numbers.SINGLETON);
	}
}
