// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.mvc;

import java.util.Map;

/**
 * One layer of an application (display, view, controller): it takes commands and hands work to the layer
 * behind it, its backend.
 */
public interface Layer {

	/**
	 * @param commandParameterModel the command, its parameter and the model that the command reads and
	 *            writes (the model of this layer's backend)
	 * @return the answer of the command
	 */
	Object call(Object... commandParameterModel) throws Exception;

	/** @return the layer (or command handler) behind this one */
	Object getBackend();

	/** @return the model of the layer behind this one */
	Map getModelOfBackendLayer() throws Exception;
}
