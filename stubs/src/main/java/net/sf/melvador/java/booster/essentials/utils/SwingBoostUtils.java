// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.utils;

/** parent of the project's SwingBoostUtils; the project calls none of its members */
public class SwingBoostUtils {
}
