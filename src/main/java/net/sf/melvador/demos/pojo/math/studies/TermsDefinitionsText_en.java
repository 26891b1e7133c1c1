package net.sf.melvador.demos.pojo.math.studies;

/**
 * English part of the resource bundle for mathematical terms and definitions
 */
public class TermsDefinitionsText_en extends StudyResourceBundle
{
  public TermsDefinitionsText_en ()
  {
    // The table is empty, so this bundle defines no English long texts.
    super(
      new Object [][] {
    });
  }
}
