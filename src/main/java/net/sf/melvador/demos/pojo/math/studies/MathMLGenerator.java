/*
 * Renders math statements as MathML DOM nodes. callImpl receives a document, a parent node and the
 * statements, adds a "math" element and hands the statements to callWith. callWith dispatches on
 * the value's type: strings, HTML tags, collections, arrays (transformation rules), element
 * descriptions and statements. A statement is checked against a few special cases, then the
 * OPERATIONS map, then the RULES map, then built-in fallbacks such as tables, variables and
 * references. OPERATIONS and RULES are static and shared by every instance. OPERATIONS stays null
 * until a constructor has run, so callWith can only be used on a constructed generator.
 */
package net.sf.melvador.demos.pojo.math.studies;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.text.html.HTML;

import net.sf.melvador.demos.pojo.math.MathML;
import net.sf.melvador.demos.pojo.math.MathStudies;
import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.BasicsFactory;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.VariableExamples;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.Numbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.Relation;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;
import net.sf.melvador.java.booster.basic.meta.DocumentationContext;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;
import net.sf.melvador.java.booster.essentials.meta.objects.GraphElementDescription;
import net.sf.melvador.java.booster.essentials.meta.objects.TextDescription;
import net.sf.melvador.java.booster.essentials.utils.Check;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.DomBoostUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Transforms statements into MathML markup.
 */
