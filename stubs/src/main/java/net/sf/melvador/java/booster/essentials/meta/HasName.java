// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

public interface HasName<Name> {

	Name getName();

	void setName(Name name);
}
