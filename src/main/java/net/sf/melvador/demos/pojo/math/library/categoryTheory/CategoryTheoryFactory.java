package net.sf.melvador.demos.pojo.math.library.categoryTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * Methods creating statements of category theory, a category being a pseudo-magma of morphisms.
 */
public class CategoryTheoryFactory extends Statements
{
	protected static final CategoryTheoryFactory SINGLETON = new CategoryTheoryFactory();

	protected CategoryTheoryFactory()
	{
		super("category theory", null);
	}

	/**
	 * The pseudo-magma is a category.
	 */
	public static Statement category(Statement pseudoMagma)
	{
		return SINGLETON.normal("category", pseudoMagma);
	}

	/**
	 * The class of the objects (identities) of the category.
	 */
	public static Statement objectclass(Statement category)
	{
		return SINGLETON.normal("objectclass", category);
	}

	/**
	 * The domain of the morphism: the object X with aX defined.
	 */
	public static Statement domain(Statement morphism)
	{
		return SINGLETON.normal("domain", morphism);
	}

	/**
	 * The codomain of the morphism: the object X with Xa defined.
	 */
	public static Statement codomain(Statement morphism)
	{
		return SINGLETON.normal("codomain", morphism);
	}

	/**
	 * The morphism with the domain and the codomain.
	 */
	public static Statement morphism(Statement morphism, Statement domain, Statement codomain)
	{
		return SINGLETON.normal("morphism", morphism, domain, codomain);
	}

	/**
	 * The class of the morphisms of the category from the one object to the other.
	 */
	public static Statement morClass(Statement category, Statement domain, Statement codomain)
	{
		return SINGLETON.normal("morClass", category, domain, codomain);
	}
}
