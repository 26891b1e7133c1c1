/*
 * Writes an operation as MathML: an optional prefix, the statement's arguments separated by the
 * infix parts, and an optional suffix, grouped in an mrow created through the context's
 * MathMLGenerator. String parts become mo elements, while other parts are passed to the generator
 * as element descriptions. A statement without arguments writes only its set parts. A single
 * argument with no prefix or suffix is delegated to the generator without grouping.
 */
package net.sf.melvador.demos.pojo.math.studies;

import java.util.List;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.java.booster.essentials.meta.objects.GraphElementDescription;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Prepares the creation of MathML.
 */
public class WriteOperation
  extends Write
{
  private Object prefix;
  /**
   * Null or an array: setInfix wraps a single value in a one-element array and keeps a given array
   * itself.
   */
  private Object [] infix;
  private Object suffix;

  private WriteOperation ()
  {}




  public WriteOperation (Object infix)
  {
    super();
    setInfix(infix);
  }




  public WriteOperation (Object prefix, Object infix, Object suffix)
  {
    super();
    this.prefix = prefix;
    setInfix(infix);
    this.suffix = suffix;
  }
  
  
  
  
  public static WriteOperation prefix (Object prefix)
  {
    return new WriteOperation(prefix, null, null);
  }
  
  
  
  
  public static WriteOperation suffix (Object suffix)
  {
    return new WriteOperation(null, null, suffix);
  }
  
  
  
  
  public Object getPrefix ()
  {
    return prefix;
  }




  public void setPrefix (Object prefix)
  {
    this.prefix = prefix;
  }




  public Object[] getInfix ()
  {
    return infix;
  }




  public void setInfix (Object infix)
  {
    if (infix != null)
    {
      if (infix instanceof Object[])
      {
        this.infix = (Object[]) infix;
      }
      else
      {
        this.infix = new Object [] {infix};
      }
    }
    else
    {
      this.infix = null;
    }
  }




  public Object getSuffix ()
  {
    return suffix;
  }




  public void setSuffix (Object suffix)
  {
    this.suffix = suffix;
  }




  @Override
  protected Node callImpl (RuleContext <Statement> ...parameters) throws Exception
  {
    RuleContext <Statement> context = parameters[0];

    Node parent = context.getParent();
    boolean mathmlResultNeeded = true;
    Document doc = context.getDoc();
    MathMLGenerator mathml = context.getMathMlGenerator();

    List <Statement> args = context.getToTransform().getVariables();
    // Without arguments the parts themselves are the content; when more than one is set they share
    // a new mrow, which is returned, and they are written with mathmlResultNeeded false.
    if (args.isEmpty())
    {
      int nullCounter = ContainerBoostUtils.countNulls(prefix, infix, suffix);
      if (nullCounter == 0)
      {
        return null;
      }

      int notNull = 3 - nullCounter;
      if (notNull > 1)
      {
        parent = mathml.addNestedElements(
        doc, parent, null, null,
          GraphElementDescription.createNestedParentElements("mrow"));
        mathmlResultNeeded = false;
      }

      Node first = mathml.callWith(
        new RuleContext <Statement> (
          doc, parent, prefix, null, mathmlResultNeeded, mathml));

      Node second = null;
      if (this.infix != null)
      {
        for (Object inf: infix)
        {
          second = mathml.callWith(
            new RuleContext <Statement> (
              doc, parent, inf, null, mathmlResultNeeded, mathml));
        }
      }

      Node third = mathml.callWith(
        new RuleContext <Statement> (
          doc, parent, suffix, null, mathmlResultNeeded, mathml));

      // With a single set part, the node written for it is returned; with several infix entries
      // only the node of the last one is kept.
      if (notNull > 1)
      {
        return parent;
      }
      else
      {
        if (prefix != null)
        {
          return first;
        }
        else
        {
          if (this.infix != null)
          {
            return second;
          }
          else
          {
            return third;
          }
        }
      }
    }

    GraphElementDescription operationReference = null;
    // A single argument without prefix or suffix needs no grouping and no infix, so it is written
    // straight into the parent.
    if (prefix == null && suffix == null && args.size() == 1)
    {
      return mathml.callWith(
        new RuleContext <Statement> (
          doc, parent, args.get(0), null, mathmlResultNeeded, mathml));
    }

    Object [] elements;
    Integer elementsIndex = null;
    parent = mathml.addNestedElements(
      doc, parent, null, null,
      GraphElementDescription.createNestedParentElements("mrow"));

    if (prefix == null)
    {
      elements = null;
    }
    else
    {
      // A String prefix becomes an mo element; any other prefix is used as the element
      // description, and whatever addNestedElements returns becomes the parent of all that
      // follows.
      if (prefix instanceof String)
      {
        elements = new Object [] {
          operationReference, "mo", prefix};
        elementsIndex = 0;
      }
      else
      {
        elements = new Object [] {prefix};
      }
    }
    if (elements != null)
    {
      parent = mathml.addNestedElements(
        doc, parent, elementsIndex, null,
        elements);
    }

    boolean first = true;
    Node newParent;
    for (Object arg: args)
    {
      newParent = parent;
      // Infix parts go before every non-null argument except the first, e.g. args [a, b, c] with
      // infix + give a + b + c; a non-String infix yields a node into which the following argument
      // is written.
      if (this.infix != null && arg != null)
      {
        if (!first)
        {
          for (Object inf: infix)
          {
            if (inf instanceof String)
            {
              mathml.addNestedElements(
                doc, parent,
                null, null,
                operationReference,
                "mo", inf);
            }
            else
            {
              newParent = mathml.addNestedElements(
                doc, parent,
                null, null,
                operationReference, inf);
            }
          }
        }
      }
      // Cleared after a null argument too, so the next argument still gets an infix before it.
      first = false;

      // Arguments are written with the context's original statement and without requesting a
      // separate result node.
      mathml.callWith(
        new RuleContext <Statement> (
          doc, newParent, arg, context.getOriginal(), false, mathml));
    }

    // The suffix goes last inside the grouping, as mo for a String or as an element description
    // otherwise.
    if (suffix != null)
    {
      if (suffix instanceof String)
      {
        mathml.addNestedElements(
          doc, parent,
          null, null,
          operationReference, "mo", suffix);
      }
      else
      {
        mathml.addNestedElements(
          doc, parent,
          null, null,
          operationReference, suffix);
      }
    }

    // Returns the mrow, or the node returned for the prefix when one was set.
    return parent;
  }
}
