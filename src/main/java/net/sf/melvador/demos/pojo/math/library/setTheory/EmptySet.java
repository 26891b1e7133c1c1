/*
 * Builds the empty set and six lemmas about it in one static initializer. Because EmptySetFactory
 * is the superclass, Java runs its initializer first, so EMPTY_SET already exists and only gets
 * its references, definition and display rule here. Each lemma follows the same steps: it is
 * created by SINGLETON.normal under its field name, given premises with be where it has any, then
 * its main statement, a lemma title and its proofs. The subclass lemma comes first because the
 * binary relation lemma cites it in its proof.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProductFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.InverseRelation;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinaryFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The empty set and its lemmas. It does not implement SetTheorySamples, whose EMPTY_SET would
 * make EMPTY_SET ambiguous here.
 */
public class EmptySet extends EmptySetFactory {
    /**
     * Filled in by the static block below in declaration order; code that reads one of these
     * fields while that block has not yet reached it sees null.
     */
    public static Statement EMPTY_SET_IS_SUBCLASS;
    public static Statement EMPTY_SET_IS_BINARY_RELATION;
    public static Statement EMPTY_SET_IS_LEFT_UNIQUE;
    public static Statement EMPTY_SET_IS_RIGHT_UNIQUE;
    public static Statement EMPTY_SET_IS_1_TO_1;
    public static Statement INVERSE_OF_EMPTY_SET_IS_EMPTY_SET;

