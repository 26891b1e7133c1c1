package net.sf.melvador.demos.pojo.refactor.gb;

import java.util.Map;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;
import net.sf.melvador.demos.pojo.refactor.AppViewAbstraction;
import net.sf.melvador.demos.pojo.refactor.CommandHandler;
import net.sf.melvador.java.booster.basic.mvc.Layer;

/**
 * View logic of an application: handles the configuration dialog and hands every other command to
 * {@link #execute(Object, Object)}, which subclasses override. Its backend is the controller.
 */
public class AppViewImpl<C extends CommandHandler, D extends AppDefinition> extends AppViewAbstraction<C, D> implements Layer {

	public AppViewImpl(D definition) {
		super(definition);
	}

	/**
	 * @throws IllegalStateException for a command that neither this class nor {@link #execute} handles
	 */
	@Override
	public Object executeCommand(Object command, Object parameter) throws Exception {
		if (AppDefinition.COMMAND_EDIT_CONFIGURATION.equals(command)) {
			// the display shows the dialog; a modal one blocks here until it is closed
			getDisplayModel().put(AppDefinition.DIALOG_DISPLAY_CONFIGURATION, Boolean.TRUE);
		} else if (AppDefinition.COMMAND_EDITED_CONFIGURATION.equals(command)) {
			// the controller gets a map of the field values, keyed by the fields' ObjectDescriptions
			controllerCommandWithFields(command, getAppDefinition().getConfigurationFields());
		} else if (!execute(command, parameter)) {
			throw new IllegalStateException("command not supported: " + command);
		}
		return null;
	}

	/**
	 * Hook for the commands of an application.
	 *
	 * @return true if the command was handled; this class handles only "start", by doing nothing
	 */
	protected boolean execute(Object command, Object parameter) throws Exception {
		return AppDefinition.COMMAND_START.equals(command);
	}

	/**
	 * @param commandParameterModel command, parameter and the display model (the view's own one, which
	 *            the display shares)
	 */
	@Override
	public Object call(Object... commandParameterModel) throws Exception {
		return executeCommand(commandParameterModel[0], commandParameterModel[1]);
	}

	/**
	 * @return the controller
	 */
	@Override
	public CommandHandler getBackend() {
		return getController();
	}

	/**
	 * @return the model of the controller
	 */
	@Override
	public Map getModelOfBackendLayer() throws Exception {
		return getController().executeCommand(AppDefinition.COMMAND_GET_MODEL, null);
	}
}
