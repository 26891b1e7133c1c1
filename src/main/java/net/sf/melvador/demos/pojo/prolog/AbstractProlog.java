package net.sf.melvador.demos.pojo.prolog;

/**
 * The parts of a {@link Prolog} that are built from the others: facts, added clauses, fresh
 * variables, conjunctions and disjunctions.
 */
public abstract class AbstractProlog implements Prolog {
	/** counts the variables made by {@link #var()} so that each gets its own name */
	private int varCounter = 0;

	/**
	 * @return the engine used where no other is chosen
	 */
	public static Prolog getDefaultProlog() {
		return new TuProlog();
	}

	/** @return the term that is always true, the body of a fact */
	public abstract Object TRUE();

	public abstract Object and(Object term1, Object term2) throws Exception;

	public abstract Object or(Object term1, Object term2) throws Exception;

	@Override
	public Object var() throws Exception {
		return var("V_" + (varCounter++));
	}

	@Override
	public Object fact(Object head) throws Exception {
		return rule(head, TRUE());
	}

	@Override
	public Object addFact(Object head) throws Exception {
		Object fact = fact(head);
		add(fact);
		return fact;
	}

	@Override
	public Object addRule(Object head, Object definition) throws Exception {
		Object rule = rule(head, definition);
		add(rule);
		return rule;
	}

	@Override
	public Object conjunction(Object... terms) throws Exception {
		return fold(true, terms);
	}

	@Override
	public Object disjunction(Object... terms) throws Exception {
		return fold(false, terms);
	}

	/** joins the terms from the right by and (or by or); no term gives {@link #TRUE()} */
	private Object fold(boolean conjunction, Object... terms) throws Exception {
		Object result = terms.length == 0 ? TRUE() : terms[terms.length - 1];
		for (int i = terms.length - 2; i >= 0; i--) {
			result = conjunction ? and(terms[i], result) : or(terms[i], result);
		}
		return result;
	}
}
