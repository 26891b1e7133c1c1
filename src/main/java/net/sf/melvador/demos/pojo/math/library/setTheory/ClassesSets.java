/*
 * Defines the basic set-theory statements (class, element, equality of classes, universe, set,
 * proper class and others) as static constants and packs them into two study units. The static
 * block builds each statement in turn and attaches references, English and German titles,
 * premises, a main statement, examples and MathML display rules. Some examples refer to constants
 * built earlier in the block, so the block has to keep its order. initialize adds named examples
 * from the number-theory and Boolean classes, and createStudyUnit0 and createStudyUnit1 call it
 * before they hand the constants to StudyUnit.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.Integers;
import net.sf.melvador.demos.pojo.math.library.numberTheory.NaturalNumbers;
import net.sf.melvador.demos.pojo.math.library.numberTheory.RationalNumbers;
import net.sf.melvador.demos.pojo.math.library.numberTheory.RealNumbers;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

public class ClassesSets extends ClassesSetsFactory implements SetTheorySamples
{
    /**
     * Symbol written by ELEMENT_OF's display rule between its two operands.
     */
    public static final String ELEMENT = "\u2208";
    /**
     * These fields are not final and are set only inside the static block, so any code that reads
     * them sees the finished statements once class initialisation has completed.
     */
    public static Statement CLASS, CLASS_BY_PREDICATE, ELEMENT_OF, NOT_ELEMENT_OF, UNIVERSE, EQUAL_CLASSES;
    public static Statement PROPER_CLASS, ALL_CLASS, RUSSEL_S_CLASS;
    public static Statement EXPLICIT_SET, SET, CLASS_OF_ALL_SETS, SET_OF_SETS;

    static
    {
        // Any checked exception thrown while the statements are being built is wrapped at the end
        // of the block. The JVM then reports it as an ExceptionInInitializerError, and the class
        // cannot be used afterwards.
        try
        {
            // Indices 0 and 1 match the unit numbers passed to StudyUnit in createStudyUnit0 and
            // createStudyUnit1.
            titleText(SINGLETON.unit(0), "Classes/Sets (0)", null, "Klassen/Mengen (0)", null);
            titleText(SINGLETON.unit(1), "Classes/Sets (1)", null, "Klassen/Mengen (1)", null);

            // Used only as the bound operand of CLASS_BY_PREDICATE.
            final Statement var = Logic.var("var");
            CLASS = clasz(null);
            CLASS.setReferences(
                    References.wikiEn("Class (set theory)"),
                    References.wikiEn("Class logic"),
                    References.wikiEn("Set-builder_notation"),
                    References.wikiDe("Klasse (Mengenlehre)"),
                    References.wikiDe("Klassenlogik"));
            titleText(CLASS, "Class", null, "Klasse",
                    "Der Begriff 'Klasse' ist eine Verallgemeinerungen des Begriffs 'Menge'. "
                                + "Sei P ein Prädikat. Die dazugehörige Klasse ist die Gesamtheit aller "
                                + "Objekte x, für die das Prädikat wahr wird. "
                                + "Die Notation lautet K = {x | P(x)}. "
                                + "Hat man ein zweites Prädikat Q, bei dem das x betont ist, schreibt man "
                                + "K={Q(x)|P(x} := { x | Q(x) und P(x)}  ; "
                                + "Kann man die Elemente aufzählen, so schreibt man auch K={a, b, c, ...} := "
                                + "{x | x=a oder x=b oder x=c oder ...}");
            MathMLGenerator.displayRule(CLASS, MathMLGenerator.WRITE_NAME_OF_INSTANCE);

            // The premise list declares P a predicate. The display rule gives an opening brace, a
            // separator and a closing brace, the same pattern EXPLICIT_SET uses with a comma
            // separator.
            CLASS_BY_PREDICATE = classByPredicate(null, var, P);
            CLASS_BY_PREDICATE.setBe(Arrays.asList(Logic.predicate(P)));
            MathMLGenerator.displayRule(CLASS_BY_PREDICATE, new WriteOperation("{", " | ", "}"));

            ELEMENT_OF = elementOf(x, A);
            ELEMENT_OF.setReferences(
                    References.wikiEn("Element (mathematics)"),
                    References.wikiDe("Element (Mathematik)"));
            // Premise: A must be a class for membership to be stated.
            ELEMENT_OF.setBe(Arrays.asList(clasz(A)));
            // The description mixes plain text with statements built on the spot. This is why
            // notElementOf can appear here before NOT_ELEMENT_OF is assigned.
            titleText(ELEMENT_OF, "Element", null, "Element",
                    "Gehört ein Objekt x zu A, so schreibt man ", elementOf(x, A), 
                    ". Sprechweisen: 'x ist Element von A', 'x ist aus A'. ", 
                    "Gehört x nicht zu A, schreibt man ", notElementOf(x, A), 
                    ". Sprechweisen: 'x ist nicht Element von A', 'x ist nicht aus A'; ");
            MathMLGenerator.displayRule(ELEMENT_OF, new WriteOperation(ELEMENT));

            NOT_ELEMENT_OF = notElementOf(x, A);
            NOT_ELEMENT_OF.setBe(Arrays.asList(clasz(A)));
            MathMLGenerator.displayRule(NOT_ELEMENT_OF, new WriteOperation("\u2209"));

            EQUAL_CLASSES = equalClasses(A, B);
            EQUAL_CLASSES.setReferences(
                    References.wikiEn("Axiom_of_extensionality"),
                    References.wikiDe("Extensionalitätsprinzip"),
                    References.wikiDe("Extensionalitätsaxiom"),
                    References.ml1("1.1.1"));
            EQUAL_CLASSES.setBe(Arrays.asList(clasz(A), clasz(B)));
            // Main statement: A equals B is defined as, for all x, x in A exactly when x in B.
            EQUAL_CLASSES.setMain(Arrays.asList(Bool.definedAsEqualTo(equalClasses(A, B),
                    Logic.forAll(x, Bool.iff(elementOf(x, A), elementOf(x, B))))));
            titleText(EQUAL_CLASSES, "axiom of extensionality", null, "Extensionalitätsaxiom",
                    "Nach dem Extensionalitätsaxiom sind zwei Klassen gleich, wenn sie die gleichen Elemente enthalten");
            MathMLGenerator.displayRule(EQUAL_CLASSES, MathMLGenerator.WRITE_OPERATION_EQUALS);
            // Worked examples: {0,1,2,3} differs from {0,1,2} because 3 is in only one of them.
            // {0,1,2} equals {0,0,0,1,2,1,2} because repeated elements add nothing, so both sides
            // contain exactly 0, 1 and 2.
            EQUAL_CLASSES.setExamples(Logic.notEquals(explicitSetWithoutName(ZERO, ONE, TWO, THREE), explicitSetWithoutName(ZERO, ONE, TWO)), 
                    Logic.equals(explicitSetWithoutName(ZERO, ONE, TWO), explicitSetWithoutName(ZERO, ZERO, ZERO, ONE, TWO, ONE, TWO)));

            // Built with naive and given no display rule in this block.
            UNIVERSE = SINGLETON.naive("UNIVERSE");
            UNIVERSE.setReferences(
                    References.wikiDe("Grundmenge"),
                    References.wikiEn("Universe_(mathematics)"));
            titleText(UNIVERSE, "universe", null, "Universum",
                    "Ein Universum (Grundmenge) ist eine Klasse, "
                            + "die alle Objekte enthält, die im aktuellen Kontext benötigt werden. "
                            + "Es kann eine echte Klasse oder auch 'nur' eine Menge sein.");

            ALL_CLASS = SINGLETON.naive("allClass");
            ALL_CLASS.setReferences(References.wikiDe("Allklasse"));
            // The predicate A = A holds for every object, so this class contains everything.
            titleText(ALL_CLASS, null, null, "Allklasse",
                    "Die Klasse, die alle Objekte enthält.",
                    classByPredicate(null, A, Logic.equals(A, A)));

            RUSSEL_S_CLASS = SINGLETON.naive("russelsClass");
            RUSSEL_S_CLASS.setReferences(
                    References.wikiEn("Russell's_paradox"),
                    References.wikiDe("Russellsche_Antinomie"));
            // Predicate: A does not contain itself.
            titleText(RUSSEL_S_CLASS, "Russels's class", null, "Russellsche Klasse",
                    "Die Klasse aller Klassen, die sich nicht selbst als Element enthalten. ",
                    classByPredicate(null, clasz(A), notElementOf(A, A)));

            SET = set(null);
            SET.be(clasz(A));
            SET.setReferences(
                    References.wikiEn("Set (mathematics)"),
                    References.wikiDe("Menge (Mathematik)"));
            titleText(SET, "Set", null, "Menge",
                            "Eine Menge A ist eine Klasse A für die zusätzliche Einschränkungen gelten. "
                            + "Das genau Konzept variiert je nach der verwendeten Mengenlehre. "
                            + "Mengen können Elemente von Klassen oder anderen Mengen sein.");
            MathMLGenerator.displayRule(SET, MathMLGenerator.WRITE_NAME_OF_INSTANCE);
            // These examples mix comments with real-number sets. The named number sets are added
            // separately in initialize.
            SET.setExamples(
                    Basics.comment("Die Menge Ω der möglichen Ausgänge eines Zufallsexperiments "
                            + "(Ausgangsraum, Merkmalraum, Stichprobenraum) in der Statistik/Wahrscheinlichkeitstheorie. "
                            + "Ihre Elemente bezeichnet man als Elementarereignisse. "),
                    Basics.comment("Eine Menge kann andere Mengen als Elemente besitzen. "
                            + "Solche Mengen nennt man auch (Mengen-)Systeme. "
                            + "(Manchmal wird vorausgesetzt, dass die leere Menge in dem System enthalten sein muss.)"),
                    RealNumbers.NON_POSITIVE_REAL_NUMBERS,
                    RealNumbers.NON_NEGATIVE_REAL_NUMBERS);

            EXPLICIT_SET = explicitSet(null);
            MathMLGenerator.displayRule(EXPLICIT_SET, new WriteOperation("{", ", ", "}"));

            // Must be assigned before setMain, because its own defining classByPredicate receives
            // this same statement as its name.
            CLASS_OF_ALL_SETS = SINGLETON.naive("CLASS_OF_ALL_SETS");
            CLASS_OF_ALL_SETS.setReferences(References.wikiDe("Allklasse"));
            CLASS_OF_ALL_SETS.setMain(Logic.definedAs(CLASS_OF_ALL_SETS, classByPredicate(
                    CLASS_OF_ALL_SETS, A, setAextended)));
            titleText(CLASS_OF_ALL_SETS, null, null, "Klasse aller Mengen", null);
            MathMLGenerator.displayRule(CLASS_OF_ALL_SETS, WriteOperation.prefix("ℳℯ"));

            PROPER_CLASS = properClass(null);
            PROPER_CLASS.setReferences(
                    References.wikiEn("Class (set theory)"), References.wikiDe("Klasse (Mengenlehre)"));
            titleText(PROPER_CLASS, "Proper Class", null, "Echte Klasse", "Echte Klassen sind Klassen, die keine Mengen sind.");
            // Both ALL_CLASS and CLASS_OF_ALL_SETS are built earlier in the block. Moving this
            // line above them would pass null into the examples.
            PROPER_CLASS.setExamples(ALL_CLASS, CLASS_OF_ALL_SETS.cloneWithDisplayIdentifyingName(),
                    Basics.comment("Die Klasse aller einelementigen Mengen"));

            SET_OF_SETS = setOfSets(null);
            definition(SET_OF_SETS, null, null, "Menge von Mengen",
                    "Mengen können andere Mengen als Elemente enthalten.");
        }
        catch (Exception ex)
        {
            // Turns the failure into an unchecked exception, because a static initializer may not
            // throw checked exceptions.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    /**
     * No instances are ever made; everything is reached through the static members and the
     * inherited SINGLETON.
     */
    private ClassesSets()
    {
    }

    /**
     * Reading the Bool, NaturalNumbers, Integers, RationalNumbers and RealNumbers constants here
     * triggers the initialisation of those classes. Both study-unit factories call this method, so
     * it runs again each time a unit is created.
     */
    public static void initialize()
    {
        SET.setExamplesOnlyName(
                Bool.BOOLEAN_SET,
                NaturalNumbers.SET_OF_NATURAL_NUMBERS_INFORMAL,
                Integers.SET_OF_INTEGERS_INFORMAL,
                RationalNumbers.SET_OF_RATIONAL_NUMBERS_INFORMAL,
                RealNumbers.SET_OF_REAL_NUMBERS_INFORMAL);
    }

    /**
     * Unit 0 gets CLASS, ELEMENT_OF and UNIVERSE in the first list and EXPLICIT_SET in the second.
     */
    public static StudyUnit createStudyUnit0()
    {
        initialize();
        return new StudyUnit(SINGLETON, 0,
                Arrays.asList(CLASS, ELEMENT_OF, UNIVERSE),
                Arrays.asList(EXPLICIT_SET));
    }

    /**
     * Unit 1 includes the real-number sets in its second list. The same sets also appear among
     * SET's examples.
     */
    public static StudyUnit createStudyUnit1()
    {
        initialize();
        return new StudyUnit(SINGLETON, 1,
                Arrays.asList(EQUAL_CLASSES, ALL_CLASS, RUSSEL_S_CLASS, SET, CLASS_OF_ALL_SETS, PROPER_CLASS),
                Arrays.asList(SET_OF_SETS, CLASS_BY_PREDICATE, NOT_ELEMENT_OF,
                        RealNumbers.NON_NEGATIVE_REAL_NUMBERS, RealNumbers.NON_POSITIVE_REAL_NUMBERS,
                        RealNumbers.SET_OF_REAL_NUMBERS));
    }
}
