package net.sf.melvador.demos.pojo;

import net.sf.melvador.demos.pojo.clock.DigitalClockDemo;
import net.sf.melvador.demos.pojo.flashcards.FlashcardDemo;
import net.sf.melvador.demos.pojo.languages.chinese.ChineseDemo;

/**
 * The start of the demo applications: the first argument is the index of the demo to start. It
 * returns as soon as the demo's window is shown.
 */
public class DemoApplications {

	private static final String[] DEMOS = { "digital clock", "flashcards", "Chinese text app" };

	public static void main(String[] args) throws Exception {
		int index = args.length == 0 ? -1 : Integer.parseInt(args[0]);
		switch (index) {
		case 0:
			DigitalClockDemo.startDemo();
			break;
		case 1:
			FlashcardDemo.startSimpleSwingDemo(null);
			break;
		case 2:
			ChineseDemo.startSampleApp();
			break;
		default:
			System.out.println("Usage: DemoApplications <index of the demo>");
			for (int i = 0; i < DEMOS.length; i++) {
				System.out.println("  " + i + " " + DEMOS[i]);
			}
		}
	}
}
