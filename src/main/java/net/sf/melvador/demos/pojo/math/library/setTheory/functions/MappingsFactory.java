package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;

/**
 * Methods creating mappings (functions with their domain and codomain) and operations. A mapping
 * carries its name as name of instance. Forms with the same method name but another display are
 * statements of their own kind (name).
 */
public class MappingsFactory extends Statements
{
	protected static final MappingsFactory SINGLETON = new MappingsFactory();

	protected MappingsFactory()
	{
		super("mappings", SetTheory.SINGLETON);
	}

	/**
	 * x &#x2c75;&#x2500;&gt; y
	 */
	public static Statement elementMappedTo(Statement element, Statement image)
	{
		return SINGLETON.normal("elementMappedTo", element, image);
	}

	/**
	 * The partial mapping name: domain --&gt; codomain with the function (graph) F.
	 */
	public static Statement partialMapping(Statement name, Statement domain, Statement function, Statement codomain)
	{
		return SINGLETON.normal(name, "partialMapping", domain, function, codomain);
	}

	/**
	 * The mapping name: domain --&gt; codomain with the function (graph) F.
	 */
	public static Statement mapping(Statement name, Statement domain, Statement function, Statement codomain)
	{
		return SINGLETON.normal(name, "mapping", domain, function, codomain);
	}

	/**
	 * The partial mapping, which is a mapping.
	 */
	public static Statement mapping(Statement partialMapping)
	{
		return SINGLETON.normal("mappingFromPartialMapping", partialMapping);
	}

	/**
	 * The mapping name: domain --&gt; codomain, x &#x2c75;&#x2500;&gt; term.
	 */
	public static Statement mapping(Statement name, Statement domain, Statement codomain, Statement variable, Statement term)
	{
		return SINGLETON.normal(name, "explicitMapping", domain, codomain, variable, term);
	}

	/**
	 * The mapping is defined at the value (e.g. a product ab exists).
	 */
	public static Statement mappingDefinedAt(Statement value)
	{
		return SINGLETON.normal("mappingDefinedAt", value);
	}

	/**
	 * The domain of the mapping.
	 */
	public static Statement domain(Statement mapping)
	{
		return SINGLETON.normal("domain", mapping);
	}

	/**
	 * f(x)
	 */
	public static Statement functionValueAt(Statement mapping, Statement argument)
	{
		return SINGLETON.normal("functionValueAt", mapping, argument);
	}

	/**
	 * The image of an element or of a subclass under the mapping.
	 */
	public static Statement image(Statement mapping, Statement argument)
	{
		return SINGLETON.normal("image", mapping, argument);
	}

	/**
	 * The class of the elements that the mapping maps into the class.
	 */
	public static Statement preimage(Statement mapping, Statement clasz)
	{
		return SINGLETON.normal("preimage", mapping, clasz);
	}

	/**
	 * The triple (domain, function, codomain) that a partial mapping is.
	 */
	public static Statement mappingsTuple(Statement name, Statement domain, Statement function, Statement codomain)
	{
		return SINGLETON.normal("mappingsTuple", name, domain, function, codomain);
	}

	/**
	 * The partial mapping is an operation with n arguments.
	 */
	public static Statement operation(Statement partialMapping, Statement n)
	{
		return SINGLETON.normal("operation", partialMapping, n);
	}

	/**
	 * The partial operation name: A^n --&gt; A with the function F.
	 */
	public static Statement innerOperation(Statement name, Statement clasz, Statement n, Statement function)
	{
		return SINGLETON.normal(name, "innerOperation", clasz, n, function);
	}

	/**
	 * The value of a binary operation written between its arguments: a op b.
	 */
	public static Statement infixValue(Statement operation, Statement left, Statement right)
	{
		return SINGLETON.normal("infixValue", operation, left, right);
	}

	/**
	 * The partial binary operation name: A&times;A --&gt; A with the function F.
	 */
	public static Statement partialBinaryOperation(Statement name, Statement clasz, Statement function)
	{
		return SINGLETON.normal(name, "partialBinaryOperation", clasz, function);
	}

	/**
	 * The binary operation name: A&times;A --&gt; A with the function F.
	 */
	public static Statement binaryOperation(Statement name, Statement clasz, Statement function)
	{
		return SINGLETON.normal(name, "binaryOperation", clasz, function);
	}

	/**
	 * The sum a + b of the addition.
	 */
	public static Statement plus(Statement addition, Statement left, Statement right)
	{
		return infixValue(addition, left, right);
	}

	/**
	 * The product a&middot;b of the multiplication.
	 */
	public static Statement mult(Statement multiplication, Statement left, Statement right)
	{
		return infixValue(multiplication, left, right);
	}

	/**
	 * A partial operation from the classes of the system with the indices to the class with the
	 * index.
	 */
	public static Statement partialHeterogenOperationOnClassSystem(Statement classSystem, Statement indices, Statement index)
	{
		return SINGLETON.normal("partialHeterogenOperationOnClassSystem", classSystem, indices, index);
	}

	public static Statement heterogenOperationOnClassSystem(Statement classSystem, Statement indices, Statement index)
	{
		return SINGLETON.normal("heterogenOperationOnClassSystem", classSystem, indices, index);
	}
}
