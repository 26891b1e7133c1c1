package net.sf.melvador.demos.pojo.languages;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of a vocabulary: its fields are attributes kept by name, plus a type (e.g. the part of
 * speech) and a flag that marks the entry for emphasis in a listing.
 */
public class LanguageEntry {

	private Map<String, Object> attributes = new HashMap<String, Object>();

	private String type;

	private boolean emphasized;

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isEmphasized() {
		return emphasized;
	}

	public void setEmphasized(boolean emphasized) {
		this.emphasized = emphasized;
	}
}
