/*
 * Picks one of several MathML writers for a statement by the statement's display level and
 * delegates the whole call to it. The variants array is indexed by level. A missing entry falls
 * back to the nearest lower level and finally to the default variant.
 */
package net.sf.melvador.demos.pojo.math.studies;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.utils.Check;

import org.w3c.dom.Node;

/**
 * Prepares the creation of MathML.
 */
public class WriteExtended
  extends Write
{
  /**
   * Indexed by display level; entries may be null and are then skipped by getVariant.
   */
  private Callable <RuleContext <Statement>, Node> [] variants;

  private WriteExtended ()
  {}




  private WriteExtended (Callable <RuleContext <Statement>, Node> ...variantsFromShortDefaultExtended)
  {
    super ();
    this.variants = variantsFromShortDefaultExtended;
  }




  /**
   * Stores null, the default and the extended variant at positions 0, 1 and 2; only the default
   * variant must be non-null.
   */
  public static WriteExtended defaultExtended (Callable <RuleContext <Statement>, Node> defaultVariant, Callable <RuleContext <Statement>, Node> extendedVariant)
  {
    Check.notNull(defaultVariant, "defaultVariant");
    return new WriteExtended(null, defaultVariant, extendedVariant);
  }




  public static WriteExtended shortDefault (Callable <RuleContext <Statement>, Node> ...shortDefaultOptionalExtendedVariant)
  {
    Check.notNull(shortDefaultOptionalExtendedVariant[Statements.SHORT], "shortVariant");
    Check.notNull(shortDefaultOptionalExtendedVariant[Statements.DEFAULT], "defaultVariant");
    return new WriteExtended(shortDefaultOptionalExtendedVariant);
  }




  @Override
  protected Node callImpl (RuleContext <Statement> ...parameters) throws Exception
  {
    RuleContext <Statement> context = parameters[0];
    Statement statement = context.getToTransform();

    Callable <RuleContext <Statement>, Node> used = null;

    int displayLevel = statement.getDisplayLevel();
    used = getVariant(displayLevel);
    if (used == null)
    {
      used = variants[Statements.DEFAULT];
    }
    Check.notNull(used, "used");
    return used.call(context);
  }




  /**
   * Searches downward from displayLevel for the first non-null entry, e.g. with [null, d, e] level
   * 5 steps down to 2 and returns e, while level 0 finds nothing and returns null, so callImpl
   * falls back to the default.
   */
  private Callable <RuleContext <Statement>, Node> getVariant (int displayLevel)
  {
    Callable <RuleContext <Statement>, Node> used = null;
    if (displayLevel > -1)
    {
      if (variants.length > displayLevel)
      {
        used = variants[displayLevel];
      }
      if (used == null)
      {
        used = getVariant(displayLevel - 1);
      }
    }
    return used;
  }
}
