/*
 * Shared sample statements for mapping examples: multiplication operators at several display
 * levels, products of sample variables, identity maps on A and B, and partial and total mappings
 * between sample sets.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;

public interface MappingsSamples extends SetTheorySamples {
  /**
   * Interface fields initialize in textual order, so multDot exists before the copies and products
   * below use it. setDisplayLevel returns the statement, which is what allows the chained calls.
   */
  Statement multDot = MappingsFactory.partialBinaryOperation( MULT, A, null ).setDisplayLevel(Statements.SHORT);
  Statement multDotExtended = multDot.copy().setDisplayLevel(Statements.EXTENDED);
  
  Statement multDotTotal = MappingsFactory.binaryOperation( MULT, A, null ).setDisplayLevel(Statements.SHORT);
  Statement multDotTotalExtended = multDotTotal.copy().setDisplayLevel(Statements.EXTENDED);
  /**
   * Operator with NOTHING as its symbol and no set. The products ab, ae and ea use it; the names
   * ending in an underscore use multDot instead.
   */
  Statement mult = MappingsFactory.partialBinaryOperation( NOTHING, null, null ).setDisplayLevel(Statements.SHORT);

  Statement multiplication = MappingsFactory.partialBinaryOperation( f, A, null).setDisplayIdentifyingNameInPrecondition(true);
  Statement shortMultiplication = multiplication.copy().setDisplayLevel(Statements.SHORT);
  
  Statement ab = MappingsFactory.mult(mult, a, b);
  Statement ae = MappingsFactory.mult(mult, a, e);
  Statement ea = MappingsFactory.mult(mult, e, a);
  
  Statement ab_ = Mappings.mult(multDot, a, b);
  Statement ax_ = Mappings.mult(multDot, a, x);
  Statement ba_ = Mappings.mult( multDot, b, a );
  Statement bc_ = MappingsFactory.mult( multDot, b, c );
  Statement bx_ = Mappings.mult( multDot, b, x );
  Statement na_ = Mappings.mult( multDot, n, a );
  Statement nb_ = Mappings.mult( multDot, n, b );
  Statement xa_ = Mappings.mult( multDot, x, a );
  Statement xb_ = Mappings.mult( multDot, x, b );
  
  /**
   * Logic.bracket wraps the inner product, so ab_c_ is (a·b)·c and a_bc_ is a·(b·c). The other
   * nested names follow the same scheme.
   */
  Statement ab_c_ = MappingsFactory.mult( multDot, Logic.bracket(ab_), c );
  Statement a_bc_ = Mappings.mult( multDot, a, Logic.bracket(bc_) );
  Statement a_ba_ = Mappings.mult( multDot, a, Logic.bracket(ba_) );
  Statement a_xa_ = Mappings.mult( multDot, a, Logic.bracket(xa_) );
  Statement a_xb_ = Mappings.mult( multDot, a, Logic.bracket(xb_) );
  Statement ab_a_ = Mappings.mult( multDot, Logic.bracket(ab_), a );
  Statement ax_a_ = Mappings.mult( multDot, Logic.bracket(ax_), a );
  Statement ax_b_ = Mappings.mult( multDot, Logic.bracket(ax_), b );
  Statement ba_a_ = Mappings.mult( multDot, Logic.bracket(ba_), a );
  
  /**
   * Identity maps on A and on B, at the short display level.
   */
  Statement id_A = IdentityFunctionFactory.id( A ).setDisplayLevel(Statements.SHORT);
  Statement id_B = IdentityFunctionFactory.id( B ).setDisplayLevel(Statements.SHORT);
  
  /**
   * A double underscore marks a partialMapping and a single one a mapping. The short partial forms
   * pass null as the third argument; f_A__Bextended passes F there.
   */
  Statement f_A__B = MappingsFactory.partialMapping( f, A, null, B );
  Statement f_A__Bextended = MappingsFactory.partialMapping( f, A, F, B  ).setDisplayLevel(Statements.EXTENDED);

  /**
   * Two separate calls with the same arguments; the two results differ only in the display level
   * set on the second.
   */
  Statement f_A_B = MappingsFactory.mapping( f, A, F, B );
  Statement f_A_Bextended = MappingsFactory.mapping( f, A, F, B  ).setDisplayLevel(Statements.EXTENDED);
  
  Statement g_B__C = MappingsFactory.partialMapping( g, B, null, C );
  Statement g_C_D = MappingsFactory.mapping( g, C, G, D );
  Statement h_C__D = MappingsFactory.partialMapping( h, C, null, D );
  
}
