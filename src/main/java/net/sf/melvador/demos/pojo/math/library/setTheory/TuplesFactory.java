package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating ordered pairs and tuples.
 */
public class TuplesFactory extends Statements {
    protected static final TuplesFactory SINGLETON = new TuplesFactory();

    protected TuplesFactory() {
        super("tuples", SetTheory.SINGLETON);
    }

    /**
     * The ordered pair (a, b).
     */
    public static Statement pair(Statement first, Statement second) {
        return SINGLETON.normal("pair", first, second);
    }

    /**
     * The tuple of the elements in their order.
     */
    public static Statement tuple(Statement... elements) {
        return SINGLETON.normal("tuple", elements);
    }
}
