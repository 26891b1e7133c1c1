/*
 * Builds a fixed library of Statement objects about the union of classes inside one static
 * initializer, and stores each in a public static field. For each statement the block sets its
 * assumptions, main formula, references, examples and proofs, and registers display rules for
 * rendering as MathML. Statements come in two groups under the titles set for unit 1 (binary
 * union) and unit 2 (arbitrary union and partition), and the two factory methods at the end
 * package those same groups into StudyUnit objects. Order matters inside the block, because some
 * later proofs cite statements built earlier.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.NaturalNumbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Union
 *
 * 1. Union
 *
 * DISJOINT_UNION deff.
 *
 * UNION deff.
 * UNION_IS_SUPERCLASS lemma
 * UNION_WITH_EMPTY_SET lemma
 * UNION_ASSOCIATIVE lemma
 * UNION_COMMUTATIVE lemma
 * UNION_AND_SUBCLASS lemma
 * UNION_WITH_SELF lemma
 * UNION_WITH_SUBCLASS lemma
 *
 * arbitrary union:
 * ARBITRARY_UNION deff.
 * ARBITRARY_UNION_IS_SUPERCLASS lemma
 * ARBITRARY_UNION_OF_SUBSET lemma
 * UNION_OF_UNIONS lemma
 * ARBITRARY_UNION_AND_SUBCLASS lemma
 * ARBITRARY_UNION_OF_SUBSETS lemma
 *
 */
public class Union extends UnionFactory implements SetTheorySamples {

	// definitions
	public static Statement UNION;
	/**
	 * Notation-only statement built from null arguments; it is listed beside the unit 1 statements
	 * rather than among them.
	 */
	public static Statement DISJOINT_UNION;

	// first study unit
	public static Statement UNION_IS_SUPERCLASS;
	public static Statement UNION_WITH_EMPTY_SET;
	/**
	 * Registered under the name "UNION_ASSOCIATIVE", so the field name and the registered name
	 * differ; the same holds for COMMUTATIVE.
	 */
	public static Statement ASSOCIATIVE;
	public static Statement COMMUTATIVE;
	public static Statement UNION_AND_SUBCLASS;
	/**
	 * Registered under the name "UNION_WITH_SELF"; it is proven from two earlier lemmas of this
	 * unit.
	 */
	public static Statement UNION_IDEMPOTENT;
	public static Statement UNION_WITH_SUBCLASS;

	// second study unit
	public static Statement ARBITRARY_UNION;
	/**
	 * These four fields hold templates built from null arguments, used to attach a display rule to
	 * each notation.
	 */
	public static Statement ARBITRARY_DISJOINT_UNION;
	public static Statement ARBITRARY_DISJOINT_UNION_WITHOUT_INDEX;
	public static Statement ARBITRARY_UNION_WITHOUT_INDEX;
	public static Statement ARBITRARY_UNION_FROM_TO;
	public static Statement ARBITRARY_UNION_IS_SUPERCLASS;
	public static Statement ARBITRARY_UNION_OF_SUBSET;
	public static Statement UNION_OF_UNIONS;
	public static Statement ARBITRARY_UNION_AND_SUBCLASS;
	public static Statement ARBITRARY_UNION_OF_SUBSETS;

	/**
	 * Defined in unit 2 and reduced to equality with an arbitrary disjoint union.
	 */
	public static Statement PARTITION;

