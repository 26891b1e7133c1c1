/*
 * Implements Prolog on the tuProlog library, building terms as Struct and Var objects. add only
 * appends a clause to a local list. initEnd turns that list into a single Prolog list and loads it
 * as the Theory of a newly created engine. Queries run through a lazy iterator that calls solve
 * for the first answer and solveNext for each later one, and every answer is turned into a map
 * from variable name to bound value. humanReadable writes terms, rules and lists back out as text,
 * one clause per line.
 */
package net.sf.melvador.demos.pojo.prolog;

import alice.tuprolog.NoMoreSolutionException;
import alice.tuprolog.NoSolutionException;
import alice.tuprolog.SolveInfo;
import alice.tuprolog.Struct;
import alice.tuprolog.Term;
import alice.tuprolog.Theory;
import alice.tuprolog.Var;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.lang3.text.WordUtils;

public class TuProlog extends AbstractProlog {
   /**
    * A single shared atom. humanReadable treats a rule whose body is named "true" as a fact and
    * prints only its head.
    */
   private static Struct TRUE = new Struct("true");
   
	/**
	 * The clauses in the order they were added; initEnd loads them as one list, in this order.
	 */
	private final List<Object> clauses = new ArrayList<>();
    /**
     * Null until initEnd runs. Each call to initEnd replaces it with a new engine built from every
     * clause added so far.
     */
    private alice.tuprolog.Prolog engine;

	public TuProlog(){
	}
	

	
	@Override
	public Object var(String name) throws Exception {
		// Prolog variables must start with an upper-case letter, so "person" becomes "Person".
		// Note that WordUtils capitalizes each whitespace-separated word.
		name = WordUtils.capitalize(name);
		return new Var(name);
	}

	@Override
	public Object atom(String value)throws Exception {
		return new Struct(value);
	}

	@Override
	public Object compound(String functor, Object... terms) throws Exception {
		// With no arguments, compound("nil") yields the atom nil. Otherwise the arguments are
		// copied into a Term[], and arraycopy throws ArrayStoreException if any argument is not a
		// Term.
		switch (terms.length) {
		case 0: return atom(functor);
		default:
			Term[] tuTerms = new Term[terms.length];
			System.arraycopy(terms, 0, tuTerms, 0, terms.length);
			return new Struct(functor, tuTerms);
		}
	}

	@Override
   public Object rule(Object head, Object definition) throws Exception {
      // Both the head and the body must be Struct. A Var passed as the body fails this cast.
      return new Struct(":-", (Struct)head, (Struct)definition);
   }

   @Override
   public Object TRUE() {
      return TRUE;
   }

   @Override
	public void add(Object factOrRule) throws Exception {
		clauses.add(factOrRule);
	}

	@Override
	public void initEnd()throws Exception {
		// The new engine discards any theory loaded by an earlier initEnd call.
		engine = new alice.tuprolog.Prolog();
        engine.addTheory(new Theory((Struct)getAddedObjects()));
	}

