// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

/** names shared by the senders and receivers of commands */
public class Constants {

	/** command of a mouse click; its parameter is the MouseEvent */
	public static final String MOUSE_CLICKED = "mouse clicked";
}
