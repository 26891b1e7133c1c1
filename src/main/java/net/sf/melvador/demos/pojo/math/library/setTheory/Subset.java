/*
 * Builds, once and in the static block, the Statement objects for the subclass, subset, superclass
 * and superset notions and for the lemmas about them. Each statement comes from a factory method
 * inherited from SubsetFactory or from SINGLETON, then gets references, its assumptions via be or
 * setBe, a main formula, optional proof lines, German and English texts through definition or
 * lemma, and a MathML display rule. Later steps read fields assigned earlier, so the order of the
 * block matters. createStudyUnit1 then groups the filled fields into the first study unit.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Powerset;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.CompositionFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Symbols such as A, B, C, x, X, classA, setC and xElemA are used without being declared in this
 * class, so they come from SubsetFactory or SetTheorySamples.
 */
public class Subset extends SubsetFactory implements SetTheorySamples {

    // Definitionen..................................................................................................

    public static Statement SUBCLASS;
    /**
     * These fields are public, static and not final. They stay null until the static block reaches
     * their assignment, so any code that reads them earlier during this class's initialization
     * sees null.
     */
    public static Statement SUBCLASSES, SUBCLASSES_MULTILINE, REFLEXIV,
            ANTISYMMETRIC, EQUALITY_PROOF_BY_SUBSETS, TRANSITIVE,
            NOT_SUBCLASS, NOT_SUBCLASS_AND_EXISTS, STRICT_SUBCLASS, SUPERCLASS,
            NOT_SUPERCLASS, SUBSET, SUPERSET, SUBSET_NEGATION,
            SUBCLASS_RELATION, SUBCLASS_RELATION_TRANSITIVE;

