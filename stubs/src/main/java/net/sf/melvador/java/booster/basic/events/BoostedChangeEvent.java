// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.events;

import javax.swing.event.ChangeEvent;

/** a change event that carries what changed */
public class BoostedChangeEvent<Content> extends ChangeEvent {

	private final Content content;

	public BoostedChangeEvent(Object source, Content content) {
		super(source);
		this.content = content;
	}
}
