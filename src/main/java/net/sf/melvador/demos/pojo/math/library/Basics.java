/*
 * Creates the basic statements once, in a static initializer: tables, separators, proof markers,
 * assumptions and case phrases. Each gets English and German titles through titleText and a MathML
 * display rule registered with MathMLGenerator. The order of creation matters, because later
 * display rules reuse transformations built from earlier statements. toTable turns a math table
 * into variables with their domains and functions with their mappings, and createStudyUnit lists
 * all statements built here.
 */
package net.sf.melvador.demos.pojo.math.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationSpecial;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.RuleTransformation;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class Basics extends BasicsFactory
{

	/**
	 * These public static fields are not final and are set only inside the static initializer
	 * below, so each holds null until class initialization has finished.
	 */
	public static Statement TABLE;
	public static Statement MATH_TABLE;
	public static Statement MORE;
	public static Statement ASSUMPTION;
	public static Statement BE;
	public static Statement BE_STATEMENT;
	public static Statement COMMENT;
	public static Statement CONTRADICTION;
	public static Statement TRIVIAL;
	public static Statement ANALOGOUS;
	public static Statement DEFINITION;
	public static Statement MULTILINE;
	public static Statement UNDEROVER;
	public static Statement MANTISSA_INDEX_EXPONENT;
	public static Statement COMMA_SEPARATED;
	public static Statement BLANK_SEPARATED;
	public static Statement NOT_SEPARATED;
	public static Statement PROOFLINE;
	public static Statement TO_PROOF;
	public static Statement DEF_NAMES;
	public static Statement PROOF_END;
	public static Statement END_OF_PROVEN_LEMMATA;
	public static Statement MISSING_PROOF;
	public static Statement NAME_OF_INSTANCE;
	public static Statement NAME_OF_FIRST_VARIABLE;
	public static Statement IN_THE_CASE_OF;
	public static Statement WLOG;
	public static Statement SUBPROOF;

	
	static
	{
		// Every checked exception is rewrapped as a runtime exception, so any failure here becomes
		// an ExceptionInInitializerError and leaves the class unusable.
		try
		{
		// The final null goes to a varargs parameter, where Java passes it as a null array, so
		// textGerman is skipped; textEnglish also returns early on null, so only the two titles
		// are stored.
		titleText(SINGLETON.getCategory(),"Basics",null,"Grundlagen",null);
		
		// DEF_NAMES must exist first: NAME_OF_DEFINITION wraps it together with SELF, and several
		// display rules below write through WRITE_NAME_OF_DEFINITION.
		DEF_NAMES = defNames();
		MathMLGenerator.NAME_OF_DEFINITION = new RuleTransformation(DEF_NAMES,SELF);
		MathMLGenerator.WRITE_NAME_OF_DEFINITION = new WriteAfterStatementTransformation(MathMLGenerator.NAME_OF_DEFINITION);
		
		// NOT_SEPARATED is needed before NAME_OF_INSTANCE, which writes NAME through it.
		NOT_SEPARATED = notSeparated();
		

		MathMLGenerator.NAME_OF_INSTANCE = new RuleTransformation(NOT_SEPARATED,NAME);
		MathMLGenerator.WRITE_NAME_OF_INSTANCE = new WriteAfterStatementTransformation(MathMLGenerator.NAME_OF_INSTANCE);

		// Four writers with growing detail: the plain name, the operation in brackets with commas,
		// "name := operation", and the last of these followed by the definition name.
		MathMLGenerator.SHORT_NAME_DEFAULT_TUPLE_EXTENDED_DEFINED = WriteExtended.shortDefault(
				MathMLGenerator.WRITE_NAME,
				MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA,
				new WriteMulti(NAME,":= ",MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA),
				new WriteMulti(NAME,":= ",MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA," ",MathMLGenerator.WRITE_NAME_OF_DEFINITION));


		// The same four forms as above, except each writes the statement's first variable,
		// selected by selectFirstVariable, instead of the statement itself.
		MathMLGenerator.WRITE_DELEGATE_TO_FIRST_VARIABLE = WriteExtended.shortDefault(
				WriteAfterStatementTransformation.selectThenWrite(MathMLGenerator.selectFirstVariable,MathMLGenerator.WRITE_NAME),
				WriteAfterStatementTransformation.selectThenWrite(MathMLGenerator.selectFirstVariable,MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA),
				WriteAfterStatementTransformation.selectThenWrite(MathMLGenerator.selectFirstVariable,new WriteMulti(NAME,":= ",MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA)),
				new WriteMulti(
						WriteAfterStatementTransformation.selectThenWrite(MathMLGenerator.selectFirstVariable,new WriteMulti(NAME,":= ",MathMLGenerator.WRITE_OPERATION_BRACKETS_AND_COMMA)),
						" ",
						MathMLGenerator.WRITE_NAME_OF_DEFINITION));
		
		// Null and empty arguments make these templates that rules match against, not concrete
		// instances.
		TABLE = table(null);
		MATH_TABLE = mathTable(null, null);
		MORE = SINGLETON.naive("more");
		COMMENT = comment("");

		
		COMMA_SEPARATED = commaSeparated();
		BLANK_SEPARATED = blankSeparated();

		// ASSUMPTION, BE, CONTRADICTION, TRIVIAL and DEFINITION all display only their translated
		// definition name.
		ASSUMPTION = assumption(null);
		titleText(ASSUMPTION,"assumption",null,"Annahme",null);
		MathMLGenerator.displayRule(ASSUMPTION, MathMLGenerator.WRITE_NAME_OF_DEFINITION);

		BE = SINGLETON.naive("BE: ");
		titleText(BE,"Be",null,"Sei",null);
		MathMLGenerator.displayRule(BE, MathMLGenerator.WRITE_NAME_OF_DEFINITION);

		BE_STATEMENT = be(null);
		titleText(BE_STATEMENT,"Be: ",null,"Sei: ",null);
		// Writes the title "Be: " or "Sei: " and then the first variable, separated by a blank; it
		// relies on BLANK_SEPARATED created above.
		MathMLGenerator.displayRule(BE_STATEMENT,
				WriteAfterStatementTransformation.ruleTransformation(BLANK_SEPARATED,new Object[]{DEF_NAMES,SELF},FIRST_VARIABLE));

		CONTRADICTION = SINGLETON.naive("CONTRADICTION");
		titleText(CONTRADICTION,"contradiction",null,"Widerspruch",null);
		MathMLGenerator.displayRule(CONTRADICTION, MathMLGenerator.WRITE_NAME_OF_DEFINITION);

		TRIVIAL = SINGLETON.naive("trivial");
		titleText(TRIVIAL,"trivial",null,"trivial",null);
		MathMLGenerator.displayRule(TRIVIAL, MathMLGenerator.WRITE_NAME_OF_DEFINITION);

		DEFINITION = SINGLETON.naive("definition");
		titleText(DEFINITION,"definition",null,"Definition",null);
		MathMLGenerator.displayRule(DEFINITION, MathMLGenerator.WRITE_NAME_OF_DEFINITION);

		MULTILINE = multiline();
		
		PROOFLINE = proofline();
		// Writes the first variable, then the remaining variables in parentheses, separated by
		// blanks.
		MathMLGenerator.displayRule(PROOFLINE, WriteAfterStatementTransformation.ruleTransformation(BLANK_SEPARATED,
				FIRST_VARIABLE, "(", AFTER_FIRST_VARIABLE, ")"));
		
		NAME_OF_INSTANCE = nameOfInstance();
		MathMLGenerator.displayRule(NAME_OF_INSTANCE, MathMLGenerator.WRITE_NAME);


		NAME_OF_FIRST_VARIABLE = nameOfFirstVariable(null);
		// Displays the name of the statement's first variable.
		MathMLGenerator.displayRule(NAME_OF_FIRST_VARIABLE, new WriteMulti(VariableExamples.NAME_OF_FIRST_VARIABLE));
		
		TO_PROOF = SINGLETON.naive("to proof");
		titleText(TO_PROOF,null,null,"Zu beweisen",null);
		
		// The proof end is a comment that holds only the square symbol U+25A1; SUBPROOF appends it
		// below.
		PROOF_END = comment("\u25A1");
		
		// These are templates with null parts; writeMantissaIndexExponent in Statements builds its
		// rule transformations on MANTISSA_INDEX_EXPONENT.
		UNDEROVER = underOver(null, null, null);
		MANTISSA_INDEX_EXPONENT = mantissaIndexExponent(null, null, null);

		IN_THE_CASE_OF = inCaseOf(null);
		titleText(IN_THE_CASE_OF,"in the case of ",null,"falls",null);
		// Writes the translated title, for example "falls", and then the first variable, separated
		// by a blank.
		MathMLGenerator.displayRule(IN_THE_CASE_OF, WriteAfterStatementTransformation.ruleTransformation(BLANK_SEPARATED, MathMLGenerator.NAME_OF_DEFINITION, FIRST_VARIABLE));

		END_OF_PROVEN_LEMMATA = SINGLETON.naive("END_OF_PROVEN_LEMMATA");
		titleText(END_OF_PROVEN_LEMMATA,null,null,"Ab hier fehlen Beweise (Beweisende)",null);

		MISSING_PROOF = SINGLETON.naive("MISSING_PROOF");
		titleText(MISSING_PROOF, null,null,"Beweis fehlt noch.",null);
		

		WLOG = SINGLETON.naive("WLOG");
		// German and English encyclopedia references are attached alongside the titles.
		WLOG.setReferences(References.wikiDe("Ohne_Beschränkung_der_Allgemeinheit"),References.wikiEn("Without_loss_of_generality"));
		titleText(WLOG, "without loss of generality",null,"Ohne Beschränkung der Allgemeinheit",null);
		
		
		ANALOGOUS = analogous(null);
		MathMLGenerator.displayRule(ANALOGOUS,WriteAfterStatementTransformation.ruleTransformation(BLANK_SEPARATED, "Analog: ",FIRST_VARIABLE));
		SUBPROOF = subproof(null, null);
    // Puts the first variable, the second variable and the proof-end symbol on separate lines.
    // This needs MULTILINE and PROOF_END to be assigned already.
    MathMLGenerator.displayRule(SUBPROOF,WriteAfterStatementTransformation.ruleTransformation(MULTILINE,FIRST_VARIABLE,SECOND_VARIABLE,PROOF_END));
		
		// Runs last, after every field above has been assigned.
		endOfInitialization();
		}
		catch(Exception ex)
		{
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}
	
	private static void endOfInitialization() throws Exception
	{
		MATH_TABLE.setReferences(References.wikiEn("Mathematical_table"),References.wikiDe("Wertetabelle"));
	}

	private Basics(){}


	/**
	 * Converts a math table into the variables with their domains and the functions with their mappings.
	 * @param mathTable
	 * @return
	 * @throws Exception 
	 */
	public static Statement toTable(Statement mathTable) throws Exception
	{
		// Only a statement that MATH_TABLE.is accepts is converted; anything else ends in the
		// IllegalStateException at the bottom. Variables hold the column names and main holds the
		// functions.
		if(MATH_TABLE.is(mathTable))
		{
			List<Statement> variableNames=mathTable.getVariables();
			final int varSize=variableNames.size();
			
			List<Statement> functions=mathTable.getMain();
			final int functSize=functions.size();
			
			List<Pair<Statement,Collection<Object>>> variables=new ArrayList<Pair<Statement,Collection<Object>>>();
			List<Pair<Statement,MultiValuedMap>> theFunctions=new ArrayList<Pair<Statement,MultiValuedMap>>();

			// Each domain starts as null and is filled in by the domain loop below.
			for(Statement var:variableNames)
			{
				variables.add(new MutablePair(var,null));
			}
			
			
			for(int i=0;i<functSize;i++)
			{
				Statement function=functions.get(i);
				
				// A function with no name of instance is rejected. The name is cloned before the
				// table's variable names are set on it.
				Statement nameOfFunction=function.getNameOfInstance();
				if(nameOfFunction==null)
				{
					throw new IllegalStateException("no function name (maybe no function at all) "+function);
				}
				nameOfFunction=(Statement) nameOfFunction.cloneMe();
				nameOfFunction.setVariables(variableNames);
				
				MultiValuedMap mapping = new ArrayListValuedHashMap();
				// Splits the function at column varSize into a key list and a value list, which
				// are paired by position.
				Pair<List<Object>,List<Object>> keyValues=RelationSpecial.splitAtColumn(function, varSize);
				List<Object>keys=keyValues.getLeft();
				List<Object>values=keyValues.getRight();
				final int size=keys.size();
				for(int j=0;j<size;j++)
				{
				  // The map is multi-valued, so a key that repeats keeps all of its values rather
				  // than the last one.
				  mapping.put(keys.get(j), values.get(j));
				}
				theFunctions.add(new MutablePair(nameOfFunction,mapping));
			}
			
			
			@SuppressWarnings("unchecked")
			List<Object>[] domains=new List[varSize];
			// A variable's domain is the union of its column across all functions. For example, if
			// column 0 holds 1,2 in one function and 2,3 in another, the domain is {1,2,3}.
			for(int i=0;i<varSize;i++)
			{
				HashSet<Object>domain=new HashSet<Object>();
				for(int j=0;j<functSize;j++)
				{
					domain.addAll(RelationSpecial.getColumn(functions.get(j), i));
				}
				variables.get(i).setValue(domain);
			}
			
			
			// Passes the variables with their domains and the named mappings to the overload
			// taking both lists.
			return toTable(variables, theFunctions);
		}
		throw new IllegalStateException("unsupported statement: "+mathTable);
	}
	
	
	/**
	 * The list of statements is in a fixed order that matches the fields declared above.
	 */
	public static StudyUnit createStudyUnit()
  {
		return new StudyUnit(SINGLETON, 1, Arrays.asList(new Object[0]), Arrays.asList(
				TABLE, MATH_TABLE
				,MORE
				,ASSUMPTION
				,BE
				,BE_STATEMENT
				,COMMENT
				,CONTRADICTION
				,TRIVIAL
				,DEFINITION
				,MULTILINE
				,UNDEROVER
				,MANTISSA_INDEX_EXPONENT
				,COMMA_SEPARATED
				,BLANK_SEPARATED
				,NOT_SEPARATED
				,PROOFLINE
				,TO_PROOF
				,DEF_NAMES
				,PROOF_END
				,END_OF_PROVEN_LEMMATA
				,NAME_OF_INSTANCE
				,NAME_OF_FIRST_VARIABLE
				,IN_THE_CASE_OF
				,WLOG
				,ANALOGOUS
				,MISSING_PROOF
				,SUBPROOF
				));
  }
}