	static {
		// Every step in this block can raise a checked exception, so the whole sequence sits in
		// one try and any failure aborts class initialization.
		try {
			// Title for the whole category; the English and German texts take the second and
			// fourth slots, and the null slots hold no extra text.
			titleText(SINGLETON.getCategory(), "Union",
					null,
					"Vereinigung(smenge)",
					null);

			// Shared sub-terms, built once and reused: setOneTwo appears three times in the UNION
			// examples, and forAllB_BsubclassA appears in both the main formula and the proof of
			// ARBITRARY_UNION_AND_SUBCLASS.
			Statement setOneTwo = ClassesSets.explicitSetWithoutName(ONE, TWO);
			Statement forAllB_BsubclassA = Logic.forAll(BelemI, BsubclassA);

			// The unit number 1 here matches the number passed to StudyUnit in createStudyUnit1;
			// everything up to the unit(2) title belongs to that group.
			titleText(SINGLETON.unit(1),
					"Union (1)",
					null,
					"Vereinigung(smenge) (1)",
					null);

			// Both operands are null because this statement only carries the definition text and
			// the display symbol for the disjoint notation, not a formula.
			DISJOINT_UNION = disjointUnion(null, null);
			definition(DISJOINT_UNION, "disjoint union",
					null,
					"disjunkte Vereinigung",
					"Die gewöhnliche Vereinigung, wobei die beiden Klassen aber disjunkt (d.h. mit leerer Schnittmenge) sind. ");
			// A plain WriteOperation renders the symbol between the two operands, in contrast to
			// the prefix form used for the arbitrary unions.
			MathMLGenerator.displayRule(DISJOINT_UNION, new WriteOperation("\u228d"));

			// The main formula defines the union as the class of all x with x in A or x in B.
			UNION = union(A, B);
			UNION.setReferences(
					wikiEn("Union_(set_theory)"),
					wikiDe("Menge_(Mathematik)"),
					ml1("1.4.1")
					);
			// Both operands are declared as classes before the main formula is set, so the
			// definition applies to classes in general and not only to sets.
			UNION.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			UNION.setMain(
					Bool.definedAsEqualTo(union(A, B),
							ClassesSets.classByPredicate(null, x,
									Bool.or(xElemA, xElemB))
							));
			// The description is a mixed varargs list in which strings and a Statement are
			// interleaved, so the disjoint-union notation appears inline after the German
			// sentence.
			definition(UNION, "Union",
					null,
					"Vereinigung",
					"Bei Mengen spricht man auch von der Vereinigungsmenge. Sind die beiden Klassen disjunkt (haben keine gemeinsamen Elemente) schreibt man auch ", disjointUnion(A, B));
			// The three examples trace the definition: {1,2} ∪ {3,4} gives {1,2,3,4}; {1,2,3} ∪
			// {3,4} also gives {1,2,3,4}, because the shared 3 appears once; and {1,2} ∪ {1,2}
			// gives {1,2} back.
			UNION.setExamples(
					Logic.equals(
							union(setOneTwo,
									ClassesSets.explicitSetWithoutName(THREE, FOUR)),
							ClassesSets.explicitSetWithoutName(ONE, TWO, THREE, FOUR)
							),
					Logic.equals(
							union(ClassesSets.explicitSetWithoutName(ONE, TWO, THREE),
									ClassesSets.explicitSetWithoutName(THREE, FOUR)),
							ClassesSets.explicitSetWithoutName(ONE, TWO, THREE, FOUR)
							),
					Logic.equals(union(
							setOneTwo,
							setOneTwo
							),
							setOneTwo)

					);
			MathMLGenerator.displayRule(UNION, new WriteOperation("∪"));


			// The proof is a chain of implications: x in A implies the disjunction x in A or x in
			// B, which is exactly membership in the union by definition.
			UNION_IS_SUPERCLASS = SINGLETON.normal("union is superclass");
			UNION_IS_SUPERCLASS.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			UNION_IS_SUPERCLASS.setMain(
					Subset.superclass(
							union(A, B),
							A));
			lemma(UNION_IS_SUPERCLASS,
					null,
					null,
					"Vereinigung ist Oberklasse",
					null);
			UNION_IS_SUPERCLASS.setProofs(
					Bool.impliesMultiline(
							xElemA,
							Bool.or(xElemA, xElemB),
							ClassesSets.elementOf(x, union(A, B))
							)
					);

			// The assumptions declare only A as a class, since the empty set is a fixed constant.
			UNION_WITH_EMPTY_SET = SINGLETON.naive("union with empty set");
			UNION_WITH_EMPTY_SET.setReferences(
					wikiDe("Leere_Menge"),
					wikiEn("Empty_set")
					);
			UNION_WITH_EMPTY_SET.be(ClassesSets.clasz(A));
			UNION_WITH_EMPTY_SET.setMain(
					Logic.equals(
							union(A, EmptySet.EMPTY_SET),
							A
							));
			lemma(UNION_WITH_EMPTY_SET,
					null,
					null,
					"Vereinigung mit leerer Menge",
					null);
			// Each step is an equivalence: membership in the empty set is rewritten as x ≠ x, then
			// as falsum, and the disjunction with falsum reduces to x in A.
			UNION_WITH_EMPTY_SET.setProofs(
					Bool.iffMultiline(
							ClassesSets.elementOf(x, union(A, EmptySet.EMPTY_SET)),
							Bool.or(xElemA, ClassesSets.elementOf(x, EmptySet.EMPTY_SET)),
							Bool.or(xElemA, Logic.notEquals(x,x)),
							Bool.or(xElemA, Bool.FALSUM),
							xElemA
							));

			ASSOCIATIVE = SINGLETON.normal("UNION_ASSOCIATIVE");
			ASSOCIATIVE.setReferences(
					wikiEn("Union_(set_theory)")
					);
			// Three classes are assumed, and Logic.bracket makes the grouping explicit on both
			// sides of the equation.
			ASSOCIATIVE.be(ClassesSets.clasz(A), ClassesSets.clasz(B), ClassesSets.clasz(C));
			ASSOCIATIVE.setMain(
					Logic.equals(
							union(
									Logic.bracket(union(A, B)),
									C
									),
							union(
									A,
									Logic.bracket(union(B, C))
									)
							)
					);
			lemma(ASSOCIATIVE,
					null,
					null,
					"Assoziativgesetz der Vereinigung ",
					null);
			// The proof unfolds the left grouping into nested disjunctions, moves the brackets
			// across the or, then folds the result back into the right grouping.
			ASSOCIATIVE.setProofs(
					Bool.iffMultiline(
							ClassesSets.elementOf(x, union(Logic.bracket(union(A, B)), C)),
							Bool.or(
									ClassesSets.elementOf(x, Logic.bracket(union(A, B))),
									ClassesSets.elementOf(x, C)
									),
							Bool.or(
									Logic.bracket(
											Bool.or(xElemA, xElemB)
											),
									ClassesSets.elementOf(x, C)
									),
							Bool.or(
									xElemA,
									Logic.bracket(
											Bool.or(xElemB, ClassesSets.elementOf(x, C))
											)
									),
							Bool.or(
									xElemA,
									ClassesSets.elementOf(x, union(B,C))
									),
							ClassesSets.elementOf(x, Logic.bracket(union(A, Logic.bracket(union(B, C)))))
							)
					);

			COMMUTATIVE = SINGLETON.normal("UNION_COMMUTATIVE");
			COMMUTATIVE.setReferences(
					wikiEn("Union_(set_theory)")
					);
			COMMUTATIVE.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			COMMUTATIVE.setMain(
					Logic.equals(
							union(A, B),
							union(B, A)
							)
					);
			lemma(COMMUTATIVE,
					null,
					null,
					"Kommutativgesetz der Vereinigung ",
					null);
			// The only real step is swapping the two disjuncts, which is valid because or is
			// symmetric.
			COMMUTATIVE.setProofs(
					Bool.iffMultiline(
							ClassesSets.elementOf(x, union(A, B)),
							Bool.or(xElemA, xElemB),
							Bool.or(xElemB, xElemA),
							ClassesSets.elementOf(x, union(B, A))
							)
					);

			UNION_AND_SUBCLASS = SINGLETON.normal("UNION_AND_SUBCLASS");
			UNION_AND_SUBCLASS.setReferences(
					ml1("1.4.9")
					);
			UNION_AND_SUBCLASS.be(ClassesSets.clasz(A), ClassesSets.clasz(B), ClassesSets.clasz(C));
			// The claim is an equivalence: A ⊆ C and B ⊆ C together hold exactly when A ∪ B ⊆ C.
			UNION_AND_SUBCLASS.setMain(
					Bool.iff(
							Bool.and(AsubclassC, BsubclassC),
							Subset.subclass(union(A, B), C)
							)
					);
			lemma(UNION_AND_SUBCLASS,
					null,
					null,
					"Vereinigung und Teilklassen ",
					null);
			// The arguments of iffByIf come in the order forward claim, its proof, backward claim,
			// its proof. The forward proof sends each disjunct into C, and the backward proof
			// reads A and B as parts of the chain A ⊆ A ∪ B ⊆ C.
			UNION_AND_SUBCLASS.setProofs(
					Bool.iffByIf(
							Bool.implies(
									Bool.and(AsubclassC, BsubclassC),
									Subset.subclass(union(A, B), C)
									),
							Basics.multiline(
									Basics.be(
											Bool.and(AsubclassC, BsubclassC)
											),
									Bool.impliesMultiline(
											ClassesSets.elementOf(x, union(A, B)),
											Bool.or(xElemA, xElemB),
											Bool.or(ClassesSets.elementOf(x, C), ClassesSets.elementOf(x, C)),
											ClassesSets.elementOf(x, C)
											)
									),
							Bool.implies(
									Subset.subclass(union(A, B), C),
									Bool.and(AsubclassC, BsubclassC)
									),
							Basics.multiline(
									Basics.be(
											Subset.subclass(union(A,B),C)
											),
									Bool.and(
											Subset.superclass(C, union(A,B), A),
											Subset.superclass(C, union(A,B), B)
											)
									)
							)
					);

			UNION_IDEMPOTENT = SINGLETON.naive("UNION_WITH_SELF");
			UNION_IDEMPOTENT.setReferences(
					ml1("1.4.11")
					);
			UNION_IDEMPOTENT.be(ClassesSets.clasz(A));
			UNION_IDEMPOTENT.setMain(
					Logic.equals(
							union(A, A),
							A
							)
					);
			lemma(UNION_IDEMPOTENT,
					null,
					null,
					"Vereinigung ist idempotent",
					null);
			// Both prooflines cite UNION_IS_SUPERCLASS and UNION_AND_SUBCLASS, which are assigned
			// earlier in this block. Moving this statement above them would pass null fields as
			// the cited justifications.
			UNION_IDEMPOTENT.setProofs(
					Subset.equalsBySubclasses(
					Basics.proofline(
							Subset.superclass(union(A, A), A),
							UNION_IS_SUPERCLASS
							),
					Basics.proofline(
							Bool.implies(
									Bool.and(
											Subset.subclass(A, A),
											Subset.subclass(A, A)
											),
									Subset.subclass(union(A, A), A)
									),
							UNION_AND_SUBCLASS
							)
					)
					);

			UNION_WITH_SUBCLASS = SINGLETON.naive("UNION_WITH_SUBCLASS");
			UNION_WITH_SUBCLASS.setReferences(
					ml1("1.4.11")
					);
			UNION_WITH_SUBCLASS.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			// For example, with B = {1} and A = {1,2}, B ⊆ A holds and A ∪ B = {1,2} = A.
			UNION_WITH_SUBCLASS.setMain(
					Bool.iff(
							Subset.subclass(B, A),
							Logic.equals(
									union(A, B),
									A
									)
							)
					);
			lemma(UNION_WITH_SUBCLASS,
					null,
					null,
					"Vereinigung mit Teilklasse",
					null);
			// The forward direction uses B ⊆ A to turn the disjunct x in B into x in A, and then
			// equality follows from subclasses both ways. The backward direction puts x from B
			// into A ∪ B, which equals A.
			UNION_WITH_SUBCLASS.setProofs(
					Bool.iffByIf(
							Bool.implies(
									Subset.subclass(B, A),
									Logic.equals(
											union(A, B),
											A
											)
									),
							Subset.equalsBySubclasses(
									Bool.impliesMultiline(
											Basics.be(ClassesSets.elementOf(x, union(A, B))),
											Bool.or(xElemA, xElemB),
											Basics.proofline(xElemA, Subset.subclass(B, A))
											),
									Basics.proofline(
											Subset.superclass(union(A, B), A),
											UNION_IS_SUPERCLASS)
									),
							Bool.implies(
									Logic.equals(
											union(A, B),
											A
											),
									Subset.subclass(B, A)
									),
							Basics.multiline(
									Basics.be(
											Logic.equals(
													union(A, B),
													A
													)
											),
									Bool.impliesMultiline(
											xElemB,
											ClassesSets.elementOf(x, union(A, B)),
											xElemA
											)
									)
							)
					);


			// Starts the second group, numbered 2 to match createStudyUnit2.
			titleText(SINGLETON.unit(2),
					"Union (2)",
					null,
					"Vereinigung(smenge) (2)",
					null);

			// Like DISJOINT_UNION, these templates carry null arguments and only fix how each
			// notation is displayed. The single-argument forms take a prefix symbol.
			ARBITRARY_DISJOINT_UNION_WITHOUT_INDEX = arbitraryDisjointUnion(null);
			definition(ARBITRARY_DISJOINT_UNION_WITHOUT_INDEX, null,
					null,
					"disjunkte Vereinigung",
					"Die gewöhnliche Vereinigung, wobei die je zwei Klassen aber disjunkt (d.h. mit leerer Schnittmenge) sind. ");
			MathMLGenerator.displayRule(ARBITRARY_DISJOINT_UNION_WITHOUT_INDEX, WriteOperation.prefix("\u228d"));

			ARBITRARY_UNION_WITHOUT_INDEX = arbitraryUnion(null);
			MathMLGenerator.displayRule(ARBITRARY_UNION_WITHOUT_INDEX, WriteOperation.prefix("∪"));

			ARBITRARY_UNION_FROM_TO = arbitraryUnionFromTo(null, null, null, null);
			// The from-to form gets its layout from writeIndexedFromTo with the union symbol, not
			// from a WriteOperation.
			MathMLGenerator.displayRule(ARBITRARY_UNION_FROM_TO, writeIndexedFromTo("∪"));

			ARBITRARY_DISJOINT_UNION = arbitraryDisjointUnion(null, null, null);
			// operator symbol with the index condition written below it, followed by the indexed term
			MathMLGenerator.displayRule(ARBITRARY_DISJOINT_UNION,
					WriteAfterStatementTransformation.ruleTransformation(Basics.NOT_SEPARATED,
							new Object[]{Basics.UNDEROVER, "\u228d", new Object[]{ClassesSets.ELEMENT_OF, FIRST_VARIABLE, SECOND_VARIABLE}, ""},
							THIRD_VARIABLE)
					);

			// The three null arguments make this the defining template; its main formula is built
			// from real arguments below.
			ARBITRARY_UNION = arbitraryUnion(null, null, null);
			ARBITRARY_UNION.setReferences(
					wikiDe("Menge_(Mathematik)"),
					wikiEn("Union_(set_theory)"),
					ml1("1.5.2"),
					wt1("1.2.4")
					);
			// The definition assumes a set of sets that is not empty.
			ARBITRARY_UNION.be(ClassesSets.setOfSets(I), EmptySet.notEmptySet(I));
			// multipleDefinitions equates three forms: the short form over I, the indexed form
			// with the bound variable A, and the class of x lying in some A from I.
			ARBITRARY_UNION.setMain(
					Logic.multipleDefinitions(
							arbitraryUnion(I),
							arbitraryUnion(A, I, A),
							ClassesSets.classByPredicate(null, x,
									Logic.exists(AelemI, xElemA))
							)
					);
			// The description again interleaves strings with Statement objects, so the indexed,
			// from-to and disjoint notations and the sum notation appear inline in the text.
			definition(ARBITRARY_UNION,
					"arbitrary union",
					null,
					"Verallgemeinerte Vereinigung",
					"Man verwendet auch (wie beim Schnitt) die Schreibungen über Indexmengen ",arbitraryUnion(i, I, A_i), ", ", arbitraryUnionFromTo(i, ONE, n, A_i),
					". Ist I eine paarweise disjunkte Mengenfamilie schreibt man auch ", arbitraryDisjointUnion(I),
					". Ist ", Logic.equals(I,NaturalNumbers.SET_OF_NATURAL_NUMBERS), " oder ", Logic.equals(I, NaturalNumbers.upTo(n)),
					" verwendet man auch das Summenzeichen ∑ und spricht von der Summe der Mengen. Für eine endliche Summe schreibt man auch ",
					A_1, " + ", Basics.DOTS, "+", A_n,
					". Für eine unendliche Summe schreibt man auch ", A_1, " + ", A_2, " + ", Basics.DOTS
					);
			// A two-element family used only by the example below.
			Statement A_1_2 = ClassesSets.explicitSet(null, A_1, A_2);
			// Uses the same layout as the existing ARBITRARY_DISJOINT_UNION rule, with the
			// ordinary union symbol in place of the disjoint one.
			MathMLGenerator.displayRule(ARBITRARY_UNION, WriteAfterStatementTransformation.ruleTransformation(Basics.NOT_SEPARATED,
					new Object[]{Basics.UNDEROVER, "∪", new Object[]{ClassesSets.ELEMENT_OF, FIRST_VARIABLE,SECOND_VARIABLE}, ""},
					THIRD_VARIABLE)
					);
			// The example chain shows that the union over the family {A_1, A_2} unfolds to x in
			// A_1 or x in A_2, which is the binary union A_1 ∪ A_2.
			ARBITRARY_UNION.setExamples(
					Logic.equals(
							arbitraryUnion(
									A_1_2
									),
							ClassesSets.classByPredicate(null, x,
									Logic.exists(
											ClassesSets.elementOf(A, A_1_2),
											xElemA
											)
									),
							ClassesSets.classByPredicate(null, x,
									Bool.or(
											ClassesSets.elementOf(x, A_1),
											ClassesSets.elementOf(x, A_2)
											)
									),
							union(A_1, A_2)

							)

					);
			ARBITRARY_UNION_IS_SUPERCLASS = SINGLETON.normal("ARBITRARY_UNION_IS_SUPERCLASS");
			ARBITRARY_UNION_IS_SUPERCLASS.setReferences(
					ml1("1.5.6")
					);
			ARBITRARY_UNION_IS_SUPERCLASS.be(ClassesSets.setOfSets(I), EmptySet.notEmptySet(I), ClassesSets.elementOf(B, I));
			ARBITRARY_UNION_IS_SUPERCLASS.setMain(
					Subset.superclass(
							arbitraryUnion(I),
							B
							)
					);
			lemma(ARBITRARY_UNION_IS_SUPERCLASS,
					null,
					null,
					"Vereinigung ist Obermenge",
					null);
			ARBITRARY_UNION_IS_SUPERCLASS.setProofs(
					Bool.impliesMultiline(
							xElemB,
							Basics.proofline(
									Logic.exists(
											AelemI,
											xElemA
											),
									Basics.commaSeparated(Logic.definedAs(A, B), ClassesSets.elementOf(B, I))
									),
							ClassesSets.elementOf(x, arbitraryUnion(I))
							)
					);
			ARBITRARY_UNION_OF_SUBSET = SINGLETON.normal("ARBITRARY_UNION_OF_SUBSET");
			ARBITRARY_UNION_OF_SUBSET.setReferences(
					ml1("1.5.6")
					);
			// J must be nonempty and contained in I, so both arbitrary unions are defined.
			ARBITRARY_UNION_OF_SUBSET.be(ClassesSets.setOfSets(I), Subset.subset(J, I), EmptySet.notEmptySet(J));
			ARBITRARY_UNION_OF_SUBSET.setMain(
					Subset.subclass(
							arbitraryUnion(J),
							arbitraryUnion(I)
							)
					);
			lemma(ARBITRARY_UNION_OF_SUBSET,
					null,
					null,
					"Vereinigung über Teilmenge ist kleiner",
					null);
			ARBITRARY_UNION_OF_SUBSET.setProofs(
					Bool.impliesMultiline(
							ClassesSets.elementOf(x, arbitraryUnion(J)),
							Logic.exists(
									ClassesSets.elementOf(A, J),
									xElemA
									),
							Basics.proofline(
									Logic.exists(
											AelemI,
											xElemA
											),
									Subset.subset(J, I)
									),
							ClassesSets.elementOf(x, arbitraryUnion(I))
							)
					);
			UNION_OF_UNIONS = SINGLETON.normal("UNION_OF_UNIONS");
			UNION_OF_UNIONS.setReferences(
					ml1("1.5.6")
					);
			UNION_OF_UNIONS.be(ClassesSets.setOfSets(I),
					EmptySet.notEmptySet(I),
					ClassesSets.setOfSets(J),
					EmptySet.notEmptySet(J)
					);
			// The statement equates the union of the two arbitrary unions with a single arbitrary
			// union over the index union I ∪ J.
			UNION_OF_UNIONS.setMain(
					Logic.equals(
							union(
									Logic.bracket(arbitraryUnion(A, I, A)),
									Logic.bracket(arbitraryUnion(A, J, A))
									),
							arbitraryUnion(A, union(I,J), A)
							)
					);
			lemma(UNION_OF_UNIONS,
					null,
					null,
					"Vereinigung zweier verallgemeinerter Vereinigugngen",
					null);
			// Membership of A in I ∪ J splits the existential into an or of two existentials, and
			// each part is then refolded into membership in one of the two arbitrary unions.
			UNION_OF_UNIONS.setProofs(
					Bool.iffMultiline(
							ClassesSets.elementOf(x, arbitraryUnion(A, union(I,J), A)),
							Logic.exists(
									ClassesSets.elementOf(A, union(I, J)),
									xElemA
									),
							Bool.orWithBrackets(
									Logic.exists(
											AelemI,
											xElemA
											),
									Logic.exists(
											ClassesSets.elementOf(A, J),
											xElemA
											)
									),
							Bool.orWithBrackets(
									ClassesSets.elementOf(x, arbitraryUnion(A, I, A)),
									ClassesSets.elementOf(x, arbitraryUnion(A, J, A))
									),
							ClassesSets.elementOf(x, union(
									Logic.bracket(arbitraryUnion(A, I, A)),
									Logic.bracket(arbitraryUnion(A, J, A))
									)
									)
							)
					);
			ARBITRARY_UNION_AND_SUBCLASS = SINGLETON.normal("ARBITRARY_UNION_AND_SUBCLASS");
			ARBITRARY_UNION_AND_SUBCLASS.setReferences(
					ml1("1.5.10")
					);
			ARBITRARY_UNION_AND_SUBCLASS.be(ClassesSets.clasz(A), ClassesSets.setOfSets(I), EmptySet.notEmptySet(I));
			ARBITRARY_UNION_AND_SUBCLASS.setMain(
					Bool.iff(
					forAllB_BsubclassA,
					Subset.subclass(
							arbitraryUnionIB,
							A
							)
					)
			);
			lemma(ARBITRARY_UNION_AND_SUBCLASS,
					null,
					null,
					"Verallgemeinerte Vereinigung und Teilklassen ",
					null);
			// As in UNION_AND_SUBCLASS, the four arguments alternate claim and proof. The forward
			// proof swaps x in B for x in A inside the existential, and the backward proof routes
			// x from B through the union into A.
			ARBITRARY_UNION_AND_SUBCLASS.setProofs(
					Bool.iffByIf(
							Bool.implies(
						forAllB_BsubclassA,
									Subset.subclass(
											arbitraryUnionIB,
											A
											)
									),
							Basics.multiline(
									Basics.be(
											forAllB_BsubclassA
											),
									Bool.impliesMultiline(
											ClassesSets.elementOf(x, arbitraryUnionIB),
											Logic.exists(BelemI, xElemB),
											Logic.exists(BelemI, xElemA),
											xElemA
											)
									),
							Bool.implies(
									Subset.subclass(
											arbitraryUnionIB,
											A
											),
									forAllB_BsubclassA),
							Basics.multiline(
									Basics.be(
											Basics.commaSeparated(
											Subset.subclass(
													arbitraryUnionIB,
													A
													),
											BelemI)
											),
									Bool.impliesMultiline(
											xElemB,
											ClassesSets.elementOf(x, arbitraryUnionIB),
											xElemA
											)
									)

							)

					);
			ARBITRARY_UNION_OF_SUBSETS = SINGLETON.normal("ARBITRARY_UNION_OF_SUBSETS");
			ARBITRARY_UNION_OF_SUBSETS.setReferences(
					ml1("1.5.11")
					);
			// Assumes a nonempty index set and, for each index, two classes; the cloned terms are
			// used only in this assumption list.
			ARBITRARY_UNION_OF_SUBSETS.be(
					nonEmptySetI,
					Logic.forAll(
							iElemI,
							Basics.commaSeparated(ClassesSets.clasz(A_i).cloneWithDisplayIdentifyingName(),
									ClassesSets.clasz(B_i).cloneWithDisplayIdentifyingName())
							)
					);
			ARBITRARY_UNION_OF_SUBSETS.setMain(
					Bool.implies(
							Logic.forAll(
									iElemI,
									Subset.subclass(A_i, B_i)
									),
							Subset.subclass(
									arbitraryUnionAi,
									arbitraryUnionBi
									)
							)
					);
			lemma(ARBITRARY_UNION_OF_SUBSETS,
					null,
					null,
					"Verallgemeinerte Vereinigung von Teilklassen ",
					null);
			// The proof keeps the same index as witness and applies A_i ⊆ B_i to move from x in
			// A_i to x in B_i.
			ARBITRARY_UNION_OF_SUBSETS.setProofs(
					Bool.impliesMultiline(
							ClassesSets.elementOf(x, arbitraryUnionAi),
							Logic.exists(
									iElemI,
									ClassesSets.elementOf(x, A_i)
									),
							Logic.exists(
									iElemI,
									ClassesSets.elementOf(x, B_i)
									),
							ClassesSets.elementOf(x, arbitraryUnionBi)
							)
					);

			PARTITION = partition(null, null);
			PARTITION.setReferences(
					wikiEn("Partition_of_a_set"),
					wikiDe("Partition_(Mengenlehre)"),
					wt1("1.2.5")
					);
			PARTITION.be(ClassesSets.setOfSets(I), setU, Logic.forAll(BelemI, BsubclassU));
			// A partition is defined as U being equal to the disjoint union of the family I.
			PARTITION.setMain(
					Bool.definedAsEqualTo(
							partition(I, U),
							Logic.equals(U, arbitraryDisjointUnion(I))
							)
					);
			definition(PARTITION,
					"partition",
					null,
					"Partition",
					"Statt Partition spricht man auch von einer Zerlegung von U. Teilweise wird auch noch verlangt, das keine der Mengen aus I leer sein darf.");
			MathMLGenerator.displayRule(PARTITION, new WriteOperation(" Partition von "));
		} catch (Exception ex) {
			// Converts the checked exception to an unchecked one, because a static initializer
			// cannot declare checked exceptions. The JVM then reports it as a failure to
			// initialize the class.
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Blocking construction leaves the static members as the only way to reach this content.
	 */
	private Union() {
	}

	/**
	 * Calling this static method starts class initialization first, so the fields are filled
	 * before they are read. The first list holds the main statements of unit 1, and the second
	 * holds only the notation template DISJOINT_UNION.
	 */
	public static StudyUnit createStudyUnit1() {
		return new StudyUnit(SINGLETON,
				1,
				Arrays.asList(new Statement[]{
					UNION,
					UNION_IS_SUPERCLASS,
					UNION_WITH_EMPTY_SET,
					ASSOCIATIVE,
					COMMUTATIVE,
					UNION_AND_SUBCLASS,
					UNION_IDEMPOTENT,
					UNION_WITH_SUBCLASS
				}),
				Arrays.asList(new Statement[]{
					DISJOINT_UNION
				}));
	}

	/**
	 * Bundles unit 2: the definitions, lemmas and PARTITION in the first list, and the three
	 * notation templates that carry display rules in the second.
	 */
	public static StudyUnit createStudyUnit2() {
		return new StudyUnit(SINGLETON,
				2,
				Arrays.asList(new Statement[]{
					ARBITRARY_UNION,
					ARBITRARY_UNION_IS_SUPERCLASS,
					ARBITRARY_UNION_OF_SUBSET,
					UNION_OF_UNIONS,
					ARBITRARY_UNION_AND_SUBCLASS,
					ARBITRARY_UNION_OF_SUBSETS,
					PARTITION
				}),
				Arrays.asList(new Statement[]{
					ARBITRARY_UNION_WITHOUT_INDEX,
					ARBITRARY_DISJOINT_UNION_WITHOUT_INDEX,
					ARBITRARY_DISJOINT_UNION
				}));
	}
}
