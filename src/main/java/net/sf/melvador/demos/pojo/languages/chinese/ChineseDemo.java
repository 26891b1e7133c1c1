/*
 * Builds the Chinese text app window: a column of command buttons on the west and, in the centre,
 * two scrolling text areas side by side, registered under the original-text and transformed-text
 * fields. The controller reads the original text for each command and puts its result under the
 * transformed-text field, which is the right-hand area.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;
import net.sf.melvador.demos.pojo.refactor.AppDisplayBySwingBorderLayout;
import net.sf.melvador.demos.pojo.refactor.AppViewAbstraction;
import net.sf.melvador.demos.pojo.refactor.ObjectDescription;

/**
 * Starts the Chinese text app in a Swing window: the original text on the left, the transformed
 * text on the right, the commands beside them.
 */
public class ChineseDemo {

	/**
	 * These constants repeat the definition's configuration fields, so callers can name them
	 * through this class.
	 */
	public static final ObjectDescription CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE = ChineseAppDefinition.CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE;
	public static final ObjectDescription CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE = ChineseAppDefinition.CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE;
	public static final ObjectDescription CONFIGURATION_FIELD_DEFAULT_RESULT_FILE = ChineseAppDefinition.CONFIGURATION_FIELD_DEFAULT_RESULT_FILE;

	/**
	 * @return the display of the started application (its configuration dialog is built from the
	 *         definition)
	 */
	public static AppDisplayBySwingBorderLayout startSampleApp() throws Exception {
		ChineseAppView view = new ChineseAppView();
		AppDisplayBySwingBorderLayout display = new AppDisplayBySwingBorderLayout(view, view.getAppDefinition());

		// Zero rows with one column lets any number of buttons stack vertically at equal size.
		JPanel commands = new JPanel(new GridLayout(0, 1));
		commands.add(display.createButton("Configuration...", AppDefinition.COMMAND_EDIT_CONFIGURATION));
		for (String command : new String[] { ChineseAppDefinition.COMMAND_CHANGE_TRADITIONAL_TO_SIMPLIFIED, ChineseAppDefinition.COMMAND_CREATE_VOCABULARY,
				ChineseAppDefinition.COMMAND_EXTRACT_CHARACTERS, ChineseAppDefinition.COMMAND_SORT_TEXT }) {
			// The command name is both the label and the command sent, so it must match what the
			// controller compares against.
			commands.add(display.createButton(command, command));
		}
		// The west region of a border layout stretches its component to full height; the
		// flow-layout panel keeps the button grid at its preferred size.
		JPanel west = new JPanel();
		west.add(commands);
		display.setWest(west);
		// One row, two columns gives both text areas equal width.
		JPanel texts = new JPanel(new GridLayout(1, 2));
		texts.add(new JScrollPane(display.putComponentIntoDisplayModel(ChineseAppDefinition.FIELD_ORIGINAL_TEXT, new JTextArea())));
		texts.add(new JScrollPane(display.putComponentIntoDisplayModel(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT, new JTextArea())));
		display.setCentral(texts);

		AppViewAbstraction.startApplication(view, new ChineseAppController());
		return display;
	}
}
