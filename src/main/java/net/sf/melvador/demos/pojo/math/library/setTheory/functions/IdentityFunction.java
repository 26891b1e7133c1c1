/*
 * During class initialization, builds the statements and display rules for the identity relation,
 * the identity map and the inclusion map, then five lemmas about the identity relation with their
 * proofs, and stores each in a public static field. Statements come from the inherited factory
 * methods idRelation, id and inclusionMapping, or from SINGLETON, the factory's shared instance.
 * Superclass initialization creates SINGLETON before this block runs. The Write objects built
 * first are reused by the display rules. The study unit methods return the stored statements, and
 * calling them triggers this initialization first.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.Composition;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.CompositionFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.InverseRelation;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.Relation;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinaryFactory;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**    
 * Identitäre Abbildung id. 
 *
 */
public class IdentityFunction extends IdentityFunctionFactory implements SetTheorySamples {

  /**
   * Symbols placed by the Write rules below. These static field initializers come before the
   * static block in the text, so they are set before it runs.
   */
  private static Statement id = Basics.comment("id");
  private static Statement in = Basics.comment("in");
  private static Statement delta = Basics.comment("∆"); 

  /**
   * Set only in the static block below, in the same order as they are declared here.
   */
  public static Statement IDENTITY_RELATION;
  public static Statement ID_;
  public static Statement INCLUSION_MAPPING;
  public static Statement INVERSE_OF_IDENTITY_RELATION_IS_ID;
  public static Statement COMPOSITION;
  
  public static Statement IDENTITY_RELATION_IS_RIGHT_UNIQUE;
  public static Statement IDENTITY_RELATION_IS_LEFT_UNIQUE;
  public static Statement IDENTITY_RELATION_IS_1_TO_1;
    
