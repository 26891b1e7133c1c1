package net.sf.melvador.demos.pojo.prolog;

import alice.tuprolog.Int;
import alice.tuprolog.Prolog;
import alice.tuprolog.SolveInfo;
import alice.tuprolog.Struct;
import alice.tuprolog.Term;
import alice.tuprolog.Theory;
import alice.tuprolog.Var;

import org.junit.Assert;
import org.junit.Test;

/**
 * Reviews the functionality of TuProlog.
 */
public class TuPrologTest {

	@Test
	public void testTuProlog1() throws Exception
	{
	
		// Prolog terms are immutable. But Var is mutable -- and can be unified.
		Var varX = new Var("X");
		Var varY = new Var("Y");
		// Term = An amount of logical information.
		// 		Term is base class with subclasses - variable, number, and structure.
		// Term is the base class for all Prolog terms (except goals): variables, numbers and structures.
		Struct atomP = new Struct("p");
		// The two-term constructor builds a list cell with head p and tail Y; this is the
		// shorthand used later to chain clauses into a list.
		Struct list = new Struct(atomP, varY);
		System.out.println(list);

		Struct fact = new Struct("p", new Struct("a"), new Int(5));
		Struct goal = new Struct("p", varX, new Var("Z"));
		System.out.println("before unify: " + goal);		// prints out "before unify: p(X,Z)"

		// Prolog = A Prolog solver.
		// 		Creates a new engine. The configuration of a logic engine is defined by its clauses (directives), and by the added theories.
		// 		Here we must instantiate the engine, because we need it in order to perform unification (Term.unify() requires an engine).
		Prolog engine = new Prolog();
		
		// A Prolog goal is resolved by unification
		// 		Struct:
		//			Defines a class to represent Prolog structures.
		//			Struct is defined by a functor and a sequence of arguments (which can be any sort of terms)
		//		Term:
		// 			Unifies a goal with a given Prolog fact.
		boolean res = goal.unify(engine, fact);
		
		// after unification the goal is bound to p(a,5) and varX to a
		System.out.println(goal);								// writes p(a,5)
		System.out.println(varX); 								// writes a 
		
		Var varW = new Var("W");
		// Both variables are unbound, so unifying them only links one to the other; neither gets a
		// value.
		res = varW.unify(engine, varY);
		System.out.println(varY);
		System.out.println(varW);
		
		Struct st = new Struct("q", new Var("Y"), new Var("Y"));
		// compares the identity of both arguments before and after resolving the term
		System.out.println(st.getArg(0) == st.getArg(1));
		st.resolveTerm();
		System.out.println(st.getArg(0) == st.getArg(1));
	}
		
	@Test
	public void testTuProlog2() throws Exception
	{
		Struct clause1 = new Struct(":-", 
									new Struct("p", new Var("X")),
									new Struct("q", new Var("X"))
 								);
		Struct clause2 = new Struct(":-", 
								new Struct("q", new Int(0)),
								new Struct("true")
								);
		Struct clause3 = new Struct(":-", 
				new Struct("q", new Int(1)),
				new Struct("true")
				);
		System.out.println(clause1 + " is a clause? " + clause1.isClause());
		System.out.println(clause2 + " is a clause? " + clause2.isClause());
		Prolog engine = new Prolog();

		// use shorthand notation:
		Struct list = new Struct(clause1, new Struct(clause2, new Struct(clause3, new Struct())));
		System.out.println(list + " is a list? " + list.isList());
		
		Theory t = new Theory(list);

		// DLM = Dynamic Link Manager
		// 		Inside the DLM a Prolog engine is associated with any working directory a file is loaded (the working directory is the folder containing the loaded file).
		engine.addTheory(t);
		// p(X) holds through q(X), and q has the facts 0 and 1, so two solutions are expected:
		// X=0, then X=1.
		SolveInfo info = engine.solve("p(X).");

		while (info.isSuccess()) {
		   System.out.println("solution: " + info.getSolution() + " - bindings: " + info);
		   // solveNext is only called while the engine reports open alternatives, so the loop ends
		   // after the last solution.
		   if(!engine.hasOpenAlternatives()) break;
		   info = engine.solveNext();
		}
		
	}

