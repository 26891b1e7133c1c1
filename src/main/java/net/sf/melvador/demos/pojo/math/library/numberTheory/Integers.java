package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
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
			SET_OF_INTEGERS = SINGLETON.normal("setOfIntegers");
			SET_OF_INTEGERS.setReferences(wikiEn("Integer"), wikiDe("Ganze_Zahl"));
			titleText(SET_OF_INTEGERS, "integers", null, "ganze Zahlen", null);
			MathMLGenerator.displayRule(SET_OF_INTEGERS, WriteOperation.prefix("\u2124"));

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
