/*
 * Starts the digital clock demo, saves a screenshot of its frame into a temporary images
 * directory, and then copies that directory as the example's result files.
 */
package net.sf.melvador.demos.pojo.clock;

import java.awt.Frame;
import java.io.File;

import net.sf.melvador.java.booster.essentials.TestRoot;
import net.sf.melvador.java.booster.essentials.meta.Example;
import net.sf.melvador.java.booster.essentials.utils.GuiBoostUtils;

import org.junit.Test;

public class DigitalClockDemoTest extends TestRoot {

	@Test
	@Example(clasz = DigitalClockDemo.class)
	public void displayDigitalClockInForegroundDemo() throws Exception {
		
			Frame frame = DigitalClockDemo.startDemo();
			
			File directory = createTempDirectory("images");
			GuiBoostUtils.createScreenshot(directory, "digitalClock", frame, true, true);
			
			// Runs after the screenshot, so the directory already holds the image that gets
			// copied.
			copyExampleResultFiles(directory);
	}


}
