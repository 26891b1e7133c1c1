package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.logic.LogicFactory;

/**
 * The empty set and statements about it.
 */
public class EmptySetFactory extends Statements {
    protected static final EmptySetFactory SINGLETON = new EmptySetFactory();

    /** the empty set */
    public static final Statement EMPTY_SET = SINGLETON.normal("emptySet");

    protected EmptySetFactory() {
        super("empty set", SetTheory.SINGLETON);
    }

    /**
     * The class is not empty: A &ne; &empty;
     */
    public static Statement notEmptySet(Statement clasz) {
        return LogicFactory.notEquals(clasz, EMPTY_SET);
    }
}
