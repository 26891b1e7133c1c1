package net.sf.melvador.demos.pojo.math;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;
import net.sf.melvador.demos.pojo.prolog.AbstractProlog;
import net.sf.melvador.demos.pojo.prolog.Prolog;
import net.sf.melvador.java.booster.basic.container.Tuple;
import net.sf.melvador.demos.pojo.refactor.BoostedObject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * This class implements a creator for prolog files.
 *
 */
public class PrologProofGenerator extends BoostedObject {

  /** the counter for unnamed variables */
  private int unnamedVarCounter = 0;

  /**
   * @param statement a statement
   * @return the functor of the statement
   */
  public String getFunctor(Statement statement) {
    return statement.getIdentifyingName().toString();
  }

  /**
   * @param statements the statements to be put into a prolog program
   * @return the prolog
   * @throws Exception if a statement can not be transformed to prolog
   */
  public Prolog createPrologWithStatements(Collection<Statement> statements) throws Exception {
    Prolog result = AbstractProlog.getDefaultProlog();
    HashMap<Statement, Object> prologAtomsMapping = new HashMap<>();
    // the statement that have been added already
    Collection<Statement> addedStatements;
    // Statements that fail are retried in later passes, because one may need atoms that others put
    // into prologAtomsMapping. For example, a relation listed before its atoms fails in pass one
    // and succeeds in pass two. The loop stops when everything is added or a pass adds nothing.
    do {
      ArrayList<Statement> toAdd = new ArrayList<>();
      // TODO correct order will be very complicated anyways
      addedStatements = new ArrayList<Statement>();
      for (Statement statement : statements) {
        try {
          addStatement(result, statement, prologAtomsMapping);
          addedStatements.add(statement);
        } catch (Exception ex) {
          toAdd.add(statement);
        }
      }
      statements = toAdd;
    } while (!statements.isEmpty() && !addedStatements.isEmpty());
    // This pass only logs each remaining statement's exception. The IllegalStateException below
    // follows it in every case.
    if (!statements.isEmpty()) {
      for (Statement statement : statements) {
        try {
          addStatement(result, statement, prologAtomsMapping);
        } catch (Exception ex) {
          getLog().warn("could not add ", statement, ex);
        }
      }
      throw new IllegalStateException("could not add " + statements);
    }

    System.out.println(result.getInitContent());
    // Called only once every statement has been added.
    result.initEnd();
    return result;
  }

  private void addStatement(Prolog prolog, Statement statement,
      HashMap<Statement, Object> prologAtomsMapping) throws Exception {
    // skip some statements
    {
      List<Statement> ignoreStatements = Arrays.asList(new Statement[0]);
      boolean skipStatement = false;
      for (Statement ignore : ignoreStatements) {
        if (ignore.is(statement)) {
          skipStatement = true;
          break;
        }
      }
      if (skipStatement) {
        return;
      }
    }
    List<Statement> variables = statement.getVariables();
    List<Statement> main = statement.getMain();
    String name = getFunctor(statement);
    if ((main != null) && (!main.isEmpty())) {
      addRule(prolog, statement);
    } else if (Logic.EQUALS.is(statement)) {
      Object h = prolog.var("H");
      prolog.var("H2");
      Object t = prolog.var("T");
      // p([a]).
      // p([H,H|T]):- p([H|T]).
      prolog.addFact(prolog.compound(name, prolog.list(h)));
      Object headWithAll = prolog.listWith(h, prolog.listWith(h, t));
      Object body = prolog.compound(name, prolog.listWith(h, t));
      prolog.addRule(prolog.compound(name, headWithAll), body);
    } else if (variables.isEmpty()) {
      Object rawData = statement.getRawData();
      if (rawData != null) {
        // Raw data is an array of rows, and each row is an array of statements. Every cell must
        // already map to an atom. Otherwise the exception lets the outer loop retry the statement
        // in a later pass, so the facts are added only once every row is mapped.
        if (RelationSpecial.EXPLICIT_RELATION.is(statement)) {
          List<Object> facts = new ArrayList<>();
          for (Object row : ((Object[]) rawData)) {
            Object[] rowData = (Object[]) row;
            Object[] mappedData = new Object[rowData.length];
            for (int i = 0; i < mappedData.length; i++) {
              mappedData[i] = prologAtomsMapping.get(rowData[i]);
              if (mappedData[i] == null) {
                throw new IllegalStateException("no mapping found for" + rowData[i]);
              }
            }
            facts.add(prolog.compound(name, mappedData));
          }
          for (Object fact : facts) {
            prolog.addFact(fact);
          }
        } else {
          throw new IllegalStateException("raw data not yet implemented");
        }
      } else {
        // The atom is stored so that explicit relation rows added later can refer to this
        // statement.
        Object atom = prolog.atom(name);
        prolog.addFact(atom);
        prologAtomsMapping.put(statement, atom);
      }
    } else {
      // One fact name(member) is added per member of the explicit set.
      if (ClassesSets.EXPLICIT_SET.is(statement)) {
        for (Statement variable : variables) {
          Object atom = prolog.atom(getFunctor(variable));
          prolog.addFact(prolog.compound(name, atom));
        }
      } else if (ClassesSets.ELEMENT_OF.is(statement)) {
        // Only a variable is accepted as the element.
        Statement element = variables.get(0);
        if (!Logic.VARIABLE.is(element)) {
          throw new IllegalStateException("other args not yet implemented ");
        }
        prolog.var(element.getIdentifier().toString());
        getFunctor(variables.get(1));
        getLog().warn("'element of' not yet correctly implemented");
      } else {
        getLog().warn("Ignoring a statement: statment not yet processed: " + statement);
      }
    }
  }

