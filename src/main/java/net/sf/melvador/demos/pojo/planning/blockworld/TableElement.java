/*
 * Marks anything held in a Table: a named Condition that can check that all its states are known,
 * as Table requires of each element.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

import net.sf.melvador.java.booster.essentials.math.Condition;
import net.sf.melvador.java.booster.essentials.meta.HasName;

public interface TableElement<Implementation extends TableElement<Implementation>> extends
		HasName, Condition {

	/**
	 * @throws IllegalStateException
	 *             if not all states are known.
	 */
	void checkThatAllStatesAreKnown() throws IllegalStateException;

}
