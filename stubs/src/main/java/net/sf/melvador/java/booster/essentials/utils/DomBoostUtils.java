// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class DomBoostUtils {

	/** appends a new element named by the tag's string form (a String or e.g. an HTML.Tag) to the parent */
	public static Element appendElement(Document doc, Node parent, Object tag) {
		Element result = doc.createElement(tag.toString());
		parent.appendChild(result);
		return result;
	}

	/** appends a new element with the attributes (values in their string form) to the parent */
	public static Element appendElement(Document doc, Node parent, Object tag, Map<?, ?> attributes) {
		Element result = appendElement(doc, parent, tag);
		for (Map.Entry<?, ?> attribute : attributes.entrySet()) {
			result.setAttribute(attribute.getKey().toString(), String.valueOf(attribute.getValue()));
		}
		return result;
	}

	/** appends the text (its string form, null as empty text) to the parent */
	public static Text appendText(Document doc, Node parent, Object text) {
		Text result = doc.createTextNode(text == null ? "" : text.toString());
		parent.appendChild(result);
		return result;
	}
}
