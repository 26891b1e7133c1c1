package net.sf.melvador.demos.pojo.math;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.References;
import net.sf.melvador.demos.pojo.math.library.VariableExamples;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.studies.RuleContext;
import net.sf.melvador.demos.pojo.math.studies.StudyResourceBundle;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;
import net.sf.melvador.java.booster.essentials.logging.LogBooster;
import net.sf.melvador.java.booster.essentials.meta.objects.GraphElementDescription;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

import org.w3c.dom.Node;

/**
 * Factory for Statement objects that all share this instance's category. The name detail passed
 * along ("naive" or "default") is the only difference between the naive and normal families.
 */
public class Statements  implements VariableExamples
{
	/** Logger */
	private static final LogBooster LOG = new LogBooster(Statements.class);

	/** As short as possible */
	public static final int SHORT=0;
	/** The default value for the text*/
	public static final int DEFAULT=1;
	/** Text that may be a little bit longer than the default. */
	public static final int EXTENDED=2;
	/** Text that may be a lot longer than the default. */
	public static final int VERY_EXTENDED=3;

	private String category;
	private Statements parentCategory;

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	/**
	 * Unused no-argument constructor; it leaves category and parent as null.
	 */
	@SuppressWarnings("unused")
	private Statements(){}
	
	public Statements(String category, Statements parentCategory) 
	{
    super();
    this.category = category;
		this.parentCategory=parentCategory;
	}

	public Statement nameDetails(String name, String nameDetail)
	{
		return new Statement(category, name, nameDetail);
	}

	public Statement nameDetailsVar(String name, String nameDetail,	List<Statement> variables)
	{
		return new Statement(category, name, nameDetail, variables);
	}
  
	public Statement naive(String name)
  {
  	return nameDetails(name, "naive");
  }

  /**
   * @param name
   * @param variables may contain null elements; they stay in the list of variables unless all elements are null.
   * @return
   */
  public Statement naive(String name, Statement... variables)
  {
  	// If every argument is null the statement gets no variables; otherwise nulls keep their
  	// positions. For example, (a, null) gives [a, null] and (null, null) gives [].
  	return naive(name,nonNullList(variables));
  }

  /**
   * This is useful if you want to abbreviate 'functions' for which you do not know the mapping
   * , but you know the arguments.
   * @param name
   * @param variables
   * @return
   */
  public Statement naive(String name, List<Statement> variables)
  {
  	return nameDetailsVar(name, "naive", variables);
  }

  /**
   * Warning: argument mutability
   * @param name
   * @param variables
   * @param main
   * @return
   */
  public Statement naive(String name, List<Statement> variables, List<Statement> main)
  {
    // The given main list is handed to setMain as it is, so later changes to it by the caller may
    // show in the statement.
    final Statement result=naive(name, variables);
    result.setMain(main);
    return result;
  }

  /**
   * Creates a naive statement that displays its identifying name in the precondition.
   * @param factory the factory creating the statement.
   * @param statementName a statement name.
   * @param name the identifying name, may be null.
   * @param indices the variables of the statement.
   * @return
   */
  public static Statement naiveWithIdentifyingName(Statements factory, String statementName, String name, Statement... indices)
  {
  	// Any exception is rethrown unchecked by ThrowableBoostUtils, so this static helper declares
  	// no throws clause.
  	try
    {
	    // Unlike naive(String, Statement...), null indices are never filtered out here, even when
	    // all are null.
	    final Statement result=factory.naive(statementName,Arrays.asList(indices));
	    result.setDisplayIdentifyingNameInPrecondition(true);
	    // With a null name the identifier and description are left unchanged.
	    if(name!=null)
	    {
	    	result.getIdentifier().add(name);
	    	result.setDescription(name);
	    }
	    return result;
    }
    catch (Exception ex)
    {
    	throw ThrowableBoostUtils.toRuntimeException(ex);
    }
  }

  /**
   * This is basically the same as {@link #naive(String, List)}.
   * This method is for convenience because the binary operator is so common.
   * 
   * @param first may be null. If both arguments are null, there are no variables.
   * @param second may be null. If both arguments are null, there are no variables.
   * @return
   */
  public Statement naiveBinary(String name, Statement first, Statement second)
  {
  	// A single null argument keeps its slot, so the other argument stays at its position. Only two
  	// nulls give an empty variable list.
  	return naive(name,nonNullList(first,second));
  }

  public Statement normal(String name)
  {
  	return nameDetails(name, "default");
  }

  /**
   * 
   * @param variables
   * 	an array with all variables. may be empty. may contain null elements.
   * @return
   */
  public Statement normal(String name, Statement... variables)
  {
  	return normal(name, nonNullList(variables));
  }

