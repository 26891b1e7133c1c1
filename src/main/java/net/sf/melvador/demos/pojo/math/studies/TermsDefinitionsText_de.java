/*
 * Supplies the German long text for the key mathematics as a single key-value row to
 * StudyResourceBundle.
 */
package net.sf.melvador.demos.pojo.math.studies;

/**
 * German part of the resource bundle for mathematical terms and definitions
 */
public class TermsDefinitionsText_de extends StudyResourceBundle
{
  public TermsDefinitionsText_de ()
    throws Exception
  {
    // Umlauts are written as Unicode escapes so the source file stays plain ASCII.
    super(
      new Object [][] {
        {
          "mathematics",
          "Ein Nachschlagebuch der Mathematik auf Studiumsniveau. " +
          "Manche der Definitionen (vor allem am Anfang dieses Buches) " +
          "sind naiv (im Gegensatz zu formalen, mathematisch korrekten Definitionen). " +
          "Das Ziel solcher Definitionen ist, 'Bekanntes' zu formulieren, " +
          "ohne tiefer in die formelle Mathematik einsteigen zu m\u00fcssen. " +
          "Beweise sind manchmal etwas verk\u00fcrzt."
        },
      });
  }
}
