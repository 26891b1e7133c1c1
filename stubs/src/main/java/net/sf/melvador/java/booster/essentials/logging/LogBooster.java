// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** a logger whose messages are the concatenated parts; a Throwable part is logged as the cause */
public class LogBooster {

	private final Logger logger;

	public LogBooster(Class<?> clasz) {
		logger = Logger.getLogger(clasz.getName());
	}

	public void debug(Object... parts) {
		log(Level.FINE, parts);
	}

	public void info(Object... parts) {
		log(Level.INFO, parts);
	}

	public void warn(Object... parts) {
		log(Level.WARNING, parts);
	}

	private void log(Level level, Object... parts) {
		if (!logger.isLoggable(level)) {
			return;
		}
		StringBuilder message = new StringBuilder();
		Throwable cause = null;
		for (Object part : parts) {
			if (part instanceof Throwable) {
				cause = (Throwable) part;
			}
			message.append(part);
		}
		logger.log(level, message.toString(), cause);
	}
}