  /**
   * 
   * @param nameOfInstance
   * @param name
   * @param variables
   * 	an array with all variables. may be empty. may contain null elements.
   * @return
   */
  public Statement normal(Statement nameOfInstance, String name, Statement... variables)
  {
    // nameOfInstance is set after construction and may be null.
    final Statement result=normal(name, variables);
    result.setNameOfInstance(nameOfInstance);
    return result;
  }
  

  public Statement normal(String name, List<Statement> variables)
  {
  	return nameDetailsVar(name, "default", variables);
  }

  public Statement normal(String name, List<Statement> variables, List<Statement> main)
  {
    final Statement result=normal(name, variables);
    result.setMain(main);
    return result;
  }

  /**
   * Unlike naiveBinary, the arguments bypass nonNullList, so nulls are always kept in a fixed-size
   * list of three elements whose last is null.
   */
  @SuppressWarnings("unchecked")
	public Statement binary(String name, Statement first, Statement second)
	{
  	return normal(name,Arrays.asList(first,second,null));
	}

	public Statement statement(String name, String nameDetail)
	{
		return new Statement(category, name, nameDetail);
	}

	public Statement statement(String name, String nameDetail, List<Statement> variables)
	{
		return new Statement(category, name, nameDetail, variables);
	}

	/**
	 * @param statements
	 * 	may be empty, must not be a null reference.
	 * @return an empty list if no element is non-null, otherwise all statements (null elements included).
	 */
	protected static  List<Statement> nonNullList(Statement... statements)
	{
		// An empty array also returns the empty list, because no element sets this flag.
		boolean hasNonNull=false;
		for(Statement statement:statements)
		{
			if(statement!=null)
			{
				hasNonNull=true;
			}
		}
		if(!hasNonNull)
		{
			// Collections.EMPTY_LIST is a shared immutable list, so callers must not add to the
			// result.
			return Collections.EMPTY_LIST;
		}
		// Arrays.asList wraps the caller's array without copying: the list is fixed-size and
		// writes through to the array.
		return Arrays.asList(statements);
	}

	@SuppressWarnings("unused")
	protected static void titleGerman(Object key, Object value)
	{
		MathStudies.termsDefinitionsTranslator.putDefaultValue(Locale.GERMAN, transformKey(key), value);
	}

	@SuppressWarnings("unused")
	protected static void titleEnglish(Object key, Object value)
	{
		MathStudies.termsDefinitionsTranslator.putDefaultValue(Locale.ENGLISH, transformKey(key), value);
	}
	
	/**
	 * A Statement key is replaced by StudyResourceBundle.kindKey of it; any other key uses toString. A
	 * null key throws NullPointerException.
	 */
	private static String transformKey(Object key)
	{
		if(key instanceof Statement)
		{
			key=StudyResourceBundle.kindKey((Statement)key);
		}
		return key.toString();
	}

	@SuppressWarnings("unused")
	protected static void textGerman(Object key, Object value)
	{
		// A null text stores nothing; the title methods have no such check.
		if(value==null)
		{
			return;
		}
		MathStudies.termsDefinitionsTextTranslator.putDefaultValue(Locale.GERMAN, transformKey(key), value);
	}

	@SuppressWarnings("unused")
	protected static void textEnglish(Object key, Object value)
	{
		if(value==null)
		{
			return;
		}
		MathStudies.termsDefinitionsTextTranslator.putDefaultValue(Locale.ENGLISH, transformKey(key), value);
	}
	
	/**
	 * 
	 * @param key
	 * @param titleEnglish
	 * @param textEnglish may be null
	 * @param titleGerman
	 * @param textGerman may be null
	 */
	protected static void titleText(Object key, String titleEnglish, Object textEnglish, String titleGerman, Object... textGerman)
	{
		titleEnglish(key,titleEnglish);
		textEnglish(key,textEnglish);
		titleGerman(key,titleGerman);
		// A lone null passed as the last argument arrives as a null array, so nothing is stored.
		// Any other German text is stored as a List, while English text is stored as given.
		if((textGerman!=null) && (textGerman.length>0))
		{
			textGerman(key,Arrays.asList(textGerman));
		}
	}

	protected static void lemma(Statement key, String titleEnglish, Object textEnglish, String titleGerman, Object... textGerman)
  {
		titleText(key,titleEnglish,textEnglish, titleGerman,textGerman);
		// The texts are registered before the kind is marked; the same order holds in example,
		// definition and theorem.
		key.setLemma();
  }

	protected static void example(Statement key, String titleEnglish, Object textEnglish, String titleGerman, Object... textGerman)
  {
		titleText(key,titleEnglish,textEnglish, titleGerman,textGerman);
		key.setExample();
  }

	protected static void definition(Statement key, String titleEnglish, Object textEnglish, String titleGerman, Object... textGerman)
  {
		titleText(key,titleEnglish,textEnglish, titleGerman,textGerman);
		key.setDefinition();
  }

