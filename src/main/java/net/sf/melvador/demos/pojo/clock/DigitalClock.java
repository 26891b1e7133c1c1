package net.sf.melvador.demos.pojo.clock;

import java.awt.BorderLayout;
import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;

import net.sf.melvador.java.booster.basic.gui.swing.SwingFactory;

/**
 * just a clock in a window that displays the current time as digits
 * 
 */
public class DigitalClock implements Runnable, Closeable {
	/** as long as this flag is <code>false</code> the clock will continue to run. If set to <code>true</code> the clock will stop */
	private boolean				stop		= false;
	/** the frame that represents the window of the clock */
	private JFrame				frame;
	/** used to format the current date as a time in format <code>hour:minute:second</code> */
	private SimpleDateFormat	formatter	= new SimpleDateFormat("HH:mm:ss");

	private DigitalClock() {}

	/**
	 * a new clock in a frame
	 * 
	 * @param frame the frame that represents the window of the clock
	 */
	private DigitalClock(JFrame frame) {
		this.frame = frame;
	}

	/**
	 * 
	 * displays a digital clock
	 * 
	 * @param args not used
	 */
	public static void main(String[] args) {
		displayDigitalClockInForeground();
	}

	/**
	 * shows a {@link DigitalClock} in a window of the current application process
	 * 
	 * @return the frame of the window of the digital clock
	 */
	public static JFrame displayDigitalClockInForeground() {
		JFrame frame = new SwingFactory().createFrame("Clock", 200, 0, true, new BorderLayout());
		frame.setVisible(true);
		frame.setAlwaysOnTop(true);
		// The clock runs on its own thread, so this method returns the frame at once; the thread
		// ends when the frame is hidden or close() is called.
		new Thread(new DigitalClock(frame)).start();
		return frame;
	}

	@Override
	public void run() {
		// The title is refreshed every 200 ms, so a shown second lags the real time by at most
		// about that much.
		while (frame.isVisible() && !stop) {
			try {
				Thread.sleep(200);
			} catch (Exception ex) {
				// ignore
			}
			frame.setTitle(formatter.format(new Date()));
		}
		// This thread disposes the frame in both cases: after close() and after the window was
		// hidden.
		frame.dispose();
	}

	@Override
	public void close() {
		stop = true;
	}
}
