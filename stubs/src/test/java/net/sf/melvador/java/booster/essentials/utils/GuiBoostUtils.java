// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;

/** screenshots of the windows of a test, taken from the screen (an X display is needed, e.g. Xvfb) */
public class GuiBoostUtils {

	/**
	 * writes a PNG of the frame and every other window on the screen to directory/name.png
	 *
	 * @param lastStep when true the frame is hidden and disposed after the shot
	 * @param waitForPainting when true the event queue is flushed and the windows get time to paint first
	 */
	public static File createScreenshot(File directory, String name, Frame frame, boolean lastStep, boolean waitForPainting)
			throws Exception {
		if (waitForPainting) {
			waitUntilPainted();
		}
		Rectangle bounds = frame.getBounds();
		for (Window window : Window.getWindows()) {
			if (window.isShowing()) {
				bounds = bounds.union(window.getBounds());
			}
		}
		File file = new File(directory, name + ".png");
		ImageIO.write(new Robot().createScreenCapture(new Rectangle(bounds.x, bounds.y, Math.max(1, bounds.width), Math.max(1,
				bounds.height))), "png", file);
		if (lastStep) {
			// on the event thread, so the test thread never waits for a dispose posted by another thread
			SwingUtilities.invokeAndWait(() -> {
				frame.setVisible(false);
				frame.dispose();
			});
		}
		return file;
	}

	/**
	 * calls the Callable with the first command on another thread (it may open a modal dialog), takes
	 * the shot, then calls it with the second command (e.g. the one that closes the dialog)
	 */
	public static File createScreenshot(File directory, String name, Frame frame, boolean lastStep,
			final Callable<Object, Object> callable, final String... commands) throws Exception {
		Thread first = new Thread(() -> {
			try {
				callable.call(commands[0], null);
			} catch (Exception ex) {
				throw ThrowableBoostUtils.toRuntimeException(ex);
			}
		});
		first.start();
		Thread.sleep(1000);
		File result = createScreenshot(directory, name, frame, lastStep, true);
		if (commands.length > 1) {
			callable.call(commands[1], null);
		}
		first.join(5000);
		return result;
	}

	private static void waitUntilPainted() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
		});
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> {
		});
	}
}
