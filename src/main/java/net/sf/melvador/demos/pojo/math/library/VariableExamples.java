/*
 * Collects the sample statements the library shares: the RuleSelect selectors under short names,
 * numerals and placeholders, plain and indexed variables, pairs and function values. Each is built
 * once through LogicFactory, BasicsFactory, TuplesFactory or MappingsFactory. Later groups are
 * built from earlier fields, so the indexed variables, pairs and values depend on the constants
 * and letters above them. Bool and the number classes use EMPTY, DOTS, ZERO, ONE and the selectors
 * by these short names.
 */
package net.sf.melvador.demos.pojo.math.library;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.logic.LogicFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.TuplesFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.MappingsFactory;
import net.sf.melvador.demos.pojo.math.studies.RuleSelect;

/**
 * Sample variables and constants used in the statements of the library, and the selectors of
 * {@link RuleSelect} under their short names.
 * Interface fields are initialised in textual order: the selectors come first, then the plain
 * variables, then the statements built from them.
 */
public interface VariableExamples
{
	// selectors of the display rules
	Object USE_VARIABLES = RuleSelect.USE_VARIABLES;
	/**
	 * Each selector holds the same object as its RuleSelect counterpart, so Bool can pass
	 * FIRST_VARIABLE and the others to a rule transformation without the RuleSelect prefix.
	 */
	Object NULL = RuleSelect.NULL;
	Object FIRST_VARIABLE = RuleSelect.FIRST_VARIABLE;
	Object SECOND_VARIABLE = RuleSelect.SECOND_VARIABLE;
	Object THIRD_VARIABLE = RuleSelect.THIRD_VARIABLE;
	Object FOURTH_VARIABLE = RuleSelect.FOURTH_VARIABLE;
	Object NAME = RuleSelect.NAME;
	Object NAME_OF_FIRST_VARIABLE = RuleSelect.NAME_OF_FIRST_VARIABLE;
	Object FIRST_VARIABLE_OF_FIRST_VARIABLE = RuleSelect.FIRST_VARIABLE_OF_FIRST_VARIABLE;
	Object SELF = RuleSelect.SELF;
	Object AFTER_FIRST_VARIABLE = RuleSelect.AFTER_FIRST_VARIABLE;
	Object ALL_VARIABLES = RuleSelect.ALL_VARIABLES;

	// constants
	Statement ZERO = LogicFactory.var("0");
	Statement ONE = LogicFactory.var("1");
	Statement TWO = LogicFactory.var("2");
	Statement THREE = LogicFactory.var("3");
	Statement FOUR = LogicFactory.var("4");
	Statement MINUS_ONE = LogicFactory.var("-1");
	/** writes nothing; a placeholder where only the operator of a statement is to be seen */
	Statement EMPTY = BasicsFactory.comment("");
	/**
	 * DOTS marks omitted elements in the listed number sets, for example between ONE and n in
	 * NaturalNumbers.upTo and at both ends of the listed integers.
	 */
	Statement DOTS = BasicsFactory.comment("\u2026");
	Statement more = BasicsFactory.comment("...");
	/** operator symbols, used as names of binary operations */
	Statement MULT = LogicFactory.var("\u00b7");
	Statement PLUS = LogicFactory.var("+");
	/**
	 * Built by the same call as EMPTY.
	 */
	Statement NOTHING = BasicsFactory.comment("");

	// variables
	Statement A = LogicFactory.var("A");
	Statement B = LogicFactory.var("B");
	Statement C = LogicFactory.var("C");
	Statement D = LogicFactory.var("D");
	Statement F = LogicFactory.var("F");
	Statement G = LogicFactory.var("G");
	Statement I = LogicFactory.var("I");
	Statement J = LogicFactory.var("J");
	Statement K = LogicFactory.var("K");
	Statement P = LogicFactory.var("P");
	Statement R = LogicFactory.var("R");
	Statement U = LogicFactory.var("U");
	Statement X = LogicFactory.var("X");
	Statement Y = LogicFactory.var("Y");
	Statement a = LogicFactory.var("a");
	Statement b = LogicFactory.var("b");
	Statement c = LogicFactory.var("c");
	Statement d = LogicFactory.var("d");
	Statement e = LogicFactory.var("e");
	Statement f = LogicFactory.var("f");
	Statement g = LogicFactory.var("g");
	Statement h = LogicFactory.var("h");
	Statement i = LogicFactory.var("i");
	Statement j = LogicFactory.var("j");
	Statement m = LogicFactory.var("m");
	Statement n = LogicFactory.var("n");
	Statement x = LogicFactory.var("x");
	Statement y = LogicFactory.var("y");
	Statement Aapos = LogicFactory.var("A'");
	Statement Capos = LogicFactory.var("C'");

	// indexed variables
	Statement A_1 = LogicFactory.var("A", ONE);
	Statement A_2 = LogicFactory.var("A", TWO);
	Statement A_i = LogicFactory.var("A", i);
	Statement A_n = LogicFactory.var("A", n);
	/**
	 * Built by the same call as A_i, with the same name and the index i.
	 */
	Statement Ai = LogicFactory.var("A", i);
	Statement B_1 = LogicFactory.var("B", ONE);
	Statement B_2 = LogicFactory.var("B", TWO);
	Statement B_i = LogicFactory.var("B", i);
	Statement X_1 = LogicFactory.var("X", ONE);
	Statement X_2 = LogicFactory.var("X", TWO);
	Statement X_i = LogicFactory.var("X", i);
	Statement X_j = LogicFactory.var("X", j);
	Statement X_n = LogicFactory.var("X", n);
	Statement Y_1 = LogicFactory.var("Y", ONE);
	Statement Y_2 = LogicFactory.var("Y", TWO);
	Statement a_1 = LogicFactory.var("a", ONE);
	Statement a_2 = LogicFactory.var("a", TWO);
	Statement a_i = LogicFactory.var("a", i);
	Statement b_1 = LogicFactory.var("b", ONE);
	Statement b_2 = LogicFactory.var("b", TWO);
	Statement c_1 = LogicFactory.var("c", ONE);
	Statement c_2 = LogicFactory.var("c", TWO);
	Statement f_1 = LogicFactory.var("f", ONE);
	Statement f_2 = LogicFactory.var("f", TWO);
	Statement f_3 = LogicFactory.var("f", THREE);
	Statement i_1 = LogicFactory.var("i", ONE);
	Statement i_n = LogicFactory.var("i", n);
	Statement x_1 = LogicFactory.var("x", ONE);
	Statement x_i = LogicFactory.var("x", i);
	Statement x_n = LogicFactory.var("x", n);
	/** graphs: G_R of the relation R, G_f and G_g of the mappings f and g */
	Statement G_R = LogicFactory.var("G", R);
	Statement G_f = LogicFactory.var("G", f);
	Statement G_g = LogicFactory.var("G", g);

	// pairs
	Statement a_b = TuplesFactory.pair(a, b);
	Statement b_a = TuplesFactory.pair(b, a);
	Statement a_a = TuplesFactory.pair(a, a);
	Statement x_y = TuplesFactory.pair(x, y);
	Statement A_B = TuplesFactory.pair(A, B);
	Statement A_X = TuplesFactory.pair(A, X);
	Statement X_B = TuplesFactory.pair(X, B);

	// values of mappings
	Statement f_of_x = MappingsFactory.functionValueAt(f, x);
	Statement g_of_x = MappingsFactory.functionValueAt(g, x);
}
