/*
 * Sets up the canonical projection as a notion with references, a title and the way
 * MathMLGenerator writes it, without a main statement or proofs. Of its three variable slots, the
 * first two are written on either side of the arrow and the third is the index attached to "pr".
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
 * The canonical projection of a cartesian product onto one of its factors.
 */
public class CanonicalProjection extends CanonicalProjectionFactory
{
	public static Statement PROJECTION;

	static
	{
		try
		{
			// "pr" with the index of the factor
			final Write writePr = writeIndexed(Basics.comment("pr"), THIRD_VARIABLE);
			// All-null arguments give the open form that carries the references, title and display
			// rule.
			PROJECTION = projection(null, null, null);
			PROJECTION.setReferences(wikiEn("Projection_(set_theory)"), wikiDe("Projektion_(Mengenlehre)"));
			titleText(PROJECTION, "canonical projection", null, "kanonische Projektion", null);
			// Three written forms go to WriteExtended.shortDefault: pr with the index alone, then
			// followed by ": first —> second", and then also by the element arrow used by
			// elementMappedTo, so x is shown mapped to x with the index.
			MathMLGenerator.displayRule(PROJECTION, WriteExtended.shortDefault(writePr,
					new WriteMulti(writePr, ":", FIRST_VARIABLE, "\u2014>", SECOND_VARIABLE),
					new WriteMulti(writePr, ":", FIRST_VARIABLE, "\u2014>", SECOND_VARIABLE, "\u00a0 x \u2c75\u2500> x", THIRD_VARIABLE)));
		}
		catch (Exception ex)
		{
			// Turns any exception into an unchecked one, so the class fails at initialization.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private CanonicalProjection()
	{
	}
}
