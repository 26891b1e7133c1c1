package net.sf.melvador.demos.pojo.refactor;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Base class of application controllers holding a model. Commands are delegated to
 * {@link #executeCommandImpl(Object, Object)}.
 *
 */
public abstract class AppControllerAbstraction<CommandDescription>
    extends BoostedObject
    implements CommandHandler<CommandDescription, Object, Map<Object, Object>> {
	/**
	 * Model of the controller, returned by every executed command.
	 */
    private Map<Object, Object> model = new HashMap<Object, Object>();

    protected AppControllerAbstraction() {

    }


    public Map<Object, Object> getModel() {
        return model;
    }

    public void setModel(final Map<Object, Object> model) {
        this.model = model;
    }

    /**
     * "get model" never reaches executeCommandImpl. Every successful command returns the same
     * model map instance, not a copy.
     */
    @Override
    public final Map<Object, Object> executeCommand(final CommandDescription commandName, final Object parameter) throws Exception {
        getLog().debug(getClass().getSimpleName(), ".executeCommand ", commandName, " ", parameter);

        // "get model" only returns the model, all other commands are handled by the implementation
        if (!( //
            AppDefinition.COMMAND_GET_MODEL.equals(commandName)// 
        ) //
            && !executeCommandImpl(commandName, parameter)) {
            // An unsupported command throws instead of returning, so callers never receive the
            // model for it.
            throw new IllegalStateException("command " + commandName + " not supported");
        }

        return model;
    }

    /**
     * Abstract method to be implemented by controller.
     *
     * @param commandName
     * @param parameter
     * @return false if command is not supported by the controller.
     * @throws Exception
     */
    protected abstract boolean executeCommandImpl(CommandDescription commandName, Object parameter) throws Exception;


}
