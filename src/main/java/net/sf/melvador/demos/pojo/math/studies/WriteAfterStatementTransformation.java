package net.sf.melvador.demos.pojo.math.studies;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;

import org.w3c.dom.Node;

/**
 * Transforms the statement first (e.g. by a RuleTransformation or a selection), then writes the
 * result.
 */
public class WriteAfterStatementTransformation extends Write {

  private final Callable<RuleContext<Statement>, ?> transformation;
  /** writes the transformed statement; null: the generator writes it */
  private final Callable<RuleContext<Statement>, Node> writer;

  public WriteAfterStatementTransformation(RuleTransformation transformation) {
    this(transformation, null);
  }

  private WriteAfterStatementTransformation(Callable<RuleContext<Statement>, ?> transformation, Callable<RuleContext<Statement>, Node> writer) {
    this.transformation = transformation;
    this.writer = writer;
  }

  /**
   * @see RuleTransformation#RuleTransformation(Object, Object...)
   */
  public static WriteAfterStatementTransformation ruleTransformation(Object statementCreatorRule, Object... variableRules) {
    return new WriteAfterStatementTransformation(new RuleTransformation(statementCreatorRule, variableRules));
  }

  /**
   * @see RuleTransformation#createWithName(Object, Object, Object...)
   */
  public static WriteAfterStatementTransformation ruleTransformationWithName(Object statementCreatorRule, Object nameRule, Object... variableRules) {
    return new WriteAfterStatementTransformation(RuleTransformation.createWithName(statementCreatorRule, nameRule, variableRules));
  }

  /**
   * @param selector selects the statement to write, e.g. a {@link RuleSelect}
   * @param writer writes the selected statement; nothing is written if nothing is selected
   */
  public static WriteAfterStatementTransformation selectThenWrite(Callable selector, Callable writer) {
    return new WriteAfterStatementTransformation(selector, writer);
  }

  @Override
  protected Node callImpl(RuleContext<Statement>... parameters) throws Exception {
    RuleContext<Statement> context = parameters[0];
    Statement transformed = (Statement) transformation.call(context);
    if (transformed == null) {
      return null;
    }
    RuleContext<Statement> transformedContext = new RuleContext<Statement>(context.getDoc(), context.getParent(), transformed,
        context.getOriginal(), context.isMathmlResultNeeded(), context.getMathMlGenerator());
    if (writer == null) {
      return context.getMathMlGenerator().callWith(transformedContext);
    }
    return writer.call(transformedContext);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ": " + transformation + (writer == null ? "" : " " + writer);
  }
}
