package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Ordered pairs and tuples. MathMLGenerator writes them in brackets, separated by commas.
 */
public class Tuples extends TuplesFactory {
    public static Statement ORDERED_PAIR;
    public static Statement TUPLE;
    /** the elements of a tuple, separated by commas, without brackets */
    public static Statement TUPLE_WITHOUT_BRACKETS;

    static {
        try {
            ORDERED_PAIR = pair(null, null);
            ORDERED_PAIR.setReferences(References.wikiEn("Ordered_pair"), References.wikiDe("Geordnetes_Paar"));
            // two pairs are equal exactly when their components are equal in order
            ORDERED_PAIR.setMain(Bool.iff(Logic.equals(pair(a, b), pair(c, d)), Bool.and(Logic.equals(a, c), Logic.equals(b, d))));
            definition(ORDERED_PAIR, "ordered pair", null, "geordnetes Paar",
                    "Bei einem geordneten Paar kommt es, anders als bei einer Menge, auf die Reihenfolge an.");

            TUPLE = tuple();
            TUPLE.setReferences(References.wikiEn("Tuple"), References.wikiDe("Tupel"));
            definition(TUPLE, "tuple", null, "Tupel",
                    "Ein n-Tupel ist eine geordnete Liste von n Objekten, z.B. ", tuple(a_1, DOTS, a_n()), ".");

            TUPLE_WITHOUT_BRACKETS = SINGLETON.normal("tupleWithoutBrackets");
        } catch (Exception ex) {
            throw ThrowableBoostUtils.toRuntimeException(ex);
        }
    }

    private static Statement a_n() {
        return Logic.var("a", n);
    }

    private Tuples() {
    }
}
