/*
 * Sets up Boolean algebra once, in the static block. It titles the category, creates VERUM and
 * FALSUM with their display symbols and lists them in BOOLEAN_SET. It then registers how each
 * connective is written and builds four lemmas from the connectives and the variables A, B and C.
 * The steps run in order, so each field stays null until its line has run, and later steps may use
 * earlier fields. Any exception is turned into an unchecked one, so a failure stops class
 * initialisation.
 */
package net.sf.melvador.demos.pojo.math.library.logic;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * The Boolean set, its values, lemmas of Boolean algebra and the display of the Boolean
 * operations.
 */
public class Bool extends BoolFactory {
  public static Statement VERUM;
  public static Statement FALSUM;
  /** the explicit set of VERUM and FALSUM */
  public static Statement BOOLEAN_SET;
  /** A &and; (B &or; C) &hArr; (A &and; B) &or; (A &and; C) */
  public static Statement DISTRIBUTIVE_1;
  /** A &or; (B &and; C) &hArr; (A &or; B) &and; (A &or; C) */
  public static Statement DISTRIBUTIVE_2;
  /** equivalence of several statements by a cycle of implications */
  public static Statement RINGSCHLUSS;
  /** the biconditional by two implications */
  public static Statement BICONDITIONAL_FROM_OTHERS;

  static {
    try {
      titleText(SINGLETON.getCategory(), "Boolean algebra", null, "Boolesche Algebra", null);

      // VERUM has no operands, so its prefix display rule has nothing to follow the symbol.
      VERUM = SINGLETON.normal("verum");
      titleText(VERUM, "verum", null, "Verum", "Das Verum ist der Wahrheitswert 'wahr'.");
      MathMLGenerator.displayRule(VERUM, WriteOperation.prefix("\u22a4"));

      FALSUM = SINGLETON.normal("falsum");
      titleText(FALSUM, "falsum", null, "Falsum", "Das Falsum ist der Wahrheitswert 'falsch'.");
      MathMLGenerator.displayRule(FALSUM, WriteOperation.prefix("\u22a5"));

      // The set is named by a variable and lists VERUM and FALSUM, so both must be built before
      // this line.
      BOOLEAN_SET = ClassesSetsFactory.explicitSet(Logic.var("\uD835\uDD39"), VERUM, FALSUM);
      BOOLEAN_SET.setReferences(References.wikiEn("Boolean_domain"), References.wikiDe("Boolesche_Algebra"));
      titleText(BOOLEAN_SET, "Boolean set", null, "Boolesche Menge", "Die Menge der Wahrheitswerte.");

      // Each connective gets its rule from a sample statement whose operands are null, so no real
      // operands are needed to register it.
      MathMLGenerator.displayRule(not(null), WriteOperation.prefix("\u00ac"));
      MathMLGenerator.displayRule(and(null, null), new WriteOperation("\u2227"));
      // The variadic and, built here from an empty array, is given the same symbol as the binary
      // and.
      MathMLGenerator.displayRule(and(new Statement[0]), new WriteOperation("\u2227"));
      // Multiline forms reuse the binary sample with EMPTY operands, which write nothing, so
      // writeMultiline gets only the operator to place between the lines.
      MathMLGenerator.displayRule(andMultiline(), writeMultiline(and(EMPTY, EMPTY)));
      MathMLGenerator.displayRule(or(null, null), new WriteOperation("\u2228"));
      MathMLGenerator.displayRule(implies(null, null), new WriteOperation("\u21d2"));
      MathMLGenerator.displayRule(impliesMultiline(), writeMultiline(implies(EMPTY, EMPTY)));
      MathMLGenerator.displayRule(impliesMulti(), new WriteOperation("\u21d2"));
      MathMLGenerator.displayRule(impliedBy(null, null), new WriteOperation("\u21d0"));
      MathMLGenerator.displayRule(biconditional(null, null), new WriteOperation("\u21d4"));
      MathMLGenerator.displayRule(biconditionalMultiline(), writeMultiline(biconditional(EMPTY, EMPTY)));
      // the two implications, each followed by its proof
      MathMLGenerator.displayRule(iffByIf(null, null, null, null),
          WriteAfterStatementTransformation.ruleTransformation(Basics.MULTILINE, FIRST_VARIABLE, SECOND_VARIABLE, THIRD_VARIABLE, FOURTH_VARIABLE));
      MathMLGenerator.displayRule(xor(null, null), new WriteOperation("\u22bb"));
      MathMLGenerator.displayRule(nand(null, null), new WriteOperation("\u22bc"));
      MathMLGenerator.displayRule(nor(null, null), new WriteOperation("\u22bd"));
      MathMLGenerator.displayRule(definedAsEqualTo(null, null), new WriteOperation(":\u21d4"));
      MathMLGenerator.displayRule(definedAsEqualToMultiline(), writeMultiline(definedAsEqualTo(EMPTY, EMPTY)));

      // Each lemma is created by name, gets its formula as main part and then gets its titles
      // through lemma, which takes the same title arguments as titleText.
      DISTRIBUTIVE_1 = SINGLETON.normal("DISTRIBUTIVE_1");
      DISTRIBUTIVE_1.setReferences(References.wikiEn("Distributive_property"), References.wikiDe("Distributivgesetz"));
      // The inner or is bracketed explicitly so that A and (B or C) keeps its grouping when
      // written; the right side uses orWithBrackets around the two conjunctions.
      DISTRIBUTIVE_1.main(iff(and(A, Logic.bracket(or(B, C))), orWithBrackets(and(A, B), and(A, C))));
      lemma(DISTRIBUTIVE_1, "distributivity of and over or", null, "Distributivgesetz UND-ODER", null);

      DISTRIBUTIVE_2 = SINGLETON.normal("DISTRIBUTIVE_2");
      DISTRIBUTIVE_2.setReferences(References.wikiEn("Distributive_property"), References.wikiDe("Distributivgesetz"));
      DISTRIBUTIVE_2.main(iff(or(A, Logic.bracket(and(B, C))), andWithBrackets(or(A, B), or(A, C))));
      lemma(DISTRIBUTIVE_2, "distributivity of or over and", null, "Distributivgesetz ODER-UND", null);

      BICONDITIONAL_FROM_OTHERS = SINGLETON.normal("BICONDITIONAL_FROM_OTHERS");
      BICONDITIONAL_FROM_OTHERS.main(iff(iff(A, B), andWithBrackets(implies(A, B), implies(B, A))));
      lemma(BICONDITIONAL_FROM_OTHERS, "biconditional by implications", null, "Äquivalenz durch Implikationen", null);

      RINGSCHLUSS = SINGLETON.normal("RINGSCHLUSS");
      // If A implies B, B implies C and C implies A, then A, B and C are equivalent; the
      // conclusion is written as one biconditional over several lines.
      RINGSCHLUSS.main(implies(and(implies(A, B), implies(B, C), implies(C, A)), biconditionalMultiline(A, B, C)));
      lemma(RINGSCHLUSS, "cycle of implications", null, "Ringschluss",
          "Um die Äquivalenz mehrerer Aussagen zu zeigen, genügt es, eine Kette von Implikationen zu zeigen, die zur ersten Aussage zurückführt.");
    } catch (Exception ex) {
      // Checked exceptions from the setup are rethrown unchecked because a static initialiser
      // cannot throw them.
      throw ThrowableBoostUtils.toRuntimeException(ex);
    }
  }

  private Bool() {
  }
}
