/*
 * Builds the statements that define finitary, unary, binary and homogenous relations, all inside
 * one static initializer, and publishes them in public static fields. Each statement is created by
 * an inherited factory method, then given references, premises via be, English and German
 * definition text, a MathML display rule and examples. The symbols R, G_R, A, a_b and the display
 * constants are inherited, not declared here. createStudyUnit1 reads these fields, and calling it
 * triggers class initialization, so the fields are already set when the list is built.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.NaturalNumbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.IdentityFunction;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProduct;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.RuleTransformation;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Relations.
 */
public class Relation extends RelationFactory {

    /**
     * Assigned once by the static initializer. The field is not final, so other code can still
     * replace it.
     */
    public static Statement N_ARY_RELATION;
    public static Statement UNARY_RELATION;
    public static Statement BINARY_RELATION;

    /**
     * Unlike the other three, its premises use one class A and an exponent n instead of separate
     * classes A1 to An.
     */
    public static Statement HOMOGENOUS_RELATION;

    static {
        // Every builder call is wrapped so that any exception, checked or not, leaves the static
        // initializer as an unchecked exception and class initialization fails.
        try {
            // Acts as the ellipsis placed between the first and last component, as in A1 ... An,
            // whenever an n-fold product is written.
            final Statement more = Basics.comment("...");
            final Statement one = Logic.var("1");
            final Statement two = Logic.var("2");

            final Statement n = Logic.var("n");

            // Subscripted variables: the base name A with the statements 1, 2 and n as index.
            final Statement A1 = Logic.var("A", one);
            final Statement A2 = Logic.var("A", two);
            final Statement An = Logic.var("A", n);

            // Titles are given in English and German; the unit number 1 here matches the unit
            // built by createStudyUnit1.
            titleText(SINGLETON.getCategory(), "Finitary relation ", null, "Relationen", null);

            titleText(SINGLETON.unit(1), "Finitary relation (1) ", null, "Relationen (1)", null);

            // The all-null call yields the general template, whose premises are then stated by be:
            // n natural, A1 to An classes, and G_R a subclass of their n-fold product.
            N_ARY_RELATION = nAryRelation(null, null);
            N_ARY_RELATION.setReferences(References.wikiEn("Finitary_relation"),
                    References.wikiDe("Relation_(Mathematik)"));
            N_ARY_RELATION.be(
                    ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS),
                    ClassesSets.clasz(A1),
                    more,
                    ClassesSets.clasz(An),
                    Subset.subclass(G_R, CartesianProduct.nFold(A1, more, An)));
            // Strings and statements are interleaved into one text. The closing argument, with the
            // true flag, shows the formal tuple form of R.
            definition(N_ARY_RELATION, "Finitary Relation", null, "N-stellige Relation",
                    "Eine n-stellige Relation R ist eine Teilmenge ", G_R, " von ", CartesianProduct.nFold(A1, more, An), ". ",
                    G_R, " wird als Graph von R bezeichnet. Hier verwendet wird die formalere Definition als Tupel ",
                    nAryRelation(true, R, G_R, new Statement[]{A1, more, An}));
            MathMLGenerator.displayRule(N_ARY_RELATION, MathMLGenerator.WRITE_NAME_OF_INSTANCE);
            // Two examples of this kind, the empty relation and the relation that is the whole
            // product.
            N_ARY_RELATION.setExamples(
                    Basics.blankSeparated("Die Leere Menge", EmptySet.EMPTY_SET, "ist eine Relation auf beliebigen", A1, more, An, ". Sie wird auch als leere Relation bezeichnet."),
                    Basics.blankSeparated("Die Relation", CartesianProduct.nFold(A1, more, An), " heißt Allrelation."));

            UNARY_RELATION = unaryRelation(null, null, null);
            UNARY_RELATION.setReferences(References.wikiEn("Finitary_relation"),
                    References.wikiDe("Relation_(Mathematik)"));
            UNARY_RELATION.be(ClassesSets.clasz(A),
                    Subset.subclass(G_R, A));
            // Only the unary case marks its flagged instance to show its identifying name and sets
            // it as main. The binary case instead passes its flagged instance to be.
            final Statement unaryR = unaryRelation(true, R, G_R, A);
            unaryR.setDisplayIdentifyingName(true);
            UNARY_RELATION.main(unaryR);
            definition(UNARY_RELATION, "unary relation", null, "einstellige Relation",
                    "Eine einstellige Relation ", unaryRelation(R, G_R, A), " wird auch als Eigenschaft bezeichnet. Sie ist ein n-fache Relation für n=1");
            MathMLGenerator.displayRule(UNARY_RELATION, MathMLGenerator.WRITE_NAME_OF_INSTANCE);

            BINARY_RELATION = binary(null, null, null, null);
            BINARY_RELATION.setReferences(References.wikiEn("Binary_relation"),
                    References.wikiDe("Relation_(Mathematik)"));
            // The premises are two classes, G_R inside A1 × A2, and the flagged tuple form of R.
            BINARY_RELATION.be(ClassesSets.clasz(A1), ClassesSets.clasz(A2),
                    Subset.subclass(G_R, CartesianProduct.binary(A1, A2)), binary(true, R, G_R, A1, A2));
            definition(BINARY_RELATION, "binary relation", null, "zweistellige Relation", "Eine zweistellige Relation ", binary(R, G_R, A1, A2),
                    " ist Teilmenge von ", CartesianProduct.binary(A1, A2), ". Sie ist eine n-fache Relation für n=2. Für ",
                    ClassesSets.elementOf(a_b, R), " schreibt man auch a R b.");

            // A different display rule from the n-ary and unary statements, which write only the
            // instance name.
            MathMLGenerator.displayRule(BINARY_RELATION, MathMLGenerator.SHORT_NAME_DEFAULT_TUPLE_EXTENDED_DEFINED);
            // Negation is written as the set {(VERUM, FALSUM), (FALSUM, VERUM)} on the Boolean set
            // on both sides; each pair maps an input to its negation.
            BINARY_RELATION.setExamples(
                    Basics.blankSeparated(
                            Basics.comment("Die Negation in der Boolschen Menge lässt sich als zweistellige Relation "),
                            binary(null, ClassesSets.explicitSetWithoutName(Tuples.tuple(Bool.VERUM, Bool.FALSUM), Tuples.tuple(Bool.FALSUM, Bool.VERUM)), Bool.BOOLEAN_SET, Bool.BOOLEAN_SET),
                            Basics.comment("formulieren.")),
                    Basics.blankSeparated(
                            "Die Vergleiche zweier Zahlen (<, >, =) sind binäre Relationen auf der jeweiligen Zahlenmenge. Hier sieht man den Sinn hinter der zweiten Schreibweise mit z.B. a<b als Schreibung für (a,b)∈",
                            "<"));

            HOMOGENOUS_RELATION = homogenousRelation(null, null, null, null);
            // Uses a direct URL helper rather than the wikiEn and wikiDe helpers used above.
            HOMOGENOUS_RELATION.setReferences(References.url("https://simple.wikipedia.org/wiki/Relation_(mathematics)"));
            HOMOGENOUS_RELATION.be(
                    ClassesSets.clasz(A),
                    ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS),
                    Subset.subclass(G_R, CartesianProduct.power(A, n)));
            // This instance has no name and is shown at the EXTENDED level, so the definition text
            // presents G_R, A and n.
            final Statement homogenousRelation = homogenousRelation(null, G_R, A, n);
            homogenousRelation.setDisplayLevel(EXTENDED);
            definition(HOMOGENOUS_RELATION, "homogenous relation", null, "homogene Relation", "Eine homogene Relation ist eine mehrstellige Relation auf der gleichen Klasse ",
                    homogenousRelation,
                    ". Insbesondere ist jede einstellige Relation homogen (n=1).");

