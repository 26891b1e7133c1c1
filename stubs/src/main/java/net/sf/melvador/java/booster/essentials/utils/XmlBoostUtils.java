// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.InputStream;
import java.io.OutputStream;

/** writes and reads beans as XML (java.beans); both close the stream */
public class XmlBoostUtils {

	/**
	 * @param declaration whether the XML declaration is written
	 * @param indentation the number of spaces per level
	 */
	public static void writeAsUtf8Xml(Object bean, OutputStream stream, boolean declaration, int indentation) {
		XMLEncoder encoder = new XMLEncoder(stream, "UTF-8", declaration, indentation);
		// the encoder would only print a failing property and go on; a partial file must not pass
		encoder.setExceptionListener(ex -> {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		});
		encoder.writeObject(bean);
		encoder.close();
	}

	public static Object readFromXml(InputStream stream) {
		XMLDecoder decoder = new XMLDecoder(stream);
		try {
			return decoder.readObject();
		} finally {
			decoder.close();
		}
	}
}
