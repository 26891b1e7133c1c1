// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.gui.swing;

import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

public class SwingFactory {

	/** a frame of the given size whose content pane has the given layout; it is not yet visible */
	public JFrame createFrame(String title, int width, int height, boolean disposeOnClosing, LayoutManager layout) {
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(disposeOnClosing ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
		frame.getContentPane().setLayout(layout);
		frame.setSize(width, height);
		return frame;
	}

	/** adds a menu item that sends the command to the listener */
	public JMenuItem addMenuItem(JMenu menu, String label, String command, ActionListener listener) {
		JMenuItem item = new JMenuItem(label);
		item.setActionCommand(command);
		item.addActionListener(listener);
		menu.add(item);
		return item;
	}
}
