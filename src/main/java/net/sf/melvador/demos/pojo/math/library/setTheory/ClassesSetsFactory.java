package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating {@link Statement} objects about classes, sets and their elements.
 */
public class ClassesSetsFactory extends Statements {
    protected static final ClassesSetsFactory SINGLETON = new ClassesSetsFactory();

    protected ClassesSetsFactory() {
        super("classes and sets", SetTheory.SINGLETON);
    }

    /**
     * The class with the given name.
     */
    public static Statement clasz(Statement name) {
        return SINGLETON.normal(name, "class");
    }

    public static Statement set(Statement name) {
        return SINGLETON.normal(name, "set");
    }

    /**
     * A set whose elements are sets.
     */
    public static Statement setOfSets(Statement name) {
        return SINGLETON.normal(name, "setOfSets");
    }

    /**
     * A class that is no set.
     */
    public static Statement properClass(Statement name) {
        return SINGLETON.normal(name, "properClass");
    }

    /**
     * The class of all variable values for which the predicate holds: {variable | predicate}.
     * @param name the name of the class, may be null
     */
    public static Statement classByPredicate(Statement name, Statement variable, Statement predicate) {
        return SINGLETON.normal(name, "classByPredicate", variable, predicate);
    }

    public static Statement classByPredicate(Statement variable, Statement predicate) {
        return classByPredicate(null, variable, predicate);
    }

    /**
     * element is an element of clasz
     */
    public static Statement elementOf(Statement element, Statement clasz) {
        return SINGLETON.normal("elementOf", element, clasz);
    }

    public static Statement notElementOf(Statement element, Statement clasz) {
        return SINGLETON.normal("notElementOf", element, clasz);
    }

    public static Statement equalClasses(Statement classA, Statement classB) {
        return SINGLETON.normal("equalClasses", classA, classB);
    }

    /**
     * The set of the listed elements: {a, b, c}.
     * @param name the name of the set, may be null
     */
    public static Statement explicitSet(Statement name, Statement... elements) {
        return SINGLETON.normal(name, "explicitSet", elements);
    }

    public static Statement explicitSetWithoutName(Statement... elements) {
        return explicitSet(null, elements);
    }
}
