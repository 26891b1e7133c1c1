// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.eventsCommands;

import net.sf.melvador.java.booster.essentials.meta.HasName;

/** a named command that takes parameters of one type and answers a result */
public interface Callable<Parameter, Result> extends HasName<Object> {

	@SuppressWarnings("unchecked")
	Result call(Parameter... parameters) throws Exception;
}