  /**
   * Add the statement to the given prolog.
   * 
   * @param prolog the prolog
   * @param statement the statement which can be interpreted as a rule.
   * @throws Exception if it fails
   */
  private void addRule(Prolog prolog, Statement statement) throws Exception {
    String statementFunctor = getFunctor(statement);
    List<Statement> main = statement.getMain();
    // Only a single math table as the main part is translated. It becomes the rule
    // statementFunctor(V1..Vn, R) :- tableFunctor(V1..Vn, R). Head and body share the same vars
    // array, so they share the variables. For example, two table variables give three prolog
    // variables.
    if ((main.size() == 1) && (Basics.MATH_TABLE.is(main.get(0)))) {
      Statement mathTable = main.get(0);
      int varCount = mathTable.getVariables().size();
      List<Statement> mathTabMain = mathTable.getMain();
      Statement function = mathTabMain.get(0);
      String tableFunctor = getFunctor(function);
      // one prolog variable per table variable plus one for the result (the statement variables
      // hold a null result slot already)
      Object[] vars = new Object[varCount + 1];
      for (int i = 0; i <= varCount; i++) {
        vars[i] = prolog.var();
      }
      prolog.addRule(prolog.compound(statementFunctor, vars), prolog.compound(tableFunctor, vars));
      System.out.println("added rule");
    } else {
      System.out.println("add rule not yet implemented fully");
    }
  }

  @Deprecated
  private void putStatementWithoutSubstatements(Prolog prolog,
      Collection<Statement> statementsAlreadyInProlog, Map<Statement, Object> prologObjects,
      Statement statement) throws Exception {
    if (!prologObjects.containsKey(statement)) {
      if (!Logic.VARIABLE.is(statement)) {
        List<Statement> variables = statement.getVariables();
        int varSize = variables.size();
        Object[] terms = new Object[varSize];
        boolean allTermsFound = true;
        for (int i = 0; i < varSize; i++) {
          Statement variable = variables.get(i);
          terms[i] = prologObjects.get(variable);
          if (terms[i] == null) {
            allTermsFound = false;
          }
        }
        if (ClassesSets.ELEMENT_OF.is(statement)) {
          prologObjects.put(statement, prolog.compound(getFunctor(variables.get(1)), terms[0]));
        } else if (allTermsFound) {
          prologObjects.put(statement, prolog.compound(getFunctor(statement), terms));
        } else {
          throw new IllegalStateException("not yet implemented");
        }
      } else {
        prologObjects.put(statement, prolog.var());
      }
    }
  }

