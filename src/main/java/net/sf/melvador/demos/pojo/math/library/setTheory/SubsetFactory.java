package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating {@link Statement} objects about subclasses and superclasses.
 */
public class SubsetFactory extends Statements {
    protected static final SubsetFactory SINGLETON = new SubsetFactory();

    protected SubsetFactory() {
        super("subset", SetTheory.SINGLETON);
    }

    /**
     * A is a subclass of B.
     */
    public static Statement subclass(Statement classA, Statement classB) {
        return SINGLETON.normal("subclass", classA, classB);
    }

    /**
     * "&sube; B" only, continuing a chain.
     */
    public static Statement subclass(Statement classB) {
        return subclass(null, classB);
    }

    public static Statement notSubclass(Statement classA, Statement classB) {
        return SINGLETON.normal("notSubclass", classA, classB);
    }

    public static Statement strictSubclass(Statement classA, Statement classB) {
        return SINGLETON.normal("strictSubclass", classA, classB);
    }

    /**
     * A subclass of a set.
     */
    public static Statement subset(Statement setA, Statement setB) {
        return SINGLETON.normal("subset", setA, setB);
    }

    public static Statement superset(Statement setB, Statement setA) {
        return SINGLETON.normal("superset", setB, setA);
    }

    /**
     * Each class is a superclass of the next one: C &supe; B &supe; A.
     */
    public static Statement superclass(Statement... chain) {
        return SINGLETON.normal("superclass", chain);
    }

    public static Statement notSuperclass(Statement classB, Statement classA) {
        return SINGLETON.normal("notSuperclass", classB, classA);
    }

    /**
     * Each class is a subclass of the next one: A &sube; B &sube; C.
     */
    public static Statement subclasses(Statement... chain) {
        return SINGLETON.normal("subclasses", chain);
    }

    /**
     * As {@link #subclasses(Statement...)}, one class per line.
     */
    public static Statement subclassesMultiline(Statement... chain) {
        return SINGLETON.normal("subclassesMultiline", chain);
    }

    /**
     * A proof of an equality of classes by the proofs of both inclusions.
     */
    public static Statement equalsBySubclasses(Statement proofOfSubclass, Statement proofOfSuperclass) {
        return SINGLETON.normal("equalsBySubclasses", proofOfSubclass, proofOfSuperclass);
    }

    /**
     * The subclass relation among the subsets of the set.
     */
    public static Statement subclassRelation(Statement set) {
        return SINGLETON.normal("subclassRelation", set);
    }
}
