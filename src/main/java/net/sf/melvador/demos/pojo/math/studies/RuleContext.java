package net.sf.melvador.demos.pojo.math.studies;

import net.sf.melvador.demos.pojo.math.Statement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * What a rule works on: the object to transform or write, the statement it comes from and, when
 * markup is written, the document, the parent node and the generator.
 *
 * @param <T> the type of the object to transform
 */
public class RuleContext<T> {

  private final Document doc;
  private final Node parent;
  private final T toTransform;
  private final Statement original;
  private final boolean mathmlResultNeeded;
  private final MathMLGenerator mathMlGenerator;

  /**
   * @param doc the document written into, may be null if nothing is written
   * @param parent the node written into, may be null if nothing is written
   * @param toTransform the object to transform or write, of type T
   * @param original the statement the object belongs to, may be null
   * @param mathmlResultNeeded true, if MathML markup (such as mo) needs to be added
   * @param mathMlGenerator the generator writing the markup, may be null if nothing is written
   */
  @SuppressWarnings("unchecked")
  public RuleContext(Document doc, Node parent, Object toTransform, Statement original, boolean mathmlResultNeeded, MathMLGenerator mathMlGenerator) {
    this.doc = doc;
    this.parent = parent;
    this.toTransform = (T) toTransform;
    this.original = original;
    this.mathmlResultNeeded = mathmlResultNeeded;
    this.mathMlGenerator = mathMlGenerator;
  }

  public Document getDoc() {
    return doc;
  }

  public Node getParent() {
    return parent;
  }

  public T getToTransform() {
    return toTransform;
  }

  public Statement getOriginal() {
    return original;
  }

  public boolean isMathmlResultNeeded() {
    return mathmlResultNeeded;
  }

  public MathMLGenerator getMathMlGenerator() {
    return mathMlGenerator;
  }
}
