// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.events;

import javax.swing.event.ChangeEvent;

public class BoostedChangeEvent<Change> extends ChangeEvent {

	private static final long serialVersionUID = 1L;

	public BoostedChangeEvent(Object source, Change change) {
		super(source);
	}
}
