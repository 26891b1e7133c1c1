// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

/** description of an object (its configuration); BoostedObject only holds it */
public class ObjectDescription {
}
