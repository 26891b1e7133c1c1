/*
 * Builds an ObjectDescription from a name and a text, and attaches a ValueDescription of the given
 * class.
 */
package net.sf.melvador.demos.pojo.refactor;

import net.sf.melvador.java.booster.essentials.meta.ValueDescription;

public class ObjectDescriptionBoostUtils {

  public static ObjectDescription create(String name, String description,
                                         Class valueClass) {
    ObjectDescription result = new ObjectDescription(name, description);
    result.setValueDescription(new ValueDescription(valueClass));
    return result;
  }

}
