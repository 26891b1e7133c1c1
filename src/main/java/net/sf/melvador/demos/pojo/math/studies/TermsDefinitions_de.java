/*
 * Maps the shared term keys, partly through the constants of TermsDefinitionsBasics and partly as
 * literals, to their German display labels.
 */
package net.sf.melvador.demos.pojo.math.studies;

/**
 * German part of the resource bundle for mathematical terms and definitions
 */
public class TermsDefinitions_de extends TermsDefinitionsBasics
{
  public TermsDefinitions_de ()
  {
    // Each row is a key and its label; example and EXAMPLES are separate keys, with singular and
    // plural labels.
    super(
      new Object [][] {
        {"definition","Definition"},
        {"en","Englisch"},
        {EXAMPLES,"Beispiel(e)"},
        {LEMMA,"Lemma"},

        { "content", "Inhalt" },
        { "glossary", "Glossar" },
        { "index", "Index" },
        { "mathematics", "Mathematik" },
        { "literature", "Literatur/Referenzen" },

        {THEOREM,"Satz"},

        {PRECONDITION,"Sei"},
        {PROOF,"Beweis"},
        {"example","Beispiel"},
      });
  }
}
