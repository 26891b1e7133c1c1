package net.sf.melvador.demos.pojo.refactor;

import java.io.File;

/**
 * Asks the user, as a DialogConfiguration describes: for a text, a confirmation or a file.
 */
public interface UserInteraction {

	/** @return the text entered, null when cancelled */
	String showInputDialog(DialogConfiguration configuration) throws Exception;

	/** @return the option chosen (the dialog type gives the options) */
	int showConfirmDialog(DialogConfiguration configuration) throws Exception;

	/** @return the file chosen; null, the initial value or an exception when nothing was chosen, as configured */
	File showFileDialog(DialogConfiguration configuration) throws Exception;
}
