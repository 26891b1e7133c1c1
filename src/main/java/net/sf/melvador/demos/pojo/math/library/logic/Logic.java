/*
 * Builds the logic chapter's catalogue of math statements once, when the class is initialized, and
 * hands them out as study units. The static block fills the public Statement fields in order. For
 * each one it creates the statement through inherited factory methods, attaches wiki references, a
 * bilingual definition or title text, and a MathMLGenerator display rule, and for the swap lemmas
 * a condition and a main equivalence. createStudyUnit1 and createStudyUnit2 then group those
 * finished fields under SINGLETON's unit numbers 1 and 2. Statements assigned earlier in the block
 * are embedded in later texts, so the order of assignments matters.
 */
package net.sf.melvador.demos.pojo.math.library.logic;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Math statements about logic.
 *
 */
public class Logic extends LogicFactory {

  /**
   * Private, so the class is never instantiated; everything is reached through its static members.
   */
  private Logic() {
  }

  /**
   * Unicode signs ∃ (U+2203) and ∀ (U+2200), concatenated into definition texts and passed to the
   * quantifier WriteOperations.
   */
  private static final String EXISTS = "\u2203";
  private static final String ALL = "\u2200";

  // math statements
  
  public static Statement VARIABLE;
  /**
   * These public fields are assigned only inside the static block below, so they are null until
   * class initialization has finished.
   */
  public static Statement VAR;
  public static Statement TERM;
  public static Statement EQUALS;
  public static Statement EQUALS_MULTILINE;
  public static Statement NOT_EQUALS;
  public static Statement DEFINED_AS;
  public static Statement DEFINED_AS_MULTIPLE;
  public static Statement PREDICATE;
  public static Statement PROOF_BY_CONTRADICTION;
  public static Statement ATOMIC_FORMULA;
  public static Statement EXISTENTIAL_QUANTIFIER;
  public static Statement EXISTENTIAL_QUANTIFIER_EXACTLY_ONE;
  public static Statement UNIVERSAL_QUANTIFIER;
  public static Statement UNIVERSAL_QUANTIFIER_MULTILINE;
  public static Statement FORMULA;
  public static Statement BRACKET;
  public static Statement OPERATOR_ORDERING;
  public static Statement SWAP_AND_EXISTS;
  public static Statement SWAP_OR_EXISTS;
  public static Statement SWAP_AND_FOR_ALL;
  public static Statement SWAP_OR_FOR_ALL;
  public static Statement SWAP_EXISTS_FOR_ALL;
  public static Statement SWAP_ALL_EXISTS;
  
