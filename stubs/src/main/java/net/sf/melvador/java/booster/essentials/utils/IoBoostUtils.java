// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class IoBoostUtils {

	/** the body of the resource, decoded by the charset its content type names, else as UTF-8 */
	public static String getContent(URL url) throws Exception {
		URLConnection connection = url.openConnection();
		String charset = "UTF-8";
		String contentType = connection.getContentType();
		if (contentType != null && contentType.contains("charset=")) {
			charset = contentType.substring(contentType.indexOf("charset=") + 8).replace("\"", "").trim();
		}
		try (InputStream stream = connection.getInputStream()) {
			return IOUtils.toString(stream, charset);
		}
	}

	/** puts the text on the system clipboard; without a display there is none, and nothing is done */
	public static void setClipboard(String text) {
		if (!GraphicsEnvironment.isHeadless()) {
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		}
	}
}
