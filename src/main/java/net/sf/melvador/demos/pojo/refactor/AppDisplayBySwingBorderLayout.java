/*
 * Swing display layer for a view logic, laying out components in a border layout. The constructor
 * hands its display model to the view logic and stores a user-interaction object and itself under
 * the class keys from AppDefinition. The view's run then sends "start" back here, which builds the
 * frame. The optional configuration dialog is built from the AppDefinition tree, and its editors
 * are stored in the same display model. Every command other than "start" is passed on to the view
 * logic.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.Enumeration;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import net.sf.melvador.java.booster.basic.gui.swing.SwingFactory;
import net.sf.melvador.java.booster.basic.mvc.Layer;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Swing display of an application view using a border layout.
 *
 *
 */
public class AppDisplayBySwingBorderLayout extends BoostedObject implements CommandHandler, Layer {

    /**
     * Receives every command except "start", and is the action listener of the buttons and menu
     * items created here.
     */
    private AppViewAbstraction viewLogic;

    /**
     * The same object the view logic gets as its display model, so editors stored here under field
     * keys can be reached from the view side.
     */
    private ObjectAttributes displayModel = new ObjectAttributes();



    private SwingFactory guiFactory = new SwingFactory();

    private JFrame frame;

    /**
     * Region components are read only by init, so they must be set before "start"; a null region
     * is left empty.
     */
    private Component central;
    private Component north;
    private Component south;
    private Component east;
    private Component west;

