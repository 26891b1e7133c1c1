// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

public class ThrowableBoostUtils {

	/** the exception itself when it is a RuntimeException, else wrapped in one */
	public static RuntimeException toRuntimeException(Exception ex) {
		return ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
	}
}
