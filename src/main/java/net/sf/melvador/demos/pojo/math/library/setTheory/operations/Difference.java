/*
 * Builds, once at class initialization, Statement objects for set difference, the absolute
 * complement, the complement mapping of a universe and the symmetric difference. Each statement
 * gets references, its parameters through be, a main formula, a definition or lemma label and, for
 * lemmas, a proof written as a chain of equal or implied formulas. Later statements cite earlier
 * ones in proofs and display rules, so the order of assignments in the static block matters. The
 * two createStudyUnit methods then group the finished statements into study units 1 and 2.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.operations;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.RationalNumbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheorySamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.Mappings;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

public class Difference extends DifferenceFactory implements SetTheorySamples {

	/* Difference (relative complement) */
	public static Statement DIFFERENCE;
	
	public static Statement DIFFERENCE_WITH_SELF;
	
	public static Statement DIFFERENCE_WITH_EMPTY;
	
	public static Statement DIFFERENCE_IS_SUBSET;
	
	public static Statement DIFFERENCE_FROM_EMPTY;
	
	public static Statement DIFFERENCE_AND_SUBCLASSES;
	
	/* Difference (absolute complement) */
	public static Statement COMPLEMENT;

	public static Statement COMPLEMENT_OF_UNIVERSE_MAPPING;
	
	public static Statement SYMMETRIC_DIFFERENCE;
	
	static {
		// A static initializer cannot throw checked exceptions, so any exception is rethrown as
		// unchecked; Java then reports it as an ExceptionInInitializerError and the class cannot
		// be used afterwards.
		try {
			titleText (SINGLETON.getCategory(), "Difference (relative complement)", null, "Differenz (relatives Komplement)", null);
			
			// The unit numbers 1 and 2 given to titleText match the numbers passed to the
			// StudyUnit constructors in createStudyUnit1 and createStudyUnit2.
			titleText (SINGLETON.unit(1), "Difference (1)", null, "Differenz (1)", null);
			DIFFERENCE = difference(A, B);
			DIFFERENCE.setReferences (
					wikiEn ("Complement_(set_theory)"),
					wikiDe ("Komplement_(Mengenlehre)")
			);
			DIFFERENCE
				.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			DIFFERENCE
				.setMain(Bool.definedAsEqualTo(
					AminusB,
					ClassesSets.classByPredicate(null,
						xElemA,
						xNotElemB
					)
				))	
			;
			
			definition(DIFFERENCE, "Difference (relative complement)", null, "Differenz (relatives Komplement)", AminusB, " wird gesprochen als 'A ohne B' oder auch geschrieben als A-B 'A minus B'.");
			// The literal is one backslash, since Java escapes it, and it is the operator sign
			// handed to WriteOperation for this statement.
			MathMLGenerator.displayRule(DIFFERENCE, new WriteOperation("\\"));
			// Reading this triggers RationalNumbers initialization first; its main list must be
			// non-empty.
			DIFFERENCE.setExamples(
				RationalNumbers.SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO.getMain().get(0)
			);
			
			/* Lemmas */
			
			DIFFERENCE_WITH_SELF = SINGLETON.normal("DIFFERENCE_WITH_SELF");
			DIFFERENCE_WITH_SELF.setReferences (
					wikiEn ("Complement_(set_theory)"),
					wikiDe ("Komplement_(Mengenlehre)")
			);
			DIFFERENCE_WITH_SELF
				.be(ClassesSets.clasz(A));
			DIFFERENCE_WITH_SELF
				.setMain(Logic.equals(
					difference(A,A), EmptySet.EMPTY_SET
				));
			lemma(DIFFERENCE_WITH_SELF, null, null, "Differenz mit sich selbst", null);
			// The proof rewrites A minus A step by step: being in A and not in A is a
			// contradiction, so the predicate becomes false and the class is the empty set.
			DIFFERENCE_WITH_SELF.setProofs(
					Logic.equalsMultiline(
	    				difference(A,A),
	    				ClassesSets.classByPredicate(null,
	    						ClassesSets.elementOf(x, A),
	    						ClassesSets.notElementOf(x, A)
	    						
	    				),
	    				ClassesSets.classByPredicate(null,
	    						x, Bool.and(ClassesSets.elementOf(x, A), ClassesSets.notElementOf(x, A))
	    				),
	    				ClassesSets.classByPredicate(null,
	    						x, Bool.FALSUM
	    				),
	    				EmptySet.EMPTY_SET
	    		));
			
			DIFFERENCE_WITH_EMPTY = SINGLETON.normal("DIFFERENCE_WITH_EMPTY");
			DIFFERENCE_WITH_EMPTY.setReferences (
					wikiEn ("Complement_(set_theory)"),
					wikiDe ("Komplement_(Mengenlehre)")
			);
			DIFFERENCE_WITH_EMPTY
				.be(ClassesSets.clasz(A));
			DIFFERENCE_WITH_EMPTY
				.setMain(Logic.equals(
					difference(A,EmptySet.EMPTY_SET), A
				));
			lemma(DIFFERENCE_WITH_EMPTY, null, null, "Differenz mit der leeren Menge", null);
			// Not being in the empty set is always true, so the conjunction reduces to membership
			// in A and the class equals A.
			DIFFERENCE_WITH_EMPTY.setProofs(Logic.equalsMultiline(
					difference(A,EmptySet.EMPTY_SET),
        			ClassesSets.classByPredicate(null,
	    				ClassesSets.elementOf(x, A),
	    				ClassesSets.notElementOf(x, EmptySet.EMPTY_SET)
	    			),    
        			ClassesSets.classByPredicate(null,
    	    				x, Bool.and(ClassesSets.elementOf(x, A), ClassesSets.notElementOf(x, EmptySet.EMPTY_SET))
        			),
        			ClassesSets.classByPredicate(null,
    						x, Bool.and(ClassesSets.elementOf(x, A), Bool.VERUM)
        			),
        			ClassesSets.classByPredicate(null,
    						x, ClassesSets.elementOf(x, A)
        			),
        			A
			));

			DIFFERENCE_IS_SUBSET = SINGLETON.normal("DIFFERENCE_IS_SUBSET");
			DIFFERENCE_IS_SUBSET.setReferences(
					ml1("1.6.2")
			);
			DIFFERENCE_IS_SUBSET
				.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			DIFFERENCE_IS_SUBSET
				.setMain(Subset.subset(difference(A, B), A))
			;
			lemma(DIFFERENCE_IS_SUBSET, null, null, "Differenz ist Teilklasse", null);
		    // An element of A minus B is in A and not in B; dropping the second part leaves
		    // membership in A.
		    DIFFERENCE_IS_SUBSET.setProofs(Bool.impliesMultiline (
	    				ClassesSets.elementOf(x, difference(A,B)),
	    				Bool.and(ClassesSets.elementOf(x, A), ClassesSets.notElementOf(x, B)),
	    				ClassesSets.elementOf(x,A)
	    		));
			    
			DIFFERENCE_FROM_EMPTY = SINGLETON.normal("DIFFERENCE_FROM_EMPTY");
			DIFFERENCE_FROM_EMPTY.setReferences (
					wikiEn ("Complement_(set_theory)"),
					wikiDe ("Komplement_(Mengenlehre)")
			);
			DIFFERENCE_FROM_EMPTY
				.be(ClassesSets.clasz(A));
			DIFFERENCE_FROM_EMPTY
				.setMain(Logic.equals(
					difference(EmptySet.EMPTY_SET,A), EmptySet.EMPTY_SET
				));
			lemma(DIFFERENCE_FROM_EMPTY, null, null, "Differenz von der leeren Menge", null);
			// Equality is shown by inclusion both ways, each line citing an earlier statement;
			// DIFFERENCE_IS_SUBSET is assigned above, so the reference is not null. The first line
			// is that lemma with A taken as the empty set.
			DIFFERENCE_FROM_EMPTY.setProofs(Subset.equalsBySubclasses(
					Basics.proofline(Subset.subclass(difference(EmptySet.EMPTY_SET,A), EmptySet.EMPTY_SET), DIFFERENCE_IS_SUBSET), 
					Basics.proofline(Subset.subclass(EmptySet.EMPTY_SET,difference(EmptySet.EMPTY_SET,A)), EmptySet.EMPTY_SET_IS_SUBCLASS)
			));
			
			DIFFERENCE_AND_SUBCLASSES = SINGLETON.normal("DIFFERENCE_AND_SUBCLASSES");
			DIFFERENCE_AND_SUBCLASSES
				.be(classA, classB, classC, classD);
			// Example: A = {1}, B = {1, 2}, C = {3}, D = {3, 4} gives A minus D = {1} and B minus
			// C = {1, 2}, so the inclusion holds.
			DIFFERENCE_AND_SUBCLASSES
				.setMain(Bool.impliesWithBrackets(
					Bool.and(Subset.subclass(A, B), Subset.subclass(C, D)),
					Subset.subclass(difference(A,D), difference(B,C))
				));
			lemma(DIFFERENCE_AND_SUBCLASSES, null, null, "Differenz bei Teilklassen", null);
			// After stating the assumption, the proof replaces membership in A with membership in
			// B using A within B, then non-membership in D with non-membership in C using C within
			// D.
			DIFFERENCE_AND_SUBCLASSES.setProofs(Basics.multiline(
					Basics.be(Bool.and(Subset.subclass(A, B), Subset.subclass(C, D))),
					Bool.impliesMultiline(
							ClassesSets.elementOf(x, difference(A,D)),
							Bool.and(ClassesSets.elementOf(x, A), ClassesSets.notElementOf(x, D)),
							Bool.and(ClassesSets.elementOf(x, B), ClassesSets.notElementOf(x, D)),
							Bool.and(ClassesSets.elementOf(x, B), ClassesSets.notElementOf(x, C)),
							ClassesSets.elementOf(x, difference(B,C))
					)
			));
	    	
			
		    /* Difference (absolute complement) */
			
			titleText (SINGLETON.unit(2), "Difference (2)", null, "Differenz (2)", null);
			// The stored statement is built with a null argument; its main formula defines the
			// complement of B as U minus B.
			COMPLEMENT = complement(null);
			COMPLEMENT.setReferences (
					wikiEn ("Complement_(set_theory)"),
					wikiDe ("Komplement_(Mengenlehre)")
			);
			COMPLEMENT
				.be(
					Basics.blankSeparated(U, "ein vorgegebenes Universum"),
					ClassesSets.clasz(B)
				);
			COMPLEMENT
				.setMain(Logic.definedAs(Bcomplement, UminusB))
			;
			definition(COMPLEMENT, "(absolute) complement", null, "(Absolutes) Komplement", "Um das Universum zu verdeutlichen, gibt es auch folgende Schreibweisen: ", 
					Basics.mantissaIndex(C, U), B, ",",
					Basics.mantissaIndex(C, U), Logic.bracket(B)
					
			);
			MathMLGenerator.displayRule(COMPLEMENT,
					WriteAfterStatementTransformation.ruleTransformation(
							Basics.MANTISSA_INDEX_EXPONENT,
							SECOND_VARIABLE, Basics.EMPTY, c
					)
			);
			
			COMPLEMENT_OF_UNIVERSE_MAPPING = complementOfUniverseMapping(null);
			COMPLEMENT_OF_UNIVERSE_MAPPING.setReferences (
					ml2("2.6.6")
			);
			COMPLEMENT_OF_UNIVERSE_MAPPING.be(
						Basics.blankSeparated(U, "eine Menge als vorgegebenes Universum")
			);
			// Only here is the mapping built with U, and only as extended-level text inside the
			// definition; the stored statement keeps the null argument.
			definition(COMPLEMENT_OF_UNIVERSE_MAPPING, null, null, "Komplementabbildung eines Universums", "Mit Hilfe des absoluten Komplement kann man folgende Abbildung definieren: ",
					complementOfUniverseMapping(U).setDisplayLevel(EXTENDED)
			);
			// Cu and powersetU are argument arrays for the display rule below; powersetU is passed
			// twice, and the mapping body refers to DIFFERENCE, so DIFFERENCE must already be
			// assigned.
			Object[] Cu = new Object[] {
					Basics.MANTISSA_INDEX_EXPONENT, C, FIRST_VARIABLE, Basics.EMPTY
			};
			Object[] powersetU = new Object[] {
					Powerset.POWERSET, FIRST_VARIABLE
			};
			MathMLGenerator.displayRule(COMPLEMENT_OF_UNIVERSE_MAPPING,
					WriteExtended.shortDefault(
							WriteAfterStatementTransformation.ruleTransformation(
									Basics.MANTISSA_INDEX_EXPONENT,
									C, FIRST_VARIABLE, Basics.EMPTY
							),
							WriteAfterStatementTransformation.ruleTransformationWithName(
									Mappings.EXPLICIT_MAPPING,
									Cu, powersetU, powersetU, X,
									new Object[]{
											DIFFERENCE, FIRST_VARIABLE, X
									}
							)
					)
			);
			
			SYMMETRIC_DIFFERENCE = symmetricDifference(A, B);
			SYMMETRIC_DIFFERENCE.setReferences (
					wikiEn ("Symmetric_difference"),
					wikiDe ("Menge_(Mathematik)#Symmetrische_Differenz")
			);
			SYMMETRIC_DIFFERENCE
				.be(ClassesSets.clasz(A), ClassesSets.clasz(B));
			// Example: A = {1, 2} and B = {2, 3} give A minus B = {1} and B minus A = {3}, so the
			// symmetric difference is {1, 3}.
			SYMMETRIC_DIFFERENCE
				.setMain(Logic.definedAs(symmetricDifference(A, B),
					Union.unionWithBrackets(
							AminusB,
							BminusA
				)));
			definition(SYMMETRIC_DIFFERENCE, "symmetric difference ", null, "symmetrische Differenz", null);
			MathMLGenerator.displayRule(SYMMETRIC_DIFFERENCE, new WriteOperation("\u2206"));
			
		} catch(Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}
	
	/**
	 * Private, so the class is used only through its static fields and methods.
	 */
	private Difference() {
	}
	
	/**
	 * Reading the static fields here forces the static block to run first. The second list holds
	 * the rational-numbers statement whose main formula serves as the example of DIFFERENCE.
	 */
	public static StudyUnit createStudyUnit1() {
		return new StudyUnit(SINGLETON, 1, 
				Arrays.asList(new Statement[]{
						DIFFERENCE, DIFFERENCE_WITH_SELF, DIFFERENCE_WITH_EMPTY, DIFFERENCE_IS_SUBSET, DIFFERENCE_FROM_EMPTY, DIFFERENCE_AND_SUBCLASSES
				}), Arrays.asList(new Statement[]{
						RationalNumbers.SET_OF_RATIONAL_NUMBERS_WITHOUT_ZERO	
				})
		);
	}
	
	public static StudyUnit createStudyUnit2() {		
		// Unit 2 has no second-list entries; the empty Object array yields an empty list.
		return new StudyUnit(SINGLETON, 2,
				Arrays.asList(new Statement[]{
						COMPLEMENT, COMPLEMENT_OF_UNIVERSE_MAPPING, SYMMETRIC_DIFFERENCE
				}), Arrays.asList(new Object[]{
				})
		);
	}

}
