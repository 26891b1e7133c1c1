package net.sf.melvador.demos.pojo.math.studies;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.meta.objects.GraphElementDescription;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Writes several parts one after the other into a new mrow, e.g. the first variable, "(", the
 * second variable and ")" for f(x).
 */
public class WriteMulti extends Write {

  private final Object[] parts;

  /**
   * @param parts each part is either a selector of {@link RuleSelect} (the selected part of the
   *          statement is written), a Callable (called with the context of the statement) or
   *          anything the generator writes (e.g. a String as operator, a Statement, a
   *          transformation rule as array).
   */
  public WriteMulti(Object... parts) {
    this.parts = parts;
  }

  @Override
  protected Node callImpl(RuleContext<Statement>... parameters) throws Exception {
    RuleContext<Statement> context = parameters[0];
    Document doc = context.getDoc();
    MathMLGenerator mathml = context.getMathMlGenerator();
    Statement statement = context.getToTransform();
    Node row = mathml.addNestedElements(doc, context.getParent(), null, null, GraphElementDescription.createNestedParentElements("mrow"));
    for (Object part : parts) {
      Object toWrite = part;
      if (part instanceof Callable) {
        toWrite = ((Callable<RuleContext<Statement>, Object>) part).call(new RuleContext<Statement>(doc, row, statement, context.getOriginal(), context.isMathmlResultNeeded(), mathml));
        if (toWrite instanceof Node) {
          continue;
        }
      } else if (!(part instanceof String || part instanceof Statement || part instanceof Object[])) {
        toWrite = RuleSelect.select(statement, part, true);
      }
      mathml.callWith(new RuleContext<Object>(doc, row, toWrite, statement, part instanceof String, mathml));
    }
    return row;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ": " + Arrays.asList(parts);
  }
}
