package net.sf.melvador.demos.pojo.math;

/**
 * The MathML markup the statements are written in.
 */
public class MathML {

  /** the namespace of MathML */
  public static final String NAMESPACE = "http://www.w3.org/1998/Math/MathML";

  private MathML() {
  }

  /**
   * @return the preferred markup: presentation MathML
   */
  public static MathML createPreferredMarkup() {
    return new MathML();
  }
}
