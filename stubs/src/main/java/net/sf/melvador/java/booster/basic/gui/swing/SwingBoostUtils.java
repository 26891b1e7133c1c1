// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.gui.swing;

import java.io.File;
import java.util.concurrent.CancellationException;

import javax.swing.JFileChooser;

public class SwingBoostUtils {

	/**
	 * Asks for a file with a file chooser of the given title; the file need not exist yet.
	 * 
	 * @return the chosen file, or null when the chooser is cancelled and not throwIfCancelled
	 */
	public static File chooseFile(String title, boolean throwIfCancelled) {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile();
		}
		if (throwIfCancelled) {
			throw new CancellationException("no file chosen for " + title);
		}
		return null;
	}
}
