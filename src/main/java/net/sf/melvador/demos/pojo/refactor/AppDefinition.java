package net.sf.melvador.demos.pojo.refactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Application command names and settings of an application.
 *
 *
 */
public class AppDefinition extends BasicCommands {


    /**
     * Sets the controller.
     */
    public static final String COMMAND_SET_CONTROLLER = "set controller";
    /**
     * Handled by AppControllerAbstraction itself, which returns its model without calling the
     * implementation.
     */
    public static final String COMMAND_GET_MODEL = "get model";

    /**
     * Load the configuration.
     *
     * @see AppDefinition#getConfiguration()
     */
    public static final String COMMAND_LOAD_CONFIGURATION = "load configuration";

    /**
     * Save the configuration.
     *
     * @see AppDefinition#getConfiguration()
     */
    public static final String COMMAND_SAVE_CONFIGURATION = "save configuration";

    /**
     * Adjust the configuration
     *
     * @see AppDefinition#getConfiguration()
     */
    public static final String COMMAND_EDIT_CONFIGURATION = "edit configuration";

    /**
     * The configuration has been edited.
     *
     * @see AppDefinition#getConfiguration()
     */
    public static final String COMMAND_EDITED_CONFIGURATION = "edited configuration";

    /**
     * Used by the view implementation and by the controller.
     *
     * @see #getTitle()
     */
    public static final String FIELD_TITLE = "title";

    /**
     * Key of the user interaction in the display model.
     */
    public static final Class USER_INTERACTION = UserInteraction.class;

    /**
     * Class objects are used as keys in the display model, so they cannot collide with the string
     * field names.
     */
    public static final Class COMMAND_HANDLER = CommandHandler.class;

    public static final String DIALOG_DISPLAY_CONFIGURATION = "Display configuration dialog";

    private String title;
    private DefaultMutableTreeNode configuration;



    public DefaultMutableTreeNode getConfiguration() {
        return configuration;
    }

    public void setConfiguration(final DefaultMutableTreeNode configuration) {
        this.configuration = configuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * @return the non null user objects of all configuration nodes in breadth first order
     */
    public Collection<Object> getConfigurationFields() {
        final ArrayList<Object> result = new ArrayList<Object>();
        // The configuration must be set before this call, or it throws NullPointerException. The
        // root is visited too.
        final Enumeration<DefaultMutableTreeNode> enumeration = configuration.breadthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            final DefaultMutableTreeNode node = enumeration.nextElement();
            // Every non-null user object must be an ObjectDescription; any other type throws
            // ClassCastException.
            final net.sf.melvador.java.booster.essentials.meta.ObjectDescription field = (net.sf.melvador.java.booster.essentials.meta.ObjectDescription) node.getUserObject();
            if (field != null) {
                result.add(field);
            }
        }
        return result;

    }


}
