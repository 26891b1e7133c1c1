package net.sf.melvador.demos.pojo.refactor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 *
 * View logic of an application: handles view specific commands and the interaction with the user,
 * and forwards commands to the controller.
 */
public abstract class AppViewAbstraction<Controller extends CommandHandler, Definition extends AppDefinition>
    extends BoostedObject
	implements Runnable, MouseListener, ActionListener, CommandHandler<Object, Object, Object> {

    /**
     * Initial value of state. Subclasses set further values through setState.
     */
    protected static final int STATE_INITIAL = 0;
    protected int state = STATE_INITIAL;

    public static <Controller extends CommandHandler> void startApplication(final AppViewAbstraction<Controller, ?> view, final CommandHandler controller) {
        view.setController(controller);
        view.run();

    }

    /**
     * View does not know/use interface of controller. Controller must implement
     * {@link CommandHandler} and command handler interface is defined by view.
     */
    private CommandHandler<Object, Object, Map<Object, Object>> controller;

    /*
     * Stuff for display of gui elements and parameters and for reading user selections/inputs
     */

    private Map<Object, Object> displayModel;

    private String title;
    private Definition appDefinition;


    public AppViewAbstraction(final Definition definition) {
        super();
        this.title = definition.getTitle();
        setAppDefinition(definition);
    }

    // NOTE: executeCommand, setController and getController are not thread safe

    public CommandHandler<Object, Object, Map<Object, Object>> getController() {
        return controller;
    }

    public void setController(final CommandHandler controller) {
        this.controller = controller;
    }

    protected int getState() {
        return state;
    }

    /**
     * Sets the state of the view.
     *
     * @param finishedState
     */
    protected void setState(final int finishedState) {
        state = finishedState;
    } 

    /**
     * Call to set up frame of GUI
     */
    @Override
    public final void run() {
    	try {
	        // The title must be in the display model before the display's "start", because its
	        // init reads it to create the frame. The display model must already be set, as the
	        // display constructor does.
	        displayModel.put(AppDefinition.FIELD_TITLE, title);
	        ((CommandHandler)displayModel.get(AppDefinition.COMMAND_HANDLER)).executeCommand("start", null);
	        // The view's own "start" runs only after the frame has been created.
	        executeCommand("start", null);
    	} catch (Exception ex) {
    		// Wrapped because Runnable.run cannot throw checked exceptions.
    		throw ThrowableBoostUtils.toRuntimeException(ex);
    	}
    }

    @Override
    public void mousePressed(final MouseEvent e) {

    }

    @Override
    public void mouseReleased(final MouseEvent e) {

    }

    @Override
    public void mouseEntered(final MouseEvent e) {

    }

    @Override
    public void mouseExited(final MouseEvent e) {

    }

    @Override
    public void mouseClicked(final MouseEvent e) {

    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        try {
            // Exceptions are printed and not rethrown, so a failing command does not propagate
            // into the Swing event handling.
            executeCommand(e.getActionCommand(), null);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    public Map<Object, Object> getDisplayModel() {
        return displayModel;
    }

    public void setDisplayModel(final Map<Object, Object> displayModel) {
        this.displayModel = displayModel;
    }

    /**
     * Creates the controller, the view and the display from the given classes and starts the application.
     *
     * @param controllerModel
     *            model of the controller, ignored if null
     * @param displayClass
     *            needs a constructor with an {@link AppViewAbstraction} parameter
     * @return the started view
     */


    public static AppViewAbstraction startApplication(Class<? extends AppControllerAbstraction> controllerClass, Map controllerModel,
        Class<? extends AppViewAbstraction> viewClass, Class displayClass) throws Exception {
    	
    	// Both classes need public no-argument constructors. The controller model is replaced only
    	// if one is given.
    	AppControllerAbstraction controller = controllerClass.newInstance();
    	if (controllerModel != null) {
    		controller.setModel(controllerModel);
    	}

    	AppViewAbstraction view = viewClass.newInstance();
        // The display instance is not kept here. Its constructor registers it in the view's
        // display model as COMMAND_HANDLER, which is how run reaches it.
        displayClass.getConstructor(AppViewAbstraction.class).newInstance(view);  

        AppViewAbstraction.startApplication(view, controller);
		
		return view;
	}

    protected File getFileFromUser(final DialogConfiguration dialog) throws Exception {
        return ((UserInteraction) getDisplayModel().get(AppDefinition.USER_INTERACTION)).showFileDialog(dialog);
    }

    protected Map<Object, Object> controllerCommand(final Object command, Object... parameter) throws Exception {
        // The controller receives the whole varargs array as its parameter, e.g. a one-element
        // array holding the file.
        return getController().executeCommand(command, parameter);
    }

    /**
     * GUI callback method (for example from menu)
     *
     * @param command
     * @param fileDialog
     * @return null if no file was selected
     * @throws Exception
     */
    protected Map<Object, Object>  //
    controllerCommandWithFile(final Object command, final DialogConfiguration fileDialog)
        throws Exception {
        fileDialog.setThrowExceptionIfNothingSelected(false); // cancelling the dialog returns null
        final File file = getFileFromUser(fileDialog);
        if (file != null) {
            return controllerCommand(command, file);
        } else {
            return null;
        }
    }

    protected void copyFromControllerToDisplayModel(final Collection<Object> keys) throws Exception {
        // The controller answers "get model" with its own model map, and the listed keys are
        // copied out of it.
        final Map<Object, Object> controllerModel = getController().executeCommand(AppDefinition.COMMAND_GET_MODEL, null);
        ContainerBoostUtils.copy(controllerModel, displayModel, keys, true); // overwrite
    }

    protected void copyFromControllerToDisplayModel(final Object... keys) throws Exception {
        final Map<Object, Object> controllerModel = getController().executeCommand(AppDefinition.COMMAND_GET_MODEL, null);
        ContainerBoostUtils.copyVararg(controllerModel, displayModel, true, keys);
    }

    /**
     *
     * @param command
     *            the command sent to the controller
     * @param fieldnames
     *            the fields of the display model that are passed as parameter
     * @return the model of the controller
     */
    protected Map<Object, Object> controllerCommandWithFields(final Object command, final Collection<Object> fieldnames)
        throws Exception {

        // A fresh map is built, so the controller gets only the listed fields and cannot change
        // the display model through it.
        final Map<Object, Object> selectedFields = new HashMap<Object, Object>();
        ContainerBoostUtils.copy(displayModel, selectedFields, fieldnames, true);
        return controllerCommand(command, selectedFields);

    }





    public Definition getAppDefinition() {
        return appDefinition;
    }

    public void setAppDefinition(Definition appDefinition) {
        this.appDefinition = appDefinition;
    }
    
}