  static {
    try {
      // Gives unit 1 of SINGLETON its English title, alternative English names and German title;
      // createStudyUnit1 later builds a study unit with the same number 1.
      titleText(
          SINGLETON.unit(1), 
          "identity function ",
          "identity relation, identity map, identity transformation",
          "identische Abbildung", 
          null);
      
      // Definitions
      Statement idA = idRelation(A);
      
      // Each Write pairs a rendering rule with a symbol and the variables it shows. writeId and
      // writeDelta take only the first variable, writeIn takes the first two as one
      // comma-separated group, and writeXElementOf shows the fixed symbol x as an element of the
      // first variable.
      Write writeId = WriteAfterStatementTransformation.ruleTransformation( 
          Basics.MANTISSA_INDEX_EXPONENT, id, FIRST_VARIABLE, "");
      Write writeIn = WriteAfterStatementTransformation.ruleTransformation( 
          Basics.MANTISSA_INDEX_EXPONENT, in, new Object[] {Basics.COMMA_SEPARATED, FIRST_VARIABLE, SECOND_VARIABLE}, "");
      Write writeDelta = WriteAfterStatementTransformation.ruleTransformation( 
          Basics.MANTISSA_INDEX_EXPONENT, delta, FIRST_VARIABLE, "");
      Write writeXElementOf = WriteAfterStatementTransformation.ruleTransformation( 
          ClassesSets.ELEMENT_OF, Basics.comment("x"), FIRST_VARIABLE);
      
      // Built with a null class, unlike idA, so the references and display rule below attach to
      // the general identity relation.
      IDENTITY_RELATION = idRelation(null);
      IDENTITY_RELATION.setReferences(
          References.wikiEn("Identity_function"),
          References.wikiDe("Identische_Abbildung"),
          References.wikibooksDe("Mathematik:_Analysis:_Grundlagen:_Relationen"),
          References.ml1("2.2.6")
      );
      // The last variant writes the set-builder definition: the delta symbol, then ":={(x,x)| ",
      // then x as an element of the first variable, then the closing brace.
      MathMLGenerator.displayRule( 
          IDENTITY_RELATION,
          WriteExtended.shortDefault(
              writeDelta, 
              writeDelta,
              new WriteMulti(
                  writeDelta, ":={(x,x)| ", writeXElementOf, "}"
              )
          )
      );      

      // Same pattern as IDENTITY_RELATION: the second variant shows id with the first variable on
      // both sides of the arrow, and the third appends more text after a non-breaking space.
      ID_ = id(null);
      ID_.setReferences(ml2("2.6.6"));
      MathMLGenerator.displayRule( 
          ID_,
          WriteExtended.shortDefault(
              writeId, 
              new WriteMulti(
                  writeId, ":", FIRST_VARIABLE, "—>", FIRST_VARIABLE), 
                  new WriteMulti(
                      writeId, ":", FIRST_VARIABLE, "—>", FIRST_VARIABLE, "\u00a0", " x \u2c75\u2500>x")
          )
      );      

      // Unlike id, the arrow runs from the first variable to the second, because inclusionMapping
      // takes both a subset and a superset.
      INCLUSION_MAPPING = inclusionMapping(null, null);
      INCLUSION_MAPPING.setReferences(ml2("2.6.6"));
      MathMLGenerator.displayRule( 
          INCLUSION_MAPPING,
          WriteExtended.shortDefault(
              writeIn, 
              new WriteMulti( writeIn, ":", FIRST_VARIABLE, "—>", SECOND_VARIABLE), 
                  new WriteMulti(
                      writeIn, ":", FIRST_VARIABLE, "—>", SECOND_VARIABLE, "\u00a0", " x \u2c75\u2500>x")
          )
      );      

      // Each lemma below is built in the same order: a named statement from SINGLETON, the object
      // passed to be, the asserted main formula, the lemma text, then the proof.
      INVERSE_OF_IDENTITY_RELATION_IS_ID = SINGLETON.normal("INVERSE_OF_IDENTITY_RELATION_IS_ID");
      INVERSE_OF_IDENTITY_RELATION_IS_ID.setReferences(
          References.ml1("2.3.3")
      );
      INVERSE_OF_IDENTITY_RELATION_IS_ID.be(classA);
      INVERSE_OF_IDENTITY_RELATION_IS_ID.main(
          Logic.equals(
              InverseRelation.inverse(Logic.bracket(idA)),
              idA
          )
      );
      lemma(
          INVERSE_OF_IDENTITY_RELATION_IS_ID,
          null, null, "inverse Relation der identischen Abbildung ist wieder identische Abbildung", null
      );
      // Equality chain: the inverse of (id_A) is the class of (b,a) with (a,b) in id_A. That is
      // the class of (b,a) with a=b and both in A, which is the class of (a,a) with a in A, which
      // is id_A again.
      INVERSE_OF_IDENTITY_RELATION_IS_ID.setProofs(
          Logic.equalsMultiline(
              InverseRelation.inverse(Logic.bracket(idA)),
              ClassesSets.classByPredicate(b_a, ClassesSets.elementOf(a_b, idA)),
              ClassesSets.classByPredicate(b_a, Bool.and( Logic.equals(a, b), aElemA, bElemA )),
              ClassesSets.classByPredicate( a_a, aElemA ),
              idA
          )
      );
        
      COMPOSITION = SINGLETON.normal("COMPOSITION");
      COMPOSITION.setReferences(
          References.ml1("2.3.9")            
      );
      COMPOSITION.be(Relation.binary(R));
      // Three-term equation: R composed with the identity on its domain equals R, which in turn
      // equals the identity on its image composed with R.
      COMPOSITION.main(
          Logic.equals(
              Composition.composite(R, idRelation(RelationBinary.domain(R))),
              R, 
              Composition.composite(idRelation(RelationBinary.image(R)), R)
          )
      );
      lemma(COMPOSITION, null, null, "Komposition mit id ist Originalrelation.", null);

      // Chain of equivalences. It starts from (a,b) in R, adds that a lies in the domain of R,
      // rewrites that as (a,a) in the identity on that domain, and ends with (a,b) in the
      // composite.
      COMPOSITION.setProofs(
          Bool.iffMultiline(
              ClassesSets.elementOf(a_b, R), // Linke Seite
              Bool.and(
                  ClassesSets.elementOf( a_b, R ), 
                  ClassesSets.elementOf( a, RelationBinary.domain(R) )
              ),
              Bool.and(
                  ClassesSets.elementOf( a_b, R ),
                  ClassesSets.elementOf( a_a, idRelation(RelationBinary.domain(R)) )
              ),
              Bool.and(
                  ClassesSets.elementOf( a_b, CompositionFactory.composite( R, idRelation(RelationBinary.domain(R))) )
              )
          )
      );      
      
      IDENTITY_RELATION_IS_RIGHT_UNIQUE = SINGLETON.normal("IDENTITY_RELATION_IS_RIGHT_UNIQUE");
      IDENTITY_RELATION_IS_RIGHT_UNIQUE.setReferences(
          References.ml1("2.4.7")
      );
      IDENTITY_RELATION_IS_RIGHT_UNIQUE.be(setA);
      IDENTITY_RELATION_IS_RIGHT_UNIQUE.main(
          RelationBinaryFactory.rightUnique(idRelation(A))
      );
      lemma(
          IDENTITY_RELATION_IS_RIGHT_UNIQUE, null, null, "Gleichheitsrelation ist rechtseindeutig", null
      );
      
      // From (a,b_1) and (a,b_2) in id_A it follows that a=b_1 and a=b_2, hence b_1 = a = b_2.
      IDENTITY_RELATION_IS_RIGHT_UNIQUE.setProofs(
          Bool.impliesMultiline(
              Bool.andWithBrackets(
                  ClassesSets.elementOf( Tuples.tuple(a, b_1), idA),
                  ClassesSets.elementOf( Tuples.tuple(a, b_2), idA) 
              ),
              Bool.and( 
                  Logic.equals( a, b_1 ),
                  Logic.equals( a, b_2 )
              ),
              Logic.equals( b_1, a, b_2 )
          )
      );

      IDENTITY_RELATION_IS_LEFT_UNIQUE = SINGLETON.normal("IDENTITY_RELATION_IS_LEFT_UNIQUE");
      IDENTITY_RELATION_IS_LEFT_UNIQUE.be(setA);
      IDENTITY_RELATION_IS_LEFT_UNIQUE.main(
          RelationBinaryFactory.leftUnique(idA)
      );
      lemma(
          IDENTITY_RELATION_IS_LEFT_UNIQUE, null, null, "Gleichheitsrelation ist linkseindeutig", null
      );
      
      // For every b in B and every a_1, a_2 in A: if (a_1,b) and (a_2,b) both lie in id_A, then
      // a_1=b and a_2=b, so a_1 = b = a_2.
      IDENTITY_RELATION_IS_LEFT_UNIQUE.setProofs(
          Bool.impliesMultiline(
              Basics.comment("Sei die Klasse A beliebig"),
              Logic.forAll(
                  bElemB,
                  Logic.forAll(
                      ClassesSets.elementOf( Basics.commaSeparated(a_1, a_2), A ),
                      Bool.impliesMulti(
                          Bool.andWithBrackets(
                              ClassesSets.elementOf( Tuples.tuple(a_1, b), idA),
                              ClassesSets.elementOf( Tuples.tuple(a_2, b), idA)
                          ),
                          Logic.bracket( 
                              Bool.and( 
                                  Logic.equals( a_1, b ),
                                  Logic.equals( a_2, b )
                              )
                          ), 
                          Logic.equals( a_1, b, a_2 )    
                      )
                  )
              )
          )
      );
      
      IDENTITY_RELATION_IS_1_TO_1 = SINGLETON.normal("IDENTITY_RELATION_IS_1_TO_1");
      IDENTITY_RELATION_IS_1_TO_1.be(setA);
      IDENTITY_RELATION_IS_1_TO_1.main(
          RelationBinaryFactory.one2one(idRelation(A))
      );
      lemma(
          IDENTITY_RELATION_IS_1_TO_1, null, null, "Gleichheitsrelation ist eineindeutig", null
      );
      
      // The proof is only a comment pointing to the two previous lemmas, which this block builds
      // before this one.
      IDENTITY_RELATION_IS_1_TO_1.setProofs(
          Basics.comment("Trivial, da bereits bewiesen wurde, dass " +
          		"die Gleichheitsrelation linkseindeutig und rechtseindeutig ist.")

      );
      
      
    }
    catch(Exception ex) {
      // A static initializer may not throw checked exceptions, so any failure is rethrown through
      // ThrowableBoostUtils. Class initialization then fails, and the public fields cannot be
      // used.
      throw ThrowableBoostUtils.toRuntimeException(ex);
    }
  }
  
  /**
   * Private, and never called in this class: the class is used only through its static fields and
   * methods.
   */
  private IdentityFunction() {
    // Nur Verwendung von Konstanten
  }
  
  /**
   * Calling this triggers class initialization first, so ID_ is already set. The number 1 matches
   * the title given to SINGLETON.unit(1).
   */
  public static StudyUnit createStudyUnit1() {
    return new StudyUnit(
        SINGLETON,
        1, 
        Arrays.asList(new Object[] {
        }),
        Arrays.asList(new Statement[] {
            ID_
        })
    );
  }

  /**
   * Unit 0, with both lists empty.
   */
  public static StudyUnit createStudyUnit0() {
    return new StudyUnit(
        SINGLETON,
        0, 
        Arrays.asList(new Object[] {
        }),
        Arrays.asList(new Object[] {
        })
    );
  }

}
