// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

/** an object that takes its settings from a configuration */
public interface Configurable<Configuration> {

	void setConfiguration(Configuration configuration);
}
