/*
 * Checks the truth table built for the conjunction of A and B: a header row naming the variables
 * and the statement, then four value rows, each a distinct pair of truth values with the
 * conjunction's value for that pair.
 */
package net.sf.melvador.demos.pojo.math.library;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;

import org.junit.Assert;
import org.junit.Test;

/**
 * A math table becomes a value table with one row per combination of the variables' values.
 */
public class BasicsTest implements VariableExamples {

  @Test
  public void mathTableToValueTable() throws Exception {
    Statement verum = Bool.VERUM;
    Statement falsum = Bool.FALSUM;
    // Each row of the explicit relation is (A, B, A and B); only the pair verum, verum yields
    // verum.
    Statement and = RelationSpecial.explicitRelation(Bool.and(A, B),
        new Object[][] { { verum, verum, verum }, { verum, falsum, falsum }, { falsum, verum, falsum }, { falsum, falsum, falsum } });
    Object[][] table = (Object[][]) Basics.toTable(Basics.mathTable(Arrays.asList(A, B), Arrays.asList(and))).getRawData();
    // Five rows are one header plus 2 × 2 = 4 combinations of two truth-valued variables.
    Assert.assertEquals(5, table.length);
    Assert.assertEquals(Arrays.asList(A, B), Arrays.asList(table[0]).subList(0, 2));
    // The header's third cell is compared with is rather than equals.
    Assert.assertTrue(Bool.and(A, B).is((Statement) table[0][2]));
    Set<Object> combinations = new HashSet<Object>();
    for (int i = 1; i < table.length; i++) {
      combinations.add(Arrays.asList(table[i][0], table[i][1]));
      // The expected cell follows the conjunction rule: verum only when both inputs are verum,
      // falsum otherwise.
      Assert.assertEquals(table[i][0] == verum && table[i][1] == verum ? verum : falsum, table[i][2]);
    }
    // Four distinct pairs across four rows means no combination is repeated or missing.
    Assert.assertEquals(4, combinations.size());
  }
}