	protected static void theorem(Statement key, String titleEnglish, Object textEnglish, String titleGerman, Object... textGerman)
  {
		titleText(key,titleEnglish,textEnglish, titleGerman,textGerman);
		key.setTheorem();
  }

	/**
	 * Creates a normal statement marked as a lemma, without any titles or texts.
	 */
	public Statement lemma(String name)
  {
		final Statement result=normal(name);
		result.setLemma();
		return result;
  }

	public Statement theorem(String name)
  {
		final Statement result=normal(name);
		result.setTheorem();
		return result;
  }

	/**
	 * @param number
	 * @return the category followed by a dot and the number
	 */
	public String unit(int number)
	{
		return new StringBuilder()
		.append(getCategory())
		.append(".")
		.append(number)
		.toString();
	}

	public Statements getParentCategory()
  {
  	return parentCategory;
  }

	public void setParentCategory(Statements parentCategory)
  {
  	this.parentCategory = parentCategory;
  }

	
	/**
	 * Writes {@link Basics#MANTISSA_INDEX_EXPONENT}.
	 * A null index or exponent is written as empty text.
	 * @param mantissa
	 * @param index
	 * @param exponent
	 * @return
	 */
	protected static Write writeMantissaIndexExponent(Object mantissa, Object index, Object exponent)
	{
		// Empty strings replace null so the rule always receives three arguments.
		if(index==null)
		{
			index="";
		}
		if(exponent==null)
		{
			exponent="";
		}
		return WriteAfterStatementTransformation.ruleTransformation(Basics.MANTISSA_INDEX_EXPONENT, mantissa,index,exponent);
	}

	protected static Write writeIndexed(Object mantissa, Object index)
	{
		return writeMantissaIndexExponent(mantissa, index, null);
	}

	protected static Write writeExponent(Object mantissa, Object exponent)
	{
		return writeMantissaIndexExponent(mantissa, null, exponent);
	}

	protected static Write writeIndexedFromTo(String operator)
	{
		// Lays out the operator with the equation "first = second" and the third variable in the
		// order base, under, over. The fourth variable follows without a separator.
		return WriteAfterStatementTransformation.ruleTransformation(
			Basics.NOT_SEPARATED,
			new Object[]{
				Basics.UNDEROVER,
				operator,
				new Object[]{Logic.EQUALS,FIRST_VARIABLE,SECOND_VARIABLE},
				THIRD_VARIABLE
			},
			FOURTH_VARIABLE
		);
	}

	public static CallableAbstraction<RuleContext<Statement>,Node> writeMultiline(Statement operator)
	{
		// The variable at index 0 goes into a new mtable, mtr, mtd nesting, and the variable at
		// index 1 into an mtr, mtd nesting that also carries the operator.
		return new WriteOperation(
				GraphElementDescription.createNestedParentElementsWithIndex(0,new Object[]{"mtable","mtr","mtd"}),
				GraphElementDescription.createNestedParentElementsWithIndex(1,new Object[]{"mtr","mtd",operator}),				
				null);
	}

	/**
	 * 
	 * @param operator may be null
	 * @return
	 */
	public static CallableAbstraction<RuleContext<Statement>,Node> writeMultilineOperatorSeparate(Statement operator)
	{
		// Two descriptions apply from index 1 on, one carrying the operator and one with only mtr
		// and mtd, so the operator and the row content stay apart.
		return new WriteOperation(
				GraphElementDescription.createNestedParentElementsWithIndex(0,new Object[]{"mtable","mtr","mtd"}),
				new Object[]{
					GraphElementDescription.createNestedParentElementsWithIndex(1,new Object[]{"mtr","mtd",operator}),
					GraphElementDescription.createNestedParentElementsWithIndex(1,new Object[]{"mtr","mtd"})
				},				
				null);
	}

	/**
	 * These shorthands only delegate to References and pass on its exceptions.
	 */
	protected static Statement kat1(String name) throws Exception
	{
		return References.kat1(name);
	}

	protected static Statement ml1(String name) throws Exception
	{
		return References.ml1(name);
	}

	protected static Statement ml2(String name) throws Exception
	{
		return References.ml2(name);
	}

	protected static Statement wt1(String name) throws Exception
	{
		return References.wt1(name);
	}

	protected static Statement stat2(String name) throws Exception
	{
		return References.stat2(name);
	}

	protected static Statement an1_1(String name) throws Exception
	{
		return References.an1_1(name);
	}

	protected static Statement wikiDe(String name) throws Exception
	{
		return References.wikiDe(name);
	}

	protected static Statement wikiEn(String name) throws Exception
	{
		return References.wikiEn(name);
	}
}
