/*
 * Defines the partial semigroup and the semigroup as statements in a static initializer, each with
 * references and a context, registered with English and German titles and given a MathML display
 * rule. The partial semigroup gets a formula requiring associativity of the pseudo-magma's
 * operation. The semigroup takes the partial semigroup as its context. createStudyUnit1 hands both
 * statements to study unit 1.
 */
package net.sf.melvador.demos.pojo.math.library.algebra;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.Associative;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

public class SemiGroup extends SemiGroupFactory implements AlgebraSamplesWithOneFunction {

	/**
	 * Each static final field is assigned once in the try block. This compiles because the catch
	 * block always throws.
	 */
	private static final Statement PARTIAL_SEMIGROUP;

	private static final Statement SEMIGROUP;

	static {
		try {

			titleText(SINGLETON.unit(1), "semigroup", null, "Halbgruppe", null);

			PARTIAL_SEMIGROUP = partialSemigroup(null);
			PARTIAL_SEMIGROUP.setReferences(References.wikiEn("Partial_groupoid"));
			PARTIAL_SEMIGROUP.be(pseudoMagmaAextendedType);
			// The variable at index 1 of pseudoMagmaA is passed, so the associativity condition
			// depends on the variable order set by the pseudoMagma factory.
			PARTIAL_SEMIGROUP.setMain(Arrays.asList(Bool.definedAsEqualTo(partialSemigroupAextendedType, Associative.associativePartialBinaryOperation(pseudoMagmaA.getVariables().get(1)))));
			definition(PARTIAL_SEMIGROUP, "partial semigroup", null, "partielle Halbgruppe", "Eine Klasse mit einer assoziativen partiellen Operation.");

			MathMLGenerator.displayRule(PARTIAL_SEMIGROUP, MathMLGenerator.WRITE_DELEGATE_TO_FIRST_VARIABLE);

			SEMIGROUP = semigroup(null);
			SEMIGROUP.setReferences(References.wikiDe("Halbgruppe"), References.wikiEn("Semigroup"));
			// The semigroup is placed on top of the very extended partial semigroup, and no main
			// formula is set. Its description text states that the operation is total.
			SEMIGROUP.be(partialSemigroupAextendedType);

			definition(SEMIGROUP, "semigroup", null, "Halbgruppe", "Eine Halbgruppe ist eine partielle Halbgruppe mit einer totalen Funktion, nicht nur einer partiellen.");

			MathMLGenerator.displayRule(SEMIGROUP, MathMLGenerator.WRITE_DELEGATE_TO_FIRST_VARIABLE);

		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private SemiGroup() {
		// only static calls
	}

	public static StudyUnit createStudyUnit1() {
		// Both statements are returned in definition order, with an empty second list.
		return new StudyUnit(SINGLETON, 1, Arrays.asList(PARTIAL_SEMIGROUP, SEMIGROUP), Arrays.asList(new Object[0]));
	}

}
