// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.events;

import javax.swing.event.ChangeListener;

public interface HasChangeListeners {

	void addChangeListener(ChangeListener listener);

	boolean removeChangeListener(ChangeListener listener);
}
