package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSetsFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Associativity of partial binary operations. The statements are written as the operation
 * followed by the name of the property.
 */
public class Associative extends Statements implements MappingsSamples
{
	private static final Associative SINGLETON = new Associative();

	public static Statement ASSOCIATIVE;
	public static Statement STRONGLY_ASSOCIATIVE;

	static
	{
		try
		{
			final Statement abcElemA = ClassesSetsFactory.elementOf(Basics.commaSeparated(a, b, c), A);
			final Statement bothEqual = Logic.equals(ab_c_, a_bc_);

			ASSOCIATIVE = associativePartialBinaryOperation(null);
			ASSOCIATIVE.setReferences(wikiEn("Associative_property"), wikiDe("Assoziativgesetz"));
			ASSOCIATIVE.be(multiplication);
			// where both products are defined they are equal
			ASSOCIATIVE.main(Bool.definedAsEqualTo(associativePartialBinaryOperation(multDot), Logic.forAll(abcElemA,
					Bool.implies(Bool.and(MappingsFactory.mappingDefinedAt(ab_c_), MappingsFactory.mappingDefinedAt(a_bc_)), bothEqual))));
			definition(ASSOCIATIVE, "associative", null, "assoziativ", null);

			STRONGLY_ASSOCIATIVE = stronglyAssociativePartialBinaryOperation(null);
			STRONGLY_ASSOCIATIVE.be(multiplication);
			// one product is defined exactly when the other is
			STRONGLY_ASSOCIATIVE.main(Bool.definedAsEqualTo(stronglyAssociativePartialBinaryOperation(multDot), Logic.forAll(abcElemA,
					Bool.and(Bool.iff(MappingsFactory.mappingDefinedAt(ab_c_), MappingsFactory.mappingDefinedAt(a_bc_)),
							Bool.implies(MappingsFactory.mappingDefinedAt(ab_c_), bothEqual)))));
			definition(STRONGLY_ASSOCIATIVE, "strongly associative", null, "stark assoziativ", null);
		}
		catch (Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private Associative()
	{
		super("associative", SetTheory.SINGLETON);
	}

	/**
	 * The partial binary operation is associative.
	 */
	public static Statement associativePartialBinaryOperation(Statement operation)
	{
		return SINGLETON.normal("associativePartialBinaryOperation", operation);
	}

	/**
	 * The partial binary operation is associative, and a product of three is defined in one order
	 * exactly when it is defined in the other.
	 */
	public static Statement stronglyAssociativePartialBinaryOperation(Statement operation)
	{
		return SINGLETON.normal("stronglyAssociativePartialBinaryOperation", operation);
	}
}
