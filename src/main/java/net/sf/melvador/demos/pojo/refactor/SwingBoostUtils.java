/*
 * Adds Swing helpers on top of the inherited utilities: a text field paired with a file-chooser
 * button, a panel built from components, and frames that show text or a file's contents in a
 * scrollable text area.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sf.melvador.java.booster.basic.gui.swing.SwingFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class SwingBoostUtils extends net.sf.melvador.java.booster.essentials.utils.SwingBoostUtils {

    /**
     * Returns the holder, for reading or setting the field value, together with the panel to place
     * in a layout.
     */
    public static Pair<ComponentHolder, Component> createFileTextfieldWithFileChooser() throws Exception {
        JButton button = new JButton(">");
        JTextField textfield = new JTextField();
        ComponentHolder holder = new ComponentHolder<>(textfield);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(textfield, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);

        DialogConfiguration dialog = new DialogConfiguration(null, "Select the file", "File Selection", 2);
        // With this flag set, SwingUserInteraction.showFileDialog returns the initial file when
        // the user cancels, so cancelling writes that path back in canonical form instead of
        // clearing the field.
        dialog.setReturnValueIfCancelled(true);

        // button click: read the field value, show the file dialog and write the selected path back
        TransformationGraph fieldValueSetter = TransformationGraph.createChain(new TransformerToConstant<>(holder), TransformerByInvoking.createMethodInvokingTransformer(null, "getValue"), TransformerByInvoking.createMethodInvokingTransformer(dialog, "setInitialValue"),
                new TransformerToConstant<>(dialog), TransformerByInvoking.createMethodInvokingTransformer(new SwingUserInteraction(), "showFileDialog"), TransformerByInvoking.createMethodInvokingTransformer(null, "getCanonicalPath"),
                TransformerByInvoking.createMethodInvokingTransformer(holder, "setValue"));

        EventMulticaster listener = new EventMulticaster();
        listener.addCommandHandler(fieldValueSetter);

        button.setActionCommand("start");
        button.addActionListener(listener);
        return new ImmutablePair<>(holder, panel);
    }

    /**
     * Adds the components in argument order to a JPanel that keeps its default layout.
     */
    public static JPanel createPanel(Component... components) {
        JPanel result = new JPanel();
        for (Component component : components) {
            result.add(component);
        }
        return result;
    }

    public static JFrame createFiletextFrame(File file, String encoding, int width, int height) throws Exception {
        String text;
        // A null encoding uses the FileUtils overload without a charset, which means the platform
        // default; the window title is the file's canonical path.
        if (encoding == null) {
            text = FileUtils.readFileToString(file);
        } else {
            text = FileUtils.readFileToString(file, encoding);
        }
        return createTextFrame(file.getCanonicalPath(), text, width, height);

    }

    public static JFrame createFiletextFrame(CharSequence textOfFile, File file, int width, int height) throws Exception {
        String encoding = "UTF-8";
        // Overwrites the file with the text as UTF-8 and reads it back with the same encoding, so
        // the frame shows what was stored on disk.
        FileUtils.write(file, textOfFile, encoding);
        return createFiletextFrame(file, encoding, width, height);
    }

    public static JFrame createTextFrame(String title, Object text, int width, int height) {
        JFrame frame = new SwingFactory().createFrame(title, width, height, true, new BorderLayout());

        JTextArea area = new JTextArea();
        // The concatenation turns any object into its string form and turns null into the text
        // null.
        area.setText("" + text);
        frame.getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        return frame;
    }

}