    static {
        try {
            // Titles the category shared by the statements of SINGLETON, with an English and a
            // German name.
            titleText(SINGLETON.getCategory(), "empty set", null, "leere Menge", null);

            // Built once and used as the first step of the subclass proof.
            final Statement xElemEmpty = ClassesSetsFactory.elementOf(x, EMPTY_SET);
            EMPTY_SET.setReferences(References.wikiEn("Empty_set"), References.wikiDe("Leere_Menge"));
            // no object differs from itself
            EMPTY_SET.setMain(Logic.definedAs(EMPTY_SET, ClassesSetsFactory.classByPredicate(x, Logic.notEquals(x, x))));
            definition(EMPTY_SET, "empty set", null, "leere Menge", "Die leere Menge enthält kein Element.");
            // MathMLGenerator writes EMPTY_SET as the sign ∅, the same sign used in the doc of
            // notEmptySet.
            MathMLGenerator.displayRule(EMPTY_SET, WriteOperation.prefix("\u2205"));

            EMPTY_SET_IS_SUBCLASS = SINGLETON.normal("EMPTY_SET_IS_SUBCLASS");
            EMPTY_SET_IS_SUBCLASS.be(ClassesSetsFactory.clasz(A));
            EMPTY_SET_IS_SUBCLASS.main(SubsetFactory.subclass(EMPTY_SET, A));
            // The proof below is a chain for an arbitrary x: x ∈ ∅ gives x ≠ x by the definition,
            // that gives falsum, and falsum gives x ∈ A, so every element of ∅ lies in A.
            lemma(EMPTY_SET_IS_SUBCLASS, "The empty set is a subclass of every class", null, "Die leere Menge ist Teilklasse jeder Klasse", null);
            // the premise is false, so the implication holds for every x
            EMPTY_SET_IS_SUBCLASS.setProofs(Bool.impliesMultiline(xElemEmpty, Logic.notEquals(x, x), Bool.FALSUM,
                    ClassesSetsFactory.elementOf(x, A)));

            EMPTY_SET_IS_BINARY_RELATION = SINGLETON.normal("EMPTY_SET_IS_BINARY_RELATION");
            EMPTY_SET_IS_BINARY_RELATION.be(ClassesSetsFactory.clasz(A), ClassesSetsFactory.clasz(B));
            // A binary relation between A and B is stated as a subclass of A × B, so this is the
            // subclass lemma with A × B in place of A.
            EMPTY_SET_IS_BINARY_RELATION.main(SubsetFactory.subclass(EMPTY_SET, CartesianProductFactory.binary(A, B)));
            lemma(EMPTY_SET_IS_BINARY_RELATION, null, null, "Die leere Menge ist zweistellige Relation", null);
            // The proof line cites EMPTY_SET_IS_SUBCLASS, which must already be assigned here;
            // moving this block above the subclass lemma would pass null instead.
            EMPTY_SET_IS_BINARY_RELATION.setProofs(Basics.proofline(SubsetFactory.subclass(EMPTY_SET, CartesianProductFactory.binary(A, B)),
                    EMPTY_SET_IS_SUBCLASS));

            // the premises of uniqueness are never fulfilled by the empty set
            final Statement noPairs = Basics.comment("Die Voraussetzung ist nie erfüllt, da die leere Menge keine Paare enthält.");
            // The same noPairs object serves as the proof of both uniqueness lemmas below.
            EMPTY_SET_IS_LEFT_UNIQUE = SINGLETON.normal("EMPTY_SET_IS_LEFT_UNIQUE");
            EMPTY_SET_IS_LEFT_UNIQUE.main(RelationBinaryFactory.leftUnique(EMPTY_SET));
            lemma(EMPTY_SET_IS_LEFT_UNIQUE, null, null, "Die leere Menge ist linkseindeutig", null);
            EMPTY_SET_IS_LEFT_UNIQUE.setProofs(noPairs);

            EMPTY_SET_IS_RIGHT_UNIQUE = SINGLETON.normal("EMPTY_SET_IS_RIGHT_UNIQUE");
            EMPTY_SET_IS_RIGHT_UNIQUE.main(RelationBinaryFactory.rightUnique(EMPTY_SET));
            lemma(EMPTY_SET_IS_RIGHT_UNIQUE, null, null, "Die leere Menge ist rechtseindeutig", null);
            EMPTY_SET_IS_RIGHT_UNIQUE.setProofs(noPairs);

            EMPTY_SET_IS_1_TO_1 = SINGLETON.normal("EMPTY_SET_IS_1_TO_1");
            EMPTY_SET_IS_1_TO_1.main(RelationBinaryFactory.one2one(EMPTY_SET));
            lemma(EMPTY_SET_IS_1_TO_1, null, null, "Die leere Menge ist eineindeutig", null);
            // The proof is only a German note pointing to the two uniqueness lemmas; it holds no
            // link to their statement objects.
            EMPTY_SET_IS_1_TO_1.setProofs(Basics.comment("Folgt, da die leere Menge linkseindeutig und rechtseindeutig ist."));

            INVERSE_OF_EMPTY_SET_IS_EMPTY_SET = SINGLETON.normal("INVERSE_OF_EMPTY_SET_IS_EMPTY_SET");
            // The proof is an equality chain: the inverse of ∅ is the class by predicate over b_a
            // with a_b ∈ ∅, that predicate is falsum for every pair, and a class by falsum is ∅
            // again.
            INVERSE_OF_EMPTY_SET_IS_EMPTY_SET.main(Logic.equals(InverseRelation.inverse(EMPTY_SET), EMPTY_SET));
            lemma(INVERSE_OF_EMPTY_SET_IS_EMPTY_SET, null, null, "Die Umkehrrelation der leeren Menge ist die leere Menge", null);
            INVERSE_OF_EMPTY_SET_IS_EMPTY_SET.setProofs(Logic.equalsMultiline(InverseRelation.inverse(EMPTY_SET),
                    ClassesSetsFactory.classByPredicate(b_a, ClassesSetsFactory.elementOf(a_b, EMPTY_SET)),
                    ClassesSetsFactory.classByPredicate(b_a, Bool.FALSUM),
                    EMPTY_SET));
        } catch (Exception ex) {
            // Any exception becomes unchecked here; thrown from a static initializer, it reaches
            // the first user of the class as an ExceptionInInitializerError, and the class cannot
            // be used afterwards.
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    /**
     * Private, so EmptySet is used only through its static members; the category belongs to the
     * superclass singleton.
     */
    private EmptySet() {
    }
}
