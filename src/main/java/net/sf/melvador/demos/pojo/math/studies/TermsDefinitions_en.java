package net.sf.melvador.demos.pojo.math.studies;

/**
 * English part of the resource bundle for mathematical terms and definitions
 */
public class TermsDefinitions_en extends TermsDefinitionsBasics
{
  public TermsDefinitions_en ()
  {
    // Each row maps a key to its English term. This table holds fewer keys than the German one.
    super(
      new Object [][] {
      { "literature", "Literature/References" },

      { "mathematics", "Mathematics" },

      {EXAMPLES,"Example(s)"},

      {PRECONDITION,"Be"},
      {PROOF,"Proof"},
      });
  }
}
