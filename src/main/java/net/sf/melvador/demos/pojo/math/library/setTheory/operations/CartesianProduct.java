/*
 * Builds, once at class initialization, a small library of set-theory statements about the
 * Cartesian product: four definitions (binary product, n-fold product, an indexed from-to form and
 * the Cartesian power) and nine lemmas, each with its proof written as a chain of formulas. Every
 * statement is created through the inherited factory helpers, then given references, its bound
 * classes (be), a main formula, a title and, where present, examples, a display rule and proofs.
 * The public static fields are filled only inside the static block, so they are null until the
 * class has been initialized. createStudyUnit1 reads those fields and groups them into study unit
 * 1.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.NaturalNumbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.InverseRelation;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Diese Klasse enthält Definition und Sätze zum kartesischen Produkt von 
 * Mengen.
 */
public class CartesianProduct extends CartesianProductFactory implements SetTheorySamples {

    /**
     * The class only exposes static statements and a static factory method, so no instances are
     * needed.
     */
    private CartesianProduct() {
        // prevent instantiation
    }

    // Definitionen:
    //---------------------------------------------

    public static Statement CARTESIAN_PRODUCT;
    /**
     * The n-fold product and the power are built after the binary product because their
     * definitions reuse its display operation.
     */
    public static Statement CARTESIAN_PRODUCT_N_FOLD;
    /**
     * Created without references or a main formula of its own; it is used in the alternative
     * notation of the n-fold definition and passed to the study unit in a separate list.
     */
    public static Statement CARTESIAN_PRODUCT_N_FOLD_FROM_TO;
    public static Statement POWER;

    // Lemmata:
    //---------------------------------------------

    public static Statement CARTESIAN_INTERSECTION_DISTRIBUTIVE;
    /**
     * Each lemma field below is filled by SINGLETON.normal with its own name as the key, then
     * receives the same kind of setup as the definitions.
     */
    public static Statement CARTESIAN_UNION_DISTRIBUTIVE;
    public static Statement INTERSECTION_BINARY_PRODUCTS;
    public static Statement UNION_BINARY_PRODUCTS;
    public static Statement PRODUCT_OF_SUBSETS;
    public static Statement COMMUTATIVE_PRODUCT;
    public static Statement PRODUCT_WITH_EMPTY_SET;
    public static Statement DIFFERENCE_OF_PRODUCTS;
    public static Statement INVERSE_OF_BINARY_PRODUCT;

