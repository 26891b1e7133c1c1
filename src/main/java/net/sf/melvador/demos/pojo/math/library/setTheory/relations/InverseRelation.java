/*
 * Builds, in static initializers, the chapter of statements on the inverse of a binary relation: a
 * definition, then lemmas on domain, image, double inverse, uniqueness and partial functions.
 * Statements come from the shared SINGLETON factory or from inverse(), then get references, the
 * relation they are about through be(), a main formula, a title via definition() or lemma(), and a
 * proof. Blocks run in textual order, so relationR is set before the blocks that reuse it.
 * createStudyUnit1 gathers these statements, plus three defined elsewhere, into study unit 1.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import java.util.Arrays;
import java.util.Collections;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.IdentityFunction;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProduct;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Chapter 2.3: Inverse relation
 */
public class InverseRelation extends InverseRelationFactory
		implements SetTheorySamples {

	/**
	 * The binary relation R between A and B that the statements below are about.
	 */
	private static Statement relationR;

	static {
		try {
			// Built once and shared by several later blocks' be() calls; it must stay first,
			// because Java runs static initializers top to bottom and later blocks would otherwise
			// see null.
			relationR = Relation.binary(true, R, G_R, A, B);
			// Titles unit 1, the same number createStudyUnit1 passes to StudyUnit.
			titleText(SINGLETON.unit(1), "Inverse Relation ", null,
					"Umkehrrelation");
		} catch (Exception ex) {
			// A static initializer cannot throw checked exceptions, so failures are rethrown
			// unchecked, and Java reports them as an ExceptionInInitializerError when the class
			// loads.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Definition 1
	 */
	public static Statement INVERSE_RELATION;
	static {
		try {
			// Called with null, inverse() yields the unapplied operator that serves as the
			// definition itself; later calls such as inverse(R) apply it to a concrete relation.
			INVERSE_RELATION = inverse(null);
			INVERSE_RELATION.setReferences(References.wikiDe("Relation_(Mathematik)#Umkehrrelation"),
					References.wikiEn("Inverse_relation"),
					References.ml1("2.3.1"));
			INVERSE_RELATION.be(relationR);
			// Defines R inverse as the class of swapped tuples (b, a) whose original pair (a, b)
			// lies in R; for example (1, 2) in R puts (2, 1) in the inverse.
			INVERSE_RELATION.main(Logic.definedAs(inverse(R),
					ClassesSets.classByPredicate(Tuples.tuple(b, a), ClassesSets.elementOf(a_b, R))));

			definition(INVERSE_RELATION, "inverse relation", null,
					"Umkehrrelation", "Eine Umkehrrelation heißt auch konverse/"
							+ "inverse Relation.");
			// Attaches a MathML display rule to the definition, built by writeExponent from the
			// first variable and minus one, which shapes how applications like inverse(R) are
			// rendered.
			MathMLGenerator.displayRule(INVERSE_RELATION,
					writeExponent(FIRST_VARIABLE, MINUS_ONE));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Lemma 2
	 */
	public static Statement INVERSE_RELATION_IS_RELATION;
	static {
		try {
			INVERSE_RELATION_IS_RELATION = SINGLETON
					.normal("INVERSE_RELATION_IS_RELATION");
			INVERSE_RELATION_IS_RELATION.setReferences(References.ml1("2.3.2"));
			INVERSE_RELATION_IS_RELATION.be(relationR);

			lemma(INVERSE_RELATION_IS_RELATION, null, null,
					"Umkehrrelation ist Relation",
					"Die Umkehrrelation einer Relation zwischen A und B ist eine "
							+ "Relation zwischen B und A");
			// The proof is an implication chain showing the inverse lies inside B×A: (b, a) in the
			// inverse gives (a, b) in R, so a is in A and b in B, so (b, a) is in B×A.
			INVERSE_RELATION_IS_RELATION.setProofs(
					Bool.impliesMultiline(ClassesSets.elementOf(b_a, inverse(R)),
							ClassesSets.elementOf(a_b, R),
							Bool.and(aElemA, bElemB), ClassesSets.elementOf(b_a, BcrossA)));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}

	}

	/**
	 * Lemma 9
	 */
	public static Statement DOMAIN;
	static {
		try {
			DOMAIN = SINGLETON.normal("DOMAIN");
			DOMAIN.setReferences(References.ml1("2.3.9"));
			// Unlike relationR, this premise only requires R to be binary and fixes no carrier
			// sets A and B.
			DOMAIN.be(Relation.binary(R));
			DOMAIN.main(Logic.equals(RelationBinary.domain(inverse(R)),
					RelationBinary.image(R)));

			lemma(DOMAIN, null, null,
					"Definitionsbereich der Konversen ist Wertebereich des "
							+ "Originals",
					null);
			// Equivalence chain: b lies in the image of R exactly when some a has (a, b) in R,
			// which holds exactly when (b, a) is in the inverse, which means b is in the inverse's
			// domain.
			DOMAIN.setProofs(Bool.iffMultiline(ClassesSets.elementOf(b, RelationBinary.image(R)),
					Logic.exists(a, ClassesSets.elementOf(a_b, R)),
					Logic.exists(a, ClassesSets.elementOf(b_a, inverse(R))),
					ClassesSets.elementOf(b, RelationBinary.domain(inverse(R)))));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Mirror of DOMAIN with domain and image swapped, under the same reference number.
	 */
	public static Statement IMAGE;
	static {
		try {
			IMAGE = SINGLETON.normal("IMAGE");
			IMAGE.setReferences(References.ml1("2.3.9"));
			IMAGE.be(Relation.binary(R));
			IMAGE.main(Logic.equals(RelationBinary.image(inverse(R)),
					RelationBinary.domain(R)));

			lemma(IMAGE, null, null,
					"Wertebereich der Konversen ist Definitionsbereich des "
							+ "Originals",
					null);
			IMAGE.setProofs(Bool.iffMultiline(ClassesSets.elementOf(a, RelationBinary.domain(R)),
					Logic.exists(b, ClassesSets.elementOf(a_b, R)),
					Logic.exists(b, ClassesSets.elementOf(b_a, inverse(R))),
					ClassesSets.elementOf(a, RelationBinary.image(inverse(R)))));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement DOUBLE_INVERSE_IS_RELATION;
	static {
		try {
			DOUBLE_INVERSE_IS_RELATION = SINGLETON.normal("DOUBLE_INVERSE_IS_RELATION");
			DOUBLE_INVERSE_IS_RELATION.setReferences(References.ml1("2.3.2"));
			DOUBLE_INVERSE_IS_RELATION.be(relationR);
			// bracket() wraps the inner inverse so the nested application renders with parentheses
			// rather than as a flat double exponent.
			DOUBLE_INVERSE_IS_RELATION.main(Logic.equals(R, inverse(Logic.bracket(inverse(R)))));

			lemma(DOUBLE_INVERSE_IS_RELATION, null, null,
					"Doppelte Konverse ist Originalrelation",
					null);
			// Swapping twice restores the pair: (a, b) in the double inverse iff (b, a) in the
			// inverse iff (a, b) in R.
			DOUBLE_INVERSE_IS_RELATION.setProofs(Bool.iffMultiline(
					ClassesSets.elementOf(a_b, inverse(Logic.bracket(inverse(R)))),
					ClassesSets.elementOf(b_a, inverse(R)),
					ClassesSets.elementOf(a_b, R)));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE;
	static {
		try {
			INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE 
					= SINGLETON.normal("INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE");
			INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE.be(RelationFactory.binary(R));
			INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE
					.main(Bool.iff(RelationBinaryFactory.rightUnique(inverse(R)), RelationBinaryFactory.leftUnique(R)));

			lemma(INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE, null, null,
					"Inverse Relation rechtseindeutig, wenn Original linkseindeutig",
					null);
			// For a fixed a, both (a, b_1) and (a, b_2) are in the inverse exactly when (b_1, a)
			// and (b_2, a) are in R, so a left value with two partners in one relation is a right
			// value with two partners in the other.
			INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE
					.setProofs(Bool.iffMultiline(
							Bool.andWithBrackets(
									ClassesSets.elementOf(Tuples.tuple(a, b_1), inverse(R)),
									ClassesSets.elementOf(Tuples.tuple(a, b_2), inverse(R))),
									Bool.andWithBrackets(ClassesSets.elementOf(Tuples.tuple(b_1, a), R),
											ClassesSets.elementOf(Tuples.tuple(b_2, a), R))));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE;
	static {
		try {
			INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE
					= SINGLETON.normal("INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE");
			INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE.be(RelationFactory.binary(R));
			INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE
					.main(Bool.iff(RelationBinaryFactory.leftUnique(inverse(R)), RelationBinaryFactory.rightUnique(R)));

			lemma(INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE, null, null,
					"Inverse Relation linkseindeutig, wenn Original rechtseindeutig",
					null);
			// Same argument as the previous lemma with the fixed element on the right: (a_1, b)
			// and (a_2, b) in the inverse match (b, a_1) and (b, a_2) in R.
			INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE
					.setProofs(Bool.iffMultiline(
							Bool.andWithBrackets(
									ClassesSets.elementOf(Tuples.tuple(a_1, b), inverse(R)),
									ClassesSets.elementOf(Tuples.tuple(a_2, b), inverse(R))),
									Bool.andWithBrackets(ClassesSets.elementOf(Tuples.tuple(b, a_1), R),
											ClassesSets.elementOf(Tuples.tuple(b, a_2), R))));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1;
	static {
		try {
			INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1
					= SINGLETON.normal("INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1");
			INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1.be(RelationFactory.binary(R));
			INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1
					.main(Bool.iff(RelationBinaryFactory.one2one(inverse(R)), RelationBinaryFactory.one2one(R)));

			lemma(INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1, null, null,
					"Inverse Relation eineindeutig, wenn Original eineindeutig",
					null);
			// The proof is a prose comment relying on the two previous lemmas: inversion swaps
			// left and right uniqueness, and one-to-one requires both.
			INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1
					.setProofs(Basics.comment("Da zwischen Original- und inverser "
							+ "Relation Rechts- und Linkseindeutigkeit vertauscht "
							+ "werden, Eineindeutigkeit aber bedeutet, dass beides "
							+ "vorliegt, ist die Äquivialenz trivial."));
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION;
	static {
		try {
			FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION
					= SINGLETON.normal("FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION");
			FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION.setReferences(References.ml1("2.5.6"));
			// The premise assumes F is a partial function; the main formula then ties its being
			// one-to-one to its inverse also being a partial function.
			FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION.be(RelationBinary.partialFunction(F));
			FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION
					.main(Bool.iff(RelationBinaryFactory.one2one(F), RelationBinaryFactory.partialFunction(inverse(F))));

			lemma(FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION, null, null,
					"Partielle Funktion eineindeutig, gdw. inverse partielle Funktion",
					"In diesem Fall nennt man ", inverse(F),
					" auch Umkehrfunktion.");
			FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION
					.setProofs(Basics.MISSING_PROOF);
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	public static Statement INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION;
	static {
		try {
			INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION
					= SINGLETON.normal("INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION");
			INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION.setReferences(References.ml1("2.5.12"));
			INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION
					.main(Bool.iff(RelationBinaryFactory.one2onePartialFunction(F),
							RelationBinaryFactory.one2onePartialFunction(inverse(F))));

			lemma(INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION, null, null,
					"Inverse einer eineindeutigen partiellen Funktion ist "
					+ "ebenfalls eineindeutige partielle Funktion",
					null);
			INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION
					.setProofs(Basics.MISSING_PROOF);
		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * List order sets the presentation order in the unit; the three entries from IdentityFunction,
	 * EmptySet and CartesianProduct are read from those classes, so their static initializers must
	 * succeed as well.
	 */
	public static StudyUnit createStudyUnit1() {
		return new StudyUnit(SINGLETON, 1, Arrays.asList(
				INVERSE_RELATION,
				INVERSE_RELATION_IS_RELATION,
				DOMAIN,
				IMAGE,
				DOUBLE_INVERSE_IS_RELATION,
				IdentityFunction.INVERSE_OF_IDENTITY_RELATION_IS_ID,
				EmptySet.INVERSE_OF_EMPTY_SET_IS_EMPTY_SET,
				CartesianProduct.INVERSE_OF_BINARY_PRODUCT,
				INVERSE_RELATION_IS_RIGHT_UNIQUE_IFF_RELATION_LEFT_UNIQUE,
				INVERSE_RELATION_IS_LEFT_UNIQUE_IFF_RELATION_RIGHT_UNIQUE,
				INVERSE_RELATION_IS_1_TO_1_IFF_RELATION_1_TO_1,
				FUNCTION_IS_1_TO_1_IFF_INVERSE_IS_FUNCTION,
				INVERSE_OF_1_TO_1_FUNCTION_IS_1_TO_1_FUNCTION
		), Collections.EMPTY_LIST);
	}
}
