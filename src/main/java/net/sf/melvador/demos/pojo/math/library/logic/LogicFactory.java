package net.sf.melvador.demos.pojo.math.library.logic;

import java.util.List;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;

/**
 * Methods creating {@link Statement} objects of first-order logic: variables, equality,
 * predicates and quantifiers.
 */
public class LogicFactory extends Statements {
  /** writes "a := b", shared by a single and by multiple definitions */
  public static final Write WRITE_OPERATION_DEFINED_AS = new WriteOperation(":=");

  protected static final LogicFactory SINGLETON = new LogicFactory();

  protected LogicFactory() {
    super("logic", null);
  }

  /**
   * A variable such as x, or an indexed one such as x with index 1.
   * @param name the text of the variable; null for the definition of a variable
   * @param indices the indices, written as subscript
   */
  public static Statement var(String name, Statement... indices) {
    return naiveWithIdentifyingName(SINGLETON, "variable", name, indices);
  }

  /**
   * A variable standing for the given statement.
   */
  public static Statement var(Statement statement) {
    return SINGLETON.normal(statement, "var");
  }

  public static Statement equals(Statement left, Statement right) {
    return SINGLETON.normal("equals", left, right);
  }

  /**
   * A chain of equalities: a = b = c
   */
  public static Statement equals(Statement... chain) {
    return SINGLETON.normal("equals", chain);
  }

  public static Statement equals(List<Statement> chain) {
    return SINGLETON.normal("equals", chain);
  }

  /**
   * A chain of equalities, one term per line.
   */
  public static Statement equalsMultiline(Statement... chain) {
    return SINGLETON.naive("equalsMultiline", chain);
  }

  /**
   * The right side of an equality only: "= x", e.g. to continue a chain on the next line.
   */
  public static Statement isEqualTo(Statement right) {
    return equals(null, right);
  }

  public static Statement notEquals(Statement left, Statement right) {
    return SINGLETON.normal("notEquals", left, right);
  }

  /**
   * left is defined as right: left := right
   */
  public static Statement definedAs(Statement left, Statement right) {
    return SINGLETON.normal("definedAs", left, right);
  }

  /**
   * Several definitions of the same value: a := b := c
   */
  public static Statement multipleDefinitions(Statement... chain) {
    return SINGLETON.normal("multipleDefinitions", chain);
  }

  /**
   * The predicate with the given name applied to the variables, e.g. P(x, y).
   */
  public static Statement predicate(Statement name, Statement... variables) {
    return SINGLETON.normal(name, "predicate", variables);
  }

  /**
   * There is a variable such that the formula holds.
   */
  public static Statement exists(Statement variable, Statement formula) {
    return SINGLETON.normal("exists", variable, formula);
  }

  public static Statement existsExactlyOne(Statement variable, Statement formula) {
    return SINGLETON.normal("existsExactlyOne", variable, formula);
  }

  /**
   * The formula holds for every variable.
   */
  public static Statement forAll(Statement variable, Statement formula) {
    return SINGLETON.normal("forAll", variable, formula);
  }

  /**
   * As {@link #forAll(Statement, Statement)}, the formula on a line of its own.
   */
  public static Statement forAllMultiline(Statement variable, Statement formula) {
    return SINGLETON.normal("forAllMultiline", variable, formula);
  }

  /**
   * The statement in round brackets.
   */
  public static Statement bracket(Statement statement) {
    return SINGLETON.normal("bracket", statement);
  }

  /**
   * A proof that assumes the opposite and derives a contradiction.
   */
  public static Statement proofByContradiction(Statement proof) {
    return SINGLETON.normal("proofByContradiction", proof);
  }
}
