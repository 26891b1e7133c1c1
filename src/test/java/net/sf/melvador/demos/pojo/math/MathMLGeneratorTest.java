/*
 * Checks that MathMLGenerator appends one element per statement to a DOM body, and that particular
 * statements render to exact MathML strings. rendersEveryStudyUnit reuses
 * StudyUnitsTest.createStudyUnits, with Basics first, in this test's own class loader. render
 * builds a fresh document for each statement and serializes the returned node.
 */
package net.sf.melvador.demos.pojo.math;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.VariableExamples;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Union;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.java.booster.basic.meta.DocumentationContext;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Renders statements as MathML.
 */
public class MathMLGeneratorTest implements VariableExamples {

  /**
   * German names and links are expected unless a check passes its own context.
   */
  private static final DocumentationContext GERMAN = new DocumentationContext(Locale.GERMAN);

  @Test
  public void rendersEveryStudyUnit() throws Exception {
    // Basics is created first, and createStudyUnits has already checked that no unit contains null
    // or duplicate statements.
    List<Object> units = StudyUnitsTest.createStudyUnits(getClass().getClassLoader(), "Basics");
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = (Element) doc.appendChild(doc.createElement("body"));
    MathMLGenerator generator = new MathMLGenerator(GERMAN);
    int count = 0;
    for (Object unit : units) {
      for (Object statement : concat(((StudyUnit) unit).getMain(), ((StudyUnit) unit).getOther())) {
        generator.call(doc, body, statement);
        ++count;
      }
    }
    // Each call must add exactly one child to body, so the child count equals the number of
    // statements rendered.
    Assert.assertEquals(count, body.getChildNodes().getLength());
  }

  /**
   * Joins the collections in order into a new list and keeps duplicates.
   */
  private static List<Object> concat(Collection<?>... lists) {
    List<Object> result = new ArrayList<Object>();
    for (Collection<?> list : lists) {
      result.addAll(list);
    }
    return result;
  }

  @Test
  public void rendersStatementsOfDifferentKinds() throws Exception {
    Assert.assertEquals("<math><mrow><mo>x</mo><mo>=</mo><mo>y</mo></mrow></math>", render(GERMAN, Logic.equals(x, y)));
    // A class by predicate renders as braces around the variable, a bar and the nested row of the
    // predicate.
    Assert.assertEquals("<math><mrow><mo>{</mo><mo>x</mo><mo> | </mo><mrow><mo>x</mo><mo>\u2208</mo><mo>A</mo></mrow><mo>}</mo></mrow></math>",
        render(GERMAN, ClassesSets.classByPredicate(null, x, ClassesSets.elementOf(x, A))));
    Assert.assertEquals("<math><mrow><mo>A</mo><mo>\u222a</mo><mo>B</mo></mrow></math>", render(GERMAN, Union.union(A, B)));
    // An indexed variable renders as mmultiscripts with the index as subscript and an empty
    // superscript.
    Assert.assertEquals("<math><mmultiscripts><mo>x</mo><mo>1</mo><none/></mmultiscripts></math>", render(GERMAN, Logic.var("x", ONE)));
    Assert.assertEquals("<math><a href=\"https://de.wikipedia.org/wiki/Menge_(Mathematik)\" rel=\"noopener\" target=\"_blank\">Wikipedia Menge (Mathematik)</a></math>",
        render(GERMAN, References.wikiDe("Menge_(Mathematik)")));
    // Definition names follow the locale: German gives Vereinigung, English gives Union.
    Assert.assertEquals("<math>Vereinigung</math>", render(GERMAN, Basics.defNames(Union.UNION)));
    Assert.assertEquals("<math>Union</math>", render(new DocumentationContext(Locale.ENGLISH), Basics.defNames(Union.UNION)));
  }

  private static String render(DocumentationContext language, Statement statement) throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = (Element) doc.appendChild(doc.createElement("body"));
    // The node returned by the generator is serialized, not body, so the expected strings begin at
    // the math element.
    return toString(new MathMLGenerator(language).call(doc, body, statement));
  }

  private static String toString(Node node) throws Exception {
    // Omitting the XML declaration lets the output be compared with bare markup strings.
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter result = new StringWriter();
    transformer.transform(new DOMSource(node), new StreamResult(result));
    return result.toString();
  }
}
