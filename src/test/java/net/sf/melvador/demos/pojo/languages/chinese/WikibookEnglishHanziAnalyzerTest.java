/*
 * Runs the Wikibooks analyzer's main against a local HTTP server and checks the sentences it
 * prints. main shows a dialog that must be accepted, so a background thread polls the open windows
 * every 200 ms and clicks the first showing button labelled OK. Output is captured by swapping
 * System.out for a UTF-8 stream.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import net.sf.melvador.demos.standin.StandInSite;

import org.junit.Assert;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class WikibookEnglishHanziAnalyzerTest {

	/** accepts the offered category URL and reads each book page of the local stand-in site */
	@Test
	public void main() throws Exception {
		HttpServer site = StandInSite.start(0, new File("stubs/site/pages.txt"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Thread okClicker = new Thread(() -> {
			while (!clickOk()) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ex) {
					// The interrupt from the finally block ends polling when no OK button ever
					// appeared.
					return;
				}
			}
		});
		try {
			System.setProperty("wikibooks.url", "http://127.0.0.1:" + site.getAddress().getPort());
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			okClicker.start();
			WikibookEnglishHanziAnalyzer.main(null);
		} finally {
			// These steps run even if main throws, so later tests see the real System.out and no
			// wikibooks.url property.
			okClicker.interrupt();
			System.setOut(out);
			System.clearProperty("wikibooks.url");
			site.stop(0);
		}
		String text = printed.toString("UTF-8");
		Assert.assertTrue(text, text.contains("The 木 stands in the 林.   ([[b:en:English-Hanzi/Lesson_1| English-Hanzi]] von [[b:en:User:SampleAuthor|SampleAuthor]])\r\n"));
		Assert.assertTrue(text, text.contains("A 人 sees the 日 over the 森.   ([[b:en:English-Hanzi/Lesson_2|"));
		Assert.assertFalse(text, text.contains("Lesson_3"));
	}

	private static boolean clickOk() {
		for (Window window : Window.getWindows()) {
			AbstractButton ok = window.isShowing() ? findOk(window) : null;
			if (ok != null) {
				// The click is queued on the Swing event thread rather than run on the poller
				// thread, and polling stops as soon as it is queued.
				SwingUtilities.invokeLater(ok::doClick);
				return true;
			}
		}
		return false;
	}

	/**
	 * Searches the component tree depth first and returns the first match, or null if there is
	 * none.
	 */
	private static AbstractButton findOk(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && "OK".equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			AbstractButton ok = component instanceof Container ? findOk((Container) component) : null;
			if (ok != null) {
				return ok;
			}
		}
		return null;
	}
}
