/*
 * Builds a new Statement from the one held in a RuleContext. A creator rule produces the result,
 * each variable rule yields its variables, an optional name rule sets its instance name, and the
 * input's defining names may be appended at the end. Variable rules given as arrays run as nested
 * transformations built by create on the same context. Other variable rules are resolved against
 * the input through RuleSelect.
 */
package net.sf.melvador.demos.pojo.math.studies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.Relation;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

/**
 * Called to transform an argument.
 * Create new Statement from the supplied Statement
 * whereas its variables are re-evaluated
 */
public class RuleTransformation extends CallableAbstraction<RuleContext <Statement>, Statement>
{
  /**
   * Either a Statement, which callImpl wraps in a RuleStatementCreator, or a Callable from
   * Statement to Statement; anything else fails with a ClassCastException when callImpl runs.
   */
  private Object statementCreatorRule;
  /**
   * Each entry is null, an Object[] laid out as create expects, or a selector handed to
   * RuleSelect.select.
   */
  private Object variableRules[];
  private Object nameRule;

  private RuleTransformation ()
  {}




  public RuleTransformation (
    Object statementCreatorRule,
    Object... variableRules)
  {
    super ();
    this.statementCreatorRule = statementCreatorRule;
    this.variableRules = variableRules;
  }




  public static RuleTransformation createWithName (
    Object statementCreatorRule,
    Object nameRule,
    Object... variableRules)
  {
    RuleTransformation result = new RuleTransformation(statementCreatorRule, variableRules);
    result.nameRule = nameRule;
    return result;
  }




  /**
   * The first element is the creator rule and the rest are variable rules, e.g. create(s, a, b)
   * gives creator s and variable rules [a, b]; at least one element is required.
   */
  public static RuleTransformation create (Object... statementAndVariables)
  {
    Object[] variableRules = new Object[0];
    if (statementAndVariables.length > 1)
    {
      variableRules = Arrays.copyOfRange(statementAndVariables, 1, statementAndVariables.length);
    }
    return new RuleTransformation(
      statementAndVariables[0],
      variableRules);
  }




  private void checkBreakpoint (Statement toCheck)
  {
    Statement breakpoint = Relation.HOMOGENOUS_RELATION;
    if (breakpoint != null && breakpoint.is(toCheck))
    {
      getLog().debug("breakpoint");
    }
  }




  @Override
  protected Statement callImpl (RuleContext <Statement> ...maxOneContext) throws Exception
  {
    // Without a context, or with a null one, the transformation runs on a null input and names are
    // never appended.
    Statement toTransform = null;
    RuleContext <Statement> context = null;
    if (maxOneContext.length > 0)
    {
      context = maxOneContext[0];
      if (context != null)
      {
        toTransform = context.getToTransform();
      }
    }

    boolean displayIdentifyingName = false;
    if (toTransform != null)
    {
      displayIdentifyingName = toTransform.isDisplayIdentifyingName();
    }

    checkBreakpoint(toTransform);

    Callable <Statement, Statement> trafoRule;
    if (statementCreatorRule instanceof Statement)
    {
      trafoRule = new RuleStatementCreator((Statement) statementCreatorRule);
    }
    else
    {
      trafoRule = (Callable <Statement, Statement>) statementCreatorRule;
    }
    Statement result = trafoRule.call(toTransform);

    ArrayList <Statement> variables = new ArrayList<Statement> ();
    for (int i=0; i<variableRules.length; i++)
    {
      Object variable = useRule(variableRules[i], displayIdentifyingName, toTransform, context);
      // Null and Statement results become single variables, Collections are flattened into the
      // list, and results of any other type are dropped.
      if (variable == null || variable instanceof Statement)
      {
        variables.add((Statement) variable);
      }
      else
      {
        if (variable instanceof Collection)
        {
          variables.addAll((Collection <? extends Statement>) variable);
        }
      }
    }
    result.setVariables(variables);

    if (nameRule != null)
    {
      result.setNameOfInstance((Statement) useRule(nameRule, false, toTransform, context));
    }

    // Appends the input's defining names, blank separated, after the finished result.
    if (displayIdentifyingName)
    {
      result = Basics.blankSeparated(result, Basics.defNames(toTransform));
    }

    return result;
  }




  private Object useRule (
    Object rule,
    boolean displayIdentifyingName,
    Statement toTransform,
    RuleContext <Statement> context)
    throws Exception
  {
    Object variable;
    if (rule == null)
    {
      variable = null;
    }
    else
    {
      // An array rule is a nested transformation on the same context and so on the same input
      // object; clearing its flag keeps the nested result from getting names appended too, and
      // finally restores the flag even if the nested call throws.
      if (rule.getClass().isArray())
      {
        if (displayIdentifyingName)
        {
          toTransform.setDisplayIdentifyingName(false);
        }
        try
        {
          variable = create((Object[]) rule).call(context);
        }
        finally
        {
          if (displayIdentifyingName)
          {
            toTransform.setDisplayIdentifyingName(true);
          }
        }
      }
      else
      {
        // Non-array rules are looked up in the input by RuleSelect.
        variable = RuleSelect.select(toTransform, rule, true);
      }
    }
    return variable;
  }




  @Override
  public String toString ()
  {
    // Shows the creator and variable rules; the name rule is not included.
    return new StringBuilder(getClass().getSimpleName()).
      append(": ").
      append(statementCreatorRule).
      append(" ").
      append(Arrays.asList(variableRules)).
      toString();
  }
}
