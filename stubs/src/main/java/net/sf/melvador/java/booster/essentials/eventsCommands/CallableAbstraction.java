// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.eventsCommands;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;

/** a Callable whose call is done by callImpl; it carries a name and a log */
public abstract class CallableAbstraction<Parameter, Result> implements Callable<Parameter, Result> {

	private Object name;
	private LogBooster log;

	@SuppressWarnings("unchecked")
	@Override
	public Result call(Parameter... parameters) throws Exception {
		return callImpl(parameters);
	}

	@SuppressWarnings("unchecked")
	protected abstract Result callImpl(Parameter... parameters) throws Exception;

	protected LogBooster getLog() {
		if (log == null) {
			log = new LogBooster(getClass());
		}
		return log;
	}

	@Override
	public Object getName() {
		return name;
	}

	@Override
	public void setName(Object name) {
		this.name = name;
	}
}
