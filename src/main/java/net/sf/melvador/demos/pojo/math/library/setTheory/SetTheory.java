package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statements;

/**
 * The category of set theory, parent of the categories of its units.
 */
public class SetTheory extends Statements {
    public static final SetTheory SINGLETON = new SetTheory();

    protected SetTheory() {
        super("set theory", null);
    }
}
