package net.sf.melvador.demos.pojo.refactor.gb;

import net.sf.melvador.demos.pojo.refactor.AppControllerAbstraction;
import net.sf.melvador.demos.pojo.refactor.AppDefinition;

/**
 * Controller of an application with string commands. It knows no command of its own ("get model" is
 * answered by AppControllerAbstraction): subclasses handle theirs and call this first.
 */
public class AppControllerImpl extends AppControllerAbstraction<String> {

	public AppControllerImpl(AppDefinition appDefinition) {
	}

	/**
	 * @return false: the command is left to the subclass
	 */
	@Override
	protected boolean executeCommandImpl(String commandName, Object parameter) throws Exception {
		return false;
	}
}