  /**
   * Recursively turns a statement into prolog terms and appends every compound built to compounds.
   * It returns the variable that holds the statement's value, memoized in prologVariables. A null
   * entry among the variables marks the result slot. That slot gets a fresh variable, which
   * becomes the statement's value.
   */
  private Object putStatement(Prolog prolog, Map<Statement, Object> prologVariables,
      Collection<Object> compounds, Statement statement) throws Exception {
    if (prologVariables.containsKey(statement)) {
      return prologVariables.get(statement);
    }
    List<Statement> variables = statement.getVariables();
    Object theResultVariable = null;
    Statement compoundFunctor = null;
    Object[] terms = null;
    if (Logic.VARIABLE.is(statement)) {
      if (prologVariables.containsKey(statement)) {
        return prologVariables.get(statement);
      }
      theResultVariable = prolog.var();
    } else {
      if (Logic.BRACKET.is(statement) && (variables.size() == 1)) {
        // skip bracket
        return putStatement(prolog, prologVariables, compounds, variables.get(0));
      } else if (ClassesSets.ELEMENT_OF.is(statement)) {
        // 'x element of S' becomes the compound S(x), using the set's functor as the predicate.
        compoundFunctor = variables.get(1);
        terms = new Object[] { putStatement(prolog, prologVariables, compounds, variables.get(0)) };
      } else {
        int varSize = variables.size();
        compoundFunctor = statement;
        terms = new Object[varSize];
        for (int i = 0; i < varSize; i++) {
          Statement variable = variables.get(i);
          if (variable == null) {
            theResultVariable = prolog.var();
            terms[i] = theResultVariable;
          } else {
            terms[i] = putStatement(prolog, prologVariables, compounds, variable);
          }
        }
      }
    }
    if (compoundFunctor != null) {
      Object compound = prolog.compound(getFunctor(compoundFunctor), terms);
      compounds.add(compound);
    }
    // A statement without a result variable is not stored in the map. As a displayed statement it
    // therefore makes createPrologAndQuery throw.
    if (theResultVariable == null) {
      // nested statements result in a compound -- at least so far not variable
      return null;
    } else {
      prologVariables.put(statement, theResultVariable);
      return theResultVariable;
    }
  }

  /**
   * @param availableStatements the statements
   * @param conditions the condition statement
   * @param displayed the displayed statement.
   * @return the built query together with the prolog and the prolog java representations.
   * @throws Exception if the prolog creation fails
   */
  public Tuple<Prolog, Object, Object[], Map<Statement, Object>> createPrologAndQuery(
      Collection<Statement> availableStatements, Statement[] conditions, Statement... displayed)
      throws Exception {
    Prolog prolog = createPrologWithStatements(availableStatements);
    // check solution
    {
      StringBuilder text = new StringBuilder();
      prolog.humanReadable(prolog.getAddedObjects(), text);
      getLog().info(text);
    }
    // put conditions and displayed onto prolog
    Map<Statement, Object> prologObjects = new HashMap<>();
    ArrayList<Object> queryStatements = new ArrayList<>();
    // Conditions go first so that displayed statements reuse the same prolog variables through
    // prologObjects.
    for (Statement st : conditions) {
      putStatement(prolog, prologObjects, queryStatements, st);
    }
    for (Statement st : displayed) {
      putStatement(prolog, prologObjects, queryStatements, st);
    }

    Object[] interesting = new Object[displayed.length];
    for (int i = 0; i < interesting.length; i++) {
      interesting[i] = prologObjects.get(displayed[i]);
      if (interesting[i] == null) {
        throw new IllegalStateException("statement not in map: " + displayed[i] + " "
            + prologObjects);
      }
    }

    // simple at this stage all prolog terms contain the input
    Object query = prolog.conjunction(queryStatements.toArray());

    return new Tuple<>(prolog, query, interesting, prologObjects);
  }

