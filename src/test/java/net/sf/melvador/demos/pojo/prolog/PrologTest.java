/*
 * Runs one scenario per test against a Prolog facade: terms are built with its factory methods
 * (atom, var, compound, list, listWith, conjunction, equals), stored as facts or rules, and then
 * queried. Every test follows the same call order: build terms, add clauses, call initEnd, and
 * only then query. Queries return maps keyed by variable name, and the bound terms are read back
 * through getAtomValue or humanReadable. Each test loops over getPrologEngines, so every engine
 * listed there runs the same checks on its own fresh instance.
 */
package net.sf.melvador.demos.pojo.prolog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Test;

public class PrologTest {

	/**
	 * Builds a new list with new engine instances on every call, so clauses added by one test
	 * never reach another. A further engine is covered by adding it to this array.
	 */
	@SuppressWarnings("static-method")
	private List<Prolog> getPrologEngines() {
		return Arrays.asList(new Prolog[] {
			new TuProlog()
		});
	}

	@Test
	public void test1() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			String predicate = "p";
			String one = "1";
			String two = "2";
			Object atom1 = prolog.atom(one);
			Object atom2 = prolog.atom(two);
			Object statement1 = prolog.compound( predicate, atom1);
			Object statement2 = prolog.compound( predicate, atom2);
			// Stores the two facts p(1) and p(2), which are the only answers the queries below can
			// find.
			prolog.add(prolog.fact(statement1));
			prolog.add(prolog.fact(statement2));
			// search
			prolog.initEnd();
			String x = "X";
			Object varX = prolog.var(x);
			// looking for p(X). X==1 || X==2
			Map<String, Object> firstSolution = prolog.getFirstSolution( prolog.compound(predicate, varX), varX);
			Assert.assertNotNull(firstSolution);
			// The solution map is keyed by the variable's name string, not by the variable object.
			Assert.assertTrue(firstSolution.containsKey(x));
			String value = prolog.getAtomValue(firstSolution.get(x));
			// Which of the two facts answers first is not assumed, so either value passes.
			Assert.assertTrue(one.equals(value) || two.equals(value));
			//all solutions
			Collection<Map<String, Object>> allSolutions = prolog.getAllSolutions(
					prolog.compound(predicate, varX), varX);
			// Exactly two solutions are expected, one per p fact.
			Assert.assertEquals(2, allSolutions.size());
			// The fixed-size list from Arrays.asList is copied into an ArrayList because remove on
			// the fixed-size list would throw UnsupportedOperationException.
			List one_two = new ArrayList(Arrays.asList(new String[]{one, two}));
			for(Map<String, Object>  newValue: allSolutions ) {
				// remove(Object) drops only the first equal entry, so the list empties only if the
				// solutions contain both "1" and "2".
				one_two.remove(prolog.getAtomValue(newValue.get(x)));
			}
			Assert.assertEquals(0, one_two.size());
		}
	}

	@Test
	public void test2() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			String VERUM = "verum";
			String FALSUM = "falsum";
			String BOOLEAN = "Boolean";
			String NOT = "not";
			String NAND = "nand";

			Object verum = prolog.atom(VERUM);
			Object falsum = prolog.atom(FALSUM);
			prolog.addFact(prolog.compound(BOOLEAN, verum));
			prolog.addFact(prolog.compound(BOOLEAN, falsum));
			// The not facts pair each truth value with its negation.
			prolog.addFact(prolog.compound(NOT, falsum, verum));
			prolog.addFact(prolog.compound(NOT, verum, falsum));
			// These four nand facts form the full truth table, so every pair of inputs has exactly
			// one result.
			prolog.addFact(prolog.compound(NAND, verum, verum, falsum));
			prolog.addFact(prolog.compound(NAND, verum, falsum, verum));
			prolog.addFact(prolog.compound(NAND, falsum, verum, verum));
			prolog.addFact(prolog.compound(NAND, falsum, falsum, verum));
			prolog.initEnd();
			String a = "A";
			Object varA = prolog.var(a);
			String b = "B";
			Object varB = prolog.var(b);
			String notA = "NotA";
			Object varNotA = prolog.var(notA);
			String aNandB = "AnandB";
			Object varANandB = prolog.var(aNandB);
			// A has two values, each fixing NotA through not, and B has two values, and nand then
			// fixes AnandB: 2 × 2 = 4 solutions.
			Collection<Map<String, Object>> allSolutions = prolog.getAllSolutions(
					prolog.conjunction(prolog.compound(NOT, varA, varNotA), prolog.compound(NAND, varA, varB, varANandB)),
					varA, varB, varNotA, varANandB);
			Assert.assertEquals(4, allSolutions.size());
		}
	}

	@Test
	public void test3() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			String VERUM = "verum";
			String FALSUM = "falsum";
			String BOOLEAN = "Boolean";
			Object verum = prolog.atom(VERUM);
			Object falsum = prolog.atom(FALSUM);
			prolog.addFact(prolog.compound(BOOLEAN, verum));
			prolog.addFact(prolog.compound(BOOLEAN, falsum));
			prolog.initEnd();
			String a = "A";
			Object varA = prolog.var(a);
			String b = "B";
			Object varB = prolog.var(b);
			// A is tied to verum and B to A, which leaves one answer, B = verum. The Boolean facts
			// are not used by either query.
			Collection<Map<String, Object>> allSolutions = prolog.getAllSolutions(
					prolog.conjunction(prolog.equals(varA, verum),
							prolog.equals(varB, varA)),
					varB);
			Assert.assertEquals(1, allSolutions.size());
			// A is verum and B is falsum, so the last goal requires falsum to match verum. No
			// binding satisfies all three goals.
			allSolutions = prolog.getAllSolutions(
					prolog.conjunction(prolog.equals(varA, verum),
							prolog.equals(varB, falsum),
							prolog.equals(varB, varA)),
					varB);
			Assert.assertEquals(0, allSolutions.size());
		}
	}


	@Test
	public void test4() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			String VERUM = "verum";
			String FALSUM = "falsum";
			String BOOLEAN = "Boolean";
			String NOT = "not";
			String NAND = "nand";
			String AND = "and";

			Object verum = prolog.atom(VERUM);
			Object falsum = prolog.atom(FALSUM);
			prolog.addFact(prolog.compound(BOOLEAN, verum));
			prolog.addFact(prolog.compound(BOOLEAN, falsum));
			prolog.addFact(prolog.compound(NOT, falsum, verum));
			prolog.addFact(prolog.compound(NOT, verum, falsum));
			prolog.addFact(prolog.compound(NAND, verum, verum, falsum));
			prolog.addFact(prolog.compound(NAND, verum, falsum, verum));
			prolog.addFact(prolog.compound(NAND, falsum, verum, verum));
			prolog.addFact(prolog.compound(NAND, falsum, falsum, verum));
			prolog.initEnd();
			String a = "A";
			Object varA = prolog.var(a);
			String b = "B";
			Object varB = prolog.var(b);
			String notA = "NotA";
			Object varNotA = prolog.var(notA);
			String aNandB = "AnandB";
			Object varANandB = prolog.var(aNandB);
			// The same count as in test2 follows: two choices for A times two for B, with NotA and
			// AnandB each determined, gives 4.
			Collection<Map<String, Object>> allSolutions = prolog.getAllSolutions(
					prolog.conjunction(prolog.compound(NOT, varA, varNotA), prolog.compound(NAND, varA, varB, varANandB)),
					varA, varB, varNotA, varANandB);
			Assert.assertEquals(4, allSolutions.size());
		}
	}

	@Test
	public void testTuPrologLists()throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object x = prolog.var("X");
			Object tail = prolog.var("T");
			Object any = prolog.var("A");

			// member(X, [X|T]) succeeds when X is the head of the list.
			prolog.addFact(prolog.compound("member", x, prolog.listWith(x, tail)));
			// member(X, [A|T]) :- member(X, T) skips the head and searches the tail.
			prolog.addRule(prolog.compound("member", x, prolog.listWith(any, tail)), prolog.compound("member", x, tail));
			prolog.initEnd();

			// Prints the stored clauses for inspection. The output is not asserted.
			System.out.println(prolog.getAddedObjectsAsRules());

			Object a = prolog.atom("a");
			Object b = prolog.atom("b");
			Object c = prolog.atom("c");

			Object aList = prolog.list(c, a, a);
			Object z = prolog.var("Z");
			// Searching [c, a, a] yields Z = c, then a twice. Only "more than one" is asserted, so
			// duplicate answers are allowed.
			Collection<Map<String, Object>> solution = prolog.getAllSolutions( prolog.compound("member", z, aList), z);
			Assert.assertTrue(solution.size()>1);
			Assert.assertTrue(prolog.getSolutionIterator(prolog.compound("member", a, aList)).hasNext());
			Assert.assertTrue(prolog.getSolutionIterator(prolog.compound("member", c, aList)).hasNext());
			// b never occurs in [c, a, a], so neither clause can succeed and the iterator is
			// empty.
			Assert.assertFalse(prolog.getSolutionIterator(prolog.compound("member", b, aList)).hasNext());
		}
	}

	@Test
	public void testTuPrologLists2()throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object head = prolog.var("H");
			Object head2 = prolog.var("H2");
			Object tail = prolog.var("T");

			// The base case equalElements([H]) holds for any one-element list.
			prolog.addFact(prolog.compound("equalElements", prolog.list(head)));
			// The rule equalElements([H, H|T]) :- equalElements([H|T]) requires the first two
			// elements to match and then recurses on the shorter list.
			prolog.addRule(prolog.compound("equalElements", prolog.listWith(head, prolog.listWith(head, tail))),
					prolog.compound("equalElements",prolog.listWith(head, tail)));
			prolog.initEnd();

			System.out.println(prolog.getAddedObjectsAsRules());

			Object a = prolog.atom("a");
			Object b = prolog.atom("b");

			Assert.assertTrue(prolog.getSolutionIterator(prolog.compound("equalElements", prolog.list(a))).hasNext());
			Assert.assertTrue(prolog.getSolutionIterator(prolog.compound("equalElements", prolog.list(a, a))).hasNext());
			// Trace of [a, a, a]: the rule gives H = a and T = [a], recursion on [a, a] applies
			// the rule again, and [a] matches the base case.
			Assert.assertTrue(prolog.getSolutionIterator(prolog.compound("equalElements", prolog.list(a, a, a))).hasNext());

			Assert.assertFalse(prolog.getSolutionIterator(prolog.compound("equalElements", prolog.list(a, b))).hasNext());
			// Trace of [a, a, b]: the rule reduces it to [a, b]. That list has two unequal leading
			// elements for the rule and too many elements for the base case, so the query fails.
			Assert.assertFalse(prolog.getSolutionIterator(prolog.compound("equalElements", prolog.list(a, a, b))).hasNext());

		}
	}




	@Test
	public void testProofGenerating0() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object a = prolog.atom("a");
			Object b = prolog.atom("b");
			Object X = prolog.var("X");
			Object Y = prolog.var("Y");
			String iff = "iff";
			String implies = "implies";

			prolog.addFact(prolog.compound(implies, a,b));
			prolog.addFact(prolog.compound(implies, b,a));
			// iff(X, Y) holds when implies runs in both directions. The facts a→b and b→a make
			// iff(a, b) provable.
			prolog.addRule(prolog.compound(iff, X, Y),
					prolog.conjunction(
							prolog.compound(implies, X, Y),
							prolog.compound(implies, Y, X)
					)
			);
			prolog.initEnd();

			System.out.println(prolog.getAddedObjectsAsRules());

			Object toBeProven = prolog.compound(iff,X,Y );
			// Only a non-null first solution is checked, not which pair of atoms it binds.
			Map<String, Object> theProof = prolog.getFirstSolution(toBeProven, X, Y);

			Assert.assertNotNull(theProof);

		}
	}

	@Test
	public void testProofGenerating1() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object X = prolog.var("X");
			Object Y = prolog.var("Y");
			String proofVar = "Proof";
			Object Proof = prolog.var(proofVar);
			Object Proof1 = prolog.var("Proof1");
			Object Proof2 = prolog.var("Proof2");
			String ruleString = "rule1";
			Object rule1 = prolog.atom(ruleString);

			Object a = prolog.atom("a");
			Object b = prolog.atom("b");
			String proofPart1String = "proofPart1";
			String proofPart2String = "proofPart2";
			Object proofPart1 = prolog.atom(proofPart1String);
			Object proofPart2 = prolog.atom(proofPart2String);
			String iff = "iff";
			String implies = "implies";

			// The third argument carries a proof term, here a one-element list naming the fact
			// that was used.
			prolog.addFact(prolog.compound(implies, a,b, prolog.list(proofPart1)));
			prolog.addFact(prolog.compound(implies, b,a, prolog.list(proofPart2)));
			// The head builds its proof as [rule1, Proof1, Proof2] from the proofs returned by the
			// two implies goals.
			prolog.addRule(prolog.compound(iff, X, Y, prolog.list(rule1, Proof1, Proof2)),
					prolog.conjunction(
							prolog.compound("implies", X, Y, Proof1),
							prolog.compound("implies", Y, X, Proof2)
					)
			);
			prolog.initEnd();

			System.out.println(prolog.getAddedObjectsAsRules());

			Object toBeProven = prolog.conjunction(prolog.compound(iff,X,Y, Proof) );
			// The expected binding is Proof = [rule1, [proofPart1], [proofPart2]], so all three
			// names appear in the rendered text.
			Map variables = prolog.getFirstSolution(toBeProven, Proof);
			Object theProof = variables.get(proofVar);
			Assert.assertNotNull(theProof);
			StringBuilder text = new StringBuilder();
			// humanReadable appends a text rendering of the term to the given StringBuilder. The
			// assertions only search that text for the atom names.
			prolog.humanReadable(theProof, text);
			String string = text.toString();
			Assert.assertTrue(string.contains(ruleString));
			Assert.assertTrue(string.contains(proofPart1String));
			Assert.assertTrue(string.contains(proofPart2String));
		}
	}

	@Test
	public void testProofGenerating2a() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object A = prolog.var("A");
			Object B = prolog.var("B");
			Object C = prolog.var("C");

			Object a = prolog.atom("a");
			Object b = prolog.atom("b");
			Object c = prolog.atom("c");
			String iff = "iff";
			String implies = "implies";
			prolog.atom(iff);
			prolog.atom(implies);

			prolog.addFact(prolog.compound(implies, a, b));
			prolog.addFact(prolog.compound(implies, b, c));
			// The three facts form the cycle a→b→c→a.
			prolog.addFact(prolog.compound(implies, c, a));
			prolog.addRule(prolog.compound(iff, A, B),
					prolog.conjunction(
							prolog.compound("implies", A, B),
							prolog.compound("implies", B, A)
					)
			);
			// Transitive rule: implies(A, C) holds if some B links A to B and B to C.
			prolog.addRule(prolog.compound(implies, A, C),
					prolog.conjunction(
							prolog.compound("implies", A, B),
							prolog.compound("implies", B, C)
					)
			);
			prolog.initEnd();

			System.out.println(prolog.getAddedObjectsAsRules());

			Object toBeProven = prolog.conjunction(prolog.compound(implies,a,A) );
			// The fact implies(a, b) can satisfy this goal directly with A = b. Only a non-null
			// binding is asserted.
			Map variables = prolog.getFirstSolution(toBeProven, A );
			Object theProof = variables.get("A");
			Assert.assertNotNull(theProof);
		}
	}


	@Test
	public void testProofGenerating2b() throws Exception {
		for (Prolog prolog : getPrologEngines()) {
			Object A = prolog.var("A");
			Object B = prolog.var("B");
			Object C = prolog.var("C");
			String proofVar = "Proof";
			Object Proof = prolog.var(proofVar);
			Object Proof1 = prolog.var("Proof1");
			Object Proof2 = prolog.var("Proof2");
			String ruleString = "rule1";
			Object rule1 = prolog.atom(ruleString);

			Object a = prolog.atom("a");
			Object b = prolog.atom("b");
			Object c = prolog.atom("c");
			String proofPart1String = "proofPart1";
			String proofPart2String = "proofPart2";
			String proofPart3String = "proofPart3";
			Object proofPart1 = prolog.atom(proofPart1String);
			Object proofPart2 = prolog.atom(proofPart2String);
			Object proofPart3 = prolog.atom(proofPart3String);
			String iff = "iff";
			String implies = "implies";
			String becauseOf = "becauseOf";
			String transitive = "transitive";
			Object iffAtom = prolog.atom(iff);
			Object impliesAtom = prolog.atom(implies);
			Object becauseOfAtom = prolog.atom(becauseOf);
			Object transitiveAtom = prolog.atom(transitive);
			// Each fact's proof records [implies, from, to, becauseOf, proofPartN], naming which
			// fact justified the step.
			prolog.addFact(prolog.compound(implies, a, b, prolog.list(impliesAtom,a,b,becauseOfAtom,proofPart1 )));
			prolog.addFact(prolog.compound(implies, b, c, prolog.list(impliesAtom,b,c,becauseOfAtom,proofPart2)));
			prolog.addFact(prolog.compound(implies, c, a, prolog.list(impliesAtom,c,a,becauseOfAtom,proofPart3)));
			prolog.addRule(prolog.compound(iff, A, B, prolog.list(iffAtom,A,B,becauseOfAtom,rule1, Proof1, Proof2)),
					prolog.conjunction(
							prolog.compound("implies", A, B, Proof1),
							prolog.compound("implies", B, A, Proof2)
					)
			);
			// The transitive proof nests the proofs of both steps after the atom transitive.
			prolog.addRule(prolog.compound(implies, A, C, prolog.list(impliesAtom,A,C,becauseOfAtom,transitiveAtom, Proof1, Proof2)),
					prolog.conjunction(
							prolog.compound("implies", A, B, Proof1),
							prolog.compound("implies", B, C, Proof2)
					)
			);
			prolog.initEnd();

			System.out.println(prolog.getAddedObjectsAsRules());

			// With no fact for a→c, the transitive rule chains a→b and b→c. This gives Proof =
			// [implies, a, c, becauseOf, transitive, [.. proofPart1], [.. proofPart2]].
			Object toBeProven = prolog.conjunction(prolog.compound(implies,a,c, Proof) );
			Map variables = prolog.getFirstSolution(toBeProven, Proof);
			Object theProof = variables.get(proofVar);
			Assert.assertNotNull(theProof);

			// iff(a, c) needs a→c, derived as above and bringing in proofPart1 and proofPart2,
			// plus the fact c→a, which brings in proofPart3. These are wrapped together with
			// rule1.
			toBeProven = prolog.conjunction(prolog.compound(iff,a,c, Proof) );
			variables = prolog.getFirstSolution(toBeProven, Proof);
			theProof = variables.get(proofVar);
			Assert.assertNotNull(theProof);
			StringBuilder text = new StringBuilder();
			prolog.humanReadable(theProof, text);
			String string = text.toString();
			// Only rule1, proofPart1 and proofPart2 are searched for in the rendered proof. The
			// proofPart3 branch is not checked.
			Assert.assertTrue(string.contains(ruleString));
			Assert.assertTrue(string.contains(proofPart1String));
			Assert.assertTrue(string.contains(proofPart2String));
		}
	}

}
