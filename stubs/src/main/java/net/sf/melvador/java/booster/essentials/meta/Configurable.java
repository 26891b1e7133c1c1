// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

/** an object that takes its configuration as one object */
public interface Configurable<Configuration> {

	void setConfiguration(Configuration configuration);
}
