package net.sf.melvador.demos.pojo.math.studies;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

import org.w3c.dom.Node;

/**
 * Prepares the creation of MathML.
 */
public abstract class Write
  extends CallableAbstraction <RuleContext <Statement>, Node>
{
}
