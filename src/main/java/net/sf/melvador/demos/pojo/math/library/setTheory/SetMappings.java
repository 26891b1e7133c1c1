/*
 * Defines the class of all mappings from A to B, written as B to the power of A, and four lemmas
 * about it, three of which involve the empty set or a one-element set. mappingsFromTo calls normal
 * on SINGLETON, so that field must be set before the static block uses the method. The definition
 * itself gets references, premises, its defining equation, a title and an exponent display rule.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.ConstantFunctionFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.MappingsFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The class of all mappings from one class to another, written B to the power of A.
 */
public class SetMappings extends Statements {
    /**
     * Declared above the static block because Java runs static initializers from top to bottom, so
     * the field is set before the block calls mappingsFromTo.
     */
    private static final SetMappings SINGLETON = new SetMappings();

    public static Statement MAPPINGS_FROM_TO;
    public static Statement SET_MAPPINGS;
    public static Statement MAPPINGS_TO_ONE_ELEMENT_SET;
    public static Statement MAPPINGS_FROM_EMPTY_SET;
    public static Statement MAPPINGS_FROM_TO_EMPTY;

    static {
        try {
            // Reading this field initializes EmptySetFactory only; EmptySet, which attaches the
            // definition of the empty set, is not initialized by this access.
            final Statement emptySet = EmptySetFactory.EMPTY_SET;
            // Both arguments are null, giving the open form that carries the references and the
            // definition; the defining equation uses mappingsFromTo(A, B).
            MAPPINGS_FROM_TO = mappingsFromTo(null, null);
            MAPPINGS_FROM_TO.setReferences(wikiEn("Function_(mathematics)#Set_exponentiation"), ml2("2.6.5"));
            MAPPINGS_FROM_TO.be(ClassesSetsFactory.clasz(A), ClassesSetsFactory.clasz(B));
            // The defined class holds every f for which MappingsFactory.mapping(f, A, F, B) holds,
            // with F passed as the function argument.
            MAPPINGS_FROM_TO.main(Logic.definedAs(mappingsFromTo(A, B),
                    ClassesSetsFactory.classByPredicate(f, MappingsFactory.mapping(f, A, F, B))));
            // The display rule puts the second argument (codomain) as base and the first (domain)
            // as exponent, matching the parameter order of mappingsFromTo.
            definition(MAPPINGS_FROM_TO, "mappings from A to B", null, "Abbildungen von A nach B", null);
            // B with A as exponent
            MathMLGenerator.displayRule(MAPPINGS_FROM_TO,
                    writeExponent(SECOND_VARIABLE, FIRST_VARIABLE));

            SET_MAPPINGS = SINGLETON.normal("SET_MAPPINGS");
            // Unlike the definition, this lemma requires A and B to be sets, through set instead
            // of clasz.
            SET_MAPPINGS.be(ClassesSetsFactory.set(A), ClassesSetsFactory.set(B));
            SET_MAPPINGS.main(ClassesSetsFactory.set(mappingsFromTo(A, B)).setDisplayIdentifyingName(true));
            lemma(SET_MAPPINGS, "mappings between sets form a set", null, "Die Abbildungen zwischen Mengen bilden eine Menge", null);
            SET_MAPPINGS.setProofs(Basics.MISSING_PROOF);

            MAPPINGS_TO_ONE_ELEMENT_SET = SINGLETON.normal("MAPPINGS_TO_ONE_ELEMENT_SET");
            // The single instance {b} is used both as the codomain and as the codomain of the
            // constant mapping. Example: for A = {1, 2}, the only mapping sends 1 and 2 to b, and
            // the right side is the set holding just that constant mapping.
            final Statement setOfB = ClassesSetsFactory.explicitSetWithoutName(b);
            MAPPINGS_TO_ONE_ELEMENT_SET.be(ClassesSetsFactory.clasz(A));
            MAPPINGS_TO_ONE_ELEMENT_SET.main(Logic.equals(mappingsFromTo(A, setOfB),
                    ClassesSetsFactory.explicitSetWithoutName(ConstantFunctionFactory.constantMapping(A, setOfB, b))));
            lemma(MAPPINGS_TO_ONE_ELEMENT_SET, null, null, "Abbildungen in eine einelementige Menge",
                    "Die einzige Abbildung ist die konstante Abbildung.");
            MAPPINGS_TO_ONE_ELEMENT_SET.setProofs(Basics.MISSING_PROOF);

            MAPPINGS_FROM_EMPTY_SET = SINGLETON.normal("MAPPINGS_FROM_EMPTY_SET");
            MAPPINGS_FROM_EMPTY_SET.be(ClassesSetsFactory.clasz(B));
            // With an empty domain, for any B there is exactly one mapping, the empty one, so the
            // result is the one-element set {∅}, not ∅.
            MAPPINGS_FROM_EMPTY_SET.main(Logic.equals(mappingsFromTo(emptySet, B), ClassesSetsFactory.explicitSetWithoutName(emptySet)));
            lemma(MAPPINGS_FROM_EMPTY_SET, null, null, "Abbildungen der leeren Menge",
                    "Die einzige Abbildung der leeren Menge ist die leere Abbildung (mit der leeren Menge als Graph).");
            MAPPINGS_FROM_EMPTY_SET.setProofs(Basics.MISSING_PROOF);

            MAPPINGS_FROM_TO_EMPTY = SINGLETON.normal("MAPPINGS_FROM_TO_EMPTY");
            MAPPINGS_FROM_TO_EMPTY.be(ClassesSetsFactory.clasz(A));
            // The premise A ≠ ∅ is needed: for A = ∅, the previous lemma gives {∅}, which differs
            // from ∅; for a nonempty A, no element can have an image, so the class is empty.
            MAPPINGS_FROM_TO_EMPTY.main(Bool.implies(Logic.notEquals(A, emptySet), Logic.equals(mappingsFromTo(A, emptySet), emptySet)));
            lemma(MAPPINGS_FROM_TO_EMPTY, null, null, "Abbildungen in die leere Menge",
                    "Ist A nicht leer, gibt es kein Bild in der leeren Menge.");
            MAPPINGS_FROM_TO_EMPTY.setProofs(Basics.MISSING_PROOF);
        } catch (Exception ex) {
            // Turns any exception into an unchecked one, so the class fails at initialization.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    private SetMappings() {
        // Registers the category "set mappings" under the set theory category.
        super("set mappings", SetTheory.SINGLETON);
    }

    /**
     * The class of the mappings from the domain to the codomain.
     */
    public static Statement mappingsFromTo(Statement domain, Statement codomain) {
        // Returns a statement of kind "mappingsFromTo"; null arguments give the open form used for
        // the definition.
        return SINGLETON.normal("mappingsFromTo", domain, codomain);
    }
}