public class MathMLGenerator extends CallableAbstraction<Object, Node> 
implements VariableExamples {

  /**
   * When a statement being displayed matches this one through is(), callWith prints a line and
   * logs a debug message, giving a fixed place to stop in a debugger; setting null turns both
   * checks off.
   */
  private Statement breakpoint = Relation.BINARY_RELATION;
  
  private MathML mathml = MathML.createPreferredMarkup();
  /**
   * Language context passed to MathStudies.translateTermDefinition wherever a name or title is
   * written; it stays null when the no-argument constructor is used.
   */
  private DocumentationContext contextWithLanguage;
  
  //@formatter:off
  private static Object 
    USE_VARIABLES = RuleSelect.USE_VARIABLES,
    
    NULL = RuleSelect.NULL,
    FIRST_VARIABLE = RuleSelect.FIRST_VARIABLE,
    SECOND_VARIABLE = RuleSelect.SECOND_VARIABLE,
    THIRD_VARIABLE = RuleSelect.THIRD_VARIABLE,
    FOURTH_VARIABLE = RuleSelect.FOURTH_VARIABLE,
    NAME = RuleSelect.NAME,
    NAME_OF_FIRST_VARIABLE = RuleSelect.NAME_OF_FIRST_VARIABLE,
    FIRST_VARIABLE_OF_FIRST_VARIABLE = RuleSelect.FIRST_VARIABLE_OF_FIRST_VARIABLE,
    SELF = RuleSelect.SELF,

    AFTER_FIRST_VARIABLE = RuleSelect.AFTER_FIRST_VARIABLE,

    ALL_VARIABLES = RuleSelect.ALL_VARIABLES;

  /**
   * operators to display as operator after each variable
   */
  private static Map<Statement, WriteOperation> OPERATIONS;
  

  /**
   * Display rules keyed by statement, filled through displayRule and consulted by callWith only
   * after no OPERATIONS entry matched; because this is a HashMap, which rule wins when several
   * keys match the same statement is not defined.
   */
  private static Map<Statement, Callable<RuleContext<Statement>, Node>> RULES = new HashMap<>();

  public static RuleTransformation NAME_OF_DEFINITION;

  public static Write WRITE_NAME_OF_DEFINITION;

  public static RuleTransformation NAME_OF_INSTANCE;

  public static Write WRITE_NAME_OF_INSTANCE;

  public static final Write WRITE_NAME = new WriteMulti(NAME);

  /**
   * The pieces are written in the order given: the statement's name, the literal ":= (", the first
   * variable, a comma and the second variable, then a closing ")".
   */
  public static final Write WRITE_NAME_DEFINED_AS_FIRST_SECOND = new WriteMulti(NAME, ":= (", FIRST_VARIABLE, ",", SECOND_VARIABLE, ")");
  
  public static final Write WRITE_NAME_DEFINED_AS_FIRST_SECOND_THIRD = new WriteMulti(NAME, ":= (", FIRST_VARIABLE, ",", SECOND_VARIABLE, ",", THIRD_VARIABLE, ")");

  
  public static final Write WRITE_OPERATION_COMMA_SEPARATED = new WriteOperation(", ");
  
  public static final Write WRITE_OPERATION_EQUALS = new WriteOperation("=");

  /**
   * Unlike the single-argument operations above, this one receives three pieces (an opening
   * bracket, a separator and a closing bracket); the constructor maps brackets, pairs, tuples and
   * relations to it.
   */
  public static final Write WRITE_OPERATION_BRACKETS_AND_COMMA = new WriteOperation("(", ", ", ")");

  public static Write SHORT_NAME_DEFAULT_TUPLE_EXTENDED_DEFINED;

  public static Callable selectFirstVariable = new RuleSelect(FIRST_VARIABLE);

  public static Write WRITE_DELEGATE_TO_FIRST_VARIABLE;
  
  public static final CallableAbstraction<RuleContext<Statement>, Node> MISSING_DISPLAY = new WriteMulti("MISSING DISPLAY !!!");

  static {
    // the units read the writers that Basics sets
    BasicsFactory.initializeBasics();
  }
  
  /**
   * The first description nests mtable, mtr and mtd and selects index 0, the mtable. The second
   * nests mtr, mtd and the operator and selects index 1, the mtd, so each later row gets its own
   * cell holding the operator.
   */
  public static CallableAbstraction<RuleContext<Statement>, Node> writeMultiline(Statement operator) {
    return new WriteOperation(
        GraphElementDescription.createNestedParentElementsWithIndex(0, "mtable", "mtr", "mtd"), 
        GraphElementDescription.createNestedParentElementsWithIndex(1, "mtr", "mtd", operator), 
        null);
  }


  /**
   * Same table start as writeMultiline, but the second piece is an array of two descriptions: one
   * mtr/mtd row holding the operator and a separate empty mtr/mtd row.
   */
  public static CallableAbstraction<RuleContext<Statement>, Node> writeMultilineOperatorSeparate(Statement operator) {
    return new WriteOperation(
        GraphElementDescription.createNestedParentElementsWithIndex(0, "mtable", "mtr", "mtd"), 
        new Object[] {
            GraphElementDescription.createNestedParentElementsWithIndex(1, "mtr", "mtd", operator), 
            GraphElementDescription.createNestedParentElementsWithIndex(1, "mtr", "mtd") },
        null);
  }


  /**
   * Loads the library and then rebuilds the static OPERATIONS map, so every new instance replaces
   * the map that earlier instances share.
   */
  public MathMLGenerator() {
    // The units register their display rules when loaded: load them all (Basics first).
    BasicsFactory.initializeLibrary();
    // Rows alternate: an even row lists statements, and the first entry of the following odd row
    // is the WriteOperation they all map to. For example, rows 0 and 1 map COMMA_SEPARATED,
    // INDEXED_FAMILY_FINITE and TUPLE_WITHOUT_BRACKETS to WRITE_OPERATION_COMMA_SEPARATED. The row
    // count must stay even or the loop reads past the end.
    Object[][] operationsArray = {
        {
          Basics.COMMA_SEPARATED,
          RelationBinary.INDEXED_FAMILY_FINITE,
          Tuples.TUPLE_WITHOUT_BRACKETS
        },
        {
          WRITE_OPERATION_COMMA_SEPARATED,
        },
        {
          Basics.BLANK_SEPARATED,
        },
        {
          new WriteOperation("\u00A0"),
        },
        {
          Basics.NOT_SEPARATED,
        },
        {
          new WriteOperation(null),
        },
        {
          Basics.MULTILINE,
        },
        {
          new WriteOperation(
              GraphElementDescription.createNestedParentElementsWithIndex(0, "mtable", "mtr", "mtd"), 
              GraphElementDescription.createNestedParentElements("mtr", "mtd"), 
              null),
        },
        {
          Basics.MANTISSA_INDEX_EXPONENT,
        },
        {
          new WriteOperation(
              GraphElementDescription.createNestedParentElements("mmultiscripts"), 
              GraphElementDescription.createNestedParentElements("mrow"), 
              null),
        },
        {
          Basics.UNDEROVER,
        },
        {
          new WriteOperation(
              GraphElementDescription.createNestedParentElements("munderover"), 
              GraphElementDescription.createNestedParentElements("mrow"), 
              null),
        },
        {
          Logic.BRACKET,
          Tuples.ORDERED_PAIR,
          Tuples.TUPLE,
          Relation.N_ARY_RELATION,
          Relation.UNARY_RELATION,
          Relation.BINARY_RELATION,
        },
        {
          WRITE_OPERATION_BRACKETS_AND_COMMA,
        },
    };
    //@formatter:on

    OPERATIONS = new HashMap<>();

    // Steps two rows at a time. If the same statement is listed twice, the later put replaces the
    // earlier mapping.
    for (int i = 0; i < operationsArray.length; i += 2) {
      Object[] statements = operationsArray[i];
      Object[] rule = operationsArray[i + 1];
      for (Object statement : statements) {
        // The casts require every even-row entry to be a Statement and every odd-row head to be a
        // WriteOperation; any other type fails with a ClassCastException.
        OPERATIONS.put((Statement) statement, (WriteOperation) rule[0]);
      }
    }

  }

  /**
   * Runs the full library load and OPERATIONS setup first, then keeps the language context for
   * name translation.
   */
  public MathMLGenerator(DocumentationContext contextWithLanguage) {
    this();
    this.contextWithLanguage = contextWithLanguage;
  }

  private Element addTag(Document doc, Node parent, String tag) throws Exception {
    return DomBoostUtils.appendElement(doc, parent, tag);
  }

  /**
   * 
   * @param doc not null
   * @param parent not null
   * @param returnElementIndex index of element to return or null if last node should be returned
   * @param original the statement the elements are written for
   * @param elements the nested elements to write
   * @throws Exception
   */
  public Node addNestedElements(Document doc, Node parent, Integer returnElementIndex, Statement original, Object... elements) throws Exception {
    // Each element is written into the node produced by the previous one, so the elements nest.
    // Every string except the last becomes a parent tag, and the last string is written as text.
    // For example, ("mo", "+") gives an mo element holding the text "+". A null element leaves the
    // parent unchanged, because callWith returns the parent for null.
    int size = elements.length;
    // With returnElementIndex 0, result stops at the first written node (the outer tag). With
    // null, it ends at the last node written.
    int returnIndex = returnElementIndex == null ? Integer.MAX_VALUE : returnElementIndex;
    int index = 0;

    Node result = parent;

    for (Object element : elements) {
      if (element instanceof String && index < size - 1) {
        element = GraphElementDescription.createNestedParentElements(element);
      }
      parent = callWith(new RuleContext(doc, parent, element, original, false, this));
      if (index <= returnIndex) {
        result = parent;
      }
      ++index;
    }

    return result;
  }

  private Element addAnchor(Document doc, Node parent, Statement definition) throws Exception {
    // The link target is the fragment "#" followed by the definition's identifying name, so it
    // points at the element carrying that id.
    Element result = addTag(doc, parent, "a");
    result.setAttribute("href", "#" + definition.getIdentifyingName());
    return result;
  }

  private Node addMo(Document doc, Node parent, Object operator, Statement anchorRef) throws Exception {
    // Writes an anchor for anchorRef, an mo inside that anchor, and the operator inside the mo,
    // then returns the innermost node.
    return addNestedElements(doc, parent, null, null, GraphElementDescription.createReference(anchorRef), "mo", operator);
  }

  /**
   * Writes the mantissa with optional index and exponent (as mmultiscripts).
   * Pre-index and pre-exponent are not supported.
   */
  private Node addMultiscript(Document doc, Node parent, Statement original, Object mantissa, Object index, Object exponent, Object preIndex, Object preExponent) throws Exception {
    // Only pre-index and pre-exponent are rejected; index and exponent may each be null.
    if (preIndex != null || preExponent != null) {
      throw new IllegalStateException("not yet implemented");
    } else {
      Node result = parent;
      boolean scriptsAreNull = Check.allNull(false, null, index, exponent, preIndex, preExponent);
      // When index and exponent are both absent, no mmultiscripts wrapper is made and the mantissa
      // goes straight into the parent.
      if (!scriptsAreNull) {
        result = addTag(doc, parent, "mmultiscripts");
      }
      // Mantissa, index and exponent are written with mathmlResultNeeded true, so a plain string
      // such as a variable name is wrapped in an mo element.
      Node mantissaElement = callWith(new RuleContext(doc, result, mantissa, original, true, this));
      if (scriptsAreNull) {
        return mantissaElement;
      }
      if (index != null) {
        callWith(new RuleContext(doc, result, index, original, true, this));
      } else {
        // MathML multiscripts are positional, so a missing index still needs a none placeholder to
        // keep the exponent in the superscript slot; for "x" with index "i" the result is
        // mmultiscripts(x, i, none).
        addTag(doc, result, "none");
      }
      if (exponent != null) {
        callWith(new RuleContext(doc, result, exponent, original, true, this));
      } else {
        addTag(doc, result, "none");
      }

      return result;
    }
  }

  private Node append(Document doc, Node parent, Object toBeAppended, boolean throwExceptionIfNull) {
    // A null value is either rejected through Check.notNull or silently skipped with a null
    // return, depending on throwExceptionIfNull.
    if (toBeAppended == null) {
      if (throwExceptionIfNull) {
        Check.notNull(toBeAppended, "toBeAppended");
      } else {
        return null;
      }
    }
    if (toBeAppended instanceof String) {
      return DomBoostUtils.appendText(doc, parent, (String) toBeAppended);
    } else if (toBeAppended instanceof HTML.Tag) {
      return DomBoostUtils.appendElement(doc, parent, toBeAppended);
    } else {
      // Only String and HTML.Tag can be appended; any other type raises an IllegalStateException.
      throw new IllegalStateException("type not supported yet: " + toBeAppended.getClass().getSimpleName());
    }
  }

  private Statement transform(Statement original, Object[] transformationRule) throws Exception {
    // The rule array is applied to the original statement. The context has no document or parent
    // because nothing is written, and the result is cast to Statement.
    return (Statement) RuleTransformation.create(transformationRule).call(new RuleContext(null, null, original, original, false, this));
  }

  @Override
  protected Node callImpl(Object... documentNodeStatement) throws Exception {
    // The arguments must come in the order document, parent node, statements.
    Document doc = (Document) documentNodeStatement[0];
    Node parent = (Node) documentNodeStatement[1];
    Object statements = documentNodeStatement[2];
    Node result = addTag(doc, parent, "math");
    callWith(new RuleContext(doc, result, statements, null, false, this));
    // Returns the new math element itself, not the node that the content writing ended on.
    return result;

  }

  public void setBreakpoint(Statement breakpoint) {
    this.breakpoint = breakpoint;
  }

  /**
   * very general rules to choose display
   * @param context the element to display; its mathmlResultNeeded flag is true, if mathml markup (such as mo) needs to be added
   * @return
   * @throws Exception
   */
  public Node callWith(RuleContext context) throws Exception {
    Document doc = context.getDoc();
    Node parent = context.getParent();
    Object parameter = context.getToTransform();
    Statement original = context.getOriginal();
    boolean mathmlResultNeeded = context.isMathmlResultNeeded();

    Node returnValue = null;

    if (parameter == null) {
      return parent;
    }

    if (parameter instanceof String) {
      if (mathmlResultNeeded) {
        // Return index 0 makes the wrapping mo element the result, not the text inside it.
        return addNestedElements(doc, parent, 0, null, "mo", parameter);
      } else {
        return DomBoostUtils.appendText(doc, parent, (String) parameter);
      }

    } else if (parameter instanceof HTML.Tag) {
      if (mathmlResultNeeded) {
        // With a null return index the result is the tag element created inside the mo, unlike the
        // string case above.
        return addNestedElements(doc, parent, null, null, "mo", parameter);
      } else {
        return DomBoostUtils.appendElement(doc, parent, parameter);
      }

    } else if (parameter instanceof Collection) {
      // Each element is written in turn under the same parent with a null original, and the node
      // of the last one is returned; an empty collection returns null.
      for (Object param : ((Collection<Object>) parameter)) {
        returnValue = callWith(new RuleContext(doc, parent, param, null, false, this));
      }
      return returnValue;

    } else if (parameter.getClass().isArray()) {
      // An array is read as a transformation rule on the current original, and the transformed
      // statement is then written; this needs a non-null original, which callers in a collection
      // do not pass.
      return callWith(new RuleContext(doc, parent, transform(original, (Object[]) parameter), null, false, this));

    } else if (parameter instanceof GraphElementDescription) {
      return addElement(doc, parent, (GraphElementDescription) parameter);

    } else if (parameter instanceof Statement) {
      Node result = null;
      Statement statement = (Statement) parameter;
      if (breakpoint != null && breakpoint.is(statement)) {
        System.out.println("debug here");
      }
      List<Statement> variables = statement.getVariables();
      // A null variable list is treated as empty, so the later checks on the variables never see
      // null.
      if (variables == null) {
        variables = Collections.EMPTY_LIST;
      }

      Statement firstVariable = null;
      Statement secondVariable = null;
      if (!variables.isEmpty()) {
        int size = variables.size();
        firstVariable = variables.get(0);
        if (size > 1) {
          secondVariable = variables.get(1);
        }
      }
      if (Basics.COMMENT.is(statement) || Numbers.NUMBER_INFORMAL.is(statement)) {
        // A null description gives a null result here, so the statement goes on to the OPERATIONS
        // and RULES lookups.
        result = append(doc, parent, statement.getDescription(), false);
      } else if (Basics.DEF_NAMES.is(statement)) {
        // Translated names are separated by ", ". With no variables, returnValue stays null and
        // the later lookups decide the output.
        boolean first = true;
        for (Statement variable : variables) {
          if (!first) {
            append(doc, parent, ", ", true);
          } else {
            first = false;
          }
          returnValue = callWith(new RuleContext(doc, parent, MathStudies.translateTermDefinition(contextWithLanguage, variable), null, false, this));
        }
        result = returnValue;
      }
      if (result == null) {
        // The first key whose is() matches wins and the loop stops; with HashMap ordering,
        // overlapping keys have no fixed priority.
        for (java.util.Map.Entry<Statement, WriteOperation> operation : OPERATIONS.entrySet()) {
          if (operation == null) {
            throw new NullPointerException("operator must not be null");
          }
          if (operation.getKey() == null) {
            throw new NullPointerException("operator key must not be null of " + operation);
          }
          if (operation.getKey().is(statement)) {
            result = operation.getValue().call(new RuleContext(doc, parent, statement, original, mathmlResultNeeded, this));
            break;
          }
        }
      }
      if (result == null) {
        for (java.util.Map.Entry<Statement, Callable<RuleContext<Statement>, Node>> template : RULES.entrySet()) {
          if (template.getKey().is(statement)) {
            if (breakpoint != null && breakpoint.is(statement)) {
              getLog().debug("breakpoint");
            }
            result = template.getValue().call(new RuleContext(doc, parent, statement, original, mathmlResultNeeded, this));
            break;
          }
        }
      }
      // Built-in fallbacks run only when neither map produced a node.
      if (result == null) {
        if (Basics.MATH_TABLE.is(statement)) {
          // The statement is first converted by Basics.toTable, and the converted value is then
          // written through callWith.
          result = callWith(new RuleContext(doc, parent, Basics.toTable(statement), null, false, this));
        } else if (Basics.TABLE.is(statement)) {
          Element table = DomBoostUtils.appendElement(doc, parent, "table", ContainerBoostUtils.createMap("border", "1px"));
          Element head = DomBoostUtils.appendElement(doc, table, "thead");
          Element body = DomBoostUtils.appendElement(doc, table, "tbody");
          // The raw data must be an Object[][]; the first row goes into thead as th cells and
          // every later row into tbody as td cells, and an empty matrix leaves both sections
          // empty.
          Object[][] matrix = (Object[][]) statement.getRawData();
          boolean firstRow = true;
          for (Object[] row : matrix) {
            Element node = firstRow ? head : body;
            Element tr = DomBoostUtils.appendElement(doc, node, "tr");
            for (Object col : row) {
              String tag = firstRow ? "th" : "td";
              Element cell = DomBoostUtils.appendElement(doc, tr, tag);
              // Cell content is written with mathmlResultNeeded false, so strings become plain
              // text, not mo elements.
              callWith(new RuleContext(doc, cell, col, null, false, this));

            }
            firstRow = false;
          }
          result = table;
        } else if (Logic.VARIABLE.is(statement) || ClassesSets.CLASS.is(statement)) {
          // Identifier entry 3 is shown as the name (a bare definition without one shows its
          // title). Any variables become a blank-separated subscript index.
          String name = statement.getIdentifier().size() > 3 ? statement.getIdentifier().get(3) : (String) MathStudies.translateTermDefinition(contextWithLanguage, statement);
          // The index stays null when there are no variables, and addMultiscript then writes only
          // the name with no mmultiscripts wrapper.
          Statement index = null;
          if (!variables.isEmpty()) {
            index = Basics.blankSeparated(variables);
          }
          result = addMultiscript(doc, parent, original, name, index, null, null, null);
        } else if (References.REFERENCE.is(statement)) {
          // Reference parts are read by position: 0 base reference, 1 display text, 3 URL, 5 URL
          // suffix, and the base's own entry 4 is a URL prefix.
          List<Statement> parts = statement.getVariables();
          Statement baseReference = parts.get(0);
          if (baseReference != null) {
            Statement urlPrefix = baseReference.getVariables().get(4);
            Statement urlSuffix = parts.get(5);
            Statement[] url = null;
            // A prefix and suffix pair takes precedence; their identifier entries 3 are joined
            // without a separator to form the href. Otherwise part 3 alone is used, and with
            // neither the text is written without a link.
            boolean hasUrl = urlPrefix != null && urlSuffix != null;
            if (hasUrl) {
              url = new Statement[] { urlPrefix, urlSuffix };
            } else if (parts.get(3) != null) {
              url = new Statement[] { parts.get(3) };
            }
            Node node = parent;
            if (url != null) {
              StringBuilder href = new StringBuilder();
              for (Statement part : url) {
                href.append(part.getIdentifier().get(3));
              }
              // The link opens in a new browsing context, and rel noopener keeps the opened page
              // from reaching back through window.opener.
              node = DomBoostUtils.appendElement(doc, parent, "a", ContainerBoostUtils.createMap("rel", "noopener", "target", "_blank", "href", href));
            }

            // short names of the reference chain, outermost first
            StringBuilder shortnames = new StringBuilder();
            Statement ref = statement;
            // Walks outward through entry 0, inserting each short name (entry 2) in front; a
            // reference "p. 5" whose base is "Book" with no further base gives "Book p. 5". Every
            // reference in the chain needs a non-null entry 2.
            do {
              if (shortnames.length() > 0) {
                shortnames.insert(0, " ");
              }
              shortnames.insert(0, ref.getVariables().get(2).getIdentifier().get(3));
              ref = ref.getVariables().get(0);
            } while (ref != null);
            result = DomBoostUtils.appendText(doc, node, shortnames);
          } else {
            Statement url = parts.get(3);
            Node node = parent;
            String text = null;
            if (url != null) {
              // Without a base, the URL text doubles as the visible text unless part 1 supplies a
              // display text; with neither, null text is appended.
              String urlText = url.getIdentifier().get(3);
              text = urlText;
              node = DomBoostUtils.appendElement(doc, parent, "a", ContainerBoostUtils.createMap("rel", "noopener", "target", "_blank", "href", urlText));
            }
            if (parts.get(1) != null) {
              text = parts.get(1).getIdentifier().get(3);
            }
            result = DomBoostUtils.appendText(doc, node, text);
          }
        } else {
          // Generic fallback: the first variable, a non-breaking space, then the statement's
          // translated title, so a statement with first variable x reads "x" followed by its
          // title.
          if (firstVariable != null) {
            callWith(new RuleContext(doc, parent, firstVariable, null, false, this));
            callWith(new RuleContext(doc, parent, "\u00A0", null, false, this));
          }
          result = callWith(new RuleContext(doc, parent, MathStudies.translateTermDefinition(contextWithLanguage, parameter), null, false, this));
        }
      }
      // The bold variant is applied after any branch has produced the result, but only when that
      // result is an Element; text nodes and null results are left unchanged.
      TextDescription variants = statement.getDisplayVariant();
      if(variants != null && !variants.getVariant().isEmpty()) {
        if (result != null && result instanceof Element) {
          Element element = (Element) result;
          Set<Object> values = variants.getVariant();
          if(values.contains("bold")) {
            element.setAttribute("mathvariant", "bold");
          }
        }
      }
      
      return result;
    } else {
      // Reached for any type not handled above, such as a number.
      throw new IllegalStateException("parameter not supported: " + parameter.getClass().getSimpleName());
    }
  }

  /**
   * Handles the two kinds of description: a reference becomes an anchor, and parent elements are
   * written as tags or through callWith. An empty or null element list writes nothing and returns
   * the parent.
   */
  private Node addElement(Document doc, Node parent, GraphElementDescription element) throws Exception {
    Object[] elements = element.getElements();
    if (elements == null || elements.length == 0) {
      return parent;
    }
    if (element.isReference()) {
      // Exactly one referenced statement is accepted; any other count throws.
      if (elements.length != 1) {
        throw new IllegalStateException("only one reference supported yet");
      }
      return addAnchor(doc, parent, (Statement) elements[0]);
    } else if (element.isParent()) {
      Node part;
      boolean isNested = element.isElementsNested();
      Integer indexToReturn = element.getMostImportantElementIndex();
      // While nested, each written part becomes the parent of the next one, e.g. mtable, mtr, mtd
      // nest into each other. The part at maxIndex (or the last one) is returned.
      int maxIndex = indexToReturn == null ? Integer.MAX_VALUE : indexToReturn;
      int index = 0;
      Node result = parent;
      for (Object elem : elements) {
        if (elem instanceof String) {
          // Strings are taken as tag names here, not as text.
          part = addTag(doc, parent, (String) elem);
        } else {
          part = callWith(new RuleContext(doc, parent, elem, null, false, this));
        }
        // Without nesting, every part is added under the original parent and the returned node
        // stays that parent. A null part is skipped, so it neither becomes the next parent nor the
        // result.
        if (isNested && part != null) {
          parent = part;
          if (index <= maxIndex) {
            result = part;
          }
        }
        ++index;
      }
      return result;
    } else {
      throw new IllegalStateException("GraphElementDescription not yet supported");
    }

  }

  /**
   * Labels the rule with its statement, so a rule named "W" registered for statement S is renamed
   * "W(S)"; registering the same statement again replaces the earlier rule in the shared static
   * RULES.
   */
  public static void displayRule(Statement statement, Callable<RuleContext<Statement>, Node> rule) throws Exception {
    Object name = rule.getName();
    if (name == null) {
      rule.setName(statement);
    } else {
      rule.setName(name + "(" + statement + ")");
    }
    RULES.put(statement, rule);
  }


}