  static {
    // Any failure while building one statement aborts the whole block, and every later field stays
    // unassigned.
    try {
      //
      // Section 1
      //
      
      titleText(SINGLETON.unit(1), "Logic (1)", null,"Logik (1)", null);
      
      // Variables
      
      VAR = Logic.var((Statement) null);
      // The casts choose between the var(Statement) and var(String) overloads, since a bare null
      // would be ambiguous; VAR and VARIABLE are built through different overloads.
      VARIABLE = Logic.var((String) null);
      VARIABLE.setReferences(References.wikiDe("Variable (Mathematik)"), References.wikiDe("Variable (Logik)"), References.wikiEn("Variable (mathematics)"));
      definition(VARIABLE, "Variable", null,"Variable", 
        Arrays.asList(new Object[]{
        "Eine Variable dient als Platzhalter für eine Rechengröße oder ein komplizierteres mathematisches Objekt oder Ausdruck. Gerne verwendet wird ",var("x"),
        " oder ",var("y"),". Eine typische Bezeichnung für eine Funktion ist ",var("f"),". Variablen können indiziert sein. Beispiele sind ",
        var("x", var("1")), " oder ",var("f", var("1")),"."}));
      
      // Built with naive() under the name "term", with no operands; only references and a
      // definition text are attached.
      TERM = SINGLETON.naive("term");
      TERM.setReferences(
          References.wikiDe("Prädikatenlogik_erster_Stufe#Terme"),  
          References.wikiEn("First-order_logic#Terms"));
      definition(TERM, 
          "Term", null,"Term", 
          Arrays.asList(new String[]{
          "Eine Term ist entweder eine Konstante, eine Variable oder eine Funktion mit Termen als Argumenten. Beispiele sind die Konstante 1, die Variable x "
          + " oder die Funktionsaufrufe f(1), f(x), f(x,y), f(g(x))."})
      );
      
      
      // Null operands give the generic equality statement that the definition and display rule
      // attach to. Concrete uses such as notEquals(A, B) inside the text are separate instances.
      EQUALS = equals(null, null);
      definition(EQUALS,
          "Equality", null,"Gleichheit",
          "Sind zwei Objekte (Variablen, Terme, ...) A und B gleich, so schreibt man A=B; "
          + "sind sie nicht gleich schreibt man ",
          notEquals(A, B),". "
          + "Wird A per definitionem mit B gleichgesetzt, schreibt man ",
          definedAs(A, B),". "
          + "Erfolgen mehrere Definitionen des gleichen Werts, so schreibt man diese hintereinander, z.B. ",
          multipleDefinitions(A, B, C),"."
      );
      // Registers the shared equals operation for rendering, so every equality statement is drawn
      // with it.
      MathMLGenerator.displayRule(EQUALS, MathMLGenerator.WRITE_OPERATION_EQUALS);
      
      EQUALS_MULTILINE = equalsMultiline();
      // The multiline rule is derived from an equality whose two operands are Basics.EMPTY, so it
      // reuses the equals layout line by line.
      MathMLGenerator.displayRule(EQUALS_MULTILINE, 
          MathMLGenerator.writeMultiline(equals(Basics.EMPTY, Basics.EMPTY)));
      
      
      NOT_EQUALS = notEquals(null,null);
      // Marked with setDefinition() instead of definition(...), so it gets no title or explanatory
      // text of its own.
      NOT_EQUALS.setDefinition();
      MathMLGenerator.displayRule(NOT_EQUALS, new WriteOperation("\u2260"));
      
      DEFINED_AS = definedAs(null,null);
      // Single and chained definitions share WRITE_OPERATION_DEFINED_AS, so both show the same
      // operator.
      MathMLGenerator.displayRule(DEFINED_AS, WRITE_OPERATION_DEFINED_AS);
      
      DEFINED_AS_MULTIPLE = multipleDefinitions();
      MathMLGenerator.displayRule(DEFINED_AS_MULTIPLE, WRITE_OPERATION_DEFINED_AS);
      
      
      PREDICATE = predicate(null);
      PREDICATE.setReferences(References.wikiDe("Prädikat_(Logik)"), References.wikiEn("Predicate_(mathematical_logic)"));
      definition(PREDICATE, "Predicate", null, "Prädikat",
        "Ein Prädikat P ist ein Ausdruck, der zu einer wahren oder falschen Aussage wird, wenn alle Variablen durch konkrete Objekte ersetzt worden sind."
        + " Beispiele sind 'x ist gerade Zahl', 'x = y' oder allgemein ",
        predicate(P, x));
      // Renders a predicate as its name directly followed by the comma-separated variables in
      // parentheses, e.g. P with x and y gives P(x,y).
      MathMLGenerator.displayRule(PREDICATE, WriteAfterStatementTransformation.ruleTransformation(Basics.NOT_SEPARATED, NAME, "(", new Object[]{Basics.COMMA_SEPARATED, ALL_VARIABLES}, ")"));
      
      //
      // Section 2
      //
      
      titleText(SINGLETON.unit(2), "Logic (2)", null, "Logik (2)", null);
      
      ATOMIC_FORMULA = SINGLETON.naive("atomic formula");
      ATOMIC_FORMULA.setReferences(
          References.wikiDe("Prädikatenlogik"),  
          References.wikiEn("First-order_logic#Evaluation_of_truth_values"));
      definition(ATOMIC_FORMULA, 
          "Atomic formula", null, "Primformel",
          "Als Primformel bzw. atomarer Ausdruck werden das Verum, das Falsum oder Prädikate (mit Termen als Argumenten) bezeichnet. Beispiele sind x=y, x > y, "
              + " f(x) > f(y), 'x ist gerade Zahl'. "
      );
      
      
      // Built with the sample operands x and A for display, while setNameOfInstance stores the
      // null-operand form as the name this example is an instance of.
      EXISTENTIAL_QUANTIFIER = exists(x, A);
      EXISTENTIAL_QUANTIFIER.setNameOfInstance(exists(null, null));
      EXISTENTIAL_QUANTIFIER.setReferences(
          References.wikiDe("Quantor"),  
          References.wikiDe("Prädikatenlogik"),
          References.wikiEn("First-order_logic#Evaluation_of_truth_values"));
      definition(EXISTENTIAL_QUANTIFIER,
              "Existential quantifier", null, "Existenzquantor",
              "Der Existenzquantor (" + EXISTS + ") ist wahr, genau dann wenn für mindestens ein Object die nachfolgende Formel gilt. "
              + "Beispiel für eine wahre Aussage ist: " + " " + EXISTS + "x" + "\u2208" + "N: x ist gerade Zahl. "
              + " Eine falsche Aussage ist ",EXISTS, "x", "\u2208", "N: x < 0. "
              + "Existiert genau ein Wert x für den die Formel gilt schreibt man ", EXISTS, "! "
              + "Sprechweise für  ", EXISTS, "x: P(x) ist: Es existiert (mindestens) ein x mit P(x).");
      // Shown as ∃ with ": " before the formula; the ∃! and ∀ rules below follow the same
      // WriteOperation shape.
      MathMLGenerator.displayRule(EXISTENTIAL_QUANTIFIER, 
          new WriteOperation(EXISTS, ": ", null));
      
      EXISTENTIAL_QUANTIFIER_EXACTLY_ONE = existsExactlyOne(x, A);
      EXISTENTIAL_QUANTIFIER_EXACTLY_ONE.setNameOfInstance(existsExactlyOne(null, null));
      // Like NOT_EQUALS, marked as a definition without its own text; the existential definition's
      // text already mentions ∃!.
      EXISTENTIAL_QUANTIFIER_EXACTLY_ONE.setDefinition();
      MathMLGenerator.displayRule(EXISTENTIAL_QUANTIFIER_EXACTLY_ONE, 
          new WriteOperation(EXISTS + "!", ": ", null));
      
      
      UNIVERSAL_QUANTIFIER = forAll(x, A);
      UNIVERSAL_QUANTIFIER.setNameOfInstance(forAll(null, null));
      UNIVERSAL_QUANTIFIER.setReferences(
          References.wikiDe("Quantor"),
          References.wikiDe("Prädikatenlogik"),  
          References.wikiEn("First-order_logic#Evaluation_of_truth_values"));
      definition(UNIVERSAL_QUANTIFIER, "Universal quantifier", null,"Allquantor", 
          "Der Allquantor (" + ALL + ") ist wahr, genau dann wenn für alle aufgeführten Objekte die nachfolgende Formel gilt. "
          + "Beispiel für eine wahre Aussage ist: " + " " + ALL + " x" + "\u2208" + "N : x > 0."
          + " Eine falsche Aussage ist hingegen ",ALL, " x, ", "\u2208", "R : x > 0. "
          + "Sprechweise für  ", ALL, "x: P(x) ist: Für alle x gilt P(x).");
      MathMLGenerator.displayRule(UNIVERSAL_QUANTIFIER, 
          new WriteOperation(ALL, ": ", null));
      
      UNIVERSAL_QUANTIFIER_MULTILINE = forAllMultiline(null, null);
      // Multiline layout: the first line is ∀, the first variable and ":" separated by blanks, and
      // the second variable goes on the next line.
      MathMLGenerator.displayRule(UNIVERSAL_QUANTIFIER_MULTILINE, 
          WriteAfterStatementTransformation.ruleTransformation(Basics.MULTILINE, new Object[]{Basics.BLANK_SEPARATED, ALL, FIRST_VARIABLE, ":"}, 
          SECOND_VARIABLE));
      
      
      FORMULA = SINGLETON.naive("formula");
      FORMULA.setReferences(
          References.wikiDe("Prädikatenlogik"),
          References.wikiEn("First-order_logic#Evaluation_of_truth_values"),
          References.wikiEn("List_of_logic_symbols"));
      // The text embeds EXISTENTIAL_QUANTIFIER and UNIVERSAL_QUANTIFIER, so those must be assigned
      // above; moving this earlier would insert nulls.
      definition(FORMULA, "Formula", null, "Formel", 
          "Formeln (Ausdrücke) setzen sich aus "
          + "Primformeln, "
          + "Junktoren (", Bool.not(A),", ", Bool.and(A, B), ", ", Bool.or(A, B), ", ", Bool.implies(A, B), ", ", Bool.biconditional(A, B),") "
          + "und Quantoren" 
          + "(",EXISTENTIAL_QUANTIFIER,", ",UNIVERSAL_QUANTIFIER,") zusammen"
          + ". Je nach mathematischem Feld gibt es teilweise unterschiedliche Varianten der Symbole.  ");
     
      
      // Generic bracket with a null operand; it is also listed among the unit 1 statements.
      BRACKET = bracket(null);
      
      OPERATOR_ORDERING = SINGLETON.naive("operatorOrdering");
      OPERATOR_ORDERING.setReferences(
          References.wikiDe("Operatorrangfolge"),  
          References.wikiEn("Order_of_operations"));
      // The text ranks not first, then and and or equally, then the quantifiers, then implies,
      // then iff. Its example shows that (¬A) ∧ (¬B) can be written as ¬A ∧ ¬B.
      titleText(OPERATOR_ORDERING, 
          "operator ordering",
          null,
          "Operatorrangfolge",
          Bool.not(EMPTY) ," hat den höchsten Rang. Es folgen gleichrangig ",
          Bool.and(EMPTY, EMPTY), " und ",
          Bool.or(EMPTY, EMPTY), ". Danach kommen die Quantoren ",
          exists(EMPTY, EMPTY)," und ",
          forAll(EMPTY, EMPTY), ". Anschließend kommt ",
          Bool.implies(EMPTY, EMPTY), ". Zum Schluß kommt ",
          Bool.iff(EMPTY, EMPTY), ". Beispielsweise kann man ",
          Bool.and(bracket(Bool.not(A)), bracket(Bool.not(B))), " abkürzen zu ",
          Bool.and(Bool.not(A), Bool.not(B)),"."
          
      );
      
      // Proof by contradiction
      
      PROOF_BY_CONTRADICTION = proofByContradiction(null);
      // Only a title is given, with null text; the layout comes from the rule that follows.
      titleText(PROOF_BY_CONTRADICTION, "proof by contradiction", null, "Beweis durch Widerspruch", null);
      
      // Two-line layout: the first line holds the definition name, ":" and the assumption marker
      // separated by blanks, and FIRST_VARIABLE, the proof body, is written below.
      MathMLGenerator.displayRule(PROOF_BY_CONTRADICTION, 
        WriteAfterStatementTransformation.ruleTransformation(
          Basics.MULTILINE,
          new Object[] {
            Basics.BLANK_SEPARATED,
            new Object[] {
              Basics.DEF_NAMES,  // writes ProofByContradiction
              PROOF_BY_CONTRADICTION
            },
            ":",
            Basics.ASSUMPTION
          },
          FIRST_VARIABLE
        )
      );

      // Lemmas
      
      // Swap logic statements
      
      SWAP_AND_EXISTS = SINGLETON.naive("SWAP_AND_EXISTS");
      // be(...) receives the side text declaring A and B_i arbitrary statements. main(...)
      // receives the equivalence, here A ∧ ∃i B_i ⇔ ∃i (A ∧ B_i).
      SWAP_AND_EXISTS.be(
              Basics.blankSeparated(
                      A,
                      Basics.comment(", "),
                      B_i,
                      Basics.comment(" beliebige Aussagen")
              )
      );
      SWAP_AND_EXISTS.main(Bool.iff(Bool.and(A, exists(i, B_i)), exists(i, Bool.and(A, B_i))));
      // Registered as a lemma with only the German title filled in; the other title arguments are
      // null.
      lemma(
              SWAP_AND_EXISTS,
              null,
              null,
              "Vertauschung UND und ∃"
      );
      
      SWAP_OR_EXISTS = SINGLETON.naive("SWAP_OR_EXISTS");
      SWAP_OR_EXISTS.be(
              Basics.blankSeparated(
                      A,
                      Basics.comment(", "),
                      B_i,
                      Basics.comment(" beliebige Aussagen")
              )
      );
      // The same pattern with or: A ∨ ∃i B_i ⇔ ∃i (A ∨ B_i).
      SWAP_OR_EXISTS.main(Bool.iff(Bool.or(A, exists(i, B_i)), exists(i, Bool.or(A, B_i))));
      lemma(
              SWAP_OR_EXISTS,
              null,
              null,
              "Vertauschung ODER und ∃"
      );
      
      SWAP_AND_FOR_ALL = SINGLETON.naive("SWAP_AND_FOR_ALL");
      SWAP_AND_FOR_ALL.be(
              Basics.blankSeparated(
                      A,
                      Basics.comment(", "),
                      B_i,
                      Basics.comment(" beliebige Aussagen")
              )
      );
      // The same pattern for the universal quantifier: A ∧ ∀i B_i ⇔ ∀i (A ∧ B_i).
      SWAP_AND_FOR_ALL.main(Bool.iff(Bool.and(A, forAll(i, B_i)), forAll(i, Bool.and(A, B_i))));
      lemma(
              SWAP_AND_FOR_ALL,
              null,
              null,
              "Vertauschung UND und ∀"
      );
      
      SWAP_OR_FOR_ALL = SINGLETON.naive("SWAP_OR_FOR_ALL");
      SWAP_OR_FOR_ALL.be(
              Basics.blankSeparated(
                      A,
                      Basics.comment(", "),
                      B_i,
                      Basics.comment(" beliebige Aussagen")
              )
      );
      // The same pattern with or: A ∨ ∀i B_i ⇔ ∀i (A ∨ B_i).
      SWAP_OR_FOR_ALL.main(Bool.iff(Bool.or(A, forAll(i, B_i)), forAll(i, Bool.or(A, B_i))));
      lemma(
              SWAP_OR_FOR_ALL,
              null,
              null,
              "Vertauschung ODER und ∀"
      );

      SWAP_EXISTS_FOR_ALL  = SINGLETON.naive("SWAP_EXISTS_FOR_ALL");
      SWAP_EXISTS_FOR_ALL.be(Basics.comment("P Prädikat"));
      
      // P(x) is a plain comment statement rather than a predicate call, so it is shown verbatim.
      // The same instance is reused in both quantifier duality lemmas.
      Statement Px = Basics.comment("P(x)");
      // ∃x P(x) ⇔ ¬∀x ¬P(x): something exists exactly when it is not the case that everything
      // fails P.
      SWAP_EXISTS_FOR_ALL.main(
        Bool.iff(
          exists(x, Px),
          Bool.not(forAll(x, Bool.not(Px)))
        )
      );
      lemma(
              SWAP_EXISTS_FOR_ALL,
              null,
              null,
              "Vertauschung Existenz- mit Allquantor "
      );
      
      SWAP_ALL_EXISTS  = SINGLETON.naive("SWAP_ALL_EXISTS");
      SWAP_ALL_EXISTS.be(Basics.comment("P Prädikat"));
      // The dual form: ∀x P(x) ⇔ ¬∃x ¬P(x).
      SWAP_ALL_EXISTS.main(
        Bool.iff(
          forAll(x, Px),
          Bool.not(exists(x, Bool.not(Px)))
        )
      );
      lemma(
              SWAP_ALL_EXISTS,
              null,
              null,
              "Vertauschung All- mit Existenzquantor "
      );
      
    } catch (Exception ex) {
      // A static initializer cannot throw checked exceptions, so they are wrapped. The JVM then
      // reports the failure as an ExceptionInInitializerError on first use of Logic.
      throw ThrowableBoostUtils.toRuntimeException(ex);
    }
  }
  
  
  /**
   * Calling this static method triggers class initialization first, so the fields are filled. Unit
   * number 1 matches SINGLETON.unit(1) titled in the block. The first list holds the unit's main
   * statements, the second the notations defined alongside them.
   */
  public static StudyUnit createStudyUnit1() {
    return new StudyUnit(SINGLETON, 1, Arrays.asList(new Statement[]{
        VARIABLE,
        TERM,
        EQUALS,
        PREDICATE,
    }),
    Arrays.asList(new Statement[]{
            BRACKET,
            NOT_EQUALS,
            DEFINED_AS,
            DEFINED_AS_MULTIPLE,
        }) 

        );
  }
  
  /**
   * Unit 2 puts the formulas, quantifiers, operator ordering and all six swap lemmas in the first
   * list, and the auxiliary notations in the second. A new StudyUnit is created on each call.
   */
  public static StudyUnit createStudyUnit2() {
    return new StudyUnit(SINGLETON, 2, Arrays.asList(new Statement[]{
        ATOMIC_FORMULA,
        FORMULA,
        EXISTENTIAL_QUANTIFIER,
        UNIVERSAL_QUANTIFIER,
        OPERATOR_ORDERING,
        SWAP_AND_EXISTS,
        SWAP_OR_EXISTS,
        SWAP_AND_FOR_ALL,
        SWAP_OR_FOR_ALL,
        SWAP_EXISTS_FOR_ALL,
        SWAP_ALL_EXISTS,
    }),
    Arrays.asList(new Statement[]{
        PROOF_BY_CONTRADICTION,
        EQUALS_MULTILINE,
        EXISTENTIAL_QUANTIFIER_EXACTLY_ONE,
        UNIVERSAL_QUANTIFIER_MULTILINE
        }) 

        );
  }
  
}
