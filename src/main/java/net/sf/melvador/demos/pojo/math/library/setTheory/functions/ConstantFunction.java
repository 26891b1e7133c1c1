/*
 * Sets up the constant mapping in the same way as the canonical projection: references, title and
 * display forms only. SetMappings calls constantMapping(A, {b}, b), so the slots are the domain,
 * the codomain and the constant value, which is also the index of "const".
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The constant mapping, mapping every element of its domain to the same value.
 */
public class ConstantFunction extends ConstantFunctionFactory
{
	public static Statement CONSTANT_MAPPING;

	static
	{
		try
		{
			// "const" with the value as index
			final Write writeConst = writeIndexed(Basics.comment("const"), THIRD_VARIABLE);
			// All-null arguments give the open form that carries the references, title and display
			// rule.
			CONSTANT_MAPPING = constantMapping(null, null, null);
			CONSTANT_MAPPING.setReferences(wikiEn("Constant_function"), wikiDe("Konstante_Funktion"));
			titleText(CONSTANT_MAPPING, "constant mapping", null, "konstante Abbildung", null);
			// The longest form ends with the element arrow and then the third argument itself, so
			// x is shown mapped to the constant value, whereas the projection writes x again
			// before its index.
			MathMLGenerator.displayRule(CONSTANT_MAPPING, WriteExtended.shortDefault(writeConst,
					new WriteMulti(writeConst, ":", FIRST_VARIABLE, "\u2014>", SECOND_VARIABLE),
					new WriteMulti(writeConst, ":", FIRST_VARIABLE, "\u2014>", SECOND_VARIABLE, "\u00a0 x \u2c75\u2500>", THIRD_VARIABLE)));
		}
		catch (Exception ex)
		{
			// Turns any exception into an unchecked one, so the class fails at initialization.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private ConstantFunction()
	{
	}
}
