package net.sf.melvador.demos.pojo.planning;

import net.sf.melvador.java.booster.essentials.meta.HasName;

/**
 * Basic interface for any typed object in a planning domain.
 *
 * @param <Name>
 * @param <Implementation>
 */
public interface WorldObject<Name, Implementation extends WorldObject<Name, Implementation>>
        extends HasName<Name>, Cloneable {

    /**
     * @return a clone of this object
     */
    Implementation cloneMe() throws Exception;

}
