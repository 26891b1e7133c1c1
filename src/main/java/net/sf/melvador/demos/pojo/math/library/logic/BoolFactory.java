package net.sf.melvador.demos.pojo.math.library.logic;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating {@link Statement} object representing boolean operations.
 */
public class BoolFactory extends Statements {
  
  /**
   * Every static factory method below builds its statement through this one shared instance, so
   * all boolean statements come from the same "boolean" factory.
   */
  protected static final BoolFactory SINGLETON = new BoolFactory();

  protected BoolFactory() {
    // The constructor is protected rather than private, so subclasses can still be created even
    // though this class only uses SINGLETON.
    super("boolean", null);
  }
  
  /**
   * Does negation.
   */
  public static Statement not(Statement formula) {
    // The argument list always has two slots, with the second one null. The formula is therefore
    // at index 0, and code that reads arguments by position sees the same two-slot shape as for
    // the binary operations.
    return SINGLETON.normal("not",Arrays.asList(formula, null));
  }

  /**
   * Negation with brackets.
   */
  public static Statement notWithBrackets(Statement formula) {
    // Only the operand is bracketed, not the resulting negation.
    return not(Logic.bracket(formula));
  }

  /**
   * ANDs two formulas.
   */
  public static Statement and(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("and", formulaA, formulaB);
  }

  /**
   * ANDs several statements.
   * The statements are separated by the AND symbol.
   * Example: A and B and C
   */
  public static Statement and(Statement...formulas) {
    // Arrays.asList wraps the varargs array without copying it. The list is fixed-size, and
    // calling with no arguments gives an empty list.
    return SINGLETON.normal("and_multiple", Arrays.asList(formulas));
  }

  /**
   * ANDs several statements writing them multiline separated by AND.
   * Individual statements are assumed to be short; otherwise output
   * will look badly.
   * Example: 
   * A 
   * and B
   * and C
   */
  public static Statement andMultiline(Statement...andParts) {
    // The varargs array is passed on as it is. The layout across lines is chosen by the
    // "andMultiline" key.
    return SINGLETON.naive("andMultiline", andParts);
  }

  /**
   * And with brackets.
   */
  public static Statement andWithBrackets(Statement formulaA, Statement formulaB) {
    // Each operand is bracketed separately before the AND is built.
    return and(Logic.bracket(formulaA), Logic.bracket(formulaB));
  }

  /**
   * ORs two formulas.
   */
  public static Statement or(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("or", formulaA, formulaB);
  }
  
  /**
   * OR with brackets.
   */
  public static Statement orWithBrackets(Statement formulaA, Statement formulaB) {
    return or(Logic.bracket(formulaA), Logic.bracket(formulaB));
  }

  /**
   * A implies B.
   */
  public static Statement implies(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("implication", formulaA, formulaB);
  }
  
  /**
   * Implication chain per line. Example: A
   * implies B
   * implies C 
   */
  public static Statement impliesMultiline(Statement...implicationChain) {
    // "impliesMultiline" and "impliesMulti" are separate keys, so the two chain methods give
    // separate statements.
    return SINGLETON.naive("impliesMultiline", implicationChain);
  }
  
  /**
   * Implication chain in a single line. Example \"A
   * implies B
   * implies C\" 
   */
  public static Statement impliesMulti(Statement...implicationChain) {
    return SINGLETON.naive("impliesMulti", implicationChain);
  }

  /**
   * Biconditional on several lines.
   * Example: A
   * iff B
   * iff C
   */
  public static Statement iffMultiline(Statement...biconditionalChain) {
    // This is an alias: it produces exactly what biconditionalMultiline produces.
    return biconditionalMultiline(biconditionalChain);
  }

  /**
   * Implies (with brackets).
   */
  public static Statement impliesWithBrackets(Statement formulaA, Statement formulaB) {
    return implies(Logic.bracket(formulaA), Logic.bracket(formulaB));
  }
  
  /**
   * A implied by B.
   */
  public static Statement impliedBy(Statement formulaA, Statement formulaB) {
    // This uses naiveBinary, unlike the binary operations here, which use binary.
    return SINGLETON.naiveBinary("implied by", formulaA, formulaB);
  }

  /**
   * Biconditional of two statements.
   */
  public static Statement biconditional(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("biconditional", formulaA, formulaB);
  }
  
  /**
   * Biconditional on several lines.
   * Example: A
   * iff B
   * iff C
   */
  public static Statement biconditionalMultiline(Statement...biconditionalChain) {
    return SINGLETON.naive("biconditionalMultiline", biconditionalChain);
  }

  /**
   * Something iff something else.
   */
  public static Statement iff(Statement formulaA, Statement formulaB) {
    // This is an alias: iff(A, B) is the same as biconditional(A, B) and shares the
    // "biconditional" key.
    return biconditional(formulaA, formulaB);
  }
  
  /**
   * Proof for iff by two proofs of statements implied by the statements to be bound
   * by iff.
   * @param implies The statement to be proof of first
   * @param proof1 The proof of the left side before iff
   * @param implied The statement to be proof of second
   * @param proof2 The proof of the right side after iff
   */
  public static Statement iffByIf(Statement implies, Statement proof1, Statement implied, Statement proof2) {
    // The argument order is positional: first statement, its proof, second statement, its proof.
    return SINGLETON.normal("iffByIf", implies, proof1, implied, proof2);
  }

  /**
   * XOR
   */
  public static Statement xor(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("xor", formulaA, formulaB);
  }
  
  /**
   * NAND
   */
  public static Statement nand(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("nand", formulaA, formulaB);
  }

  /**
   * NAND (with brackets)
   */
  public static Statement nandWithBrackets(Statement formulaA, Statement formulaB) {
    return nand(Logic.bracket(formulaA), Logic.bracket(formulaB));
  }

  /**
   * NOR
   */
  public static Statement nor(Statement formulaA, Statement formulaB) {
    return SINGLETON.binary("nor", formulaA, formulaB);
  }
  
  /**
   * Defined equal to.
   */
  public static Statement definedAsEqualTo(Statement formulaA, Statement formulaB) {
    // Like impliedBy, this goes through naiveBinary rather than binary.
    return SINGLETON.naiveBinary("definedAsEqualTo", formulaA, formulaB);
  }

  /**
   * Defined equal to.
   * Put several terms (equal to previous) multiline.
   */
  public static Statement definedAsEqualToMultiline(Statement...chain) {
    // Each term in the chain is written on its own line.
    return SINGLETON.naive("definedAsEqualToMultiline", chain);
  }
}