	@Test
	public void testTuProlog3() throws Exception
	{
		Term atom0Ary = new Struct("a");
		new Struct("f");
		String goalName = "p";
		Struct goal = new Struct (goalName, atom0Ary);
		// getName returns the functor p, not the argument a.
		String gName = goal.getName();
		Assert.assertEquals(goalName, gName);
	}
	
	@Test
	public void testTuProlog4() throws Exception
	{
		Struct clause1 = new Struct(":-", 
				new Struct("p", new Int(0)),
				new Struct("true")
				);
		Struct clause2 = new Struct(":-", 
		new Struct("q", new Int(0)),
		new Struct("true")
		);
		Struct clause3 = new Struct(":-", 
		new Struct("q", new Int(1)),
		new Struct("true")
		);
		Prolog engine = new Prolog();
		
		// use shorthand notation:
		Struct list = new Struct(clause1, new Struct(clause2, new Struct(clause3, new Struct())));
		System.out.println(list + " is a list? " + list.isList());
		
		Theory t = new Theory(list);

		// DLM = Dynamic Link Manager
		// 		Inside the DLM a Prolog engine is associated with any working directory a file is loaded (the working directory is the folder containing the loaded file).
		engine.addTheory(t);
		// Only p(0) exists, so the conjunction p(X), q(X) gives just X=0, though q(1) is a fact
		// too.
		SolveInfo info = engine.solve("p(X), q(X).");

		while (info.isSuccess()) {
		   System.out.println("solution: " + info.getSolution() + " - bindings: " + info);
		   if(!engine.hasOpenAlternatives()) break;
		   info = engine.solveNext();
		}
		
	}
	
	@Test
	public void testTuProlog5() throws Exception
	{
		Struct clause1 = new Struct(":-", 
				new Struct("p", new Int(0)),
				new Struct("true")
				);
		Struct clause2 = new Struct(":-", 
		new Struct("q", new Int(0)),
		new Struct("true")
		);
		Struct clause3 = new Struct(":-", 
		new Struct("q", new Int(1)),
		new Struct("true")
		);
		Prolog engine = new Prolog();
		
		// use shorthand notation:
		Struct list = new Struct(clause1, new Struct(clause2, new Struct(clause3, new Struct())));
		System.out.println(list + " is a list? " + list.isList());
		
		Theory t = new Theory(list);

		// DLM = Dynamic Link Manager
		// 		Inside the DLM a Prolog engine is associated with any working directory a file is loaded (the working directory is the folder containing the loaded file).
		engine.addTheory(t);
		
		Var arg = new Var("X");
		
		// conjunction q(X), p(X)
		Struct goal = new Struct(",", new Term[]{new Struct("q", arg), new Struct("p", arg)});
		// The conjunction is evaluated left to right. q(X) first yields X=0, which p accepts; X=1
		// then fails at p, so X=0 is the only solution.
		SolveInfo info = engine.solve(goal);

		while (info.isSuccess()) {
		   System.out.println("solution: " + info.getSolution() + " - bindings: " + info);
		   if(!engine.hasOpenAlternatives()) break;
		   info = engine.solveNext();
		}
		
	}

