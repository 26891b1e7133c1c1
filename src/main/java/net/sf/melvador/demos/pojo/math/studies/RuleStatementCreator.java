package net.sf.melvador.demos.pojo.math.studies;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

/**
 * Creates a new statement from a template, e.g. for a RuleTransformation: a fresh copy of the
 * template whose name of instance, if a name rule is given, is selected from the statement to
 * transform.
 */
public class RuleStatementCreator extends CallableAbstraction<Statement, Statement> {

  private final Statement template;
  private final Object nameRule;

  public RuleStatementCreator(Statement template) {
    this(template, null);
  }

  /**
   * @param template the statement to copy
   * @param nameRule a rule for {@link RuleSelect#select(Statement, Object, boolean)}, may be null
   */
  public RuleStatementCreator(Statement template, Object nameRule) {
    this.template = template;
    this.nameRule = nameRule;
  }

  @Override
  protected Statement callImpl(Statement... toTransform) throws Exception {
    Statement result = template.copy();
    if (nameRule != null) {
      Statement statement = toTransform.length > 0 ? toTransform[0] : null;
      result.setNameOfInstance((Statement) RuleSelect.select(statement, nameRule, true));
    }
    return result;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ": " + template + " " + nameRule;
  }
}
