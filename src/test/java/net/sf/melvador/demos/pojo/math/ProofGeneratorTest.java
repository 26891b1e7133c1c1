/*
 * Tests ProofGenerator and PrologProofGenerator on Boolean and, or and not, each defined by a
 * truth table built as an explicit relation. displayValueTable must produce a function's rows from
 * the available statements. proofByFunctionTable must accept an equation that holds on every row
 * and reject one that fails. createPrologForProof must give a theory and a goal that tuProlog
 * solves only for a true equation.
 */
package net.sf.melvador.demos.pojo.math;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.VariableExamples;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import alice.tuprolog.Prolog;
import alice.tuprolog.Theory;

/**
 * Value tables, proofs by function tables and Prolog texts of the Boolean operations, each defined
 * by its truth table.
 */
public class ProofGeneratorTest implements VariableExamples {
  private static final Statement T = Bool.VERUM;
  private static final Statement F = Bool.FALSUM;
  /**
   * Each row lists the arguments and then the result, e.g. {T, F, F} for verum and falsum giving
   * falsum.
   */
  private static final Statement AND_TABLE = table("and", new Object[][] { { T, T, T }, { T, F, F }, { F, T, F }, { F, F, F } });
  private static final Statement OR_TABLE = table("or", new Object[][] { { T, T, T }, { T, F, T }, { F, T, T }, { F, F, F } });
  private static final Statement NOT_TABLE = table("not", new Object[][] { { T, F }, { F, T } });
  private static final List<Statement> AVAILABLE = Arrays.asList(AND_TABLE, OR_TABLE, T, F, Bool.BOOLEAN_SET,
      definition(Bool.and(A, B), AND_TABLE, A, B), definition(Bool.or(A, B), OR_TABLE, A, B));

  /**
   * Turns the rows into an explicit relation named by a variable of the given name.
   */
  private static Statement table(String name, Object[][] rows) {
    return RelationSpecial.explicitRelation(Logic.var(name), rows);
  }

  /**
   * Makes the function's main statement a math table of the variables and the relation, which ties
   * e.g. and(A, B) to AND_TABLE.
   */
  private static Statement definition(Statement function, Statement relation, Statement... variables) {
    return function.main(Basics.mathTable(Arrays.asList(variables), Arrays.asList(relation)));
  }

  @Test
  public void valueTables() throws Exception {
    Object[][] and = (Object[][]) new ProofGenerator().displayValueTable(AVAILABLE, A, B, Bool.and(A, B)).getRawData();
    Assert.assertEquals(Arrays.asList(A, B, Bool.and(A, B)), Arrays.asList(and[0]));
    // Rows are compared as a set of identifying names, so neither their order nor the identity of
    // the statement objects matters.
    Set<List<Object>> rows = new HashSet<>();
    for (int i = 1; i < and.length; i++) {
      rows.add(Arrays.asList(name(and[i][0]), name(and[i][1]), name(and[i][2])));
    }
    Assert.assertEquals(new HashSet<>(Arrays.asList(Arrays.asList(name(T), name(T), name(T)), Arrays.asList(name(T), name(F), name(F)),
        Arrays.asList(name(F), name(T), name(F)), Arrays.asList(name(F), name(F), name(F)))), rows);
    // a table listed between its atoms adds each row once
    Statement between = new ProofGenerator().displayValueTable(Arrays.asList(T, AND_TABLE, F, definition(Bool.and(A, B), AND_TABLE, A, B)), A, B, Bool.and(A, B));
    // 5 is one header row plus the four combinations of two Boolean values.
    Assert.assertEquals(5, ((Object[][]) between.getRawData()).length);
    // the condition keeps the rows whose A is in {verum}
    List<Statement> available = Arrays.asList(NOT_TABLE, T, F, definition(Bool.not(A), NOT_TABLE, A), ClassesSets.explicitSet(Logic.var("V"), T));
    Statement not = new PrologProofGenerator().displayValueTable(available,
        new Statement[] { ClassesSets.elementOf(A, ClassesSets.explicitSet(Logic.var("V"), T)) }, A, Bool.not(A));
    Object[][] notRows = (Object[][]) not.getRawData();
    // With one data row left, the table length is 2, and that row maps verum to falsum.
    Assert.assertEquals(2, notRows.length);
    Assert.assertEquals(Arrays.asList(name(T), name(F)), Arrays.asList(name(notRows[1][0]), name(notRows[1][1])));

    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = (Element) doc.appendChild(doc.createElement("body"));
    new MathMLGenerator().call(doc, body, Basics.table(and));
    // Five tr elements match the header plus four rows.
    Assert.assertEquals(5, doc.getElementsByTagName("tr").getLength());
    // The file is written but not read back; mkdirs creates the folder when it is missing.
    File file = new File("target/example-results/and-truth-table.html");
    file.getParentFile().mkdirs();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
  }

  private static Object name(Object constant) {
    return ((Statement) constant).getIdentifyingName();
  }

  @Test
  public void proofByFunctionTable() throws Exception {
    // The be clauses put A and B in BOOLEAN_SET, the domain whose value pairs the failure message
    // below reports.
    Statement commutative = new Statement("test", "commutative", null).main(Logic.equals(Bool.and(A, B), Bool.and(B, A)))
        .be(ClassesSets.elementOf(A, Bool.BOOLEAN_SET), ClassesSets.elementOf(B, Bool.BOOLEAN_SET));
    // A successful proof returns the very statement it was given.
    Assert.assertSame(commutative, new ProofGenerator().proofByFunctionTable(AVAILABLE, commutative));
    // and equals or fails only where exactly one argument is verum, so the message must name one
    // of those two rows.
    Statement wrong = commutative.copy().setMain(Logic.equals(Bool.and(A, B), Bool.or(A, B)));
    try {
      new ProofGenerator().proofByFunctionTable(AVAILABLE, wrong);
      Assert.fail();
    } catch (IllegalStateException ex) {
      // The pattern accepts either of the two failing rows.
      Assert.assertTrue(ex.getMessage(), ex.getMessage().matches("not equal for \\[., .\\] = \\[(verum, falsum|falsum, verum)\\].*"));
    }
  }

  @Test
  public void createPrologForProof() throws Exception {
    // not is given as premises of the statement itself, while and comes from the available list.
    Statement toBeProven = new Statement("test", "verum and not falsum", null).be(NOT_TABLE, definition(Bool.not(A), NOT_TABLE, A));
    List<Statement> available = Arrays.asList(T, F, AND_TABLE, definition(Bool.and(A, B), AND_TABLE, A, B), Bool.DISTRIBUTIVE_1);
    Pair<String, String> prolog = new PrologProofGenerator().createPrologForProof(available,
        toBeProven.copy().main(Logic.equals(Bool.and(T, Bool.not(F)), T)));
    Prolog engine = new Prolog();
    // getLeft is loaded as the theory, and getRight is solved as the goal.
    engine.setTheory(new Theory(prolog.getLeft()));
    Assert.assertTrue(prolog.getRight(), engine.solve(prolog.getRight()).isSuccess());
    // This reuses the theory from the true case. verum and not verum is falsum, so the goal must
    // fail.
    String wrong = new PrologProofGenerator().createPrologForProof(available, toBeProven.main(Logic.equals(Bool.and(T, Bool.not(T)), T))).getRight();
    Assert.assertFalse(wrong, engine.solve(wrong).isSuccess());
  }
}
