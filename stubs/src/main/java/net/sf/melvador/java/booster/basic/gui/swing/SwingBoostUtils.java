// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.gui.swing;

import java.io.File;

import net.sf.melvador.demos.pojo.refactor.DialogConfiguration;
import net.sf.melvador.demos.pojo.refactor.SwingUserInteraction;

public class SwingBoostUtils {

	/**
	 * Asks for a file with a file chooser of the given title; the file need not exist yet.
	 * 
	 * @return the chosen file, or null when the chooser is cancelled and not throwIfCancelled
	 */
	public static File chooseFile(String title, boolean throwIfCancelled) throws Exception {
		DialogConfiguration dialog = new DialogConfiguration(null, title, title, 2);
		dialog.setThrowExceptionIfNothingSelected(throwIfCancelled);
		return new SwingUserInteraction().showFileDialog(dialog);
	}
}
