package net.sf.melvador.demos.pojo.math.library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Methods creating the basic {@link Statement} objects: comments, tables, layouts and the parts
 * of proofs.
 */
public class BasicsFactory extends Statements
{
	protected static final BasicsFactory SINGLETON = new BasicsFactory();

	protected BasicsFactory()
	{
		super("basics", null);
	}

	/**
	 * Initialises {@link Basics}, whose static block sets the writers of MathMLGenerator
	 * (NAME_OF_INSTANCE, WRITE_NAME_OF_DEFINITION, ...) that the units read. Calling a static method
	 * through Basics only initialises the class declaring it, so units call this first.
	 */
	public static void initializeBasics()
	{
		initialize("Basics");
	}

	/**
	 * Initialises every class of the library that registers display rules, Basics first. A unit
	 * registers the rules of its statements in its static block, and the units use each other's
	 * statements (e.g. the empty set, written by EmptySet), so all of them must be loaded before
	 * anything is rendered. Call this from outside any static initialiser of the library.
	 */
	public static void initializeLibrary()
	{
		final String[] classes = {"Basics", "logic.Bool", "logic.Logic", "setTheory.ClassesSets", "setTheory.EmptySet",
				"setTheory.Tuples", "setTheory.Subset", "setTheory.operations.Union", "setTheory.operations.Intersection",
				"setTheory.operations.Difference", "setTheory.operations.CartesianProduct", "setTheory.operations.Powerset",
				"setTheory.SetOperations", "setTheory.SetMappings", "setTheory.functions.Mappings",
				"setTheory.functions.IdentityFunction", "setTheory.functions.ConstantFunction",
				"setTheory.functions.CanonicalProjection", "setTheory.functions.Associative", "setTheory.relations.Relation",
				"setTheory.relations.RelationBinary", "setTheory.relations.InverseRelation", "setTheory.relations.Composition",
				"algebra.Identity", "algebra.SemiGroup", "categoryTheory.CategoryTheory", "numberTheory.NaturalNumbers",
				"numberTheory.Integers", "numberTheory.RationalNumbers", "numberTheory.RealNumbers"};
		for (String name : classes)
		{
			initialize(name);
		}
	}