	/**
	 * member/2 predicate, used to check to see whether an element is a member of a list.
	 */
	@Test
	public void testTuPrologLists() throws Exception
	{
		Var x = new Var("X");
		Var t = new Var("T");			// tail
		Var a = new Var("A");
		
		// The first clause matches when X is the head; the second skips the head A and searches
		// the tail T.
		Struct member2Struct1 = new Struct(":-", 
				new Struct("member", x, new Struct(x, t)),		// an element is a member of a list, if it is heading the list.
				new Struct("true")
				);
		Struct member2Struct2 = new Struct(":-", 
				new Struct("member", x, new Struct(a, t)),
				new Struct("member", x, t)	// or an element is a member of a list, if it is a member of its tail (rest elements).
		);
		Prolog engine = new Prolog();

		Struct clauses = new Struct(member2Struct1, new Struct(member2Struct2, new Struct()));

		Theory theory = new Theory(clauses);
		engine.addTheory(theory);		

		// this is our list
		Struct a1 = new Struct("a");
		Struct b = new Struct("b");
		// The list [a,a,a] holds only a, so member finds a, fails for b, and binds an unbound
		// variable to a.
		Struct theList = new Struct(a1, new Struct(a1, new Struct(a1, new Struct())));
		Assert.assertTrue(theList.isList());

		SolveInfo info = engine.solve(new Struct("member", a1, theList));
		Assert.assertTrue(info.isSuccess());

		info = engine.solve(new Struct("member", b, theList));
		Assert.assertFalse(info.isSuccess());
		
		Var z = new Var("Z");
		Var r = new Var("R");
		
		new Struct(z, r);

		info = engine.solve(new Struct("member", z, theList));
		Assert.assertTrue(info.isSuccess());
		
	}
	
	@Test
	public void testProofs1() throws Exception
	{
		// logic value T -> verum -> true
		final Struct verum = new Struct(":-", new Struct("T"), new Struct("true"));
		// logic value F -> falsum
		final Struct falsum = new Struct(":-", new Struct("F"), new Struct("true"));

		String AND = "and";
		
		Var x = new Var("X");
		Var y = new Var("Y");
		Var z = new Var("Z");
		Var r1 = new Var("R1");
		Var r2 = new Var("R2");
		Var r = new Var("R");
		
		// associativity: X and (Y and Z) has the same result as (X and Y) and Z
		Struct associative = new Struct(":-", 
				new Struct(AND, x, r2, r), 
				new Struct(",",
						new Struct(AND, y, z, r2), 
						new Struct(AND, x, y, r1), 
						new Struct(AND, r1, z, r)
				));
	
		Struct[] clauses = new Struct[] {
				verum,
				falsum,
				new Struct(":-", new Struct(AND, verum, verum, verum), new Struct("true")),
				new Struct(":-", new Struct(AND, verum, falsum, falsum), new Struct("true")),
				new Struct(":-", new Struct(AND, falsum, falsum, falsum), new Struct("true")),
				new Struct(":-", new Struct(AND, falsum, verum, falsum), new Struct("true")),
				associative};
		
		
		Prolog engine = new Prolog();

		// use shorthand notation:
		Struct allClauses = new Struct();
		for(Struct clause : clauses) {
			// Prepending reverses the order, so the theory holds associative first and verum last.
			// With six clauses the result is [associative, and(F,T,F), ..., falsum, verum], and
			// Prolog tries clauses in that order.
			allClauses = new Struct(clause, allClauses);
		}
		
		Theory t = new Theory(allClauses);

		engine.addTheory(t);
	}
	
	@Test
	public void testProofs2() throws Exception
	{
		Var x = new Var("X");
		Var y = new Var("Y");
		Var z = new Var("Z");
		Var lastProof = new Var("Tail");
		
		String AND = "and";
		String IMPLIES = "implies";

		{
			Struct associative;
			
			// The last argument carries the proof as a list: the rule name is pushed in front of
			// the proof of the body, so each step adds one entry.
			associative = new Struct(":-", 
					// result
					new Struct(AND, x, y, new Struct(new Struct("AND commutative"), lastProof))
					,
					// rule
					new Struct(AND, y, x, lastProof)
			);
		}
		
		// AND_1 and AND_2 derive each conjunct of and(X,Y) as True and record which side was used
		// in the proof list.
		Struct AND_1 = new Struct(":-", 
				// result
				new Struct("True", x, new Struct(new Struct("AND_1"), lastProof)),
				// rule
				new Struct(AND, x, y, lastProof)
				);

		Struct AND_2 = new Struct(":-", 
				// result
				new Struct("True", y, new Struct(new Struct("AND_2"), lastProof)),
				// rule
				new Struct(AND, x, y, lastProof)
				);
	}
	
}
