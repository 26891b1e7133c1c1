/*
 * Declares the engine-neutral operations for building Prolog terms, gathering facts and rules,
 * loading them into an engine and querying it. Terms travel as plain Object, and each
 * implementation casts them to its own term classes. The expected order is to add clauses, then
 * call initEnd, then run queries. TuProlog creates its engine only in initEnd, so it cannot query
 * before that call.
 */
package net.sf.melvador.demos.pojo.prolog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Common prolog functionality
 */
public interface Prolog {
	Object var(String name) throws Exception;
	Object var()throws Exception;
	String getVarname(Object var)throws Exception;
	Object atom(String value)throws Exception;
	String getAtomValue(Object atom)throws Exception;
	/**
	 * In TuProlog, a call with no terms returns the atom named by the functor rather than a
	 * compound.
	 */
	Object compound(String functor, Object... terms)throws Exception;
	Object[] unCompound(Object compound)throws Exception;
	Object list(Object... elements)throws Exception;
	Object listWith(Object head, Object list);
	Object rule(Object head, Object definition)throws Exception;
	Object addRule(Object head, Object definition)throws Exception;
    Object fact(Object head)throws Exception;
    Object addFact(Object head)throws Exception;
	Object equals(Object term1, Object term2)throws Exception;
	Object conjunction(Object... terms)throws Exception;
	Object disjunction(Object... terms)throws Exception;

	
	void add(Object factOrRule)throws Exception;
	Object getAddedObjects() throws Exception;
	String getAddedObjectsAsRules() throws Exception;
	
	void humanReadable(Object object, StringBuilder result)throws Exception;
	
	void initEnd()throws Exception;
	String getInitContent()throws Exception;
	
	/**
	 * Each answer maps a variable's name to the value bound to it in that answer, and only the
	 * variables passed as interestingVariables are included.
	 */
	Map<String, Object> getFirstSolution(Object compoundWithVariables, Object... interestingVariables)throws Exception;
	Collection<Map<String, Object>> getAllSolutions(Object compoundWithVariables, Object... interestingVariables)throws Exception;
	Iterator<Map<String, Object>> getSolutionIterator(Object compoundWithVariables, Object... interestingVariables)throws Exception;
}
