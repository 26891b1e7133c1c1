/*
 * Walks the flashcard Swing demo through five simulated left clicks. Before each click it takes a
 * numbered screenshot, and it takes one more after the last click, so the images show the view
 * changing step by step. Each click goes straight to the view's call method as an array of
 * command, event and display model, without going through the AWT event queue. The images go to a
 * temporary directory, which is copied as the example's result files at the end.
 */
package net.sf.melvador.demos.pojo.flashcards;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.melvador.demos.pojo.refactor.AppDisplayBySwingBorderLayout;
import net.sf.melvador.java.booster.essentials.TestRoot;
import net.sf.melvador.java.booster.essentials.meta.Example;
import net.sf.melvador.java.booster.essentials.utils.Constants;
import net.sf.melvador.java.booster.essentials.utils.GuiBoostUtils;

import org.junit.Test;

public class FlashcardDemoTest extends TestRoot {

	@Test
	@Example(clasz = FlashcardDemo.class, method="startSimpleSwingDemo")
	public void flashcardDemo() throws Exception{
		File directory = createTempDirectory("images");
		
		// Passing null lets the demo build its own model, which is read back from the layer right
		// after startup and passed with every click.
		Map displayModel = null;
		AppDisplayBySwingBorderLayout layer = FlashcardDemo.startSimpleSwingDemo(displayModel );
		displayModel = layer.getModelOfBackendLayer();
		JFrame frame = layer.getFrame();
		FlashcardsAppView view = (FlashcardsAppView) layer.getBackend();
		
		MouseEvent leftClick = new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), MouseEvent.BUTTON1_MASK, 1/*x*/, 1/*y*/, 1/*clickcount*/, false/*popuptrigger*/, MouseEvent.BUTTON1 );
		MouseEvent middleClick = new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), MouseEvent.BUTTON2_MASK, 1/*x*/, 1/*y*/, 1/*clickcount*/, false/*popuptrigger*/, MouseEvent.BUTTON2 );

		GuiBoostUtils.createScreenshot(directory, "step1", frame, false, true);
		view.call(new Object[]{Constants.MOUSE_CLICKED, leftClick, displayModel});

		GuiBoostUtils.createScreenshot(directory, "step2", frame, false, true);
		view.call(new Object[]{Constants.MOUSE_CLICKED, leftClick, displayModel});

		GuiBoostUtils.createScreenshot(directory, "step3", frame, false, true);
		view.call(new Object[]{Constants.MOUSE_CLICKED, leftClick, displayModel});

		GuiBoostUtils.createScreenshot(directory, "step4", frame, false, true);
		view.call(new Object[]{Constants.MOUSE_CLICKED, leftClick, displayModel});

		GuiBoostUtils.createScreenshot(directory, "step5", frame, false, true);
		view.call(new Object[]{Constants.MOUSE_CLICKED, leftClick, displayModel});

		// Only this last screenshot passes true as its fourth argument; steps one to five pass
		// false.
		GuiBoostUtils.createScreenshot(directory, "step6", frame, true, true);
		
		copyExampleResultFiles(directory);		
	}	
}
