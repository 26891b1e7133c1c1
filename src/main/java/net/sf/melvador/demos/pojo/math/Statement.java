package net.sf.melvador.demos.pojo.math;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.sf.melvador.java.booster.essentials.meta.objects.TextDescription;

/**
 * A mathematical statement: a definition, lemma, theorem, example or just a term such as A ∪ B.
 * Its kind is given by its identifier (category, name, name detail); the variables are its
 * arguments. Definitions, lemmas and theorems may have preconditions ('be'), main statements,
 * proofs, references and examples.
 */
public class Statement {

  /** the statement is a definition */
  private static final String DEFINITION = "definition";
  private static final String LEMMA = "lemma";
  private static final String THEOREM = "theorem";
  private static final String EXAMPLE = "example";

  /** category, name, name detail and, for e.g. variables and constants, their text */
  private Identifier identifier;
  /** the identifying name given by the constructor of a constant, null otherwise */
  private String identifyingName;
  private List<Statement> variables;
  private Statement nameOfInstance;
  private List<Statement> main = Collections.emptyList();
  private List<Statement> be = Collections.emptyList();
  private Statement proofs;
  private List<Statement> references = Collections.emptyList();
  private List<Statement> examples = Collections.emptyList();
  private List<Statement> examplesOnlyName = Collections.emptyList();
  private Object rawData;
  private String description;
  /** definition, lemma, theorem, example or null */
  private String type;
  private int displayLevel = Statements.DEFAULT;
  private boolean displayIdentifyingName;
  private boolean displayIdentifyingNameInPrecondition;
  private TextDescription displayVariant;
  private boolean worthwhileMain = true;
  private boolean worthwhileToTranslate = true;

  public Statement(String category, String name, String nameDetail) {
    this(category, name, nameDetail, Collections.<Statement> emptyList());
  }

  /**
   * @param variables the arguments; may contain null elements, which keep their positions. The list
   *          is kept as it is (it may be immutable), never added to.
   */
  public Statement(String category, String name, String nameDetail, List<Statement> variables) {
    identifier = new Identifier(Arrays.asList(category, name, nameDetail));
    this.variables = variables;
  }

  /**
   * A constant, e.g. rebuilt from a Prolog atom.
   *
   * @param identifyingName the identifying name of the constant
   */
  public Statement(String identifyingName) {
    this(null, identifyingName, null);
    this.identifyingName = identifyingName;
  }

  /**
   * @return category, name and name detail, followed by the text of, e.g., a variable. The list may
   *         be added to. Its string form is a valid Prolog variable name.
   */
  public List<String> getIdentifier() {
    return identifier;
  }

  /**
   * @return the name of the kind of the statement (the Prolog functor), a Prolog atom made of
   *         category and name; the text of, e.g., a variable and the text (or else the identifying
   *         name) of the name of instance (e.g. of an explicit relation) are appended.
   */
  public Object getIdentifyingName() {
    if (identifyingName != null) {
      return identifyingName;
    }
    StringBuilder result = new StringBuilder();
    appendAtomPart(result, identifier.get(0));
    appendAtomPart(result, identifier.get(1));
    if (identifier.size() > 3) {
      appendAtomPart(result, identifier.get(3));
    }
    if (nameOfInstance != null) {
      appendAtomPart(result, nameOfInstance.getIdentifier().size() > 3 ? nameOfInstance.getIdentifier().get(3)
          : nameOfInstance.getIdentifyingName().toString());
    }
    if (result.length() == 0 || !Character.isLowerCase(result.charAt(0))) {
      result.insert(0, 's');
    }
    return result.toString();
  }

