/*
 * Defines left identity, right identity, identity and unital, with two lemmas on the uniqueness of
 * identities, as statements built in one static initializer. Each statement goes through the same
 * steps. It is created by a factory call with null arguments and given wiki or book references.
 * Its context is attached with be(...) and its formula with setMain. It is then registered with
 * English and German titles through definition or lemma, with examples or proofs where present.
 * The construction order matters, because the magma uniqueness proof cites the pseudo-magma lemma
 * object, which must already exist. createStudyUnit1 bundles all six statements for study unit 1.
 */
package net.sf.melvador.demos.pojo.math.library.algebra;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.Mappings;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

public class Identity extends IdentityFactory implements AlgebraSamplesWithOneFunction, SetTheorySamples {

	public static Statement LEFT_IDENTITY;

	public static Statement RIGHT_IDENTITY;

	public static Statement IDENTITY;

	public static Statement PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE;

	public static Statement MAGMA_IDENTITY_UNIQUE;

	public static Statement UNITAL;

	static {
		try {
			// Unit 1 is titled here, and createStudyUnit1 uses the same unit number.
			titleText(SINGLETON.unit(1), "Identity", null, "Neutrales Element", null);

			// The null-argument call yields the statement being defined. The call with e and
			// pseudoMagmaA in setMain builds the instance that appears inside the formula.
			LEFT_IDENTITY = leftIdentity( null, null);
			LEFT_IDENTITY.setReferences(References.wikiDe("Neutrales_Element"), References.wikiEn("Identity_element"));
			LEFT_IDENTITY.be(pseudoMagmaAextendedType, ClassesSets.elementOf(e, A));
			// The equation sits inside an implication on mappingDefinedAt, so the definition only
			// demands it where the operation is defined. This fits a pseudo-magma's partial
			// operation. The right-identity form below differs only in using ae instead of ea.
			LEFT_IDENTITY.setMain(Bool.definedAsEqualTo(leftIdentity(e, pseudoMagmaA), Logic.forAll(aElemA, Bool.implies(Mappings.mappingDefinedAt(ea), Logic.equals(ea, a)))));
			definition(LEFT_IDENTITY, "left identity", null, "linksneutrales Element", null);
			LEFT_IDENTITY.setExamples(Basics.comment("Die 1 bei der Multiplikation (natürlicher, reeller, ...) Zahlen."),
									  Basics.comment("Die 0 bei der Addition (natürlicher inklusive 0, ganzer, reeller, ...) Zahlen."));

			RIGHT_IDENTITY = rightIdentity( null, null);
			RIGHT_IDENTITY.setReferences(References.wikiDe("Neutrales_Element"), References.wikiEn("Identity_element"));
			RIGHT_IDENTITY.be(pseudoMagmaAextendedType, ClassesSets.elementOf(e, A));
			RIGHT_IDENTITY.setMain(Bool.definedAsEqualTo(rightIdentity(e, pseudoMagmaA), Logic.forAll(aElemA, Bool.implies(Mappings.mappingDefinedAt(ae), Logic.equals(ae, a)))));
			definition(RIGHT_IDENTITY, "right identity", null, "rechtsneutrales Element", null);
			RIGHT_IDENTITY.setExamples(Basics.comment("Die 1 bei der Multiplikation (natürlicher, reeller, ...) Zahlen."),
									   Basics.comment("Die 0 bei der Addition (natürlicher inklusive 0, ganzer, reeller, ...) Zahlen."));

			IDENTITY = identity(null, null);
			IDENTITY.setReferences(References.wikiDe("Neutrales_Element"), References.wikiEn("Identity_element"));
			IDENTITY.be(pseudoMagmaAextendedType, ClassesSets.elementOf(e, A));
			// The identity is defined as the conjunction of freshly built left- and right-identity
			// statements, not the LEFT_IDENTITY and RIGHT_IDENTITY objects.
			IDENTITY.setMain(Bool.definedAsEqualTo(identity(e, pseudoMagmaA), Bool.and(leftIdentity(e, pseudoMagmaA), rightIdentity(e, pseudoMagmaA))));
			definition(IDENTITY, "identity", null, "neutrales Element", "Ein neutrales Element wird (in der Kategorientheorie) auch als Einheit bezeichnet. Bei passenden Kontexten (z.B. Multiplikation oder Addition) nennt man das neutrale Element auch gerne 1 (Einselement) oder 0 (Nullelement).");
			IDENTITY.setExamples(Basics.comment("Die 1 bei der Multiplikation (natürlicher, reeller, ...) Zahlen."),
								 Basics.comment("Die 0 bei der Addition (natürlicher inklusive 0, ganzer, reeller, ...) Zahlen."),
								 Basics.blankSeparated("Das FALSUM", Bool.FALSUM, " bei der XOR-Funktion der Booleschen Menge", Bool.BOOLEAN_SET),
								 Basics.blankSeparated("Das VERUM", Bool.VERUM, " bei der AND-Funktion der Booleschen Menge", Bool.BOOLEAN_SET));

			PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE = SINGLETON.normal("PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE");
			PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE.setReferences(References.kat1("1.2.5"));
			// Besides the pseudo-magma context, be(...) carries the two hypotheses of the lemma: a
			// left identity and b right identity.
			PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE.be(pseudoMagmaAextendedType, leftIdentity(aElemA, pseudoMagmaA), rightIdentity(bElemA, pseudoMagmaA));
			PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE.setMain(Bool.implies(Mappings.mappingDefinedAt(ab), Logic.equals(a, b)));

			// Only a German title is given; the English title argument is null.
			lemma(PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE, null, null, "neutrales Element fast eindeutig in Pseudomagma", "Insbesondere gilt: Ist die Multiplikation zweier neutraler Elemente definiert, so sind sie gleich.");
			// Each proof line pairs a term with the property that justifies the step, giving the
			// chain of equalities between a and b.
			PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE.setProofs(Logic.equalsMultiline(	a, 
																					Basics.proofline(ab, rightIdentity(b, A)), 
																					Basics.proofline(b, leftIdentity(a, A))));

			MAGMA_IDENTITY_UNIQUE = SINGLETON.normal("MAGMA_IDENTITY_UNIQUE");
			// The context is the magma alone, and the hypotheses are written into the implication
			// of the main formula instead.
			MAGMA_IDENTITY_UNIQUE.be(magmaA);
			MAGMA_IDENTITY_UNIQUE.setMain(Bool.implies(Bool.and(identity(aElemA, pseudoMagmaA), identity(bElemA, pseudoMagmaA)), Logic.equals(a, b)));

			lemma(MAGMA_IDENTITY_UNIQUE, null, null, "neutrales Element eindeutig in Magma", "In einem Magma kann es nur ein neutrales Element geben.");
			// The second step cites magmaA to justify that the operation is defined at ab, and the
			// third cites the pseudo-magma lemma. For this reason, that lemma is assigned above.
			MAGMA_IDENTITY_UNIQUE.setProofs(Bool.impliesMultiline(	Bool.and(identity(aElemA, pseudoMagmaA), identity(bElemA, pseudoMagmaA)),
																	Basics.proofline(Mappings.mappingDefinedAt(ab), magmaA), 
																	Basics.proofline(Logic.equals(a, b), PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE)));

			UNITAL = unital(null, null);
			UNITAL.setReferences(wikiEn("Magma_(algebra)#Classification_by_properties"));
			UNITAL.be(pseudoMagmaAextendedType);
			// Unital holds when some element of A is an identity of the pseudo-magma.
			UNITAL.setMain(Bool.definedAsEqualTo(unital(A, e), Logic.exists(eElemA, identity(e, pseudoMagmaA))));
			definition(UNITAL, "unital", null, "unitär", "Ein Pseudomagma mit einem neutralen Element heißt unitär. Analoges gilt für Spezialisierungen.");


		} catch (Exception ex) {
			// Any exception here escapes the static initializer. The JVM wraps it in an
			// ExceptionInInitializerError and leaves the class unusable.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * The private constructor means the class is only used through its static members.
	 */
	private Identity() {
		// only static calls
	}

	public static StudyUnit createStudyUnit1() {
		// The six statements are listed in construction order, and the second list is empty.
		return new StudyUnit(SINGLETON, 1, Arrays.asList(LEFT_IDENTITY, RIGHT_IDENTITY, IDENTITY, PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE, MAGMA_IDENTITY_UNIQUE, UNITAL), Arrays.asList(new Object[0]));
	}

}