    /**
     * Passed to fillMenuBar and then installed on the frame during init; menus added after that go
     * onto the shown bar.
     */
    private JMenuBar menuBar = new JMenuBar();

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    public void setMenuBar(JMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    /**
     * Add a menu to the menuBar of the display
     * @param menu
     */
    public void addToMenuBar(JMenu menu) {
        getMenuBar().add(menu);
    }

    public Component getCentral() {
        return central;
    }

    /**
     * Set central display component.
     * @param central
     */
    public void setCentral(Component central) {
        this.central = central;
    }

    public Component getNorth() {
        return north;
    }

    public void setNorth(Component north) {
        this.north = north;
    }

    public Component getSouth() {
        return south;
    }

    public void setSouth(Component south) {
        this.south = south;
    }

    public Component getEast() {
        return east;
    }

    public void setEast(Component east) {
        this.east = east;
    }

    public Component getWest() {
        return west;
    }

    public void setWest(Component west) {
        this.west = west;
    }

    /**
     * The display model must be set on the view logic before the view runs, because run looks up
     * COMMAND_HANDLER in it to send "start" to this display.
     */
    public AppDisplayBySwingBorderLayout(final AppViewAbstraction viewLogic) throws Exception {
        super();
        this.viewLogic = viewLogic;
        viewLogic.setDisplayModel(displayModel);
        displayModel.setPreferIndirect(true);
        displayModel.put(AppDefinition.USER_INTERACTION, new SwingUserInteraction());
        displayModel.put(AppDefinition.COMMAND_HANDLER, this);

    }


    public AppDisplayBySwingBorderLayout(AppViewAbstraction viewLogic, AppDefinition appDefinition) throws Exception {
        this(viewLogic);
        createConfigurationDialog(appDefinition);
    }

    /**
     * Does nothing when the definition has no configuration tree, and then no dialog entry is
     * stored in the display model. Otherwise each node with a non-null user object, visited
     * breadth first, becomes one row with a label and an editor.
     */
    private void createConfigurationDialog(AppDefinition appDefinition) throws Exception {
        DefaultMutableTreeNode configuration = appDefinition.getConfiguration();
        if (configuration != null) {
            final JDialog configurationDialog = new JDialog((Frame) null, "Configuration");
            configurationDialog.setModal(true);
            putVisibilityComponentIntoDisplayModel(AppDefinition.DIALOG_DISPLAY_CONFIGURATION, configurationDialog);
            final Enumeration<DefaultMutableTreeNode> nodes = configuration.breadthFirstEnumeration();
            // Counts the field rows so the dialog height can be derived from them.
            int fieldCounter = 0;
            final Container configurationPane = configurationDialog.getContentPane();
            configurationPane.setLayout(new GridBagLayout());
            final GridBagConstraints left = new GridBagConstraints();
            left.weightx = 1;
            left.anchor = GridBagConstraints.WEST;
            final GridBagConstraints right = new GridBagConstraints();
            right.weightx = 10;
            left.anchor = GridBagConstraints.WEST;
            // REMAINDER ends the grid row after the value component, so each label and editor pair
            // takes exactly one row.
            right.gridwidth = GridBagConstraints.REMAINDER;
            right.fill = GridBagConstraints.HORIZONTAL;
            while (nodes.hasMoreElements()) {
                final DefaultMutableTreeNode node = nodes.nextElement();
                final net.sf.melvador.java.booster.essentials.meta.ObjectDescription field = (net.sf.melvador.java.booster.essentials.meta.ObjectDescription) node.getUserObject();
                if (field != null) {
                    fieldCounter++;
                    final Class valueClass = field.getValueDescription().getValueClass();
                    final Component labelComponent = new JLabel(field.getName());
                    configurationPane.add(labelComponent, left);
                    Component valueComponent = null;
                    // For File fields the holder is stored in the model, while the composite
                    // component that includes the file chooser is what gets laid out.
                    if (File.class.equals(valueClass)) {
                        final Pair<ComponentHolder, Component> textfield = SwingBoostUtils.createFileTextfieldWithFileChooser();
                        valueComponent = textfield.getRight();
                        putComponentIntoDisplayModel(field, textfield.getLeft());
                    } else {
                        if (Boolean.class.equals(valueClass)) {
                            valueComponent = new JCheckBox();
                        } else {
                            valueComponent = new JTextField();
                        }
                        // The editor is stored under the field description itself as key,
                        // replacing any earlier entry for that field.
                        putComponentIntoDisplayModel(field, valueComponent);
                    }
                    configurationPane.add(valueComponent, right);
                }
            }
            // Cancel only hides the dialog; ok also sends COMMAND_EDITED_CONFIGURATION to the view
            // logic through the multicaster.
            final DefaultActions dialogHide = DefaultActions.createSetInvisibleAction(configurationDialog);
            final JButton cancelButton = new JButton("cancel");
            cancelButton.addActionListener(dialogHide);
            configurationDialog.getContentPane().add(cancelButton);
            final JButton okButton = new JButton("ok");
            configurationDialog.getContentPane().add(okButton);
            okButton.setActionCommand(AppDefinition.COMMAND_EDITED_CONFIGURATION);
            final EventMulticaster commandStarter = new EventMulticaster();
            commandStarter.addCommandHandler(viewLogic);
            commandStarter.addActionListener(dialogHide);
            okButton.addActionListener(commandStarter);
            // One extra row for the buttons, so three fields give 4 * 50 = 200 pixels of height at
            // a fixed width of 1000.
            fieldCounter++;
            configurationDialog.setSize(1000, fieldCounter * 50);

        }

    }

    /**
     * Called from init just before the bar is installed on the frame; the default adds nothing.
     */
    protected void fillMenuBar(final JMenuBar menuBar) {
        // hook for subclasses

    }

    public SwingFactory getGuiFactory() {
        return guiFactory;
    }

    public void setGuiFactory(final SwingFactory guiFactory) {
        this.guiFactory = guiFactory;
    }

    /**
     * Each region is wrapped in its own scroll pane; null regions are skipped, so no empty pane is
     * added.
     */
    private void addPanel(final JFrame frame, final Component panel, final Object constraint) {
        if (panel != null) {
            frame.getContentPane().add(new JScrollPane(panel), constraint);
        }

    }

    /**
     * The title comes from the display model, where the view's run stores it under FIELD_TITLE
     * before sending "start". The frame is 800 by 500.
     */
    private void init() throws Exception {
        final String title = (String) displayModel.get(AppDefinition.FIELD_TITLE);
        final int width = 800;
        final int height = 500;
        frame = guiFactory.createFrame(title, width, height, true, new BorderLayout());
        fillMenuBar(menuBar);
        frame.setJMenuBar(menuBar);
        addPanel(frame, central, BorderLayout.CENTER);
        addPanel(frame, north, BorderLayout.NORTH);
        addPanel(frame, south, BorderLayout.SOUTH);
        addPanel(frame, east, BorderLayout.EAST);
        addPanel(frame, west, BorderLayout.WEST);

        frame.setVisible(true);
    }

    public AppViewAbstraction getViewLogic() {
        return viewLogic;
    }

    public void setViewLogic(final AppViewAbstraction viewLogic) {
        this.viewLogic = viewLogic;
    }

    /**
     * labelCommands is read as label, command pairs: ("Open", "open", "Save", "save") gives two
     * items. An odd count throws ArrayIndexOutOfBoundsException on the last label.
     */
    public JMenu createMenu(final String title, final String... labelCommands) {
        final JMenu resultMenu = new JMenu(title);
        for (int i = 0; i < labelCommands.length; i += 2) {
            guiFactory.addMenuItem(resultMenu, labelCommands[i], labelCommands[i + 1], viewLogic);
        }
        return resultMenu;

    }

    /**
     * "start" builds and shows the frame and returns null; any other command returns what the view
     * logic returns.
     */
    @Override
    public Object executeCommand(final Object commandName, final Object parameter) throws Exception {
        // "start" is handled here; every other command goes to the view logic.
        if ("start".equals(commandName)) {
            init();
        } else {
            return viewLogic.executeCommand(commandName, parameter);
        }
        return null;
    }

    /**
     * @param commandParameterModel command, parameter and the display model (shared with the view)
     */
    @Override
    public Object call(Object... commandParameterModel) throws Exception {
        // Only the first two elements are used; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        return executeCommand(commandParameterModel[0], commandParameterModel[1]);
    }

    /**
     * @return the view logic
     */
    @Override
    public Layer getBackend() {
        return (Layer) viewLogic;
    }

    /**
     * @return the display model, which the view logic shares
     */
    @Override
    public Map getModelOfBackendLayer() {
        return viewLogic.getDisplayModel();
    }

    public ObjectAttributes getDisplayModel() {
        return displayModel;
    }

    /**
     *
     * @param label
     * @param command
     * @return a button sending the command to the view logic
     */
    public Component createButton(final String label, final String command) {
        final JButton result = new JButton(label);
        result.setActionCommand(command);
        result.addActionListener(viewLogic);
        return result;
    }

    /**
     * A bare Component is wrapped in a new holder and an existing holder is stored as is; anything
     * else throws. The returned value is the holder's component, not necessarily the argument.
     */
    public Component putComponentIntoDisplayModel(Object fieldname, Object componentOrHolder) {
        final ComponentHolder holder;
        if (componentOrHolder instanceof Component) {
            holder = new ComponentHolder((Component) componentOrHolder);
        } else if (componentOrHolder instanceof ComponentHolder) {
            holder = (ComponentHolder) componentOrHolder;
        } else {
            throw new IllegalStateException("no fitting class " + componentOrHolder);
        }
        getDisplayModel().put(fieldname, holder);
        return holder.getComponent();
    }

    public Component putVisibilityComponentIntoDisplayModel(String fieldname, Component component) {
        // Stores a visibility holder, which is how the configuration dialog is registered under
        // DIALOG_DISPLAY_CONFIGURATION.
        getDisplayModel().put(fieldname, ComponentHolder.createVisibilityHolder(component));
        return component;
    }

    public JFrame getFrame() {
        return frame;
    }

    public void setFrame(JFrame frame) {
        this.frame = frame;
    }




}