    static {
        // Any checked exception thrown while building statements is caught below and rethrown
        // unchecked; in a static initializer that surfaces as ExceptionInInitializerError, and
        // later uses of the class then fail with NoClassDefFoundError.
        try {

            // the operation sign used to write the cartesian product
            final WriteOperation WRITE_OPERATION_CARTESIAN_PRODUCT = new WriteOperation("\u00d7");

            // for category:
            titleText(SINGLETON.getCategory(), "Cartesian produkt", null, "Kreuzprodukt/Kartesisches Produkt", null);
            // Unit number 1 here must match the unit number passed to StudyUnit in
            // createStudyUnit1 so the title applies to that unit.
            titleText(SINGLETON.unit(1), "Cartesian produkt (1)", null, "Kreuzprodukt/Kartesisches Produkt (1)", null);

            // [CARTESIAN_PRODUCT]:
            CARTESIAN_PRODUCT = binary(null, null);
            // The three definitions share the same pair of encyclopedia references.
            CARTESIAN_PRODUCT.setReferences(
                    References.wikiEn("Cartesian_product"),
                    References.wikiDe("Kartesisches_Produkt"));
            // The statement is declared over two classes before its main formula is set, so the
            // formula below ranges over those bound classes.
            CARTESIAN_PRODUCT.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
            // The product of the two classes is defined as the class of all pairs whose first
            // component lies in the first class and whose second component lies in the second.
            CARTESIAN_PRODUCT.setMain(Logic.definedAs(binary(A, B),
                    ClassesSets.classByPredicate(null, Tuples.pair(x, y),
                            Bool.and(ClassesSets.elementOf(x, A), ClassesSets.elementOf(y, B)))));
            // The trailing arguments mix plain text and a statement, which are presumably rendered
            // in order to form the German explanatory sentence.
            definition(CARTESIAN_PRODUCT, "Cartesian product", null, "Kartesisches Produkt",
                    "Das kartesische Produkt wird auch als Mengenprodukt oder Kreuzprodukt bezeichnet. Gelesen wird ", binary(A, B), " als 'A Kreuz B'");
            // The shared WriteOperation makes the binary and n-fold products use the same operator
            // sign.
            MathMLGenerator.displayRule(CARTESIAN_PRODUCT, WRITE_OPERATION_CARTESIAN_PRODUCT);
            // Worked example: the truth-value set has two elements, so its square lists 2 × 2 = 4
            // pairs, covering every combination of VERUM and FALSUM once.
            CARTESIAN_PRODUCT.setExamples(Logic.equals(binary(Bool.BOOLEAN_SET, Bool.BOOLEAN_SET),
                    ClassesSets.explicitSetWithoutName(
                            Tuples.tuple(Bool.VERUM, Bool.VERUM),
                            Tuples.tuple(Bool.VERUM, Bool.FALSUM),
                            Tuples.tuple(Bool.FALSUM, Bool.VERUM),
                            Tuples.tuple(Bool.FALSUM, Bool.FALSUM)
                    )));

            // [CARTESIAN_PRODUCT_N_FOLD_FROM_TO]:
            CARTESIAN_PRODUCT_N_FOLD_FROM_TO = nFoldFromTo(null, null, null, null);
            // The positional placeholders place an underover X with an equation beneath it and a
            // bound above it, followed by the operand, matching the four arguments used in
            // nFoldFromTo(i, n, m, A_i).
            MathMLGenerator.displayRule(CARTESIAN_PRODUCT_N_FOLD_FROM_TO,
                    WriteAfterStatementTransformation.ruleTransformation(
                            Basics.NOT_SEPARATED,
                            new Object[]{Basics.UNDEROVER, "X", new Object[]{Logic.EQUALS, FIRST_VARIABLE, SECOND_VARIABLE}, THIRD_VARIABLE},
                            FOURTH_VARIABLE));

            // [CARTESIAN_PRODUCT_N_FOLD]:
            CARTESIAN_PRODUCT_N_FOLD = nFold();
            CARTESIAN_PRODUCT_N_FOLD.setReferences(
                    References.wikiEn("Cartesian_product"),
                    References.wikiDe("Kartesisches_Produkt"));
            // The more element stands between the first and last entries so that the statement can
            // express any finite number of classes.
            CARTESIAN_PRODUCT_N_FOLD.be(ClassesSets.clasz(A_1), more, ClassesSets.clasz(A_n));
            // Same shape as the binary definition, extended to tuples: a tuple belongs to the
            // product when each component lies in the class with the same index.
            CARTESIAN_PRODUCT_N_FOLD.setMain(Logic.definedAs(nFold(A_1, more, A_n),
                    ClassesSets.classByPredicate(null, Tuples.tuple(x_1, more, x_n),
                            Bool.and(ClassesSets.elementOf(x_1, A_1), more, ClassesSets.elementOf(x_n, A_n)))));
            // The extra text ties the n-fold form to the indexed from-to notation, which is why
            // that statement must already exist at this point.
            definition(CARTESIAN_PRODUCT_N_FOLD, "N-fold cartesian product", null, "Kartesisches Produkt endlich vieler Klassen",
                    "Eine andere Schreibweise ist ", Logic.definedAs(nFoldFromTo(i, n, m, A_i), nFold(A_1, more, A_n)));
            MathMLGenerator.displayRule(CARTESIAN_PRODUCT_N_FOLD, WRITE_OPERATION_CARTESIAN_PRODUCT);

            // [POWER]:
            POWER = power(null, null);
            POWER.setReferences(
                    References.wikiEn("Cartesian_product"),
                    References.wikiDe("Kartesisches_Produkt"));
            // Besides the class, the exponent is constrained to be a natural number, so power(A,
            // n) is only stated for n in that set.
            POWER.be(ClassesSets.clasz(A), ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS));
            // The power is written both as the n-fold product of the same class and as the class
            // of n-tuples whose components all lie in it, with the quantifier running over the
            // indices up to n.
            POWER.setMain(Logic.definedAs(power(A, n),
                    Logic.equals(nFold(A, A, more, A),
                            ClassesSets.classByPredicate(null, Tuples.tuple(x_1, more, x_n),
                                    Logic.forAll(ClassesSets.elementOf(i, NaturalNumbers.upTo(n)), ClassesSets.elementOf(x_i, A))))));
            // The appended remark extends the definition to exponent zero, where the power is the
            // set whose only element is the empty set.
            definition(POWER, "Cartesian power", null, "N-faches kartesisches Produkt mit sich selbst",
                    "Eine Erweiterung ergibt sich durch die Definition von ",
                    Logic.definedAs(power(A, ZERO), ClassesSets.explicitSet(null, EmptySet.EMPTY_SET)));
            // The base goes in the mantissa slot, the index slot is left empty and the exponent is
            // taken from the second argument, so power(A, n) is rendered with n as a superscript.
            MathMLGenerator.displayRule(POWER,
                    WriteAfterStatementTransformation.ruleTransformation(Basics.MANTISSA_INDEX_EXPONENT, FIRST_VARIABLE, "", SECOND_VARIABLE));
            // Two examples contrast finite and proper-class bases; with the two truth values of
            // the first example, the second power has 2^2 = 4 pairs and the third 2^3 = 8 triples.
            POWER.setExamples(
                    Basics.notSeparated(new Statement[]{Basics.comment("Kartesisches Produkt über endliche Mengen: "), power(Bool.BOOLEAN_SET, TWO), Basics.comment(", "), power(Bool.BOOLEAN_SET, THREE)}),
                    Basics.notSeparated(new Statement[]{Basics.comment("Kartesisches Produkt über echte Klassen: "), power(ClassesSets.CLASS_OF_ALL_SETS, TWO), Basics.comment(", "), power(ClassesSets.CLASS_OF_ALL_SETS, THREE)})
            );

            // [CARTESIAN_INTERSECTION_DISTRIBUTIVE]:
            CARTESIAN_INTERSECTION_DISTRIBUTIVE = SINGLETON.normal("CARTESIAN_INTERSECTION_DISTRIBUTIVE");
            // All lemmas up to UNION_BINARY_PRODUCTS share this same reference key.
            CARTESIAN_INTERSECTION_DISTRIBUTIVE.setReferences(
                    References.ml1("2.1.6"));
            CARTESIAN_INTERSECTION_DISTRIBUTIVE.be(classA, classB, classC);
            // The locals left and right are reused by every later lemma; reassigning them does not
            // change statements already built, because each setMain call received the object
            // references that were current at the time.
            Statement left = binary(A, Logic.bracket(BinterC));
            Statement right = Intersection.intersectionWithBrackets(binary(A, B), binary(A, C));
            CARTESIAN_INTERSECTION_DISTRIBUTIVE.setMain(Logic.equals(left, right));
            lemma(CARTESIAN_INTERSECTION_DISTRIBUTIVE, null, null, "Distributivgesetz Kartesisches Produkt-Schnitt", null);
            // The proof is a chain of equivalences that unfolds pair membership into component
            // conditions, duplicates the first condition so it can be regrouped, and folds the
            // result back into membership in the right side.
            CARTESIAN_INTERSECTION_DISTRIBUTIVE.setProofs(
                    Bool.iffMultiline(
                            ClassesSets.elementOf(xTy, left),
                            Bool.and(xElemA, ClassesSets.elementOf(y, BinterC)),
                            Bool.and(xElemA, yElemB, yElemC),
                            Bool.and(xElemA, yElemB, xElemA, yElemC),
                            Bool.and(ClassesSets.elementOf(xTy, AcrossB), ClassesSets.elementOf(xTy, AcrossC)),
                            ClassesSets.elementOf(xTy, right)));

            // [CARTESIAN_UNION_DISTRIBUTIVE]:
            CARTESIAN_UNION_DISTRIBUTIVE = SINGLETON.normal("CARTESIAN_UNION_DISTRIBUTIVE");
            CARTESIAN_UNION_DISTRIBUTIVE.setReferences(
                    References.ml1("2.1.6"));
            CARTESIAN_UNION_DISTRIBUTIVE.be(classA, classB, classC);
            // Same pattern as the intersection lemma, with union in place of intersection.
            left = binary(A, Logic.bracket(BunionC));
            right = Union.unionWithBrackets(binary(A, B), binary(A, C));
            CARTESIAN_UNION_DISTRIBUTIVE.setMain(Logic.equals(left, right));
            lemma(CARTESIAN_UNION_DISTRIBUTIVE, null, null, "Distributivgesetz Kartesisches Produkt-Vereinigung", null);
            // The key step distributes the first condition over the disjunction, giving two
            // conjunctions that each match membership in one of the two products.
            CARTESIAN_UNION_DISTRIBUTIVE.setProofs(
                    Bool.iffMultiline(
                            ClassesSets.elementOf(xTy, left),
                            Bool.and(xElemA, ClassesSets.elementOf(y, BunionC)),
                            Bool.and(xElemA, Logic.bracket(Bool.or(yElemB, yElemC))),
                            Bool.orWithBrackets(
                                    Bool.and(xElemA, yElemB),
                                    Bool.and(xElemA, yElemC)),
                            Bool.or(ClassesSets.elementOf(xTy, AcrossB), ClassesSets.elementOf(xTy, AcrossC)),
                            ClassesSets.elementOf(xTy, right)));

            // [INTERSECTION_BINARY_PRODUCTS]:
            INTERSECTION_BINARY_PRODUCTS = SINGLETON.normal("INTERSECTION_BINARY_PRODUCTS");
            INTERSECTION_BINARY_PRODUCTS.setReferences(
                    References.ml1("2.1.6"));
            INTERSECTION_BINARY_PRODUCTS.be(classA, classB, classC, classD);
            // The left side intersects two binary products; the right side is the product of the
            // componentwise intersections.
            left = Intersection.intersectionWithBrackets(binary(A, B), binary(C, D));
            right = binary(Logic.bracket(AinterC), Logic.bracket(BinterD));
            INTERSECTION_BINARY_PRODUCTS.setMain(Logic.equals(left, right));
            lemma(INTERSECTION_BINARY_PRODUCTS, null, null, "Schnitt kartesischer Produkte ist kartesisches Produkt der Schnitte", null);
            // Membership in both products requires all four component conditions, which regroup
            // into the first component lying in both first classes and the second lying in both
            // second classes.
            INTERSECTION_BINARY_PRODUCTS.setProofs(
                    Bool.iffMultiline(
                            ClassesSets.elementOf(xTy, left),
                            Bool.and(ClassesSets.elementOf(xTy, AcrossB), ClassesSets.elementOf(xTy, CcrossD)),
                            Bool.and(xElemA, yElemB, xElemC, yElemD),
                            Bool.and(ClassesSets.elementOf(x, AinterC), ClassesSets.elementOf(y, BinterD)),
                            ClassesSets.elementOf(xTy, right)));

            // [UNION_BINARY_PRODUCTS]:
            UNION_BINARY_PRODUCTS = SINGLETON.normal("UNION_BINARY_PRODUCTS");
            UNION_BINARY_PRODUCTS.setReferences(
                    References.ml1("2.1.6"));
            UNION_BINARY_PRODUCTS.be(classA, classB, classC, classD);
            left = Union.unionWithBrackets(binary(A, B), binary(C, D));
            right = binary(Logic.bracket(AunionC), Logic.bracket(BunionD));
            // Only inclusion is stated here, not equality, and the proof below is accordingly a
            // chain of implications rather than equivalences.
            UNION_BINARY_PRODUCTS.setMain(Subset.subclass(left, right));
            lemma(UNION_BINARY_PRODUCTS, null, null, "Vereinigung kartesischer Produkte ist Teilmenge des kartesisches Produkt der Vereinigungen", null);
            // The weakening step turns a disjunction of two conjunctions into a conjunction of
            // disjunctions, which is where equality is lost: a pair taking its first component
            // from the first product and its second from the second satisfies the right side but
            // not the left.
            UNION_BINARY_PRODUCTS.setProofs(
                    Bool.impliesMultiline(
                            ClassesSets.elementOf(xTy, left),
                            Bool.or(ClassesSets.elementOf(xTy, AcrossB), ClassesSets.elementOf(xTy, CcrossD)),
                            Bool.orWithBrackets(Bool.and(xElemA, yElemB), Bool.and(xElemC, yElemD)),
                            Bool.andWithBrackets(Bool.or(xElemA, xElemC), Bool.or(yElemB, yElemD)),
                            Bool.andWithBrackets(ClassesSets.elementOf(x, AunionC), ClassesSets.elementOf(y, BunionD)),
                            ClassesSets.elementOf(xTy, right)));

            // [PRODUCT_OF_SUBSETS]:
            PRODUCT_OF_SUBSETS = SINGLETON.normal("PRODUCT_OF_SUBSETS");
            PRODUCT_OF_SUBSETS.setReferences(
                    References.ml1("2.1.7"));
            PRODUCT_OF_SUBSETS.be(classA, classB, classC, classD);
            // The premise requires both componentwise inclusions; the conclusion is the inclusion
            // of the two products.
            left = Bool.and(AsubclassC, BsubclassD);
            right = Subset.subclass(AcrossB, CcrossD);
            PRODUCT_OF_SUBSETS.setMain(Bool.implies(left, right));
            lemma(PRODUCT_OF_SUBSETS, null, null, "kartesischer Produkt von Teilmengen ist Teilmenge des kartesisches Produkt der Obermengen", null);
            // The proof is written as a chain of subclass steps passing through the union of the
            // two products.
            PRODUCT_OF_SUBSETS.setProofs(
                    Subset.subclassesMultiline(
                            AcrossB,
                            Union.unionWithBrackets(AcrossB, CcrossD),
                            Logic.equals(binaryWithBrackets(AunionC, BunionD), CcrossD)
                    ));

            // [COMMUTATIVE_PRODUCT]:
            COMMUTATIVE_PRODUCT = SINGLETON.normal("COMMUTATIVE_PRODUCT");
            COMMUTATIVE_PRODUCT.setReferences(
                    References.ml1("2.1.7"));
            // The classes are bound as non-empty: with an empty class both products are empty
            // regardless of the other class, e.g. a one-element class and the empty set would give
            // equal products while the classes differ.
            COMMUTATIVE_PRODUCT.be(nonEmptyClassA, nonEmptyClassB);
            left = Logic.equals(binary(A, B), binary(B, A));
            right = Logic.equals(A, B);
            COMMUTATIVE_PRODUCT.setMain(Bool.iff(left, right));
            lemma(COMMUTATIVE_PRODUCT, null, null, "kommutatives kartesisches Produkt nur bei gleichen Klassen", null);
            // Proved in two directions: the forward direction shows every element of one class
            // lies in the other using some partner element of the second class, with the converse
            // handled analogously; the backward direction is trivial.
            COMMUTATIVE_PRODUCT.setProofs(
                    Bool.iffByIf(
                            Bool.implies(left, right),
                            Basics.multiline(
                                    Basics.be(left),
                                    Bool.impliesMultiline(
                                            aElemA,
                                            Logic.exists(bElemB, ClassesSets.elementOf(a_b, left)),
                                            Logic.exists(bElemB, ClassesSets.elementOf(a_b, binary(B, A))),
                                            aElemB),
                                    Basics.analogous(Bool.implies(aElemB, aElemA))
                            ),
                            Bool.implies(right, left),
                            Basics.TRIVIAL));

            // [PRODUCT_WITH_EMPTY_SET]:
            PRODUCT_WITH_EMPTY_SET = SINGLETON.normal("PRODUCT_WITH_EMPTY_SET");
            PRODUCT_WITH_EMPTY_SET.setReferences(
                    References.ml1("2.1.7"));
            PRODUCT_WITH_EMPTY_SET.be(classA);
            // Three arguments express a chained equality, covering the empty set on either side of
            // the product.
            PRODUCT_WITH_EMPTY_SET.setMain(Logic.equals(binary(A, EmptySet.EMPTY_SET), EmptySet.EMPTY_SET, binary(EmptySet.EMPTY_SET, A)));
            lemma(PRODUCT_WITH_EMPTY_SET, null, null, "kartesisches Produkt mit leerer Menge ist leere Menge", null);
            // Proof by contradiction: a non-empty product would contain a pair whose second
            // component lies in the empty set, which cannot exist; the mirrored case follows
            // analogously.
            PRODUCT_WITH_EMPTY_SET.setProofs(
                    Logic.proofByContradiction(
                            Basics.multiline(
                                    Bool.impliesMultiline(
                                            Logic.notEquals(binary(A, EmptySet.EMPTY_SET), EmptySet.EMPTY_SET),
                                            Logic.exists(x, ClassesSets.elementOf(x, binary(A, EmptySet.EMPTY_SET))),
                                            Logic.exists(Basics.commaSeparated(aElemA, ClassesSets.elementOf(b, EmptySet.EMPTY_SET)), Logic.equals(a_b, x)),
                                            Logic.exists(b, ClassesSets.elementOf(b, EmptySet.EMPTY_SET))),
                                    Basics.analogous(Logic.equals(EmptySet.EMPTY_SET, binary(EmptySet.EMPTY_SET, A)))
                            )));

            // [DIFFERENCE_OF_PRODUCTS]:
            DIFFERENCE_OF_PRODUCTS = SINGLETON.normal("DIFFERENCE_OF_PRODUCTS");
            DIFFERENCE_OF_PRODUCTS.setReferences(
                    References.ml1("2.1.7"));
            DIFFERENCE_OF_PRODUCTS.be(classA, classB, classC, classD);
            // The difference removes from the first product all pairs lying in the second product.
            left = Difference.difference(Logic.bracket(AcrossB), Logic.bracket(CcrossD));
            right = Union.unionWithBrackets(binary(Logic.bracket(AminusC), B), binary(A, Logic.bracket(BminusD)));
            DIFFERENCE_OF_PRODUCTS.setMain(Logic.equals(left, right));
            lemma(DIFFERENCE_OF_PRODUCTS, null, null, "Differenz kartesischer Produkte", null);
            // Each step rewrites the defining predicate: a pair is excluded when its first
            // component is not in the third class or its second is not in the fourth, and
            // distributing this gives the union of two products with set differences.
            DIFFERENCE_OF_PRODUCTS.setProofs(
                    Logic.equalsMultiline(
                            left,
                            ClassesSets.classByPredicate(x_y, Bool.and(ClassesSets.elementOf(x_y, AcrossB), Bool.not(ClassesSets.elementOf(x_y, CcrossD)))),
                            ClassesSets.classByPredicate(x_y, Bool.and(xElemA, yElemB, Bool.notWithBrackets(Bool.and(xElemC, yElemD)))),
                            ClassesSets.classByPredicate(x_y, Bool.and(xElemA, yElemB, Logic.bracket(Bool.or(xNotElemC, yNotElemD)))),
                            ClassesSets.classByPredicate(x_y, Bool.orWithBrackets(Bool.and(xElemA, yElemB, xNotElemC), Bool.and(xElemA, yElemB, yNotElemD))),
                            ClassesSets.classByPredicate(x_y, Bool.orWithBrackets(Bool.and(ClassesSets.elementOf(x, AminusC), yElemB), Bool.and(xElemA, ClassesSets.elementOf(y, BminusD)))),
                            ClassesSets.classByPredicate(x_y, Bool.or(ClassesSets.elementOf(x_y, binary(Logic.bracket(AminusC), B)), ClassesSets.elementOf(x_y, binary(A, Logic.bracket(BminusD))))),
                            right
                    ));

            // [INVERSE_OF_BINARY_PRODUCT]:
            INVERSE_OF_BINARY_PRODUCT = SINGLETON.normal("INVERSE_OF_BINARY_PRODUCT");
            INVERSE_OF_BINARY_PRODUCT.setReferences(
                    References.ml1("2.3.3"));
            INVERSE_OF_BINARY_PRODUCT.be(classA, classB);
            // Inverting the product swaps pair components, so the result is the product with the
            // two classes in reverse order.
            INVERSE_OF_BINARY_PRODUCT.main(Logic.equals(InverseRelation.inverse(Logic.bracket(AcrossB)), BcrossA));
            lemma(INVERSE_OF_BINARY_PRODUCT, null, null, "inverse Relation des (binären) kartesischen Produkts", null);
            // The chain rewrites the inverse as swapped pairs and commutes the conjunction, which
            // matches membership in the reversed product.
            INVERSE_OF_BINARY_PRODUCT.setProofs(
                    Logic.equalsMultiline(
                            InverseRelation.inverse(Logic.bracket(AcrossB)),
                            ClassesSets.classByPredicate(b_a, ClassesSets.elementOf(a_b, AcrossB)),
                            ClassesSets.classByPredicate(b_a, Bool.and(aElemA, bElemB)),
                            ClassesSets.classByPredicate(b_a, Bool.and(bElemB, aElemA)),
                            ClassesSets.classByPredicate(b_a, ClassesSets.elementOf(b_a, BcrossA)),
                            BcrossA
                    ));

        } catch (Exception ex) {
            // Wrapping keeps the initializer free of checked exceptions while still aborting class
            // initialization on any failure.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    /**
     * Calling this static method forces class initialization first, so all fields are already
     * populated when the lists are built.
     */
    public static StudyUnit createStudyUnit1() {
        // The first list holds the defined and proved statements in declaration order; the from-to
        // statement, which has no definition of its own here, is passed separately in the second
        // list.
        return new StudyUnit(SINGLETON, 1,
                Arrays.asList(
                        CARTESIAN_PRODUCT, CARTESIAN_PRODUCT_N_FOLD, POWER, CARTESIAN_INTERSECTION_DISTRIBUTIVE, CARTESIAN_UNION_DISTRIBUTIVE, INTERSECTION_BINARY_PRODUCTS,
                        UNION_BINARY_PRODUCTS, PRODUCT_OF_SUBSETS, COMMUTATIVE_PRODUCT, PRODUCT_WITH_EMPTY_SET, DIFFERENCE_OF_PRODUCTS, INVERSE_OF_BINARY_PRODUCT),
                Arrays.asList(CARTESIAN_PRODUCT_N_FOLD_FROM_TO));
    }

}
