package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statements;

/**
 * The factory of the lemmas about operations on classes.
 */
public class SetOperationsFactory extends Statements implements SetTheorySamples {
    protected static final SetOperationsFactory SINGLETON = new SetOperationsFactory();

    protected SetOperationsFactory() {
        super("set operations", SetTheory.SINGLETON);
    }
}
