// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.events;

import javax.swing.event.ChangeEvent;

/** a change event that carries what changed */
public class BoostedChangeEvent<Change> extends ChangeEvent {

	private static final long serialVersionUID = 1L;

	private final Change change;

	public BoostedChangeEvent(Object source, Change change) {
		super(source);
		this.change = change;
	}

	public Change getChange() {
		return change;
	}
}
