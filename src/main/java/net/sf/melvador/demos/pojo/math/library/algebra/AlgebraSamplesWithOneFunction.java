package net.sf.melvador.demos.pojo.math.library.algebra;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.categoryTheory.CategoryTheoryFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.MappingsSamples;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;

/**
 * Shared sample statements for algebras with one binary operation. Interface fields are
 * initialized in textual order, so each base statement must stay declared above the variants
 * derived from it.
 */
public interface AlgebraSamplesWithOneFunction extends MappingsSamples {

	Statement algebraWithMultiplication = AlgebraFactory.algebra(null, A, RelationBinary.indexedFamilyFinite(shortMultiplication));

	/**
	 * Base pseudo-magma on A with operation multDot. All the A-based structures below are built
	 * from it, so changing it changes all of them.
	 */
	Statement pseudoMagmaA = MagmaFactory.pseudoMagma(A, A, multDot.copy().setDisplayLevel(0));
	/**
	 * The variants differ from pseudoMagmaA only in the display level set (0, 2 or 3). Each is
	 * built from a copy() of the base statement.
	 */
	Statement pseudoMagmaAextended = pseudoMagmaA.copy().setDisplayLevel(2);
	Statement pseudoMagmaAshort = pseudoMagmaA.copy().setDisplayLevel(0);
	Statement pseudoMagmaAextendedType = pseudoMagmaA.copy().setDisplayLevel(3);

	Statement pseudoMagmaC = MagmaFactory.pseudoMagma(C, C, multDot.copy().setDisplayLevel(0));

	Statement magmaA = MagmaFactory.magma(pseudoMagmaA);

	Statement partialSemigroupA = SemiGroupFactory.partialSemigroup(pseudoMagmaA);
	Statement partialSemigroupAextended = partialSemigroupA.copy().setDisplayLevel(2);
	Statement partialSemigroupAextendedType = partialSemigroupA.copy().setDisplayLevel(3);
	Statement partialSemigroupAshort = partialSemigroupA.copy().setDisplayLevel(0);

	Statement semigroupA = SemiGroupFactory.semigroup(pseudoMagmaA);
	Statement semigroupAextended = semigroupA.copy().setDisplayLevel(2);
	Statement semigroupAextendedType = semigroupA.copy().setDisplayLevel(3);
	Statement semigroupAshort = semigroupA.copy().setDisplayLevel(0);

	Statement categoryA = CategoryTheoryFactory.category(pseudoMagmaA);
	Statement categoryAshort = categoryA.copy().setDisplayLevel(0);
	Statement categoryAextended = categoryA.copy().setDisplayLevel(2);
	Statement categoryAextendedType = categoryA.copy().setDisplayLevel(3);

	Statement categoryC = CategoryTheoryFactory.category(pseudoMagmaC);
	Statement categoryCshort = categoryC.copy().setDisplayLevel(0);
	Statement categoryCextendedType = categoryC.copy().setDisplayLevel(3);

	/**
	 * Monoid built from pseudoMagmaA with e given as the identity element.
	 */
	Statement monoidAe = MonoidFactory.monoid(pseudoMagmaA, e);
	Statement monoidAeShort = monoidAe.copy().setDisplayLevel(0);
	Statement monoidAeExtended = monoidAe.copy().setDisplayLevel(2);
	Statement monoidAeExtendedType = monoidAe.copy().setDisplayLevel(3);

}
