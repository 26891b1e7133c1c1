package net.sf.melvador.demos.pojo.math.studies;

/**
 * Common keys of the resource bundles for mathematical terms and definitions
 */
public class TermsDefinitionsBasics extends StudyResourceBundle
{
  /**
   * These shared keys keep the key strings identical across the language bundles.
   */
  public static final String PRECONDITION = "precondition";
  public static final String PROOF = "proof";

  public static final String THEOREM = "theorem";
  public static final String LEMMA = "lemma";

  public static final String EXAMPLES = "examples";




  public TermsDefinitionsBasics (Object[][] keyValuePairs)
  {
    super(keyValuePairs);
  }
}