	/**
	 * Initialises the class of the library with the name relative to this package.
	 */
	private static void initialize(String name)
	{
		try
		{
			Class.forName(BasicsFactory.class.getPackage().getName() + "." + name, true, BasicsFactory.class.getClassLoader());
		}
		catch (ClassNotFoundException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * A text, written as it is. The text is part of the identifier, so comments with other texts
	 * are not equal.
	 */
	public static Statement comment(String text)
	{
		return naiveWithIdentifyingName(SINGLETON, "comment", text);
	}

	/**
	 * A table of values, the first row being the header.
	 * @param rows each element is a row (Object[]); null for the definition, an empty table
	 */
	public static Statement table(Object[] rows)
	{
		final Object[][] matrix = new Object[rows == null ? 0 : rows.length][];
		for (int i = 0; i < matrix.length; i++)
		{
			matrix[i] = (Object[]) rows[i];
		}
		final Statement result = SINGLETON.naive("table");
		result.setRawData(matrix);
		return result;
	}

	/**
	 * A table of functions: the variables with their values and the functions (each an explicit
	 * relation with a name of instance) in the main part.
	 */
	public static Statement mathTable(List<Statement> variables, List<Statement> functions)
	{
		final Statement result = SINGLETON.naive("mathTable", variables == null ? Collections.<Statement>emptyList() : variables);
		if (functions != null)
		{
			result.setMain(functions);
		}
		return result;
	}

	/**
	 * The value table: the header holds the variables and then the functions; there is one row per
	 * combination of the values of the variables, each function's cell holding its value(s) there.
	 * @param variables each variable with its values
	 * @param functions each function with its mapping from the list of variable values to the
	 *   list(s) of its value
	 */
	public static Statement toTable(List<Pair<Statement, Collection<Object>>> variables, List<Pair<Statement, MultiValuedMap>> functions)
	{
		final List<Object[]> rows = new ArrayList<Object[]>();
		final List<Object> header = new ArrayList<Object>();
		for (Pair<Statement, Collection<Object>> variable : variables)
		{
			header.add(variable.getLeft());
		}
		for (Pair<Statement, MultiValuedMap> function : functions)
		{
			header.add(function.getLeft());
		}
		rows.add(header.toArray());
		// all combinations of the values, the last variable changing fastest
		List<List<Object>> combinations = new ArrayList<List<Object>>();
		combinations.add(new ArrayList<Object>());
		for (Pair<Statement, Collection<Object>> variable : variables)
		{
			final List<List<Object>> longer = new ArrayList<List<Object>>();
			for (List<Object> combination : combinations)
			{
				for (Object value : variable.getRight())
				{
					final List<Object> next = new ArrayList<Object>(combination);
					next.add(value);
					longer.add(next);
				}
			}
			combinations = longer;
		}
		for (List<Object> combination : combinations)
		{
			final List<Object> row = new ArrayList<Object>(combination);
			for (Pair<Statement, MultiValuedMap> function : functions)
			{
				final List<Object> values = new ArrayList<Object>();
				for (Object value : function.getRight().get(combination))
				{
					if (value instanceof Collection)
					{
						values.addAll((Collection<?>) value);
					}
					else
					{
						values.add(value);
					}
				}
				row.add(values.size() == 1 ? values.get(0) : values);
			}
			rows.add(row.toArray());
		}
		return table(rows.toArray());
	}

	public static Statement assumption(Statement assumption)
	{
		return SINGLETON.normal("assumption", assumption);
	}

	/**
	 * "Be: " followed by the statement.
	 */
	public static Statement be(Statement statement)
	{
		return SINGLETON.normal("be", statement);
	}

	/**
	 * A proof analogous to the given one.
	 */
	public static Statement analogous(Statement proof)
	{
		return SINGLETON.normal("analogous", proof);
	}

	/**
	 * "in the case of" followed by the condition.
	 */
	public static Statement inCaseOf(Statement condition)
	{
		return SINGLETON.normal("inCaseOf", condition);
	}

	/**
	 * A part of a proof: what is shown and how, ended by the end-of-proof sign.
	 */
	public static Statement subproof(Statement toProof, Statement proof)
	{
		return SINGLETON.normal("subproof", toProof, proof);
	}

	/**
	 * Writes the name of instance of the statement.
	 */
	public static Statement nameOfFirstVariable(Statement statement)
	{
		return SINGLETON.normal("nameOfFirstVariable", statement);
	}

	public static Statement nameOfInstance()
	{
		return SINGLETON.normal("nameOfInstance");
	}

	public static Statement proofline()
	{
		return SINGLETON.normal("proofline");
	}

	/**
	 * A line of a proof with its reason in brackets.
	 */
	public static Statement proofline(Statement statement, Statement reason)
	{
		return SINGLETON.normal("proofline", statement, reason);
	}

	/**
	 * The statements one below the other.
	 */
	public static Statement multiline(Statement... lines)
	{
		return SINGLETON.normal("multiline", lines);
	}

	/**
	 * The base with a text under and over it, e.g. a sum sign with its limits.
	 */
	public static Statement underOver(Statement base, Statement under, Statement over)
	{
		return SINGLETON.normal("underOver", base, under, over);
	}

	public static Statement mantissaIndexExponent(Statement mantissa, Statement index, Statement exponent)
	{
		return SINGLETON.normal("mantissaIndexExponent", mantissa, index, exponent);
	}

	/**
	 * The mantissa with the index, without exponent.
	 */
	public static Statement mantissaIndex(Statement mantissa, Statement index)
	{
		return mantissaIndexExponent(mantissa, index, comment(""));
	}

	/**
	 * The names of the definitions of the statements, in the language of the reader.
	 */
	public static Statement defNames(Statement... statements)
	{
		return SINGLETON.normal("defNames", statements);
	}

	public static Statement notSeparated(Statement... statements)
	{
		return SINGLETON.normal("notSeparated", statements);
	}

	public static Statement commaSeparated(Statement... statements)
	{
		return SINGLETON.normal("commaSeparated", statements);
	}

	/**
	 * @param parts statements, or texts written as comments
	 */
	public static Statement blankSeparated(Object... parts)
	{
		final Statement[] statements = new Statement[parts.length];
		for (int i = 0; i < parts.length; i++)
		{
			statements[i] = parts[i] instanceof String ? comment((String) parts[i]) : (Statement) parts[i];
		}
		return SINGLETON.normal("blankSeparated", statements);
	}

	public static Statement blankSeparated(List<Statement> statements)
	{
		return SINGLETON.normal("blankSeparated", statements);
	}
}
