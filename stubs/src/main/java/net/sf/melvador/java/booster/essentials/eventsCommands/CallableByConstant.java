// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.eventsCommands;

/** a Callable that answers every call with the same value, whatever the parameters */
public class CallableByConstant<Result> extends CallableAbstraction<Object, Result> {

	private final Result value;

	public CallableByConstant(Result value) {
		this.value = value;
	}

	@Override
	protected Result callImpl(Object... parameters) {
		return value;
	}
}
