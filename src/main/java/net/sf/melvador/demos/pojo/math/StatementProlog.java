package net.sf.melvador.demos.pojo.math;

import java.util.ArrayList;
import java.util.List;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;

import org.apache.commons.lang3.StringUtils;

/**
 * The Prolog text of one statement, read as {@link PrologProofGenerator} reads statements: a
 * constant is an atom (its functor), an explicit set gives the fact set(member) per member, an
 * explicit relation one fact per row, a definition whose main part is a math table the rule
 * f(V0..Vn, R) :- relation(V0..Vn, R). Any other statement is a goal: its variables are Prolog
 * variables, 'x element of S' is S(x), equal terms are unified, and a null variable is the result
 * slot: a nested statement becomes a goal of its own whose result variable stands in its place.
 */
public class StatementProlog {

  private final Statement statement;
  /** counts the result variables of the nested statements */
  private int resultCounter;

  public StatementProlog(Statement statement) {
    this.statement = statement;
  }

  /**
   * @return true if the statement has a Prolog text
   */
  public boolean isConvertable() {
    try {
      toProlog(false);
      return true;
    } catch (IllegalStateException ex) {
      return false;
    }
  }

  /**
   * @param clauses true: each clause (or the query) ends with a full stop and a line break; false:
   *          the clauses are joined by commas
   * @return the Prolog text of the statement
   * @throws IllegalStateException if the statement has no Prolog text
   */
  public String toProlog(boolean clauses) {
    resultCounter = 0;
    List<String> result = new ArrayList<>();
    String functor = functor(statement);
    List<Statement> main = statement.getMain();
    if (!main.isEmpty()) {
      if (main.size() != 1 || !Basics.MATH_TABLE.is(main.get(0))) {
        throw new IllegalStateException("only a math table is supported as main part: " + statement);
      }
      Statement mathTable = main.get(0);
      List<String> vars = new ArrayList<>();
      for (int i = 0; i <= mathTable.getVariables().size(); i++) {
        vars.add("V" + i);
      }
      String arguments = "(" + StringUtils.join(vars, ", ") + ")";
      result.add(functor + arguments + " :- " + functor(mathTable.getMain().get(0)) + arguments);
    } else if (statement.getRawData() != null) {
      if (!RelationSpecial.EXPLICIT_RELATION.is(statement)) {
        throw new IllegalStateException("raw data of " + statement);
      }
      for (List<Object> row : RelationSpecial.getCollectionOfTuples(statement)) {
        List<String> atoms = new ArrayList<>();
        for (Object cell : row) {
          if (!(cell instanceof Statement)) {
            throw new IllegalStateException("not a statement: " + cell);
          }
          atoms.add(functor((Statement) cell));
        }
        result.add(functor + "(" + StringUtils.join(atoms, ", ") + ")");
      }
    } else if (statement.getVariables().isEmpty()) {
      result.add(functor);
    } else if (ClassesSets.EXPLICIT_SET.is(statement)) {
      for (Statement member : statement.getVariables()) {
        result.add(functor + "(" + functor(member) + ")");
      }
    } else {
      List<String> goals = new ArrayList<>();
      term(statement, goals);
      if (goals.isEmpty()) {
        throw new IllegalStateException("no goal: " + statement);
      }
      result.add(StringUtils.join(goals, ", "));
    }
    return clauses ? StringUtils.join(result, ".\n") + ".\n" : StringUtils.join(result, ", ");
  }

  /**
   * Adds the goals of the statement.
   * 
   * @return the term standing for the statement's value, null if it has none
   */
  private String term(Statement term, List<String> goals) {
    List<Statement> variables = term.getVariables();
    if (Logic.VARIABLE.is(term)) {
      return term.getIdentifier().toString();
    } else if (variables.isEmpty()) {
      return functor(term);
    } else if (Logic.BRACKET.is(term) && variables.size() == 1) {
      return term(variables.get(0), goals);
    } else if (ClassesSets.ELEMENT_OF.is(term)) {
      goals.add(functor(variables.get(1)) + "(" + value(variables.get(0), goals) + ")");
      return null;
    } else if (Logic.EQUALS.is(term)) {
      String first = value(variables.get(0), goals);
      for (Statement other : variables.subList(1, variables.size())) {
        goals.add(first + " = " + value(other, goals));
      }
      return null;
    }
    String result = null;
    List<String> arguments = new ArrayList<>();
    for (Statement variable : variables) {
      if (variable == null) {
        result = "R" + (resultCounter++);
        arguments.add(result);
      } else {
        arguments.add(value(variable, goals));
      }
    }
    goals.add(functor(term) + "(" + StringUtils.join(arguments, ", ") + ")");
    return result;
  }

  /** @return the term standing for the statement's value */
  private String value(Statement term, List<String> goals) {
    String result = term(term, goals);
    if (result == null) {
      throw new IllegalStateException("no value: " + term);
    }
    return result;
  }

  private static String functor(Statement statement) {
    return statement.getIdentifyingName().toString();
  }
}
