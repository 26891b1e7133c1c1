package net.sf.melvador.demos.pojo.math.library.numberTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;

/**
 * Numbers. An informal number is written by its description, e.g. "1/2" or "&pi;"; the text is
 * part of its identifier, so informal numbers with other texts are not equal.
 */
public class Numbers extends Statements
{
	public static final Numbers SINGLETON = new Numbers("numbers", null);

	/** the kind of informal numbers */
	public static final Statement NUMBER_INFORMAL = numberInformal(null);

	protected Numbers(String category, Statements parentCategory)
	{
		super(category, parentCategory);
	}

	/**
	 * @param text how the number is written
	 */
	public static Statement numberInformal(String text)
	{
		return naiveWithIdentifyingName(SINGLETON, "numberInformal", text);
	}

	/**
	 * A set of numbers, written by its symbol.
	 */
	protected static Statement setOfNumbers(Numbers factory, String name, String symbol, String titleEnglish, String titleGerman,
			Statement... references) throws Exception
	{
		final Statement result = factory.normal(name);
		result.setReferences(references);
		titleText(result, titleEnglish, null, titleGerman, null);
		MathMLGenerator.displayRule(result, WriteOperation.prefix(symbol));
		return result;
	}
}
