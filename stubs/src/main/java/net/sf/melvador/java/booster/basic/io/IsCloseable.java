// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.io;

import java.io.Closeable;

public interface IsCloseable extends Closeable {
}
