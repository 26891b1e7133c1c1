package net.sf.melvador.demos.pojo.prolog;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class AbstractPrologTest {

	/** the last alternative of p(X) fails in q(X): the solutions stop there instead of throwing */
	@Test
	public void joinWhoseLastAlternativeFails() throws Exception {
		Prolog prolog = AbstractProlog.getDefaultProlog();
		prolog.addFact(prolog.compound("p", prolog.atom("one")));
		prolog.addFact(prolog.compound("p", prolog.atom("two")));
		prolog.addFact(prolog.compound("q", prolog.atom("one")));
		prolog.initEnd();
		Object x = prolog.var("X");
		Collection<Map<String, Object>> solutions = prolog.getAllSolutions(
				prolog.conjunction(prolog.compound("p", x), prolog.compound("q", x)), x);
		assertEquals(1, solutions.size());
		assertEquals("one", prolog.getAtomValue(solutions.iterator().next().get("X")));
	}

	/** clauses reach the engine in the order they were added: the fact before the recursive rule */
	@Test
	public void clausesInTheOrderAdded() throws Exception {
		Prolog prolog = AbstractProlog.getDefaultProlog();
		Object x = prolog.var("X");
		prolog.addFact(prolog.compound("nat", prolog.atom("zero")));
		prolog.addRule(prolog.compound("nat", prolog.compound("s", x)), prolog.compound("nat", x));
		prolog.initEnd();
		Iterator<Map<String, Object>> solutions = prolog.getSolutionIterator(prolog.compound("nat", x), x);
		assertEquals("zero", solutions.next().get("X").toString());
		assertEquals("s(zero)", solutions.next().get("X").toString());
	}
}
