package net.sf.melvador.demos.pojo.prolog;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.Map;

import org.junit.Test;

public class AbstractPrologTest {

	/** the last alternative of p(X) fails in q(X): the solutions stop there instead of throwing */
	@Test
	public void joinWhoseLastAlternativeFails() throws Exception {
		Prolog prolog = AbstractProlog.getDefaultProlog();
		prolog.addFact(prolog.compound("p", prolog.atom("two")));
		prolog.addFact(prolog.compound("p", prolog.atom("one")));
		prolog.addFact(prolog.compound("q", prolog.atom("one")));
		prolog.initEnd();
		Object x = prolog.var("X");
		Collection<Map<String, Object>> solutions = prolog.getAllSolutions(
				prolog.conjunction(prolog.compound("p", x), prolog.compound("q", x)), x);
		assertEquals(1, solutions.size());
		assertEquals("one", prolog.getAtomValue(solutions.iterator().next().get("X")));
	}

	@Test
	public void disjunctionAndFreshVariables() throws Exception {
		Prolog prolog = AbstractProlog.getDefaultProlog();
		prolog.addFact(prolog.compound("p", prolog.atom("a")));
		prolog.addFact(prolog.compound("q", prolog.atom("b")));
		prolog.addFact(prolog.compound("r", prolog.atom("c")));
		prolog.initEnd();
		Object x = prolog.var();
		Object other = prolog.var();
		assertEquals(false, prolog.getVarname(x).equals(prolog.getVarname(other)));
		assertEquals(3, prolog.getAllSolutions(prolog.disjunction(prolog.compound("p", x), prolog.compound("q", x),
				prolog.compound("r", x)), x).size());
		assertEquals(1, prolog.getAllSolutions(prolog.conjunction(), x).size());
	}
}