            // Extends the name-writing rule with a transformation written after the statement. It
            // combines Logic.BRACKET on the first variable with CartesianProduct.POWER over the
            // second and third variables.
            MathMLGenerator.displayRule(HOMOGENOUS_RELATION, WriteExtended.defaultExtended(MathMLGenerator.WRITE_NAME_OF_INSTANCE,
                    new WriteAfterStatementTransformation(RuleTransformation.create(Logic.BRACKET, FIRST_VARIABLE,
                            new Object[]{CartesianProduct.POWER, SECOND_VARIABLE, THIRD_VARIABLE}))));

            // The exponent says how long each tuple is. Negation uses TWO for pairs, while AND and
            // OR use THREE for triples (x, y, result). For example, (VERUM, FALSUM, FALSUM) in the
            // AND set reads VERUM and FALSUM gives FALSUM. There are four triples, one for each
            // input pair.
            HOMOGENOUS_RELATION.setExamples(
                    Basics.blankSeparated(Basics.comment("Die Negation in der Boolschen Menge ist die homogene Relation "),
                            homogenousRelation(null, ClassesSets.explicitSetWithoutName(Tuples.tuple(Bool.VERUM, Bool.FALSUM), Tuples.tuple(Bool.FALSUM, Bool.VERUM)), Bool.BOOLEAN_SET, TWO).setDisplayLevel(EXTENDED),
                            Basics.comment(".")),
                    Basics.blankSeparated(Basics.comment("Die UND-Operation in der Boolschen Menge kann man als folgende homogene Relation auffassen"),
                            homogenousRelation(null, ClassesSets.explicitSetWithoutName(Tuples.tuple(Bool.VERUM, Bool.FALSUM, Bool.FALSUM), Tuples.tuple(Bool.VERUM, Bool.VERUM, Bool.VERUM),
                                    Tuples.tuple(Bool.FALSUM, Bool.FALSUM, Bool.FALSUM), Tuples.tuple(Bool.FALSUM, Bool.VERUM, Bool.FALSUM)), Bool.BOOLEAN_SET, THREE).setDisplayLevel(EXTENDED),
                            Basics.comment(".")),
                    Basics.blankSeparated(Basics.comment("Die ODER-Operation in der Boolschen Menge kann man als folgende homogene Relation auffassen"),
                            homogenousRelation(null, ClassesSets.explicitSetWithoutName(Tuples.tuple(Bool.VERUM, Bool.FALSUM, Bool.VERUM), Tuples.tuple(Bool.VERUM, Bool.VERUM, Bool.VERUM),
                                    Tuples.tuple(Bool.FALSUM, Bool.FALSUM, Bool.FALSUM), Tuples.tuple(Bool.FALSUM, Bool.VERUM, Bool.VERUM)), Bool.BOOLEAN_SET, THREE).setDisplayLevel(EXTENDED),
                            Basics.comment(".")),
                    Basics.blankSeparated("Die Gleichheitsrelation (Diagonale) einer Klasse A: ", IdentityFunction.idRelation(A).setDisplayLevel(EXTENDED)));
        } catch (Exception ex) {
            // Any failure here surfaces on first use of the class as an initialization error, so
            // every later access to it fails too.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    /**
     * The first list gives the unit's statements in the order shown, including the empty-set fact
     * declared elsewhere. The identity relation is passed in a separate second list.
     */
    public static StudyUnit createStudyUnit1() {
        return new StudyUnit(SINGLETON, 1, Arrays.asList(
                N_ARY_RELATION,
                UNARY_RELATION,
                BINARY_RELATION,
                EmptySet.EMPTY_SET_IS_BINARY_RELATION,
                HOMOGENOUS_RELATION
        ), Arrays.asList(
                IdentityFunction.IDENTITY_RELATION
        ));
    }
}
