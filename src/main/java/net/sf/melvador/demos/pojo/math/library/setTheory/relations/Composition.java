/*
 * Builds the composition of binary relations once, when the class loads. Composing R, then S, is
 * defined as the class of pairs (a, c) for which some b has (a, b) in R and (b, c) in S. It also
 * gets references, a German reading text and a display rule.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.TuplesFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The composition of relations.
 */
public class Composition extends CompositionFactory
{
	public static Statement COMPOSITION;

	static
	{
		try
		{
			final Statement S = Logic.var("S");
			// With null arguments this stands for the kind of statement rather than a particular
			// composite.
			COMPOSITION = composite(null, null);
			COMPOSITION.setReferences(References.wikiEn("Composition_of_relations"), References.wikiDe("Komposition_(Mathematik)"), References.ml1("2.3.4"));
			// Both operands must be binary relations for the definition to apply.
			COMPOSITION.be(RelationFactory.binary(R), RelationFactory.binary(S));
			// (a, c) is in S after R when some b links them
			COMPOSITION.main(Logic.definedAs(composite(S, R), ClassesSetsFactory.classByPredicate(TuplesFactory.pair(a, c), Logic.exists(b,
					Bool.and(ClassesSetsFactory.elementOf(a_b, R), ClassesSetsFactory.elementOf(TuplesFactory.pair(b, c), S))))));
			// The reading text quotes composite(S, R) itself, so the order "S after R" shown
			// matches the argument order.
			definition(COMPOSITION, "composition", null, "Komposition", "Gelesen wird ", composite(S, R), " als 'S nach R'.");
			MathMLGenerator.displayRule(COMPOSITION, new WriteOperation("\u2218"));
		}
		catch (Exception ex)
		{
			// Wrapped because a static initializer cannot throw checked exceptions; any failure
			// stops the class from loading.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private Composition()
	{
	}
}
