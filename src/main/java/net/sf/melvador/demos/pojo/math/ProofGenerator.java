package net.sf.melvador.demos.pojo.math;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Top project level class, which can convert statements to different output formats to be processed
 * by other systems.
 */
public class ProofGenerator {

  /** a prolog proof text generator. */
  private PrologProofGenerator prolog = new PrologProofGenerator();

  /**
   * Creates a value table that is returned and can be displayed by additional components.
   * 
   * @param availableStatements the statements that are assumed as true.
   * @param functions the values that should be calculated.
   * @return the statement describing the function table.
   * @throws Exception if it fails.
   */
  public Statement displayValueTable(Collection<Statement> availableStatements,
      Statement... functions) throws Exception {
    return prolog.displayValueTable(availableStatements, new Statement[0], functions);
  }

  /**
   * Try to find a proof by using the parameters given.
   * 
   * @param availableStatements the statements the can be assumed as true. Note: it is irrelevant
   *          whether all parameters are needed for the proof or not. The less statements are
   *          needed, the faster the proof will be found.
   * @param equalityStatement the statement, where equality between the variables or
   *          terms/expressions is asserted. The function calls must be valued for each knownValues.
   *          There can be two or more variables or functino calls.
   * @return the statement that is valid in general, or an exception if not.
   * @throws Exception if the proof fails.
   */
  public Statement proofByFunctionTable(Collection<Statement> availableStatements,
      Statement equalityStatement) throws Exception {
    // algorithm
    // 1 collect function/variables eg f(x):= A:=B and g(x):=B:=C
    // 2 collect possible values of function, usually variables
    // verify: each function is known -- error, if not.
    // 3 iterate over possible values
    // 3.1 retrieve the values of functions f(x), g(x) and construct the
    // statement representing the main part
    // if not proven yet
    // 3.2 lookup the statement that is describing the definition.
    // 3.3 do next function (goto 3.1.)

    // 1 collect function/variables eg f(x):= A:=B and g(x):=B:=C
    // 2 collect possible values of function, usually variables
    // (1.1) collect all 'be' elements of the equalityStatement.
    List<Statement> be = equalityStatement.getAllBe();
    // Each bound variable is mapped to its domain, taken from the 'x element of S' statements. A
    // later binding for the same variable replaces an earlier one.
    HashMap<Statement, Statement> beVars = new HashMap<>();
    {
      for (Statement statement : be) {
        if (ClassesSets.ELEMENT_OF.is(statement)) {
          List<Statement> args = statement.getVariables();
          beVars.put(args.get(0), args.get(1));
        }
      }
    }
    // (1.2) collect all functions
    List<Statement> functions = null;
    {
      List<Statement> mainList = equalityStatement.getMain();
      // Only a single equality between two or more terms is handled as the main part.
      if (mainList.size() != 1) {
        throw new IllegalStateException("main: only size 1 supported");
      }
      Statement main = mainList.get(0);
      if (!Logic.EQUALS.is(main)) {
        throw new IllegalStateException("main: only Logic.EQUALS supported");
      }
      functions = main.getVariables();

      HashMap<Statement, Statement> usedVars = new HashMap<>();
      for (Statement function : functions) {
        for (Statement var : function.getVariables()) {
          // Only variables that occur directly in a compared term and have a domain binding are
          // collected. Others are ignored.
          if (beVars.containsKey(var)) {
            usedVars.put(var, beVars.get(var));
          }
        }
      }
      List<Pair<Statement, Collection<Object>>> variables = new ArrayList<>();
      for (Map.Entry<Statement, Statement> var : usedVars.entrySet()) {
        Statement domain = var.getValue();
        // The domain must be an explicit set, because its members are the candidate values of the
        // variable.
        if (ClassesSets.EXPLICIT_SET.is(domain)) {
          variables.add(new MutablePair(var.getKey(), domain.getVariables()));
        } else {
          throw new IllegalStateException("domain not yet supported: " + domain);
        }
      }

      // 3
      // every combination of the values of the variables, one row each after the header
      Object[][] table = (Object[][]) Basics.toTable(variables,
          new ArrayList<Pair<Statement, MultiValuedMap>>()).getRawData();
      List<Object> header = Arrays.asList(table[0]);
      // per function its values, one per combination
      List<List<Object>> values = new ArrayList<>();
      // 3.1 retrieve the values of functions f(x), g(x) and construct the
      // statement representing the main part
      for (Statement function : functions) {
        // 3.2 lookup the statement that is describing the definition.
        Statement definition = null;
        for (Statement def : availableStatements) {
          // The first available statement that matches the function is taken as its definition.
          if (def.is(function)) {
            definition = def;
            break;
          }
        }
        if (definition == null) {
          throw new IllegalStateException("no definition found");
        }
        // there must be only one
        // is it a math table?
        List<Statement> mainPart = definition.getMain();
        // The definition must have exactly one main part. That part must be a math table, which in
        // turn must wrap exactly one explicit relation.
        if (mainPart.size() != 1) {
          throw new IllegalStateException("currently only main size 1 supported");
        }
        Statement mainElement = mainPart.get(0);
        if (!Basics.MATH_TABLE.is(mainElement)) {
          throw new IllegalStateException("currently only math table supported");
        }
        mainPart = mainElement.getMain();
        if (mainPart.size() != 1) {
          throw new IllegalStateException("currently only inner main size 1 supported");
        }
        mainElement = mainPart.get(0);
        if (!RelationSpecial.EXPLICIT_RELATION.is(mainElement)) {
          throw new IllegalStateException("currently only explicit relation supported");
        }
        // The value is the rest of the relation's row whose first columns hold the arguments: the
        // value of a variable in the combination, any other argument as it is.
        List<Object> arguments = new ArrayList<>();
        for (Statement argument : function.getVariables()) {
          if (argument != null) {
            arguments.add(argument);
          }
        }
        Pair<List<Object>, List<Object>> relation = RelationSpecial.splitAtColumn(mainElement,
            arguments.size());
        List<Object> functionValues = new ArrayList<>();
        for (int row = 1; row < table.length; row++) {
          List<Object> key = new ArrayList<>();
          for (Object argument : arguments) {
            int column = header.indexOf(argument);
            key.add(column < 0 ? argument : table[row][column]);
          }
          int index = relation.getLeft().indexOf(key);
          if (index < 0) {
            throw new IllegalStateException("no value of " + function + " for " + key);
          }
          functionValues.add(relation.getRight().get(index));
        }
        values.add(functionValues);
        // 3.3 do next function
      }
      // compare the values of the functions for each combination
      for (int row = 1; row < table.length; row++) {
        for (int i = 1; i < values.size(); i++) {
          if (!values.get(i).get(row - 1).equals(values.get(0).get(row - 1))) {
            throw new IllegalStateException("not equal for " + header + " = "
                + Arrays.asList(table[row]) + ": " + functions.get(0) + " is "
                + values.get(0).get(row - 1) + ", " + functions.get(i) + " is "
                + values.get(i).get(row - 1));
          }
        }
      }
      return equalityStatement;
    }
  }
}
