package net.sf.melvador.demos.pojo.refactor;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.lang.ObjectUtils;

public class ObjectDescription
                       extends net.sf.melvador.java.booster.essentials.meta.ObjectDescription {

  public ObjectDescription() {
    super();
  }

  public ObjectDescription(Option ... commandLineOptions) {
    super(commandLineOptions);
  }

  public ObjectDescription(Options commandLineOptions) {
    super(commandLineOptions);
  }

  public ObjectDescription(String name, String description, Class valueClass,
                           boolean required) {
    super(name, description, valueClass, required);
  }

  public ObjectDescription(String name, String description) {
    super(name, description);
  }

  /**
   * Also equal to any ObjectDescription with the same name, two null names included, even when the
   * superclass says unequal.
   */
  @Override
  public boolean equals(Object obj) {
    if (super.equals(obj)) {
      return true;
    }
    if (obj instanceof ObjectDescription) {
      return ObjectUtils.equals(getName(),
                                ((ObjectDescription) obj).getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash comes from the name, so descriptions equal by name share a hash. Without a name it is
    // 0, since all descriptions without a name are equal.
    Object name = getName();
    if (name == null) {
      return 0;
    }
    return name.hashCode();
  }

}
