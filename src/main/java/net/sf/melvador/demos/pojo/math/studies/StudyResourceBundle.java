package net.sf.melvador.demos.pojo.math.studies;

import java.util.ListResourceBundle;

import net.sf.melvador.demos.pojo.math.Statement;

/**
 * Base of the resource bundles of the studies: a ListResourceBundle with the given key/value
 * pairs.
 */
public class StudyResourceBundle extends ListResourceBundle {

  private final Object[][] keyValuePairs;

  public StudyResourceBundle(Object[][] keyValuePairs) {
    this.keyValuePairs = keyValuePairs;
  }

  @Override
  protected Object[][] getContents() {
    return keyValuePairs;
  }

  /**
   * @return the key of the statement's kind, independent of its variables and contents, e.g.
   *         "Union.union.default"; statements with an identifying text (such as the variable x)
   *         have it as last part.
   */
  public static String kindKey(Statement statement) {
    return String.join(".", statement.getIdentifier());
  }
}
