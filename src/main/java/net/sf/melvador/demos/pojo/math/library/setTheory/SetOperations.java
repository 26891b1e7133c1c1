/*
 * Builds, while the class initializes, a fixed catalogue of Statement objects for lemmas on union,
 * intersection and difference. Each one gets hypotheses through be, a claimed formula through
 * setMain, a German title through the inherited lemma method, and a proof assembled from the
 * Logic, Bool, Basics, ClassesSets, Subset, Union, Intersection and Difference builders. The
 * static initializer runs top to bottom, and that order matters because several proofs cite
 * statements created above them through Basics.proofline. createStudyUnit1 and createStudyUnit2
 * then wrap the first twenty and the last eight statements into StudyUnit objects numbered 1 and
 * 2.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Difference;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Intersection;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Union;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Nothing is statically imported, so SINGLETON, lemma, titleText, wt1 and the prebuilt formula
 * fields such as AunionB or xElemA must be inherited from SetOperationsFactory or its supertypes.
 * lemma, titleText and wt1 are called from the static block, so they are static methods.
 */
public class SetOperations extends SetOperationsFactory {

  /**
   * Every statement field is public, static and not final. Each one is null until its line in the
   * static initializer runs, and any code may reassign it afterwards. The twenty fields up to
   * EQUIVALENCES go into createStudyUnit1 and the eight from
   * UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE on go into createStudyUnit2, so each field appears
   * in exactly one unit list.
   */
  public static Statement UNION_INTERSECTION_DISTRIBUTIVE;
  public static Statement INTERSECTION_UNION_DISTRIBUTIVE;
  public static Statement FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY;
  public static Statement FIRST_DIFFERENCE_THEN_UNION_IS_UNION;

  public static Statement DIFFERENCE_OF_INTERSECTION_IS_UNION;
  public static Statement DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE;
  public static Statement DIFFERENCE_OF_UNION_IS_INTERSECTION;

  public static Statement FIRST_UNION_THEN_DIFFERENCE_IS_UNION;
  public static Statement FIRST_UNION_THEN_DIFFERENCE_OF_SAME;

  public static Statement FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION;
  public static Statement DIFFERENCE_OF_DIFFERENCE_IS_UNION;
  public static Statement DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION;
  public static Statement DIFFERENCE_FROM_DIFFERENCE;

  public static Statement INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS;

  public static Statement CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL;

  public static Statement INTERSECTION_AND_DIFFERENCE;
  public static Statement UNION_AND_DIFFERENCE;

  public static Statement DIFFERENCE_UNION_INTERSECTION_IS_FIRST;

  public static Statement SUBSET_EQUIVALENCES;
  public static Statement EQUIVALENCES;

  // <="1.5.9"
  public static Statement UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE;
  public static Statement UNION_ARBITRARY_INTERSECTIONS;
  public static Statement INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE;
  public static Statement INTERSECTION_ARBITRARY_UNIONS;
  public static Statement DIFFERENCE_OF_INTERSECTIONS_IS_UNION;
  public static Statement DIFFERENCE_OF_UNIONS_IS_INTERSECTION;

  public static Statement UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION;

  public static Statement PARTITION_OF_SUBSET;

