package net.sf.melvador.demos.pojo.clock;

import java.awt.Frame;

/**
 * the demo of the {@link DigitalClock}
 */
public class DigitalClockDemo {

	/**
	 * shows the digital clock
	 * 
	 * @return the frame of the clock's window
	 */
	public static Frame startDemo() {
		return DigitalClock.displayDigitalClockInForeground();
	}
}
