// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.io.FileUtils;

import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;
import net.sf.melvador.java.booster.essentials.utils.GuiBoostUtils;

/**
 * Base of the tests: temporary folders, example results under target/example-results, and a Callable
 * that a subclass fills with callImpl (the screenshot helper calls it with its commands).
 */
public class TestRoot extends CallableAbstraction<Object, Object> {

	public File createTempDirectory(String prefix) throws IOException {
		return Files.createTempDirectory(prefix).toFile();
	}

	/** copies the files of the directory into target/example-results/&lt;test class&gt; */
	public void copyExampleResultFiles(File directory) throws IOException {
		FileUtils.copyDirectory(directory, new File("target/example-results/" + getClass().getSimpleName()));
	}

	/** writes the text as UTF-8 to the file, shows it in a window of the given size and takes its screenshot */
	public File writeTextfileAndCreateScreenshot(File file, StringBuilder text, int width, int height, File directory, String name)
			throws Exception {
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		JFrame frame = new JFrame(file.getName());
		frame.add(new JScrollPane(new JTextArea(text.toString())));
		frame.setSize(width, height);
		frame.setVisible(true);
		GuiBoostUtils.createScreenshot(directory, name, frame, true, true);
		return file;
	}

	@Override
	protected Object callImpl(Object... parameters) throws Exception {
		return null;
	}
}
