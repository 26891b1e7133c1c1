/*
 * Builds shared sample statements for the algebra lessons as interface constants. A pseudo-magma
 * is built over A with a short-displayed copy of multDot, and then the magma, partial semigroup,
 * semigroup, category and monoid statements are built from it. Each of these has variants made by
 * calling setDisplayLevel on copy() results, not on the base statement. Java initializes interface
 * fields in textual order and rejects forward references, so pseudoMagmaA and pseudoMagmaC must
 * stay above the statements built from them.
 */
package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.categoryTheory.CategoryTheoryFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.MappingsSamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;

public interface AlgebraSamplesWithOneFunction extends MappingsSamples {

	Statement algebraWithMultiplication = AlgebraFactory.algebra(null, A, RelationBinary.indexedFamilyFinite(shortMultiplication));

	/**
	 * The operation is set to SHORT before it is wrapped, so it always renders compactly, whatever
	 * display level the surrounding pseudo-magma copy uses.
	 */
	Statement pseudoMagmaA = MagmaFactory.pseudoMagma(A, A, multDot.copy().setDisplayLevel(Statements.SHORT));
	Statement pseudoMagmaAextended = pseudoMagmaA.copy().setDisplayLevel(Statements.EXTENDED);
	Statement pseudoMagmaAshort = pseudoMagmaA.copy().setDisplayLevel(Statements.SHORT);
	/**
	 * This VERY_EXTENDED copy is the context that Identity and SemiGroup pass to be(...) for their
	 * definitions.
	 */
	Statement pseudoMagmaAextendedType = pseudoMagmaA.copy().setDisplayLevel(Statements.VERY_EXTENDED);

	/**
	 * This is the same construction over C; only categoryC below uses it.
	 */
	Statement pseudoMagmaC = MagmaFactory.pseudoMagma(C, C, multDot.copy().setDisplayLevel(Statements.SHORT));

	Statement magmaA = MagmaFactory.magma(pseudoMagmaA);

	Statement partialSemigroupA = SemiGroupFactory.partialSemigroup(pseudoMagmaA);
	Statement partialSemigroupAextended = partialSemigroupA.copy().setDisplayLevel(Statements.EXTENDED);
	Statement partialSemigroupAextendedType = partialSemigroupA.copy().setDisplayLevel(Statements.VERY_EXTENDED);
	Statement partialSemigroupAshort = partialSemigroupA.copy().setDisplayLevel(Statements.SHORT);

	Statement semigroupA = SemiGroupFactory.semigroup(pseudoMagmaA);
	Statement semigroupAextended = semigroupA.copy().setDisplayLevel(Statements.EXTENDED);
	Statement semigroupAextendedType = semigroupA.copy().setDisplayLevel(Statements.VERY_EXTENDED);
	Statement semigroupAshort = semigroupA.copy().setDisplayLevel(Statements.SHORT);

	Statement categoryA = CategoryTheoryFactory.category(pseudoMagmaA);
	Statement categoryAshort = categoryA.copy().setDisplayLevel(Statements.SHORT);
	Statement categoryAextended = categoryA.copy().setDisplayLevel(Statements.EXTENDED);
	Statement categoryAextendedType = categoryA.copy().setDisplayLevel(Statements.VERY_EXTENDED);

	Statement categoryC = CategoryTheoryFactory.category(pseudoMagmaC);
	Statement categoryCshort = categoryC.copy().setDisplayLevel(Statements.SHORT);
	Statement categoryCextendedType = categoryC.copy().setDisplayLevel(Statements.VERY_EXTENDED);

	/**
	 * Unlike the other derived structures, the monoid factory also takes e alongside the shared
	 * pseudo-magma.
	 */
	Statement monoidAe = MonoidFactory.monoid(pseudoMagmaA, e);
	Statement monoidAeShort = monoidAe.copy().setDisplayLevel(Statements.SHORT);
	Statement monoidAeExtended = monoidAe.copy().setDisplayLevel(Statements.EXTENDED);
	Statement monoidAeExtendedType = monoidAe.copy().setDisplayLevel(Statements.VERY_EXTENDED);

}