    static {
        // Any checked or unchecked exception from the steps below is turned into a runtime
        // exception. Because this runs in a static initializer, such a failure aborts class
        // initialization, and later use of the class fails.
        try {

            // Teilmengen (1)....................................................................................
            titleText(SINGLETON.unit(1),
                    //
                    "Subclass/subset (1)", null,
                    //
                    "Teilklasse/Teilmenge (1)", null);

            //////////////////////////////////////////////////////////
            SUBCLASS = subclass(A, B);
            // References are given as page titles, English first and German second. The same pair
            // is reused by several statements below.
            SUBCLASS.setReferences(References.wikiEn("Subclass_(set_theory)"),
                    References.wikiDe("Teilmenge"));

            // Both operands are declared as classes here, whereas SUBSET and SUPERSET below
            // declare them as sets.
            SUBCLASS.be(classA, classB);
            // The main formula reads A ⊆ B :⇔ ∀x (x∈A ⇒ x∈B). It is wrapped in a one-element list
            // here, while other statements pass a single formula to setMain.
            SUBCLASS.setMain(Arrays.asList(Bool.definedAsEqualTo(subclass(A, B),
                    Logic.forAll(x, Bool.implies(xElemA, xElemB)))));
            // The arguments follow the pattern English title, English text, German title, then
            // German text pieces that mix strings and statements such as notSubclass(A, B).
            definition(SUBCLASS, //
                    "Subclass", null,
                    //
                    "Teilklasse",
                    "Ist a keine Teilklasse von B, so schreibt man ", notSubclass(A, B)
            );

            MathMLGenerator.displayRule(SUBCLASS, new WriteOperation("\u2286"));

            // The example is {0,1,2} ⊆ {0,1,2,3}. Each of 0, 1 and 2 is in the second set, so x∈A
            // ⇒ x∈B holds for every x.
            SUBCLASS.setExamples(subclass(
                    ClassesSets.explicitSetWithoutName(ZERO, ONE, TWO),
                    ClassesSets.explicitSetWithoutName(ZERO, ONE, TWO, THREE)));

            // Multileinen:.................................................................................
            SUBCLASSES = subclasses();
            // SUBCLASSES uses the same ⊆ sign as SUBCLASS.
            MathMLGenerator.displayRule(SUBCLASSES,
                    new WriteOperation("\u2286"));

            SUBCLASSES_MULTILINE = subclassesMultiline();
            // The template is a subclass statement whose two operands are Basics.EMPTY, so only
            // its operator part carries content. EQUALITY_PROOF_BY_SUBSETS below uses the same
            // pattern.
            MathMLGenerator
                    .displayRule(SUBCLASSES_MULTILINE, writeMultiline(
                            subclass(Basics.EMPTY, Basics.EMPTY)//
                    ));

            //.............................................................................................
            NOT_SUBCLASS_AND_EXISTS = SINGLETON.normal("NOT_SUBCLASS_AND_EXISTS");
            // ml1 refers to a numbered section of a course text, here 1.6.6.
            NOT_SUBCLASS_AND_EXISTS.setReferences(References.ml1("1.6.6"));
            NOT_SUBCLASS_AND_EXISTS.be(classA, classB);
            // The main formula is A ⊈ B ⇔ ∃x∈A: x∉B. For example, with A={0,1} and B={0}, x=1 is
            // the witness.
            NOT_SUBCLASS_AND_EXISTS
                    .setMain(Arrays.asList(Bool.iff(notSubclass(A, B),
                            Logic.exists(xElemA, xNotElemB))));

            // Each line is equivalent to the next. The steps are: unfold the negation, negate the
            // definition, move ¬ inside the quantifier, take the contrapositive, rewrite the
            // implication as a disjunction, apply De Morgan, drop the double negation, and finally
            // write the result as a bounded existential.
            NOT_SUBCLASS_AND_EXISTS
                    .setProofs(Bool.iffMultiline(
                                    //
                                    notSubclass(A, B),
                                    Bool.not(subclass(A, B)),
                                    Bool.not(Logic
                                            .forAll(x,
                                                    Bool.implies(xElemA, ClassesSets.elementOf(x, B)))),
                                    Logic.exists(x,
                                            Bool.notWithBrackets(
                                                    Bool.implies(xElemA, xElemB))),
                                    Logic.exists(x,
                                            Bool.notWithBrackets(
                                                    Bool.implies(xNotElemB,
                                                            xNotElemA))),
                                    Logic.exists(x, Bool.notWithBrackets(
                                            Bool.or(Bool.not(xNotElemB), xNotElemA))),
                                    Logic.exists(x, Bool.and(
                                            Bool.not(Bool.not(xNotElemB)),
                                            Bool.not(xNotElemA))),
                                    Logic.exists(x,
                                            Bool.and(xNotElemB, xElemA)),
                                    Logic.exists(xElemA, xNotElemB)));

            // The English title and text are null, so only German texts are supplied for this
            // lemma.
            lemma(NOT_SUBCLASS_AND_EXISTS,
                    //
                    null, null,
                    //
                    "Keine Teilklasse impliziert weiteres Element", null);

            //..........................................................................................
            //Teilmenge (2).................................................................................
            SUBSET = subset(A, B);
            SUBSET.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            // Unlike SUBCLASS, both operands must be sets, and the main formula only renames
            // subclass(A, B).
            SUBSET.setBe(Arrays.asList(ClassesSets.set(A), ClassesSets.set(B)));
            SUBSET.setMain(Bool.definedAsEqualTo(subset(A, B), subclass(A, B)));
            // Because the main formula is just a renaming, it is flagged with
            // setWorthwhileMain(false). SUPERSET does the same.
            SUBSET.setWorthwhileMain(false);

            definition(SUBSET,
                    //
                    "Subset", null,
                    //
                    "Teilmenge", "Eine Teilmenge ", subset(A, B),
                    //
                    " ist eine Teilklasse einer Menge (und ist ebenfalls eine Menge)."
                            + " Statt Teilmenge spricht man auch von Untermenge.");

            // Subsets print with the same ⊆ sign as subclasses.
            MathMLGenerator.displayRule(SUBSET,
                    new WriteOperation("\u2286"));

            //........................................
            SUBSET_NEGATION = SINGLETON.normal("SUBSET_NEGATION");
            SUBSET_NEGATION.setReferences(References.ml1("1.6.2"));
            SUBSET_NEGATION.be(classA, classB);
            // The main formula is the contrapositive form A ⊆ B ⇒ (x∉B ⇒ x∉A). For example, with
            // A={1} and B={1,2}, x=3 is outside B and also outside A.
            SUBSET_NEGATION
                    .setMain(Bool.implies(subset(A, B),
                            Logic.bracket(Bool.implies(xNotElemB, xNotElemA))));
            lemma(SUBSET_NEGATION, null, null,
                    "Teilmenge und Nicht-Element-von", null);

            // The proof unfolds the subset, contraposes with explicit negations, and then rewrites
            // them in the xNotElem shorthand used in the main formula.
            SUBSET_NEGATION.setProofs(Bool.impliesMultiline(subset(A, B),
                    Logic.bracket(Bool.implies(xElemA, xElemB)),
                    Logic.bracket(Bool.impliesWithBrackets(
                            Bool.not(xElemB), Bool.not(xElemA))),
                    Logic.bracket(Bool.implies(xNotElemB, xNotElemA))//
            ));

            // The arguments are in the order (B, A), so B is the larger set. The main formula
            // reduces superset(B, A) to superclass(B, A), which SUPERCLASS defines as subclass(A,
            // B).
            SUPERSET = superset(B, A);
            SUPERSET.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            SUPERSET.setBe(Arrays.asList(ClassesSets.set(A), ClassesSets.set(B)));
            SUPERSET.setMain(Bool.definedAsEqualTo(superset(B, A), superclass(B, A)));
            SUPERSET.setWorthwhileMain(false);

            definition(SUPERSET, "Superset", null, "Obermenge",
                    "Eine Obermenge ", superset(B, A),
                    " ist eine Oberklasse, die eine Menge ist.");

            MathMLGenerator.displayRule(SUPERSET,
                    new WriteOperation("\u2287"));

            //..................................................................................................
            REFLEXIV = SINGLETON.lemma("subclassReflexiv");
            REFLEXIV.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            // Only A is needed, since the lemma states A ⊆ A.
            REFLEXIV.setBe(Arrays.asList(classA));
            REFLEXIV.setMain(subclass(A, A));

            lemma(REFLEXIV,
                    //
                    "Any class is subclass of itself", null,
                    //
                    "die Teilklassenrelation ist reflexiv",
                    "Jede Klasse ist Teilklasse von sich selbst");
            // This flag is set after the lemma texts, including the English ones, have been passed
            // in.
            REFLEXIV.setWorthwhileToTranslate(false);

            // From the trivial x∈A ⇒ x∈A, generalising over x gives exactly the definition of A ⊆
            // A.
            REFLEXIV.setProofs(Bool.impliesMultiline(Bool.implies(xElemA, xElemA),
                    Logic.forAll(x, Bool.implies(xElemA, xElemA)),
                    subclass(A, A)));

            //..................................................................................................
            ANTISYMMETRIC = SINGLETON.lemma("subclassAntisymmetric");
            ANTISYMMETRIC.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            ANTISYMMETRIC.be(classA, classB);
            // The main formula is (A ⊆ B ∧ B ⊆ A) ⇔ A = B. The equality is built from a list of
            // the two operands.
            ANTISYMMETRIC.setMain(Bool.iff(Bool.and(subclass(A, B), subclass(B, A)),
                    Logic.equals(Arrays.asList(A, B))));
            lemma(ANTISYMMETRIC,
                    //
                    "The subclass relation is antisymmetric", null,
                    //
                    "die Teilklassenrelation ist antisymmtrisch", null);
            ANTISYMMETRIC.setWorthwhileToTranslate(false);

            // Starting from A = B, the first line uses the definition of equality, ∀x (x∈A ⇔ x∈B).
            // The proof then splits the biconditional into two directions, distributes ∀ over ∧,
            // and turns the impliedBy into an implication with swapped operands. That yields the
            // two subclass statements.
            ANTISYMMETRIC.setProofs(Bool.biconditionalMultiline(
                    Logic.equals(Arrays.asList(A, B)),
                    Basics.proofline(Logic.forAll(x, Bool.iff(
                            ClassesSets.elementOf(x, A), ClassesSets.elementOf(x, B))), Basics.DEFINITION),
                    Logic.forAll(
                            x,
                            Bool.andWithBrackets(
                                    Bool.implies(
                                            ClassesSets.elementOf(x, A),
                                            ClassesSets.elementOf(x, B)),
                                    Bool.impliedBy(ClassesSets.elementOf(x, A),
                                            ClassesSets.elementOf(x, B)))),
                    Bool.andWithBrackets(
                            Logic.forAll(x,
                                    Bool.implies(ClassesSets.elementOf(x, A),
                                            ClassesSets.elementOf(x, B))),
                            Logic.forAll(x,
                                    Bool.impliedBy(ClassesSets.elementOf(x, A),
                                            ClassesSets.elementOf(x, B)))),
                    Bool.andWithBrackets(
                            Logic.forAll(x,
                                    Bool.implies(ClassesSets.elementOf(x, A),
                                            ClassesSets.elementOf(x, B))),
                            Logic.forAll(x,
                                    Bool.implies(ClassesSets.elementOf(x, B),
                                            ClassesSets.elementOf(x, A)))),
                    Bool.and(subclass(A, B), subclass(B, A))));

            // The statement is created with null operands, so it carries no concrete classes. Only
            // the display rule below gives it a form.
            EQUALITY_PROOF_BY_SUBSETS = equalsBySubclasses(null, null);
            // Each Object array is a prefix placed before FIRST_VARIABLE or SECOND_VARIABLE. It
            // holds NOT_SEPARATED, a quote, the bare ⊆ or ⊇ sign taken from a statement with blank
            // operands, a closing quote and a space, and the whole is laid out multiline.
            MathMLGenerator.displayRule(EQUALITY_PROOF_BY_SUBSETS,
                    WriteAfterStatementTransformation.ruleTransformation(Basics.MULTILINE,
                            new Object[]{Basics.NOT_SEPARATED, "'",
                                    subclass(Basics.EMPTY, Basics.EMPTY), "' "},
                            FIRST_VARIABLE,
                            new Object[]{Basics.NOT_SEPARATED, "'",
                                    superclass(Basics.EMPTY, Basics.EMPTY), "' "},
                            SECOND_VARIABLE));

            TRANSITIVE = SINGLETON.lemma("subclassTransitive");
            TRANSITIVE.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            // C is declared with ClassesSets.clasz directly, since the third class is built on the
            // spot rather than taken from a field.
            TRANSITIVE.be(classA, classB, ClassesSets.clasz(C));
            // The main formula is (A ⊆ B ∧ B ⊆ C) ⇒ A ⊆ C. For example, {1} ⊆ {1,2} ⊆ {1,2,3}
            // gives {1} ⊆ {1,2,3}.
            TRANSITIVE.setMain(Bool.implies(
                    Bool.and(subclass(A, B), subclass(B, C)), subclass(A, C)));

            lemma(TRANSITIVE,
                    "The subclass relation is transitive", null,
                    "Die Teilklassenrelation ist transitiv", null);

            // The chain starts at x∈A. Each proofline names the hypothesis that justifies its
            // step: A ⊆ B gives x∈B, then B ⊆ C gives x∈C.
            TRANSITIVE.setProofs(Bool.impliesMultiline(xElemA,
                              Basics.proofline(xElemB, subclass(A, B)),
                              Basics.proofline(xElemC, subclass(B, C))
                      ));

            NOT_SUBCLASS = notSubclass(A, B);
            NOT_SUBCLASS.be(classA, classB);
            // A ⊈ B is defined as the bracketed negation of A ⊆ B.
            NOT_SUBCLASS.setMain(Bool.definedAsEqualTo(notSubclass(A, B),
                    Bool.notWithBrackets(subclass(A, B))));
            MathMLGenerator.displayRule(NOT_SUBCLASS,
                    new WriteOperation("\u2288"));

            //..................................................................................................
            STRICT_SUBCLASS = strictSubclass(A, B);
            STRICT_SUBCLASS.setReferences(References.wikiEn("Subset"),
                    References.wikiDe("Teilmenge"));
            STRICT_SUBCLASS.be(classA, classB);
            // A ⊊ B means A ⊆ B and A ≠ B. {0} ⊊ {0,1} holds, while {0} against {0} fails the
            // second conjunct.
            STRICT_SUBCLASS.setMain(Bool.definedAsEqualTo(strictSubclass(A, B),
                    Bool.and(subclass(A, B), Logic.notEquals(A, B))));

            definition(STRICT_SUBCLASS,
                    //
                    "Strict (proper) subclass", null,
                    //
                    "Echte Teilklasse",
                    "Bei Mengen redet man auch von echten Teilmengen");
            MathMLGenerator.displayRule(STRICT_SUBCLASS,
                    new WriteOperation("\u228a"));

            // Die Oberklasse
            SUPERCLASS = superclass(B, A);
            // SUPERCLASS uses operand order (B, A), so the definition swaps back: B ⊇ A :⇔ A ⊆ B.
            SUPERCLASS.setBe(Arrays.asList(classA, classB));
            SUPERCLASS.setMain(Arrays.asList(Bool.definedAsEqualTo(superclass(B, A), subclass(A, B))));
            definition(SUPERCLASS, "Superclass", null, "Oberklasse", "Ist B keine Oberklasse von A schreibt man ", notSuperclass(B, A)
            );
            // Superclasses share the ⊇ sign with SUPERSET.
            MathMLGenerator.displayRule(SUPERCLASS, new WriteOperation("\u2287"));
            //.............................................................................................................................................................................................................
            // Die Negation der Oberklasse
            NOT_SUPERCLASS = notSuperclass(null, null);
            NOT_SUPERCLASS.be(classA, classB);
            // The main formula is written with operands (A, B), as A ⊉ B :⇔ ¬(B ⊆ A). The
            // statement itself was created with null operands.
            NOT_SUPERCLASS.setMain(Bool.definedAsEqualTo(notSuperclass(A, B),
                    Bool.notWithBrackets(subclass(B, A))));
            MathMLGenerator.displayRule(NOT_SUPERCLASS,
                    new WriteOperation("\u2289"));

            //.............................................................................................................................................................................................................
            // Anzeige
            final Write writeSubclassRelationSymbol = WriteAfterStatementTransformation.ruleTransformation(Basics.MANTISSA_INDEX_EXPONENT, Basics.comment("T"), FIRST_VARIABLE, "");
            // This writer and the next both transform SUBCLASS, so SUBCLASS must already be
            // assigned above. Moving them before that assignment would pass null.
            final Write writeASubclassOf = WriteAfterStatementTransformation.ruleTransformation(SUBCLASS, Basics.comment("A"),
                    FIRST_VARIABLE
            );
            final Write writeBSubclassOf = WriteAfterStatementTransformation.ruleTransformation(SUBCLASS, Basics.comment("B"),
                    FIRST_VARIABLE
            );

            // The statement is created without a concrete set. Its main formula,
            // subclassRelation(C) at the EXTENDED display level, carries the content for a set C.
            SUBCLASS_RELATION = subclassRelation(null);
            SUBCLASS_RELATION.setReferences(References.ml1("2.2.6"));
            SUBCLASS_RELATION.be(setC);
            SUBCLASS_RELATION.main(subclassRelation(C).setDisplayLevel(EXTENDED));

            // The short and default forms both show only the indexed T. The extended form spells
            // out the set of pairs (A,B) with A⊆B, followed by the two conditions written by
            // writeASubclassOf and writeBSubclassOf.
            MathMLGenerator.displayRule(SUBCLASS_RELATION,
                    WriteExtended.shortDefault(writeSubclassRelationSymbol, writeSubclassRelationSymbol, new WriteMulti(writeSubclassRelationSymbol,
                            ":={(A,B)| A\u2286B, ", writeASubclassOf, ", ",
                            writeBSubclassOf, "}")));

            // The text places the relation on the powerset because A ⊆ C ⇔ A ∈ P(C). For C={1,2},
            // P(C) has 4 elements, and the pairs with A ⊆ B ⊆ C number 3·3 = 9, since each element
            // is in neither set, in B only, or in both.
            definition(SUBCLASS_RELATION, null, null,
                    "Teilmengenbeziehung als Relation auf der Potenzmenge",
                    "Die Teilmengenrelation innerhalb einer Menge C ist eine Relation auf der Potenzmenge ", Powerset.powerset(C), " "
                    + "(da ", Bool.iff(AsubclassC, ClassesSets.elementOf(A, Powerset.powerset(C))));

            //------------------------------------------------------------------------------------------------------------------------------------------------------------------
            SUBCLASS_RELATION_TRANSITIVE = SINGLETON.normal("SUBCLASS_RELATION_TRANSITIVE");
            SUBCLASS_RELATION_TRANSITIVE.setReferences(References.ml1("2.3.10"));
            // T_C is held in one local variable so that the main formula and the proof below refer
            // to the same statement object.
            final Statement T_C = subclassRelation(C);
            SUBCLASS_RELATION_TRANSITIVE.be(setC);
            // The main formula states T_C ∘ T_C = T_C: composing the relation with itself gives
            // the relation back.
            SUBCLASS_RELATION_TRANSITIVE.main(Logic.equals(CompositionFactory.composite(T_C, T_C), T_C));
            SetTheory.lemma(SUBCLASS_RELATION_TRANSITIVE, null, null,
                    "Die Teilmengenbeziehung ist transitiv.", null
            );

            // (A,B) in T_C o T_C holds exactly if some X lies between A and B, e.g. X = B
            SUBCLASS_RELATION_TRANSITIVE.setProofs(Bool.iffMultiline(
                    ClassesSets.elementOf(A_B, CompositionFactory.composite(T_C, T_C)),
                    Logic.exists(X, Bool.and(ClassesSets.elementOf(A_X, T_C),
                            ClassesSets.elementOf(X_B, T_C))),
                    Logic.exists(X, Bool.and(AsubclassX, XsubclassB)),
                    Basics.proofline(AsubclassB,
                            Bool.impliedBy(Basics.EMPTY, Basics.comment(": z.B. X=B")))));

        } catch (final Exception ex) {
            // The original exception is converted rather than wrapped here, which makes the static
            // block fail as described for its start.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    //..................................................................................................
    private Subset() {
        //prevent instantiation
    }

    /**
     * Creates the first {@link StudyUnit} of this chapter.
     *
     * @return the first {@link StudyUnit}.
     */
    public static StudyUnit createStudyUnit1() {
        // The unit number 1 matches the title set at the top of the static block. The first list
        // holds the ten definitions and lemmas, and the second holds five notation and display
        // statements. SUBCLASS_RELATION and SUBCLASS_RELATION_TRANSITIVE are in neither list.
        return new StudyUnit(SINGLETON, 1,
                Arrays.asList(
                        SUBCLASS, NOT_SUBCLASS_AND_EXISTS,
                        SUBSET,
                        SUBSET_NEGATION,
                        STRICT_SUBCLASS,
                        SUPERCLASS, SUPERSET, REFLEXIV, ANTISYMMETRIC,
                        TRANSITIVE
                ), Arrays.asList(
                        NOT_SUBCLASS,
                        EQUALITY_PROOF_BY_SUBSETS,
                        NOT_SUPERCLASS,
                        SUBCLASSES,
                        SUBCLASSES_MULTILINE
                )
        );
    }

}
