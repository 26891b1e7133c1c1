// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.gui.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

/** asks the user through JOptionPane dialogs */
public class JOptionPaneUserInteraction {

	/** @return the text entered, null when cancelled */
	public String showInputDialog(Object message, Object initialValue) throws Exception {
		return JOptionPane.showInputDialog(message, initialValue);
	}

	/** @return the JOptionPane option chosen, e.g. JOptionPane.YES_OPTION */
	public int showConfirmDialog(Component parent, Object message, String title, int optionType) throws Exception {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType);
	}
}