  /**
   * Appends the text as part of an atom: letters and digits as they are, other characters as '_'
   * or their code.
   */
  private static void appendAtomPart(StringBuilder atom, String text) {
    if (text == null) {
      return;
    }
    if (atom.length() > 0) {
      atom.append('_');
    }
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c < 128 && Character.isLetterOrDigit(c)) {
        atom.append(c);
      } else if (c == ' ' || c == '_') {
        atom.append('_');
      } else {
        atom.append("_u").append(Integer.toHexString(c));
      }
    }
  }

  /**
   * The kind test: true if the other statement is of the same kind (category, name, name detail),
   * whatever its variables and contents are.
   */
  public boolean is(Statement other) {
    return other != null && identifier.subList(0, 3).equals(other.identifier.subList(0, 3));
  }

  public List<Statement> getVariables() {
    return variables;
  }

  public Statement setVariables(List<Statement> variables) {
    this.variables = variables;
    return this;
  }

  public Statement getNameOfInstance() {
    return nameOfInstance;
  }

  public Statement setNameOfInstance(Statement nameOfInstance) {
    this.nameOfInstance = nameOfInstance;
    return this;
  }

  /** @return the main statements, never null */
  public List<Statement> getMain() {
    return main;
  }

  /** the list is kept as it is */
  public Statement setMain(List<Statement> main) {
    this.main = main == null ? Collections.<Statement> emptyList() : main;
    return this;
  }

  public Statement setMain(Statement main) {
    return setMain(new ArrayList<Statement>(Collections.singletonList(main)));
  }

  /** adds a main statement */
  public Statement main(Statement mainStatement) {
    this.main = added(this.main, mainStatement);
    return this;
  }

  /** adds preconditions */
  public Statement be(Statement... preconditions) {
    List<Statement> result = new ArrayList<Statement>(be);
    Collections.addAll(result, preconditions);
    be = result;
    return this;
  }

  public Statement setBe(List<Statement> preconditions) {
    this.be = preconditions == null ? Collections.<Statement> emptyList() : preconditions;
    return this;
  }

  /** @return the preconditions, never null */
  public List<Statement> getAllBe() {
    return be;
  }

  /** @return a new list with the elements of the list followed by the element */
  private static List<Statement> added(List<Statement> list, Statement element) {
    List<Statement> result = new ArrayList<Statement>(list);
    result.add(element);
    return result;
  }

  public Statement setProofs(Statement proofs) {
    this.proofs = proofs;
    return this;
  }

  public Statement setReferences(Statement... references) {
    this.references = Arrays.asList(references);
    return this;
  }

  public Statement setExamples(Statement... examples) {
    this.examples = Arrays.asList(examples);
    return this;
  }

  /** sets examples of which only the name is to be shown */
  public Statement setExamplesOnlyName(Statement... examples) {
    this.examplesOnlyName = Arrays.asList(examples);
    return this;
  }

  public Object getRawData() {
    return rawData;
  }

  public Statement setRawData(Object rawData) {
    this.rawData = rawData;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public Statement setDescription(String description) {
    this.description = description;
    return this;
  }

  /** @return the display level, {@link Statements#DEFAULT} if not set */
  public int getDisplayLevel() {
    return displayLevel;
  }

  public Statement setDisplayLevel(int displayLevel) {
    this.displayLevel = displayLevel;
    return this;
  }

  /** @return true if the statement is to be shown with the name of its definition, e.g. "A set" */
  public boolean isDisplayIdentifyingName() {
    return displayIdentifyingName;
  }

  public Statement setDisplayIdentifyingName(boolean displayIdentifyingName) {
    this.displayIdentifyingName = displayIdentifyingName;
    return this;
  }

  public Statement setDisplayIdentifyingNameInPrecondition(boolean displayIdentifyingNameInPrecondition) {
    this.displayIdentifyingNameInPrecondition = displayIdentifyingNameInPrecondition;
    return this;
  }

  /** @return a copy that is shown with the name of its definition */
  public Statement cloneWithDisplayIdentifyingName() {
    return copy().setDisplayIdentifyingName(true);
  }

  /** @return the variants of display (e.g. "bold"), may be null */
  public TextDescription getDisplayVariant() {
    return displayVariant;
  }

  /** false: the main statements are not worth showing (e.g. they only repeat the definition) */
  public Statement setWorthwhileMain(boolean worthwhileMain) {
    this.worthwhileMain = worthwhileMain;
    return this;
  }

  /** false: the statement is not worth translating to other representations (e.g. Prolog) */
  public Statement setWorthwhileToTranslate(boolean worthwhileToTranslate) {
    this.worthwhileToTranslate = worthwhileToTranslate;
    return this;
  }

  public Statement setDefinition() {
    type = DEFINITION;
    return this;
  }

  public Statement setLemma() {
    type = LEMMA;
    return this;
  }

  public Statement setTheorem() {
    type = THEOREM;
    return this;
  }

  public Statement setExample() {
    type = EXAMPLE;
    return this;
  }

  /**
   * @return a copy with its own identifier and lists; the statements in them are shared
   */
  public Statement copy() {
    Statement result = cloneShallow();
    result.identifier = new Identifier(identifier);
    result.variables = variables == null ? null : new ArrayList<Statement>(variables);
    result.main = new ArrayList<Statement>(main);
    result.be = new ArrayList<Statement>(be);
    return result;
  }

  /** @return a copy, as {@link #copy()} */
  public Object cloneMe() {
    return copy();
  }

  private Statement cloneShallow() {
    Statement result = new Statement(identifier.get(0), identifier.get(1), identifier.get(2));
    result.identifyingName = identifyingName;
    result.nameOfInstance = nameOfInstance;
    result.proofs = proofs;
    result.references = references;
    result.examples = examples;
    result.examplesOnlyName = examplesOnlyName;
    result.rawData = rawData;
    result.description = description;
    result.type = type;
    result.displayLevel = displayLevel;
    result.displayIdentifyingName = displayIdentifyingName;
    result.displayIdentifyingNameInPrecondition = displayIdentifyingNameInPrecondition;
    result.displayVariant = displayVariant;
    result.worthwhileMain = worthwhileMain;
    result.worthwhileToTranslate = worthwhileToTranslate;
    return result;
  }

  /** equal: same identifier, variables and name of instance */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Statement)) {
      return false;
    }
    Statement other = (Statement) obj;
    return identifier.equals(other.identifier) && Objects.equals(variables, other.variables)
        && Objects.equals(nameOfInstance, other.nameOfInstance);
  }

  @Override
  public int hashCode() {
    return Objects.hash(identifier, variables, nameOfInstance);
  }

  /** e.g. "union[A, B]" or "x" */
  @Override
  public String toString() {
    String text = identifier.size() > 3 ? identifier.get(3) : identifier.get(1);
    if (variables == null || variables.isEmpty()) {
      return String.valueOf(text);
    }
    return text + variables;
  }

  /** the identifier: a list whose string form is a Prolog variable name */
  private static final class Identifier extends ArrayList<String> {
    private static final long serialVersionUID = 1L;

    private Identifier(List<String> parts) {
      super(parts);
    }

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder("V");
      for (String part : this) {
        appendAtomPart(result, part);
      }
      return result.toString();
    }
  }
}