  /**
   * Creates a table that is used as a display result for the given statements.
   * 
   * @param availableStatements the available statements containing all the needed information
   * @param conditions statements for conditions
   * @param displayed the statments whose values should be displayed in the table
   * @return the statement that represents the value table.
   * @throws Exception if it fails
   */
  public Statement displayValueTable(Collection<Statement> availableStatements,
      Statement[] conditions, Statement... displayed) throws Exception {
    Tuple<Prolog, Object, Object[], Map<Statement, Object>> init = createPrologAndQuery(
        availableStatements, conditions, displayed);
    Prolog prolog = init.getFirst();
    Object query = init.getSecond();
    Object[] interesting = init.getThird();
    Map<Statement, Object> prologObjects = init.getFourth();
    // simple at this stage all prolog terms contain the input
    Collection<Map<String, Object>> allSolutions = prolog.getAllSolutions(query, interesting);
    if (allSolutions.size() == 0) {
      throw new IllegalStateException("no solutions found");
    }
    // Row 0 is the header with the displayed statements. Solutions fill rows 1..n, so three
    // solutions give four rows.
    Object[] table = new Object[allSolutions.size() + 1];

    // header
    Object[] header = new Object[displayed.length];
    System.arraycopy(displayed, 0, header, 0, displayed.length);
    // add header
    table[0] = header;
    // 'real' data
    {
      int i = 0;

      for (Iterator<Map<String, Object>> solutionIterator = allSolutions.iterator(); solutionIterator
          .hasNext();) {
        i++;
        Map<String, Object> rowValues = solutionIterator.next();
        Object[] row = new Object[displayed.length];
        for (int j = 0; j < displayed.length; j++) {
          // Each solution maps variable names to values, so the displayed statement's prolog
          // variable is resolved to its name first.
          Object prologValue = rowValues.get(prolog
              .getVarname(prologObjects.get(displayed[j])));
          row[j] = transformPrologToStatement(prolog, prologValue);
        }
        table[i] = row;

      }
    }

    return Basics.table(table);
  }

  private Statement transformPrologToStatement(Prolog prolog, Object prologValue) throws Exception {
    // TODO move this to prolog
    Object[] predicateArgs = prolog.unCompound(prologValue);
    // A one-element result is a constant whose single entry is the atom name.
    if (predicateArgs.length == 1) {
      // constant
      return new Statement((String) predicateArgs[0]);
    }
    // A clause with body 'true' is a fact, so its head is translated instead.
    if (":-".equals(predicateArgs[0])) {
      Object factToCheck = predicateArgs[2];
      if ("true".equals(prolog.unCompound(factToCheck)[0])) {
        return transformPrologToStatement(prolog, predicateArgs[1]);
      }
      throw new IllegalStateException("non facts not supported yet");
    }
    throw new IllegalStateException("predicate " + predicateArgs[0] + " not yet supported");
  }

  private void createProlog(Statement statement, StringBuilder result) throws Exception {
    StatementProlog prolog = new StatementProlog(statement);
    // Statements that cannot be converted are skipped without notice.
    if (prolog.isConvertable()) {
      result.append(prolog.toProlog(true));
    }
  }

  /**
   * Creates a prolog text for a proof of the given statement.
   * 
   * @param availableStatements the statements whose truth is given and which will be used for the proof
   * @param toBeProven the statement to be proven; its 'be' statements are added to the knowledge base, its main statements form the query.
   * @return the prolog text for the knowledge base, as well as the prolog for the query.
   * @throws Exception if andything goes wrong, e.g. something could not be transformed to prolog.
   */
  public Pair<String, String> createPrologForProof(Collection<Statement> availableStatements,
      Statement toBeProven) throws Exception {
    // Knowledge base text holds the available statements followed by the 'be' parts of toBeProven.
    // The query text holds only its main parts.
    StringBuilder data = new StringBuilder("\n");
    data.append("% Knowledge base \n");
    for (Statement statement : availableStatements) {
      if (Bool.BICONDITIONAL_FROM_OTHERS.is(statement)) {
        System.out.println("breakpoint test");
      }
      createProlog(statement, data);
    }
    data.append("\n\n% to be proven: be \n");
    // check statement
    for (Statement s : toBeProven.getAllBe()) {
      createProlog(s, data);
    }
    data.append("\n");
    // add query
    StringBuilder query = new StringBuilder();
    for (Statement s : toBeProven.getMain()) {
      createProlog(s, query);
    }
    return new ImmutablePair<String, String>(data.toString(), query.toString());
  }
}