  //statische Initialisierung
  static {

    // The whole build runs inside one try, so an exception from any builder call ends class
    // initialization through the catch at the bottom. Any later use of the class then fails, as
    // Java does for every class whose static initializer threw.
    try {

      // The category title is set first, then the title of unit 1. The titleText call for unit 2
      // comes only where the statements of createStudyUnit2 begin, so keep that position in mind
      // when reordering statements.
      titleText(SINGLETON.getCategory(), null, null, "Lemmata über Operationen auf Klassen ", null);

      titleText(SINGLETON.unit(1), null, null, "Lemmata über Operationen auf Klassen (1)", null);

      // Each statement follows the same calls in this order: SINGLETON.normal with a key string,
      // be with the objects it is stated for, setMain with the claimed formula, lemma with a
      // title, then setProofs. Example of the encoded law: {1,2,3} ∪ ({2,3,4} ∩ {3,5}) = {1,2,3} ∪
      // {3} = {1,2,3}, and ({1,2,3} ∪ {2,3,4}) ∩ ({1,2,3} ∪ {3,5}) = {1,2,3,4} ∩ {1,2,3,5} =
      // {1,2,3}.
      UNION_INTERSECTION_DISTRIBUTIVE = SINGLETON.normal("UNION_INTERSECTION_DISTRIBUTIVE");
      UNION_INTERSECTION_DISTRIBUTIVE.be(classA, classB, classC);
      UNION_INTERSECTION_DISTRIBUTIVE.setMain(
          Logic.equals(Union.union(A, Logic.bracket(BinterC)), Intersection.intersection(Logic.bracket(AunionB), Logic.bracket(AunionC))));
      lemma(UNION_INTERSECTION_DISTRIBUTIVE, null, null, "Distributivgesetz Vereinigung-Schnitt", null);
      // The proof is one chain of equivalences built by Bool.iffMultiline. It starts with
      // membership of x in the left side and unfolds it into or/and of the xElem pieces. At the
      // distributing step it cites Bool.DISTRIBUTIVE_2 through Basics.proofline, then folds back
      // into membership of x in the right side, so equality follows element by element.
      UNION_INTERSECTION_DISTRIBUTIVE.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, Union.union(A, Logic.bracket(BinterC))), Bool.or(xElemA, ClassesSets.elementOf(x, BinterC)),
          Bool.or(xElemA, Logic.bracket(Bool.and(xElemB, xElemC))),
          Basics.proofline(Bool.andWithBrackets(Bool.or(xElemA, xElemB), Bool.or(xElemA, xElemC)), Bool.DISTRIBUTIVE_2),
          Bool.and(ClassesSets.elementOf(x, AunionB), ClassesSets.elementOf(x, AunionC)),
          ClassesSets.elementOf(x, Intersection.intersection(Logic.bracket(AunionB), Logic.bracket(AunionC)))));

      // Mirror of the previous statement with union and intersection swapped; its distributing
      // step cites Bool.DISTRIBUTIVE_1. Example: {1,2} ∩ ({2,3} ∪ {1,4}) = {1,2} ∩ {1,2,3,4} =
      // {1,2}, and ({1,2} ∩ {2,3}) ∪ ({1,2} ∩ {1,4}) = {2} ∪ {1} = {1,2}.
      INTERSECTION_UNION_DISTRIBUTIVE = SINGLETON.normal("INTERSECTION_UNION_DISTRIBUTIVE");
      INTERSECTION_UNION_DISTRIBUTIVE.be(classA, classB, classC);
      INTERSECTION_UNION_DISTRIBUTIVE.setMain(
          Logic.equals(Intersection.intersection(A, Logic.bracket(Union.union(B, C))), Union.union(Logic.bracket(Intersection.intersection(A, B)), Logic.bracket(Intersection.intersection(A, C)))));
      lemma(INTERSECTION_UNION_DISTRIBUTIVE, null, null, "Distributivgesetz Schnitt-Vereinigung", null);
      INTERSECTION_UNION_DISTRIBUTIVE.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, Intersection.intersection(A, Logic.bracket(BunionC))),
          Bool.and(xElemA, ClassesSets.elementOf(x, BunionC)),
          Bool.and(xElemA, Logic.bracket(Bool.or(xElemB, xElemC))),
          Basics.proofline(Bool.orWithBrackets(Bool.and(xElemA, xElemB), Bool.and(xElemA, xElemC)), Bool.DISTRIBUTIVE_1),
          Bool.or(ClassesSets.elementOf(x, AinterB), ClassesSets.elementOf(x, AinterC)),
          ClassesSets.elementOf(x, Union.union(Logic.bracket(AinterB), Logic.bracket(AinterC)))));

      // Example of the encoded law: ({1,2,3} minus {2}) ∩ {2} = {1,3} ∩ {2}, which is empty.
      FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY = SINGLETON.normal("FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY");
      FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY.be(classA, classB);
      // left and right are locals of the static block that later statements reuse. Every statement
      // that reads them assigns them first, so no value carries over from one statement to the
      // next.
      Statement left = Intersection.intersection(Logic.bracket(AminusB), B);
      FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY.setMain(Logic.equals(left, EmptySet.EMPTY_SET));
      lemma(FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY, null, null, "Schnitt nach Differenz wird leer", null);
      // The proof is an equality chain over ClassesSets.classByPredicate terms, each with null as
      // first argument. The membership predicate is unfolded and regrouped so that xNotElemB and
      // xElemB sit together. That pair becomes Bool.FALSUM, and the class of the false predicate
      // ends at EmptySet.EMPTY_SET. The chain begins with left itself, the same object passed to
      // setMain.
      FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY.setProofs(Logic.equalsMultiline(left,

          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, left)),

          ClassesSets.classByPredicate(null, x, Bool.and(ClassesSets.elementOf(x, AminusB), xElemB)),

          ClassesSets.classByPredicate(null, x, Bool.and(Logic.bracket(Bool.and(xElemA, xNotElemB)), xElemB)),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Logic.bracket(Bool.and(xNotElemB, xElemB)))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Bool.FALSUM)),

          ClassesSets.classByPredicate(null, x, Bool.FALSUM),

          EmptySet.EMPTY_SET));

      // Example of the encoded law: ({1,2} minus {2,3}) ∪ {2,3} = {1} ∪ {2,3} = {1,2,3}, the same
      // as {1,2} ∪ {2,3}.
      FIRST_DIFFERENCE_THEN_UNION_IS_UNION = SINGLETON.normal("FIRST_DIFFERENCE_THEN_UNION_IS_UNION");
      FIRST_DIFFERENCE_THEN_UNION_IS_UNION.be(classA, classB);
      left = Union.union(Logic.bracket(AminusB), B);
      FIRST_DIFFERENCE_THEN_UNION_IS_UNION.setMain(Logic.equals(left, AunionB));
      lemma(FIRST_DIFFERENCE_THEN_UNION_IS_UNION, null, null, "Vereinigung nach Differenz wird Vereinigung", null);
      // The chain distributes the or over the and and turns the xNotElemB-or-xElemB part into
      // Bool.VERUM. Dropping that true conjunct leaves the predicate xElemAorB, whose class is
      // AunionB.
      FIRST_DIFFERENCE_THEN_UNION_IS_UNION.setProofs(Logic.equalsMultiline(left,

          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, left)),

          ClassesSets.classByPredicate(null, x, Bool.or(ClassesSets.elementOf(x, AminusB), xElemB)),

          ClassesSets.classByPredicate(null, x, Bool.or(Logic.bracket(Bool.and(xElemA, xNotElemB)), xElemB)),

          ClassesSets.classByPredicate(null, x, Bool.andWithBrackets(xElemAorB, Bool.or(xNotElemB, xElemB))),

          ClassesSets.classByPredicate(null, x, Bool.and(Logic.bracket(xElemAorB), Bool.VERUM)),

          ClassesSets.classByPredicate(null, x, xElemAorB),

          AunionB));

      // Example of the encoded law: {1,2,3} minus ({2,3} ∩ {3,4}) = {1,2,3} minus {3} = {1,2}, and
      // ({1,2,3} minus {2,3}) ∪ ({1,2,3} minus {3,4}) = {1} ∪ {1,2} = {1,2}.
      DIFFERENCE_OF_INTERSECTION_IS_UNION = SINGLETON.normal("DIFFERENCE_OF_INTERSECTION_IS_UNION");
      DIFFERENCE_OF_INTERSECTION_IS_UNION.be(classA, classB);
      left = Difference.difference(A, Logic.bracket(BinterC));
      Statement right = Union.union(AminusB, AminusC);
      DIFFERENCE_OF_INTERSECTION_IS_UNION.setMain(Logic.equals(left, right));
      lemma(DIFFERENCE_OF_INTERSECTION_IS_UNION, null, null, "Differenz von Schnitt ist Vereinigung der Differenzen",
          null);
      // setMain states that left equals right, but this chain starts from right and ends with
      // left; the equality reads either way. The middle steps factor out xElemA and turn an or of
      // two negations into the negation of an and, which is the step that carries the law.
      DIFFERENCE_OF_INTERSECTION_IS_UNION.setProofs(Logic.equalsMultiline(right,

          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, right)),

          ClassesSets.classByPredicate(null, x, Bool.or(ClassesSets.elementOf(x, AminusB), ClassesSets.elementOf(x, AminusC))),

          ClassesSets.classByPredicate(null, x, Bool.orWithBrackets(Bool.and(xElemA, xNotElemB), Bool.and(xElemA, xNotElemC))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Logic.bracket(Bool.or(xNotElemB, xNotElemC)))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Logic.bracket(Bool.or(Bool.not(xElemB), Bool.not(xElemC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Bool.not(Logic.bracket(Bool.and(xElemB, xElemC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Bool.not(Logic.bracket(ClassesSets.elementOf(x, BinterC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, ClassesSets.notElementOf(x, BinterC))),

          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, left)), left));

      // The proof cites DIFFERENCE_OF_INTERSECTION_IS_UNION through Basics.proofline, read with
      // the same class in its first two places. That field must therefore be assigned above; if
      // this block moved higher, proofline would receive null. The next step replaces AminusA by
      // EmptySet.EMPTY_SET, and joining the empty set then leaves AminusB.
      DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE = SINGLETON
          .normal("DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE");
      DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE.be(classA, classB);
      left = Difference.difference(A, Logic.bracket(AinterB));
      DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE.setMain(Logic.equals(left, AminusB));
      lemma(DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE, null, null, "Differenz von Schnitt mit sich selbst ist Differenz", null);
      DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE.setProofs(Logic.equalsMultiline(left,
          
          Basics.proofline(Union.union(AminusA, AminusB), DIFFERENCE_OF_INTERSECTION_IS_UNION),
          Union.union(EmptySet.EMPTY_SET, AminusB),
          AminusB
          ));

      // The key passed to normal is DIFFERENCE_OF_UNION, not the field name. Example: {1,2,3}
      // minus ({2} ∪ {3}) = {1}, and ({1,2,3} minus {2}) ∩ ({1,2,3} minus {3}) = {1,3} ∩ {1,2} =
      // {1}.
      DIFFERENCE_OF_UNION_IS_INTERSECTION = SINGLETON.normal("DIFFERENCE_OF_UNION");
      DIFFERENCE_OF_UNION_IS_INTERSECTION.be(classA, classB);
      left = Difference.difference(A, Logic.bracket(BunionC));
      right = Intersection.intersection(AminusB, AminusC);
      DIFFERENCE_OF_UNION_IS_INTERSECTION.setMain(Logic.equals(left, right));
      lemma(DIFFERENCE_OF_UNION_IS_INTERSECTION, null, null, "Differenz von Vereinigung ist Schnitt der Differenzen", null);
      // Same shape as the proof of DIFFERENCE_OF_INTERSECTION_IS_UNION, running from right back to
      // left. Here the conjuncts are combined with and, so the negation step turns an and of
      // negations into the negation of an or.
      DIFFERENCE_OF_UNION_IS_INTERSECTION.setProofs(Logic.equalsMultiline(right,
          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, right)),

          ClassesSets.classByPredicate(null, x, Bool.and(ClassesSets.elementOf(x, AminusB), ClassesSets.elementOf(x, AminusC))),

          ClassesSets.classByPredicate(null, x, Bool.andWithBrackets(Bool.and(xElemA, xNotElemB), Bool.and(xElemA, xNotElemC))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Logic.bracket(Bool.and(xNotElemB, xNotElemC)))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Logic.bracket(Bool.and(Bool.not(xElemB), Bool.not(xElemC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Bool.not(Logic.bracket(Bool.or(xElemB, xElemC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, Bool.not(Logic.bracket(ClassesSets.elementOf(x, BunionC))))),

          ClassesSets.classByPredicate(null, x, Bool.and(xElemA, ClassesSets.notElementOf(x, BunionC))),

          ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, left)), left
      ));

      // Example of the encoded law: ({1,2} ∪ {2,3}) minus {2} = {1,3}, and ({1,2} minus {2}) ∪
      // ({2,3} minus {2}) = {1} ∪ {3} = {1,3}. The proof distributes xNotElemC over the or of
      // xElemA and xElemB without citing a rule.
      FIRST_UNION_THEN_DIFFERENCE_IS_UNION = SINGLETON.normal("FIRST_UNION_THEN_DIFFERENCE_IS_UNION");
      FIRST_UNION_THEN_DIFFERENCE_IS_UNION.be(classA, classB, classC);
      left = Difference.difference(Logic.bracket(AunionB), C);
      right = Union.unionWithBrackets(AminusC, BminusC);
      FIRST_UNION_THEN_DIFFERENCE_IS_UNION.setMain(Logic.equals(left, right));
      lemma(FIRST_UNION_THEN_DIFFERENCE_IS_UNION, null, null, "Vereinigung mit anschließender Differenz ist Vereinigung der Differenzen", null);
      FIRST_UNION_THEN_DIFFERENCE_IS_UNION.setProofs(Bool.iffMultiline(ClassesSets.elementOf(x, left),

          Bool.and(ClassesSets.elementOf(x, AunionB), xNotElemC),

          Bool.and(Logic.bracket(xElemAorB), xNotElemC),

          Bool.orWithBrackets(Bool.and(xElemA, xNotElemC), Bool.and(xElemB, xNotElemC)),

          Bool.orWithBrackets(ClassesSets.elementOf(x, AminusC), ClassesSets.elementOf(x, BminusC)),

          ClassesSets.elementOf(x, right)));

      // Special case of FIRST_UNION_THEN_DIFFERENCE_IS_UNION, cited through proofline with the
      // same class in its second and third places; that field is assigned above, as the citation
      // requires. The chain then replaces BminusB by EmptySet.EMPTY_SET. Example: ({1,2} ∪ {2,3})
      // minus {2,3} = {1}, equal to {1,2} minus {2,3}.
      FIRST_UNION_THEN_DIFFERENCE_OF_SAME = SINGLETON.normal("FIRST_UNION_THEN_DIFFERENCE_OF_SAME");
      FIRST_UNION_THEN_DIFFERENCE_OF_SAME.be(classA, classB);
      left = Difference.difference(Logic.bracket(AunionB), B);
      FIRST_UNION_THEN_DIFFERENCE_OF_SAME.setMain(Logic.equals(left, AminusB));
      lemma(FIRST_UNION_THEN_DIFFERENCE_OF_SAME, null, null, "Vereinigung mit anschließender Differenz der gleichen Klasse ist Vereinigung der Differenz", null);
      FIRST_UNION_THEN_DIFFERENCE_OF_SAME.setProofs(Logic.equalsMultiline(left,
          

          Basics.proofline(Union.unionWithBrackets(AminusB, BminusB), FIRST_UNION_THEN_DIFFERENCE_IS_UNION),
          Union.unionWithBrackets(AminusB, EmptySet.EMPTY_SET),
          AminusB
          
          ));

      // Example: ({1,2,3} ∩ {2,3,4}) minus {3} = {2}, and ({1,2,3} minus {3}) ∩ ({2,3,4} minus
      // {3}) = {1,2} ∩ {2,4} = {2}. The third proof step copies xNotElemC into both conjuncts,
      // which holds because repeating a conjunct does not change an and.
      FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION = SINGLETON.normal("FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION");
      FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION.be(classA, classB, classC);
      left = Difference.difference(Logic.bracket(AinterB), C);
      right = Intersection.intersectionWithBrackets(AminusC, BminusC);
      FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION.setMain(Logic.equals(left, right));
      lemma(FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION, null, null, "Schnitt mit anschließender Differenz ist Schnitt der Differenzen", null);
      FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION.setProofs(Bool.iffMultiline(ClassesSets.elementOf(x, left),

          Bool.and(ClassesSets.elementOf(x, AinterB), xNotElemC),

          Bool.and(Logic.bracket(xElemAandB), xNotElemC),

          Bool.andWithBrackets(Bool.and(xElemA, xNotElemC), Bool.and(xElemB, xNotElemC)),

          Bool.andWithBrackets(ClassesSets.elementOf(x, AminusC), ClassesSets.elementOf(x, BminusC)),

          ClassesSets.elementOf(x, right)));

      // Example: {1,2,3} minus ({2,3} minus {3}) = {1,2,3} minus {2} = {1,3}, and ({1,2,3} minus
      // {2,3}) ∪ ({1,2,3} ∩ {3}) = {1} ∪ {3} = {1,3}. The proof pushes the negation into the
      // bracket with Bool.notWithBrackets, giving xNotElemB or xElemC, then distributes xElemA
      // over it.
      DIFFERENCE_OF_DIFFERENCE_IS_UNION = SINGLETON.normal("DIFFERENCE_OF_DIFFERENCE_IS_UNION");
      DIFFERENCE_OF_DIFFERENCE_IS_UNION.be(classA, classB, classC);
      left = Difference.difference(A, Logic.bracket(BminusC));
      right = Union.unionWithBrackets(AminusB, AinterC);
      DIFFERENCE_OF_DIFFERENCE_IS_UNION.setMain(Logic.equals(left, right));
      lemma(DIFFERENCE_OF_DIFFERENCE_IS_UNION, null, null, "Differenz mit einer Differenz ist Vereinigung von Differenz und Schnitt", null);
      DIFFERENCE_OF_DIFFERENCE_IS_UNION.setProofs(Bool.iffMultiline(ClassesSets.elementOf(x, left),

          Bool.and(xElemA, Bool.not(ClassesSets.elementOf(x, BminusC))),

          Bool.and(xElemA, Bool.notWithBrackets(Bool.and(xElemB, Bool.not(xElemC)))),

          Bool.and(xElemA, Logic.bracket(Bool.or(xNotElemB, xElemC))),

          Bool.orWithBrackets(Bool.and(xElemA, xNotElemB), Bool.and(xElemA, xElemC)),

          Bool.orWithBrackets(ClassesSets.elementOf(x, AminusB), ClassesSets.elementOf(x, AinterC)),

          ClassesSets.elementOf(x, right)));

      // Instantiates DIFFERENCE_OF_DIFFERENCE_IS_UNION with the same class in its first and third
      // places, giving the union of AminusA and AinterB; that field must be assigned earlier in
      // this block. The proofline carrying the citation sits on the step where AminusA has become
      // EmptySet.EMPTY_SET. Example: {1,2,3} minus ({1,2,3} minus {2,4}) = {1,2,3} minus {1,3} =
      // {2}, which equals {1,2,3} ∩ {2,4}.
      DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION = SINGLETON.normal("DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION");
      DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION.be(classA, classB);
      left = Difference.difference(A, Logic.bracket(AminusB));
      DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION.setMain(Logic.equals(left, AinterB));
      lemma(DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION, null, null, "Differenz von Differenz von sich selbst ist Schnitt", null);
      DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION.setProofs(Logic.equalsMultiline(left,

          Union.unionWithBrackets(AminusA, AinterB),

          Basics.proofline(Union.unionWithBrackets(EmptySet.EMPTY_SET, AinterB), DIFFERENCE_OF_DIFFERENCE_IS_UNION),
          AinterB
          ));

      // Example: ({1,2,3} minus {2}) minus {3} = {1}, and {1,2,3} minus ({2} ∪ {3}) = {1}. The
      // second proof step uses a three-argument Bool.and, which the following step regroups into
      // xElemA and a bracketed pair of negations.
      DIFFERENCE_FROM_DIFFERENCE = SINGLETON.normal("DIFFERENCE_FROM_DIFFERENCE");
      DIFFERENCE_FROM_DIFFERENCE.be(classA, classB, classC);
      left = Difference.difference(Logic.bracket(AminusB), C);
      right = Difference.difference(A, Logic.bracket(BunionC));
      DIFFERENCE_FROM_DIFFERENCE.setMain(Logic.equals(left, right));
      lemma(DIFFERENCE_FROM_DIFFERENCE, null, null, "Differenz von Differenz", null);
      DIFFERENCE_FROM_DIFFERENCE.setProofs(Bool.iffMultiline(ClassesSets.elementOf(x, left),

          Bool.and(ClassesSets.elementOf(x, AminusB), Bool.not(xElemC)),

          Bool.and(xElemA, Bool.not(xElemB), Bool.not(xElemC)),

          Bool.and(xElemA, Logic.bracket(Bool.and(Bool.not(xElemB), Bool.not(xElemC)))),

          Bool.and(xElemA, Bool.notWithBrackets(Bool.or(xElemB, xElemC))),

          Bool.and(xElemA, Bool.not(ClassesSets.elementOf(x, BunionC))),

          ClassesSets.elementOf(x, right)));

      // Here left and right hold whole equations rather than class terms, and setMain joins them
      // with Bool.iff. Example: for {1,2} and {3} the intersection is empty and the difference is
      // {1,2}, the first class. For {1,2} and {2} the intersection is {2} and the difference is
      // {1}, not the first class.
      INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS = SINGLETON.normal("INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS");
      INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS.be(classA, classB);
      left = Logic.equals(AminusB, A);
      right = Logic.equals(AinterB, EmptySet.EMPTY_SET);
      INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS.setMain(Bool.iff(left, right));
      lemma(INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS, null, null, "Ist der Schnitt leer, so ist Differenz die erste Klasse", null);
      // Bool.iffByIf takes each implication followed by its proof. Forward: from the assumed left
      // the proof obtains Subset.subclass(A, AminusB), then derives Bool.FALSUM from an element of
      // AinterB, a proof by contradiction. Backward: it rewrites AminusB through
      // DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE, replaces AinterB by EmptySet.EMPTY_SET
      // using the assumed right, and ends at A.
      INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS.setProofs(Bool.iffByIf(Bool.implies(left, right),

          Basics.multiline(

              Basics.be(left),

              Bool.implies(left, Subset.subclass(A, AminusB)),

              Logic.proofByContradiction(Bool.impliesMultiline(
                  ClassesSets.elementOf(x, AinterB),

                  Bool.and(xElemA, xElemB),

                  Basics.proofline(Bool.and(ClassesSets.elementOf(x, AminusB), xElemB), Subset.subclass(A, AminusB)),

                  Bool.and(xElemA, xNotElemB, xElemB),

                  Bool.and(xElemA, Bool.FALSUM),

                  Bool.FALSUM)
              )),

          Bool.implies(right, left),

          Basics.multiline(

              Basics.be(right),

              Logic.equalsMultiline(

                  AminusB,

                  Basics.proofline(Difference.difference(A, Logic.bracket(AinterB)), DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE),

                  Difference.difference(A, EmptySet.EMPTY_SET),

                  A

              )
          )));

      // The key passed to normal is CLASSES_EQUAL_IFF_INTERSECTIONS_EQUAL, not the field name.
      // Example: for {1,2} and {2,3} the two differences are {1} and {3}, which are unequal, and
      // so are the classes; for equal classes both differences are empty.
      CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL = SINGLETON.normal("CLASSES_EQUAL_IFF_INTERSECTIONS_EQUAL");
      CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL.be(classA, classB);
      left = Logic.equals(AminusB, BminusA);
      right = Logic.equals(A, B);
      CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL.setMain(Bool.iff(left, right));
      lemma(CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL, null, null, "Ist die Reihenfolge der Differenz egal, sind beide Klassen gleich", null);
      // The forward direction derives only the inclusion AsubclassB, and a Basics.comment text
      // notes that the converse runs the same way. The chain splits xElemA into the AminusB case
      // or xElemB, then swaps AminusB for BminusA using the assumed equation. Membership in
      // BminusA already gives xElemB, so both cases collapse to xElemB. The backward direction is
      // given as Basics.TRIVIAL.
      CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL.setProofs(Bool.iffByIf(Bool.implies(left, right),

          Basics.multiline(

              Basics.be(left),

              Basics.blankSeparated(Basics.TO_PROOF, AsubclassB, Basics.comment("(die Umkehrung geht genauso)")),

              Bool.impliesMultiline(
                  xElemA,

                  Bool.and(xElemA, Bool.VERUM),

                  Bool.and(xElemA, Logic.bracket(Bool.or(xNotElemB, xElemB))),

                  Bool.orWithBrackets(Bool.and(xElemA, xNotElemB), Bool.and(xElemA, xElemB)),

                  Bool.or(ClassesSets.elementOf(x, AminusB), xElemB),

                  Bool.or(ClassesSets.elementOf(x, BminusA), xElemB),

                  Bool.or(xElemB, xElemB),

                  xElemB)
          ),

          Bool.implies(right, left),

          Basics.TRIVIAL

          )
          );

      // The main formula is an inclusion, not an equation, so the proof mixes Logic.isEqualTo
      // steps with Subset.subclass steps. The weakening happens where the xElemB conjunct is
      // dropped. Example: {1,2,3} ∩ ({2,3} minus {3}) = {2}, which lies inside {1,2,3} minus {3} =
      // {1,2}.
      INTERSECTION_AND_DIFFERENCE = SINGLETON.normal("INTERSECTION_AND_DIFFERENCE");
      INTERSECTION_AND_DIFFERENCE.be(classA, classB, classC);
      left = Intersection.intersection(A, Logic.bracket(BminusC));
      INTERSECTION_AND_DIFFERENCE.setMain(Subset.subclass(left, AminusC));
      lemma(INTERSECTION_AND_DIFFERENCE, null, null, "Schnitt mit Differenz ist Teilklasse der Differenz", null);
      INTERSECTION_AND_DIFFERENCE.setProofs(Basics.multiline(

          left,//also Intersection.intersection(A, bracket(BminusC))

          Logic.isEqualTo(ClassesSets.classByPredicate(x, ClassesSets.elementOf(x, left))),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.and(xElemA, ClassesSets.elementOf(x, BminusC)))),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.and(xElemA, Bool.and(xElemB, xNotElemC)))),

          Subset.subclass(ClassesSets.classByPredicate(x, Bool.and(xElemA, xNotElemC))),

          Subset.subclass(ClassesSets.classByPredicate(x, ClassesSets.elementOf(x, AminusC))),

          Logic.isEqualTo(AminusC)

      ));//Q.E.D. 

      // Example: {2,3} lies inside ({2,3} minus {1,2}) ∪ {1,2} = {3} ∪ {1,2} = {1,2,3}. The proof
      // splits xElemB by xElemA or xNotElemA, and its only inclusion step replaces the and of
      // xElemB and xElemA by xElemA alone.
      UNION_AND_DIFFERENCE = SINGLETON.normal("UNION_AND_DIFFERENCE");
      UNION_AND_DIFFERENCE.be(classA, classB, classC);
      right = Union.union(Logic.bracket(BminusA), A);
      UNION_AND_DIFFERENCE.setMain(Subset.subclass(B, right));
      lemma(UNION_AND_DIFFERENCE, null, null, "Teilklasse von Differenz mit Vereinigung", null);
      UNION_AND_DIFFERENCE.setProofs(Basics.multiline(

          B,

          Logic.isEqualTo(ClassesSets.classByPredicate(x, xElemB)),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.and(xElemB, Bool.VERUM))),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.and(xElemB, Logic.bracket(Bool.or(xElemA, xNotElemA))))),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.orWithBrackets(Bool.and(xElemB, xNotElemA), Bool.and(xElemB, xElemA)))),//Distributivgesetz

          Logic.isEqualTo(ClassesSets.classByPredicate(x, Bool.orWithBrackets(ClassesSets.elementOf(x, BminusA), Bool.and(xElemB, xElemA)))),

          Subset.subclass(ClassesSets.classByPredicate(x, Bool.orWithBrackets(ClassesSets.elementOf(x, BminusA), xElemA))),

          Logic.isEqualTo(ClassesSets.classByPredicate(x, ClassesSets.elementOf(x, right))),

          Logic.isEqualTo(right)

      ));

      // Example: ({1,2,3} minus {2,4}) ∪ ({1,2,3} ∩ {2,4}) = {1,3} ∪ {2} = {1,2,3}. The proof
      // distributes the or over the and, which yields membership in AunionB as one conjunct; that
      // conjunct is then dropped, leaving xElemA.
      DIFFERENCE_UNION_INTERSECTION_IS_FIRST = SINGLETON.normal("DIFFERENCE_UNION_INTERSECTION_IS_FIRST");
      DIFFERENCE_UNION_INTERSECTION_IS_FIRST.be(classA, classB);
      right = Union.union(Logic.bracket(AminusB), Logic.bracket(AinterB));
      DIFFERENCE_UNION_INTERSECTION_IS_FIRST.setMain(Logic.equals(A, right));
      lemma(DIFFERENCE_UNION_INTERSECTION_IS_FIRST, null, null, "Vereinigung von Differenz mit Schnittmenge ist erste Klasse", null);
      DIFFERENCE_UNION_INTERSECTION_IS_FIRST.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, right),

          Bool.orWithBrackets(ClassesSets.elementOf(x, AminusB), ClassesSets.elementOf(x, AinterB)),

          Bool.orWithBrackets(ClassesSets.elementOf(x, AminusB), Bool.and(xElemA, xElemB)),

          Bool.andWithBrackets(Bool.or(ClassesSets.elementOf(x, AminusB), xElemA), Bool.or(ClassesSets.elementOf(x, AminusB), xElemB)),

          Bool.and(xElemA, ClassesSets.elementOf(x, AunionB)),

          xElemA

      ));

      //Untersuchung von Teilklassen
      SUBSET_EQUIVALENCES = SINGLETON.normal("SUBSET_EQUIVALENCES");
      // The three formulas are built once into locals, so setMain and the proof share the same
      // objects. be receives AsubclassB, so the equivalences are stated for the case where that
      // inclusion holds. Example: for {1} inside {1,2}, the inclusion is strict, {1,2} is not
      // inside {1}, and {1,2} minus {1} = {2} is not empty, so all three hold together.
      SUBSET_EQUIVALENCES.be(AsubclassB);
      Statement AstrictSubsetB = Subset.strictSubclass(A, B);
      Statement BnotSubsetA = Subset.notSubclass(B, A);
      Statement differenceNotEmpty = Logic.notEquals(BminusA, EmptySet.EMPTY_SET);

      SUBSET_EQUIVALENCES.setMain(Bool.iffMultiline(AstrictSubsetB, BnotSubsetA, differenceNotEmpty));

      lemma(SUBSET_EQUIVALENCES, null, null, "Äquivalenzen bei Teilklassen", null);

      // The proof closes a cycle of three implications: AstrictSubsetB to BnotSubsetA, then to
      // differenceNotEmpty, and back to AstrictSubsetB. Each block is headed by Basics.TO_PROOF
      // and closed by Basics.PROOF_END, and together they give the three-way equivalence. The
      // first block argues by contradiction through equality of A and B; the last uses the assumed
      // AsubclassB via proofline.
      SUBSET_EQUIVALENCES.setProofs(
          Basics.multiline(

              Bool.RINGSCHLUSS,

              Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(AstrictSubsetB, BnotSubsetA)),
              Logic.proofByContradiction(Basics.multiline(
                  Bool.impliesMultiline(
                      Bool.and(AstrictSubsetB, BsubclassA),
                      Bool.and(AsubclassB, BsubclassA),
                      Logic.equals(A, B),
                      Basics.blankSeparated("Widerspruch, da wegen ", AstrictSubsetB, "gelten muss: ", Logic.notEquals(A, B))))),
              Basics.PROOF_END,

              Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(BnotSubsetA, differenceNotEmpty)),
              Bool.impliesMultiline(
                  BnotSubsetA,
                  Logic.exists(xElemB, xNotElemA),
                  Logic.exists(x, ClassesSets.elementOf(x, BminusA)),
                  differenceNotEmpty),
              Basics.PROOF_END,

              Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(differenceNotEmpty, AstrictSubsetB)),
              Bool.impliesMultiline(
                  differenceNotEmpty,
                  Logic.exists(x, ClassesSets.elementOf(x, BminusA)),
                  Logic.exists(xElemB, xNotElemA),
                  Logic.notEquals(B, A),
                  Basics.proofline(AstrictSubsetB, AsubclassB))));

      // Nine formulas are named in locals and joined by one Bool.iffMultiline, which claims that
      // all nine are equivalent; the proof below refers to the same local objects. Example: for
      // {1} and {1,2} each of them holds, such as {1} ∪ {1,2} = {1,2}, {1} ∩ {1,2} = {1}, and {1}
      // minus {1,2} being empty.
      EQUIVALENCES = SINGLETON.normal("EQUIVALENCES");
      EQUIVALENCES.be(classA, classB, classC);
      Statement aSubclassB = AsubclassB;
      Statement unionEqualsB = Logic.equals(AunionB, B);
      Statement forAllCUnion = Logic.forAll(C, Subset.subclass(AunionC, BunionC));
      Statement interEqualsA = Logic.equals(AinterB, A);
      Statement forAllCInter = Logic.forAll(C, Subset.subclass(AinterC, BinterC));
      Statement forAllCDiff = Logic.forAll(C, Subset.subclass(AminusC, BminusC));
      Statement diffEmpty = Logic.equals(AminusB, EmptySet.EMPTY_SET);
      Statement diffSubclass = Subset.subclass(AminusB, BminusA);
      Statement unionDiffEquals = Logic.equals(Union.union(A, Logic.bracket(BminusA)), B);

      EQUIVALENCES.setMain(Bool.iffMultiline(
          aSubclassB,
          unionEqualsB,
          forAllCUnion,
          interEqualsA,
          forAllCInter,
          forAllCDiff,
          diffEmpty,
          diffSubclass,
          unionDiffEquals));

      lemma(EQUIVALENCES, null, null, "Äquivalenzen", null);

      // The proof gives eleven steps: aSubclassB iff unionEqualsB, citing
      // Union.UNION_WITH_SUBCLASS; unionEqualsB to forAllCUnion to aSubclassB, the last taking
      // EmptySet.EMPTY_SET for C; aSubclassB iff interEqualsA, citing
      // Intersection.INTERSECTION_WITH_SUBCLASS; interEqualsA to forAllCInter to forAllCDiff,
      // citing INTERSECTION_AND_DIFFERENCE, which must be built earlier; forAllCDiff to diffEmpty,
      // taking B for C; diffEmpty to diffSubclass to aSubclassB; and both directions between
      // unionDiffEquals and aSubclassB. Each formula thus links back to aSubclassB.
      EQUIVALENCES.setProofs(Basics.multiline(

          Bool.RINGSCHLUSS,

          Basics.proofline(Bool.iff(aSubclassB, unionEqualsB), Union.UNION_WITH_SUBCLASS),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(unionEqualsB, forAllCUnion)),
          Subset.subclass(
              AunionC,
              Logic.equals(Union.union(AunionC, B), Union.union(AunionB, C), BunionC)),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(forAllCUnion, aSubclassB)),
          Subset.subclass(
              Logic.equals(A, Union.union(A, EmptySet.EMPTY_SET)),
              Logic.equals(Union.union(B, EmptySet.EMPTY_SET), B)),
          Basics.PROOF_END,

          Basics.proofline(Bool.iff(aSubclassB, interEqualsA), Intersection.INTERSECTION_WITH_SUBCLASS),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(interEqualsA, forAllCInter)),
          Subset.subclass(
              Logic.equals(
                  AinterC,
                  Intersection.intersection(Logic.bracket(AinterB), C),
                  Intersection.intersection(A, Logic.bracket(BinterC))),
              BinterC),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(forAllCInter, forAllCDiff)),

          AminusC,
          Logic.isEqualTo(Intersection.intersection(A, AminusC)),
          Subset.subclass(Intersection.intersection(B, AminusC)),
          Basics.proofline(Subset.subclass(BminusC), INTERSECTION_AND_DIFFERENCE),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(forAllCDiff, diffEmpty)),
          Subset.subclass(
              AminusB,
              Logic.equals(BminusB, EmptySet.EMPTY_SET)),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(diffEmpty, diffSubclass)),
          Subset.subclass(
              Logic.equals(AminusB, EmptySet.EMPTY_SET),
              BminusA),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(diffSubclass, aSubclassB)),
          Subset.subclasses(
              A,
              Union.union(Logic.bracket(AminusB), B),
              Union.union(Logic.bracket(BminusA), B),
              B),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(unionDiffEquals, aSubclassB)),
          Subset.subclass(
              A,
              Logic.equals(Union.union(A, Logic.bracket(BminusA)), B)),
          Basics.PROOF_END,

          Basics.blankSeparated(Basics.TO_PROOF, Bool.implies(aSubclassB, unionDiffEquals)),
          Logic.equals(Union.union(A, Logic.bracket(BminusA)), AunionB, B)));

      // From here on the statements belong to unit 2; this call gives that unit its title before
      // any of them is created.
      titleText(SINGLETON.unit(2), null, null, "Lemmata über Operationen auf Klassen (2)", null);

      // setReferences attaches References.ml1 with the string 1.5.9, the same string as the
      // comment above this field group; only this statement and
      // INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE call References.ml1. Example: {1} ∪ ({1,2} ∩
      // {2,3}) = {1,2}, and intersecting {1} ∪ {1,2} = {1,2} with {1} ∪ {2,3} = {1,2,3} also gives
      // {1,2}.
      UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE = SINGLETON.normal("UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE");
      UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE.setReferences(References.ml1("1.5.9"));
      UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE.be(classA, nonEmptySetOfSetsI);
      UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE.setMain(
          Logic.equals(Union.union(A, Logic.bracket(arbitraryIntersectionIB)), Intersection.arbitraryIntersection(B, I, Logic.bracket(Union.union(A, B)))));
      lemma(UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE, null, null, "Distributivgesetz Vereinigung-verallgemeinerter Schnitt", null);
      // Membership in the arbitrary intersection is unfolded into Logic.forAll over BelemI. The
      // step that moves xElemA inside the for-all cites Logic.SWAP_OR_FOR_ALL, and the chain then
      // folds back into membership in the arbitrary intersection on the right.
      UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, Union.union(A, Logic.bracket(arbitraryIntersectionIB))),

          Bool.or(xElemA, ClassesSets.elementOf(x, arbitraryIntersectionIB)),

          Bool.or(xElemA, Logic.bracket(Logic.forAll(BelemI, xElemB))),

          Basics.proofline(Logic.forAll(BelemI, Bool.or(xElemA, xElemB)), Logic.SWAP_OR_FOR_ALL),

          Logic.forAll(BelemI, ClassesSets.elementOf(x, Union.union(A, B))),

          ClassesSets.elementOf(x, Intersection.arbitraryIntersection(B, I, Logic.bracket(Union.union(A, B))))));

      // be lists nonEmptySetOfSetsI and nonEmptySetOfSetsJ. The two-step proof first distributes
      // over arbitraryIntersectionIB while keeping arbitraryIntersectionJA bracketed. It then
      // distributes again inside, which nests one arbitrary intersection in the other; proofline
      // cites no rule here.
      UNION_ARBITRARY_INTERSECTIONS = SINGLETON.normal("UNION_ARBITRARY_INTERSECTIONS");
      UNION_ARBITRARY_INTERSECTIONS.be(nonEmptySetOfSetsI, nonEmptySetOfSetsJ);
      left = Union.union(Logic.bracket(arbitraryIntersectionJA), Logic.bracket(arbitraryIntersectionIB));
      right = Intersection.arbitraryIntersection(B, I, Intersection.arbitraryIntersection(A, J, Logic.bracket(Union.union(A, B))));
      UNION_ARBITRARY_INTERSECTIONS.setMain(Logic.equals(left, right));
      lemma(UNION_ARBITRARY_INTERSECTIONS, null, null, "Vereinigung von Schnitten", null);
      UNION_ARBITRARY_INTERSECTIONS.setProofs(Logic.equalsMultiline(left,

          Intersection.arbitraryIntersection(B, I, Logic.bracket(Union.union(Logic.bracket(arbitraryIntersectionJA), B))),

          right));

      // Counterpart of UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE with the roles swapped, carrying
      // the same 1.5.9 reference. Its proof moves xElemA into Logic.exists and cites
      // Logic.SWAP_AND_EXISTS. Example: {1,2} ∩ ({2} ∪ {3}) = {2}, and ({1,2} ∩ {2}) ∪ ({1,2} ∩
      // {3}) = {2} ∪ empty = {2}.
      INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE = SINGLETON.normal("INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE");
      INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE.setReferences(References.ml1("1.5.9"));
      INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE.be(classA, nonEmptySetOfSetsI);
      INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE.setMain(
          Logic.equals(Intersection.intersection(A, Logic.bracket(arbitraryUnionIB)), Union.arbitraryUnion(B, I, Logic.bracket(Intersection.intersection(A, B)))));
      lemma(INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE, null, null, "Distributivgesetz Schnitt-verallgemeinerte Vereinigung", null);
      INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, Intersection.intersection(A, Logic.bracket(arbitraryUnionIB))),

          Bool.and(xElemA, ClassesSets.elementOf(x, arbitraryUnionIB)),

          Bool.and(xElemA, Logic.bracket(Logic.exists(BelemI, xElemB))),

          Basics.proofline(Logic.exists(BelemI, Bool.and(xElemA, xElemB)), Logic.SWAP_AND_EXISTS),

          Logic.exists(BelemI, ClassesSets.elementOf(x, Intersection.intersection(A, B))),

          ClassesSets.elementOf(x, Union.arbitraryUnion(B, I, Logic.bracket(Intersection.intersection(A, B))))));

      INTERSECTION_ARBITRARY_UNIONS = SINGLETON.normal("INTERSECTION_ARBITRARY_UNIONS");
      INTERSECTION_ARBITRARY_UNIONS.be(nonEmptySetOfSetsI, nonEmptySetOfSetsJ);
      left = Intersection.intersection(Logic.bracket(arbitraryUnionJA), Logic.bracket(arbitraryUnionIB));
      right = Union.arbitraryUnion(B, I, Union.arbitraryUnion(A, J, Logic.bracket(Intersection.intersection(A, B))));
      INTERSECTION_ARBITRARY_UNIONS.setMain(Logic.equals(left, right));
      // Unlike most calls, lemma gets a remark here: the text Insbesondere gilt followed by an
      // equation built by repeating the builder calls of
      // INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE's main formula.
      lemma(INTERSECTION_ARBITRARY_UNIONS, null, null, "Schnitt von Vereinigungen", "Insbesondere gilt ",
          Logic.equals(
              Intersection.intersection(A, Logic.bracket(arbitraryUnionIB)),
              Union.arbitraryUnion(B, I, Logic.bracket(Intersection.intersection(A, B)))));
      // Mirrors the proof of UNION_ARBITRARY_INTERSECTIONS, with Union.arbitraryUnion in place of
      // the arbitrary intersection: one distribution over arbitraryUnionIB, then one inside.
      INTERSECTION_ARBITRARY_UNIONS.setProofs(Logic.equalsMultiline(left,

          Union.arbitraryUnion(B, I, Logic.bracket(Intersection.intersection(Logic.bracket(arbitraryUnionJA), B))),

          right));

      // Example with finite sets: {1,2,3} minus ({1,2} ∩ {2,3}) = {1,2,3} minus {2} = {1,3}. The
      // union of {1,2,3} minus {1,2} = {3} and {1,2,3} minus {2,3} = {1} is also {1,3}.
      DIFFERENCE_OF_INTERSECTIONS_IS_UNION = SINGLETON.normal("DIFFERENCE_OF_INTERSECTIONS_IS_UNION");
      DIFFERENCE_OF_INTERSECTIONS_IS_UNION.be(classA, nonEmptySetOfSetsI);
      left = Difference.difference(A, Logic.bracket(arbitraryIntersectionIB));
      right = Union.arbitraryUnion(B, I, AminusB);
      DIFFERENCE_OF_INTERSECTIONS_IS_UNION.setMain(Logic.equals(left, right));
      // The trailing arguments to lemma build a remark from text pieces, A and an equation using
      // Difference.complement, in place of the null that most statements pass.
      lemma(DIFFERENCE_OF_INTERSECTIONS_IS_UNION, null, null, "Differenz von Schnitten ist Vereinigung der Differenzen (De-Morgansche Regel)", "Betrachtet man ", A, " als Universum, so vereinfacht sich die Regel zu ", Logic.equals(Difference.complement(Logic.bracket(arbitraryIntersectionIB)), Union.arbitraryUnion(B, I, Difference.complement(B))));
      // The chain runs from right to left. It unfolds the arbitrary union into Logic.exists over
      // BelemI and pulls xElemA out of the exists. It then turns exists-not into not-forall, which
      // folds into non-membership in arbitraryIntersectionIB.
      DIFFERENCE_OF_INTERSECTIONS_IS_UNION.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, right),

          Logic.exists(BelemI, ClassesSets.elementOf(x, AminusB)),

          Logic.exists(BelemI, Bool.and(xElemA, xNotElemB)),

          Bool.and(xElemA, Logic.exists(BelemI, xNotElemB)),

          Bool.and(xElemA, Logic.exists(BelemI, Bool.not(xElemB))),

          Bool.and(xElemA, Bool.not(Logic.forAll(BelemI, xElemB))),

          Bool.and(xElemA, Bool.not(ClassesSets.elementOf(x, arbitraryIntersectionIB))),

          ClassesSets.elementOf(x, left)

      ));

      // Dual of the previous statement: the arbitrary union sits inside the difference, the right
      // side is an arbitrary intersection, and the remark has the same style. Example: {1,2,3}
      // minus ({1} ∪ {2}) = {3}, and ({1,2,3} minus {1}) ∩ ({1,2,3} minus {2}) = {2,3} ∩ {1,3} =
      // {3}.
      DIFFERENCE_OF_UNIONS_IS_INTERSECTION = SINGLETON.normal("DIFFERENCE_OF_UNIONS_IS_INTERSECTION");
      DIFFERENCE_OF_UNIONS_IS_INTERSECTION.be(classA, nonEmptySetOfSetsI);
      left = Difference.difference(A, Logic.bracket(arbitraryUnionIB));
      right = Intersection.arbitraryIntersection(B, I, AminusB);
      DIFFERENCE_OF_UNIONS_IS_INTERSECTION.setMain(Logic.equals(left, right));
      lemma(DIFFERENCE_OF_UNIONS_IS_INTERSECTION, null, null, "Differenz von Vereinigungen ist Schnitt der Differenzen (De-Morgansche Regel)", "Betrachtet man ", A, " als Universum, so vereinfacht sich die Regel zu ", Logic.equals(Difference.complement(Logic.bracket(arbitraryUnionIB)), Intersection.arbitraryIntersection(B, I, Difference.complement(B))));
      // Same chain as the previous proof with Logic.forAll and Logic.exists exchanged: forall-not
      // becomes not-exists, which folds into non-membership in arbitraryUnionIB.
      DIFFERENCE_OF_UNIONS_IS_INTERSECTION.setProofs(Bool.iffMultiline(

          ClassesSets.elementOf(x, right),

          Logic.forAll(BelemI, ClassesSets.elementOf(x, AminusB)),

          Logic.forAll(BelemI, Bool.and(xElemA, xNotElemB)),

          Bool.and(xElemA, Logic.forAll(BelemI, xNotElemB)),

          Bool.and(xElemA, Logic.forAll(BelemI, Bool.not(xElemB))),

          Bool.and(xElemA, Bool.not(Logic.exists(BelemI, xElemB))),

          Bool.and(xElemA, Bool.not(ClassesSets.elementOf(x, arbitraryUnionIB))),

          ClassesSets.elementOf(x, left)

      ));

      // Example: for {1,2} and {2,3} the symmetric difference is {1,3} and the intersection is
      // {2}, and their union {1,2,3} equals {1,2} ∪ {2,3}.
      UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION = SINGLETON.normal("UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION");
      UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION.be(classA, classB);
      right = Union.unionWithBrackets(Difference.symmetricDifference(A, B), AinterB);
      UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION.setMain(Logic.equals(AunionB, right));
      lemma(UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION, null, null, "Vereinigungen ist symmetrische Differenz plus Schnitt", null);
      // The proof expands Difference.symmetricDifference into the union of AminusB and BminusA. It
      // regroups so that each piece is paired with AinterB, then ends at Union.union(A, B).
      UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION.setProofs(Logic.equalsMultiline(right,

          Union.unionWithBrackets(Union.unionWithBrackets(AminusB, BminusA), AinterB),

          Union.unionWithBrackets(Union.unionWithBrackets(AminusB, AinterB), Union.unionWithBrackets(BminusA, AinterB)),

          Union.union(A, B)

      ));

      // be receives Union.partition(I, U) and AsubclassU, and setReferences attaches wt1 with
      // 1.2.6. Example: with pieces {1,2} and {3,4} covering {1,2,3,4} and the part {2,3},
      // intersecting gives {2} and {3}, which are disjoint and whose union is {2,3}.
      PARTITION_OF_SUBSET = SINGLETON.normal("PARTITION_OF_SUBSET");
      PARTITION_OF_SUBSET.setReferences(wt1("1.2.6"));
      PARTITION_OF_SUBSET.be(Union.partition(I, U), AsubclassU);
      PARTITION_OF_SUBSET.setMain(Logic.equals(A, Union.arbitraryDisjointUnion(B, I, Intersection.intersection(A, B))));
      lemma(PARTITION_OF_SUBSET, null, null, "Partition einer Teilmenge ", null);
      PARTITION_OF_SUBSET.setProofs(Basics.multiline(

          Logic.equals(A, Intersection.intersection(A, U), Intersection.intersection(A, arbitraryUnionIB), Union.arbitraryUnion(B, I, AinterB)),

          Bool.implies(
              Basics.be(ClassesSets.elementOf(Basics.commaSeparated(B_1, B_2), I)),
              Bool.implies(Logic.equals(Intersection.intersection(B_1, B_2), EmptySet.EMPTY_SET),
                  Logic.equals(Intersection.intersectionWithBrackets(Intersection.intersection(B_1, A), Intersection.intersection(B_2, A)), EmptySet.EMPTY_SET))

          )
      ));

    } catch (Exception ex) {
      // ThrowableBoostUtils.toRuntimeException turns the caught exception into an unchecked one so
      // it can leave the static block, because Java lets only unchecked exceptions escape a static
      // initializer. The JVM then reports an ExceptionInInitializerError, and the class stays
      // unusable from then on.
      throw ThrowableBoostUtils.toRuntimeException(ex);
    }
  }

  /**
   * Private and empty: all content is static and built by the initializer, so no instance is
   * needed.
   */
  private SetOperations() {
  }

  /**
   * Builds a StudyUnit from SINGLETON, the number 1 used in the unit(1) title, the twenty unit-1
   * statements in creation order, and an empty second list. Calling this static method first
   * forces the static initializer to finish, so the fields are filled unless that initializer
   * failed. Both lists come from Arrays.asList and are fixed-size, so add or remove on them throws
   * UnsupportedOperationException.
   */
  public static StudyUnit createStudyUnit1() {
    return new StudyUnit(
        SINGLETON, 1,
        Arrays.asList(
            UNION_INTERSECTION_DISTRIBUTIVE,
            INTERSECTION_UNION_DISTRIBUTIVE,
            FIRST_DIFFERENCE_THEN_INTERSECTION_IS_EMPTY,
            FIRST_DIFFERENCE_THEN_UNION_IS_UNION,
            DIFFERENCE_OF_INTERSECTION_IS_UNION,
            DIFFERENCE_OF_INTERSECTION_WITH_SAME_IS_DIFFERENCE,
            DIFFERENCE_OF_UNION_IS_INTERSECTION,
            FIRST_UNION_THEN_DIFFERENCE_IS_UNION,
            FIRST_UNION_THEN_DIFFERENCE_OF_SAME,
            FIRST_INTERSECTION_THEN_DIFFERENCE_IS_INTERSECTION,
            DIFFERENCE_OF_DIFFERENCE_IS_UNION,
            DIFFERENCE_WITH_DIFFERENCE_OF_SAME_IS_INTERSECTION,
            DIFFERENCE_FROM_DIFFERENCE,
            INTERSECTION_EMPTY_IMPLIES_DIFFERENCE_IS_CLASS,
            CLASSES_EQUAL_IFF_DIFFERENCES_EQUAL,
            INTERSECTION_AND_DIFFERENCE,
            UNION_AND_DIFFERENCE,
            DIFFERENCE_UNION_INTERSECTION_IS_FIRST,
            SUBSET_EQUIVALENCES,
            EQUIVALENCES
        ),
        Arrays.asList());
  }

  /**
   * Same construction for unit 2, using the eight statements built after the unit-2 title. The
   * list is not in creation order: UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION comes first
   * here, although it is built after the two De Morgan statements.
   */
  public static StudyUnit createStudyUnit2() {
    return new StudyUnit(
        SINGLETON, 2,
        Arrays.asList(
            UNION_IS_SYMMETRIC_DIFFERENCE_AND_INTERSECTION,
            UNION_ARBITRARY_INTERSECTION_DISTRIBUTIVE,
            UNION_ARBITRARY_INTERSECTIONS,
            INTERSECTION_ARBITRARY_UNION_DISTRIBUTIVE,
            INTERSECTION_ARBITRARY_UNIONS,
            DIFFERENCE_OF_INTERSECTIONS_IS_UNION,
            DIFFERENCE_OF_UNIONS_IS_INTERSECTION,
            PARTITION_OF_SUBSET
        ),
        Arrays.asList()
    );
  }

}
