package net.sf.melvador.demos.pojo.math.studies;

import java.util.Collections;
import java.util.List;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

/**
 * Selects a part of a statement, e.g. its first variable. The selectors are marker objects; as a
 * Callable, an instance selects its part of the statement of the given RuleContext.
 */
public class RuleSelect extends CallableAbstraction<RuleContext<Statement>, Object> {

  /** all variables, as a list */
  public static final Object USE_VARIABLES = new Selector("USE_VARIABLES");
  /** nothing */
  public static final Object NULL = new Selector("NULL");
  public static final Object FIRST_VARIABLE = new Selector("FIRST_VARIABLE");
  public static final Object SECOND_VARIABLE = new Selector("SECOND_VARIABLE");
  public static final Object THIRD_VARIABLE = new Selector("THIRD_VARIABLE");
  public static final Object FOURTH_VARIABLE = new Selector("FOURTH_VARIABLE");
  /** the name of the instance */
  public static final Object NAME = new Selector("NAME");
  /** the name of the instance of the first variable */
  public static final Object NAME_OF_FIRST_VARIABLE = new Selector("NAME_OF_FIRST_VARIABLE");
  public static final Object FIRST_VARIABLE_OF_FIRST_VARIABLE = new Selector("FIRST_VARIABLE_OF_FIRST_VARIABLE");
  /** the statement itself */
  public static final Object SELF = new Selector("SELF");
  /** the variables after the first one, as a list */
  public static final Object AFTER_FIRST_VARIABLE = new Selector("AFTER_FIRST_VARIABLE");
  /** all variables, as a list */
  public static final Object ALL_VARIABLES = new Selector("ALL_VARIABLES");

  private final Object selector;

  public RuleSelect(Object selector) {
    this.selector = selector;
  }

  @Override
  protected Object callImpl(RuleContext<Statement>... context) throws Exception {
    return select(context[0].getToTransform(), selector, true);
  }

  /**
   * @param statement the statement to select from, may be null
   * @param rule a selector, a Statement (selects itself), a String (selects a comment with this
   *          text) or a Callable (called with a RuleContext of the statement)
   * @param nullIfMissing if true, a missing part (e.g. the second variable of a statement with one
   *          variable) is selected as null, otherwise it throws an IllegalStateException
   * @return the selected part: a Statement, a list of statements or null
   */
  public static Object select(Statement statement, Object rule, boolean nullIfMissing) throws Exception {
    if (rule == null || rule == NULL) {
      return null;
    } else if (rule instanceof Statement) {
      return rule;
    } else if (rule instanceof String) {
      return Basics.comment((String) rule);
    } else if (rule instanceof Callable) {
      return ((Callable<RuleContext<Statement>, Object>) rule).call(new RuleContext<Statement>(null, null, statement, statement, false, null));
    } else if (rule == SELF) {
      return statement;
    }
    List<Statement> variables = statement == null ? null : statement.getVariables();
    if (variables == null) {
      variables = Collections.emptyList();
    }
    if (rule == USE_VARIABLES || rule == ALL_VARIABLES) {
      return variables;
    } else if (rule == AFTER_FIRST_VARIABLE) {
      return variables.size() > 1 ? variables.subList(1, variables.size()) : Collections.emptyList();
    } else if (rule == NAME) {
      return statement == null ? null : statement.getNameOfInstance();
    }
    Statement first = variable(variables, 0, rule, nullIfMissing);
    if (rule == FIRST_VARIABLE) {
      return first;
    } else if (rule == SECOND_VARIABLE) {
      return variable(variables, 1, rule, nullIfMissing);
    } else if (rule == THIRD_VARIABLE) {
      return variable(variables, 2, rule, nullIfMissing);
    } else if (rule == FOURTH_VARIABLE) {
      return variable(variables, 3, rule, nullIfMissing);
    } else if (rule == NAME_OF_FIRST_VARIABLE) {
      return first == null ? null : first.getNameOfInstance();
    } else if (rule == FIRST_VARIABLE_OF_FIRST_VARIABLE) {
      return first == null ? null : variable(first.getVariables(), 0, rule, nullIfMissing);
    }
    throw new IllegalStateException("rule not supported: " + rule);
  }

  private static Statement variable(List<Statement> variables, int index, Object rule, boolean nullIfMissing) {
    if (variables != null && index < variables.size()) {
      return variables.get(index);
    }
    if (nullIfMissing) {
      return null;
    }
    throw new IllegalStateException("no variable for " + rule);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ": " + selector;
  }

  /** a selector constant, named for debugging */
  private static final class Selector {
    private final String name;

    private Selector(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }
}
