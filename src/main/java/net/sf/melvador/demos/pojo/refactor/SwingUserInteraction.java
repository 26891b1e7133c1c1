package net.sf.melvador.demos.pojo.refactor;

import java.io.File;
import java.util.concurrent.CancellationException;

import javax.swing.JFileChooser;

import net.sf.melvador.java.booster.basic.gui.swing.JOptionPaneUserInteraction;

/**
 * Adapts DialogConfiguration objects to the JOptionPane-based dialogs of the superclass and adds a
 * file chooser whose result is filtered by the configuration's flags.
 */
public class SwingUserInteraction extends JOptionPaneUserInteraction implements UserInteraction {

    @Override
    public String showInputDialog(DialogConfiguration configuration) throws Exception {
        return showInputDialog(configuration.getMessage(), configuration.getInitialValue());
    }

    @Override
    public int showConfirmDialog(DialogConfiguration configuration) throws Exception {
        return showConfirmDialog(configuration.getParent(), configuration.getMessage(), configuration.getTitle(), configuration.getDialogType());
    }

    @Override
    public File showFileDialog(DialogConfiguration dialog) throws Exception {
        File file = null;
        final JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(dialog.getTitle());

        File initialFile = null;
        Object value = dialog.getInitialValue();
        // A File value is used as is and anything else through its string form; a value that is
        // not a directory is preselected, and its parent directory is opened.
        if (value != null) {
            File dir = null;
            if (value instanceof File) {
                dir = (File) value;
            } else {
                dir = new File(value.toString());
            }
            initialFile = dir;
            if (!dir.isDirectory()) {
                chooser.setSelectedFile(dir);
                dir = dir.getParentFile();
            }

            chooser.setCurrentDirectory(dir);
        }
        // dialog type -2 restricts the selection to directories
        if (-2 == dialog.getDialogType()) {
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        int returnVal = chooser.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }

        // The flags apply in this order: a missing file is dropped if the result must exist, then
        // an empty result throws if so configured, and only otherwise falls back to the initial
        // value. Example: the initial value is notes.txt, the user cancels, returnValueIfCancelled
        // is set and the throw flag is not, so notes.txt is returned.
        if (file != null && !file.exists() && dialog.isResultMustExist()) {
            file = null;
        }
        if (file == null && dialog.isThrowExceptionIfNothingSelected()) {
            throw new CancellationException("No (existing) file selected");
        }
        if (file == null && dialog.isReturnValueIfCancelled()) {
            file = initialFile;
        }
        return file;
    }

}