	@Override
	public Iterator<Map<String, Object>> getSolutionIterator(Object compoundWithVariables,
			Object... interestingVariables) throws Exception {
		// nextInfo holds an answer that has been fetched but not yet returned, which keeps
		// repeated hasNext calls from using up answers. currentInfo is the answer returned last.
		return new Iterator<Map<String, Object>>(){
			private SolveInfo currentInfo = null;
			private SolveInfo nextInfo = null;
			@Override
			public boolean hasNext() {
				if (nextInfo != null){
					return nextInfo.isSuccess();
				}
				if (currentInfo == null){
					// The query is started on the first hasNext call. Later calls ask for more
					// answers only while the engine reports open alternatives.
					nextInfo = engine.solve((Term)compoundWithVariables);
					return nextInfo.isSuccess();
				}
				if (engine.hasOpenAlternatives()) {
					try {
						nextInfo = engine.solveNext();
						return nextInfo.isSuccess();
					} catch (NoMoreSolutionException e) {
						return false;
					}
				}
				return false;
			}

			@Override
			public Map<String, Object> next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				// The cached answer is handed over and the cache is cleared, so the following
				// hasNext fetches a fresh answer.
				currentInfo = nextInfo;
				nextInfo = null;
				HashMap<String, Object> map = new HashMap<>();
				// Every interesting variable must be a Var. Its value is looked up by name in this
				// answer, and the checked NoSolutionException is wrapped because next cannot throw
				// it.
				for (Object var: interestingVariables) {
					String varName = ((Var)var).getName();
					try {
						map.put(varName, currentInfo.getVarValue(varName));
					} catch (NoSolutionException e) {
						throw new IllegalStateException(e);
					}
				}
				return map;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
	
	@Override
	public Map<String, Object> getFirstSolution(Object compoundWithVariables, Object... interestingVariables)
			throws Exception {
		// Throws NoSuchElementException when the query has no answer.
		return getSolutionIterator(compoundWithVariables, interestingVariables).next();
	}

	@Override
	public Collection<Map<String, Object>> getAllSolutions(Object compoundWithVariables,
			Object... interestingVariables) throws Exception {
		ArrayList<Map<String, Object>> result = new ArrayList<>();
		Iterator<Map<String, Object>> iterator = getSolutionIterator(compoundWithVariables, interestingVariables);
		// Collects every answer eagerly, so it never returns for a query with infinitely many
		// answers.
		while (iterator.hasNext()) {
			result.add(iterator.next());
		}
		return result;
	}

	@Override
	public String getAtomValue(Object atom) throws Exception {
		return ((Struct)atom).getName();
	}
	
	@Override
	public Object and(Object term1, Object term2) throws Exception {
		// Builds ','(term1, term2), Prolog's conjunction; or below builds ';' for disjunction.
		return compound(",", term1, term2);
	}
	@Override
	public Object or(Object term1, Object term2) throws Exception {
		return compound(";", term1, term2);
	}

	@Override
	public String getInitContent() throws Exception {
		return getAddedObjects().toString();
	}

	@Override
	public String getVarname(Object var) throws Exception {
		return ((Var)var).getName();
	}

	@Override
	public Object getAddedObjects() throws Exception {
		// Rebuilds the list from clauses on every call, so it reflects all adds made so far.
		return list(clauses.toArray());
	}

	@Override
	public String getAddedObjectsAsRules() throws Exception {
		return getAddedObjects().toString();
	}

	@Override
	public Object equals(Object term1, Object term2) throws Exception {
		return compound("=", term1, term2);
	}

	@Override
	public Object list(Object... elements) throws Exception {
		Struct result = new Struct();
		// Builds the list from the last element to the first, consing each onto the empty list.
		// For [a, b] this first makes '.'(b, []) and then '.'(a, '.'(b, [])).
		for (int i = elements.length - 1; i >= 0; i--) {
			result = new Struct((Term)elements[i], result);
		}
		return result;
	}



	@Override
	public Object listWith(Object head, Object tailList) {
		return new Struct((Term)head, (Term)tailList);
	}



	@Override
	public Object[] unCompound(Object compound) throws Exception {
		// Slot 0 holds the functor name and the arguments follow. For example, f(x, y) gives {"f",
		// x, y} and the atom a gives {"a"}.
		Struct struct = (Struct)compound;
		int arity = struct.getArity();
		Object[] result = new Object[arity + 1];
		result[0] = struct.getName();
		for (int i = 0; i < arity; i++) {
			result[1 + i] = struct.getArg(i);
		}
		return result;
	}

	@Override
	public void humanReadable(Object object, StringBuilder result)throws Exception {
		// Collections and iterators print each element followed by CRLF, a Var prints its name,
		// and anything else is cast to Struct.
		if (object instanceof Collection) {
			humanReadable(((Collection<?>)object).iterator(), result);
		} else if (object instanceof Iterator) {
			Iterator<?> iterator = (Iterator<?>)object;
			while (iterator.hasNext()) {
				Object term = iterator.next();
				humanReadable(term, result);
				result.append("\r\n");
			}
		} else if (object instanceof Var){
			result.append(((Var)object).getName());
		} else { // Struct
			Struct struct = (Struct)object;
			// A list prints one element per line.
			if (struct.isList()) {
				humanReadable(struct.listIterator(), result);
			} else {
				String name = struct.getName();
				final String DEFINED = ":-";
				if (DEFINED.equals(name)){
					Term head = struct.getTerm(0);
					humanReadable(head, result);
					result.append(" ");
					Struct body = (Struct)struct.getTerm(1);
					// A body named true marks a fact, so only the head is printed.
					if (!"true".equals(body.getName())) {
						result.append(DEFINED).append(" ");
						humanReadable(body, result);
					}
				} else {
					result.append(name);
					int arity = struct.getArity();
					if (arity > 0){
						result.append("(");
						for (int i = 0; i < arity; i++) {
							humanReadable(struct.getTerm(i), result);
							if (i < arity - 1){
								result.append(", ");
							}
						}
						// The closing parenthesis is followed by a space, as in "likes(mary, wine)
						// ". Atoms print only their name.
						result.append(") ");
					}
				}
			}
		}
	}
}
