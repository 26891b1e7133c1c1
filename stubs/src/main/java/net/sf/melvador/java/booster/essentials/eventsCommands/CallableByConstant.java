// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.eventsCommands;

/** a Callable that answers the same constant whatever it is called with */
public class CallableByConstant<Result> extends CallableAbstraction<Object, Result> {

	private final Result constant;

	public CallableByConstant(Result constant) {
		this.constant = constant;
	}

	@Override
	protected Result callImpl(Object... parameters) {
		return constant;
	}
}
