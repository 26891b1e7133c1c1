/*
 * Defines the binary and the arbitrary intersection of classes and proves one lemma linking
 * intersection to the subclass relation. Sample names such as AinterB, xElemA and AelemI come from
 * SetTheorySamples and are combined here into definitions and proof steps. Both intersections get
 * references, premises, a main statement, a title and a display rule.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySetFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Intersection of classes.
 */
public class Intersection extends IntersectionFactory implements SetTheorySamples
{
	public static Statement INTERSECTION;
	public static Statement ARBITRARY_INTERSECTION;
	/** A &sube; B iff A &cap; B = A */
	public static Statement INTERSECTION_WITH_SUBCLASS;

	static
	{
		try
		{
			titleText(SINGLETON.getCategory(), "Intersection", null, "Schnitt(menge)", null);

			// Built with A and B filled in, unlike the arbitrary intersection below, which starts
			// from nulls.
			INTERSECTION = intersection(A, B);
			INTERSECTION.setReferences(wikiEn("Intersection_(set_theory)"), wikiDe("Schnittmenge"), ml1("1.4.1"));
			INTERSECTION.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			// The defined class is every x satisfying xElemAandB.
			INTERSECTION.setMain(Bool.definedAsEqualTo(AinterB, ClassesSets.classByPredicate(null, x, xElemAandB)));
			definition(INTERSECTION, "Intersection", null, "Schnitt", "Bei Mengen spricht man auch von der Schnittmenge.");
			// Written as an infix ∩ between the two arguments.
			MathMLGenerator.displayRule(INTERSECTION, new WriteOperation("\u2229"));

			ARBITRARY_INTERSECTION = arbitraryIntersection(null, null, null);
			ARBITRARY_INTERSECTION.setReferences(wikiEn("Intersection_(set_theory)"), ml1("1.5.2"));
			ARBITRARY_INTERSECTION.be(ClassesSets.setOfSets(I), EmptySetFactory.notEmptySet(I));
			// As the display rule shows, the first argument is written as an element of the second
			// below the sign, and the third follows as the term; here both the first and the third
			// are A, giving the intersection of all members of I. Example: I = {{1, 2}, {2, 3}}
			// gives {2}.
			ARBITRARY_INTERSECTION.setMain(Logic.definedAs(arbitraryIntersection(A, I, A),
					ClassesSets.classByPredicate(null, x, Logic.forAll(AelemI, xElemA))));
			definition(ARBITRARY_INTERSECTION, "arbitrary intersection", null, "Verallgemeinerter Schnitt", null);
			// the sign with the index condition below it, followed by the term
			MathMLGenerator.displayRule(ARBITRARY_INTERSECTION, WriteAfterStatementTransformation.ruleTransformation(Basics.NOT_SEPARATED,
					new Object[] {Basics.UNDEROVER, "\u2229", new Object[] {ClassesSets.ELEMENT_OF, FIRST_VARIABLE, SECOND_VARIABLE}, ""},
					THIRD_VARIABLE));

			INTERSECTION_WITH_SUBCLASS = SINGLETON.normal("INTERSECTION_WITH_SUBCLASS");
			INTERSECTION_WITH_SUBCLASS.setReferences(ml1("1.4.11"));
			INTERSECTION_WITH_SUBCLASS.be(classA, classB);
			// A ⊆ B holds exactly when intersecting with B leaves A unchanged; for example, A =
			// {1} and B = {1, 2} give A ∩ B = {1} = A.
			INTERSECTION_WITH_SUBCLASS.setMain(Bool.iff(AsubclassB, Logic.equals(AinterB, A)));
			// iffByIf takes each direction as its implication followed by the proof of that
			// implication, first from left to right and then back.
			lemma(INTERSECTION_WITH_SUBCLASS, null, null, "Schnitt mit Oberklasse", null);
			// x in A gives x in B by the subclass, so x is in both; the other way A is a subclass of B
			// because each x in A = A &cap; B is in B
			INTERSECTION_WITH_SUBCLASS.setProofs(Bool.iffByIf(
					Bool.implies(AsubclassB, Logic.equals(AinterB, A)),
					Bool.impliesMultiline(xElemA, Basics.proofline(xElemAandB, AsubclassB), ClassesSets.elementOf(x, AinterB)),
					Bool.implies(Logic.equals(AinterB, A), AsubclassB),
					Bool.impliesMultiline(xElemA, ClassesSets.elementOf(x, AinterB), xElemB)));
		}
		catch (Exception ex)
		{
			// Turns any exception into an unchecked one, so the class fails at initialization.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Private, so the class is used only through its static members.
	 */
	private Intersection()
	{
	}
}
