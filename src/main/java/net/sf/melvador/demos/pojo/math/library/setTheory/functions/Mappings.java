/*
 * Builds, once at class initialization, a library of Statement objects for partial mappings,
 * mappings, images, preimages and operations, and createStudyUnit1 gathers them into a StudyUnit.
 * Each definition is made by a factory call with null arguments. Its hypotheses are then set with
 * be, its defining formula with main, its rendering with MathMLGenerator.displayRule, and its
 * German text with definition or lemma. Laws are made by name through SINGLETON.normal. The static
 * block must run in its written order, because later display rules and formulas reuse earlier
 * fields such as PARTIAL_MAPPING, INNER_OPERATION and MAPPING.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.functions;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.numberTheory.NaturalNumbers;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.EmptySet;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetMappings;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.library.setTheory.SubsetFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.Tuples;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProduct;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Difference;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Intersection;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Union;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.RuleStatementCreator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.Write;
import net.sf.melvador.demos.pojo.math.studies.WriteAfterStatementTransformation;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Has a private constructor, so it is never instantiated. It holds only static Statement fields
 * plus the factory methods and sample symbols it inherits from MappingsFactory and
 * MappingsSamples.
 */
public class Mappings extends MappingsFactory implements MappingsSamples {
	/**
	 * These fields are not final and are assigned inside the static block. Code that reads them
	 * before that block finishes sees null.
	 */
	public static Statement ELEMENT_MAPPED_TO;

	public static Statement PARTIAL_MAPPING;
	public static Statement MAPPING_DEFINED_AT;
	public static Statement MAPPINGS_TUPLE;
	public static Statement MAPPING;
	public static Statement EXPLICIT_MAPPING;
	public static Statement MAPPING_FROM_PARTIAL_MAPPING;

	public static Statement DOMAIN;
	public static Statement FUNCTION_VALUE_AT;
	public static Statement IMAGE;
	public static Statement IMAGE_OF_SUBSET_IS_SUBSET;
	public static Statement IMAGE_OF_UNION_IS_UNION;
	public static Statement IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS;
	public static Statement IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE;
	public static Statement PREIMAGE;
	public static Statement PREIMAGE_OF_SUBSET_IS_SUBSET;
	public static Statement PREIMAGE_OF_UNION_IS_UNION;
	public static Statement PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS;
	public static Statement PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE;

	public static Statement MAPPING_IS_PARTIAL_MAPPING;

	public static Statement MAPPING_EQUALITY;

	public static Statement OPERATION;

	public static Statement INNER_OPERATION;
	public static Statement INFIX_VALUE;
	public static Statement PARTIAL_BINARY_OPERATION;
	public static Statement BINARY_OPERATION;
	public static Statement PARTIAL_HETEROGEN_OPERATION_ON_CLASS_SYSTEM;
	public static Statement HETEROGEN_OPERATION_ON_CLASS_SYSTEM;

	static {
		// Any exception from the factory and rendering calls below is caught at the end of this
		// block and rethrown unchecked, so the class fails to initialize.
		try {
			// "maps to" arrow used between an element and its image
			final String elementArrow = "\u2c75\u2500>";
			// Sets the titles for the category and for unit 1, the same unit number that
			// createStudyUnit1 passes to its StudyUnit.
			titleText(SINGLETON.getCategory(), "operations", null, "Abbildungen/Operationen", null);
			titleText(SINGLETON.unit(1), "operations ", null, "Abbildungen/Operationen",
					"In der Literatur erfolgt nicht immer eine Unterscheidung zwischen Funktionen (als spezielle Relationen) und Abbildungen bzw. Operationen.");

			// The null-argument call creates the statement that the display rule attaches to. Its
			// rule writes FIRST_VARIABLE, the arrow string and SECOND_VARIABLE, in that order.
			ELEMENT_MAPPED_TO = elementMappedTo(null, null);
			MathMLGenerator.displayRule(ELEMENT_MAPPED_TO,
					new WriteMulti(FIRST_VARIABLE, elementArrow, SECOND_VARIABLE));

			PARTIAL_MAPPING = partialMapping(null, null, null, null);
			PARTIAL_MAPPING.setReferences(wikiDe("Partielle_Funktion"), wikiEn("Partial_function"));
			// The hypotheses are that A and B are classes and that F is a partial function.
			PARTIAL_MAPPING.be(ClassesSets.clasz(A), ClassesSets.clasz(B), RelationBinary.partialFunction(F));
			// Two instances are built with the same symbols, differing only in display level. As
			// the definition text says, the SHORT one is written without F.
			final Statement partialMapping = partialMapping(f, A, F, B);
			partialMapping.setDisplayLevel(EXTENDED);
			final Statement partialMappingShort = partialMapping(f, A, F, B);
			partialMappingShort.setDisplayLevel(SHORT);
			// Defines the partial mapping as F's domain being a subclass of A and F's image a
			// subclass of B. The domain need not equal A, which is what separates this from
			// MAPPING below.
			PARTIAL_MAPPING.main(Bool.definedAsEqualTo(partialMapping,
					Bool.and(Subset.subclass(RelationBinary.domain(F), A), Subset.subclass(RelationBinary.image(F), B))));
			// Interleaves German prose with Statement objects. Here the instances built just above
			// show the tuple form and the two display levels of the same mapping.
			definition(PARTIAL_MAPPING, null, null, "partielle Abbildung",
					"Formal ist die partielle Abbildung ", f, "  als Tripel ", mappingsTuple(f, A, F, B),
					" definiert. Für dieses Tupel schreibt man ", partialMapping, " oder abkürzend (ohne F zu erwähnen) ",
					partialMappingShort,
					". In der Literatur erfolgt nicht zwingend eine Unterscheidung zwischen partieller Funktion und partieller Abbildung. "
							+ "Der Bild von x (Wert der Abbildung f) ist definiert als der Funktionswert an dieser Stelle ",
					Logic.definedAs(f_of_x, RelationBinary.functionValueAt(F, x)),
					". Ist  ", Subset.subclass(A_1, A), " so ist das Bild von ", A_1, " definiert als ", Logic.definedAs(
							functionValueAt(f, A_1), RelationBinary.functionValueAt(F, A_1)));

			// For partialMapping(f, A, F, B) the name is f, the first variable A, the second F and
			// the third B. The first WriteMulti gives "f:A-->B", and the second appends x, the
			// arrow and F(x).
			MathMLGenerator.displayRule(PARTIAL_MAPPING, WriteExtended.defaultExtended(
					new WriteMulti(NAME, ":", FIRST_VARIABLE, "-->", THIRD_VARIABLE), new WriteMulti(NAME, ":", FIRST_VARIABLE, "-->",
							THIRD_VARIABLE, "\u00a0 x " + elementArrow, SECOND_VARIABLE, "(x)")));

			// Has only a definition title and no hypotheses, formula or display rule.
			MAPPING_DEFINED_AT = mappingDefinedAt(null);
			definition(MAPPING_DEFINED_AT, null, null, "definiert", null);

			DOMAIN = domain(null);
			DOMAIN.setReferences(wikiDe("Definitionsmenge"), wikiEn("Domain_of_a_function"),
					wikiEn("Partial_function#Domain_of_a_partial_function"));
			// Reuses the EXTENDED instance from above as the hypothesis, while the formula applies
			// domain to the SHORT instance. The WriteOperation rule renders it as D(...).
			DOMAIN.be(partialMapping);
			DOMAIN.main(Logic.definedAs(domain(partialMappingShort), RelationBinary.domain(F)));
			definition(DOMAIN, "domain (of definition)", null, "Definitionsbereich",
					"Der Definitionsbereich einer partiellen Abbildung ist der Definitionsbereich der zugrundeliegenden partiellen Funktion.");
			MathMLGenerator.displayRule(DOMAIN, new WriteOperation("D(", ", ", ")"));

			// Uses the same FIRST(SECOND) rule as IMAGE below, so an element value and a subset
			// image print alike.
			FUNCTION_VALUE_AT = functionValueAt(null, null);
			MathMLGenerator.displayRule(FUNCTION_VALUE_AT, new WriteMulti(FIRST_VARIABLE, "(", SECOND_VARIABLE, ")"));

			IMAGE = image(null, null);
			// The two alternatives, x an element of or x a subclass of F's domain, let one
			// definition cover both the image at a point and the image of a subset.
			IMAGE.be(f_A__Bextended, Basics.blankSeparated(
					ClassesSets.elementOf(x, RelationBinary.domain(F)), "bzw. ", Subset.subclass(x, RelationBinary.domain(F))));
			IMAGE.main(Logic.definedAs(f_of_x, RelationBinary.functionValueAt(F, x)));
			MathMLGenerator.displayRule(IMAGE, new WriteMulti(FIRST_VARIABLE, "(", SECOND_VARIABLE, ")"));
			definition(IMAGE, null, null, "Bild",
					"Das Bild an einer Stelle bzw. einer Teilmenge ist definiert als das entsprechende Bild der zur Abbildung gehörenden Funktion."
				  + " Bei einem Einzelwert ist das Bild ebenfalls nur ein Element, bei einer Teilklasse/-menge ist das Bild ebenfalls eine Klasse/Menge. "
				  + "Insofern besteht ein (formaler) Unterschied zwischen  ", Logic.equals(functionValueAt(f, a), b), " und ", 
				   Logic.equals(functionValueAt(f, ClassesSets.explicitSetWithoutName(a)), ClassesSets.explicitSetWithoutName(b)), "(für geeignete a und b)."
				  + " Manchmal wird bereits in der Schreibweise zwischen dem Bild eines "
				  + "einzelnen Elements f(x) und dem Bild einer Teilmenge f[x] unterschieden.");
			

			// Laws are created by name through SINGLETON.normal rather than through a factory,
			// each with the same name as its field.
			IMAGE_OF_SUBSET_IS_SUBSET = SINGLETON.normal("IMAGE_OF_SUBSET_IS_SUBSET");
			IMAGE_OF_SUBSET_IS_SUBSET.setReferences(ml2("2.6.20"));

			// Requires f: A->B with X and Y both subclasses of A. The formula is monotonicity: X⊆Y
			// implies image(f,X)⊆image(f,Y).
			IMAGE_OF_SUBSET_IS_SUBSET.be(f_A__B, XsubclassA, YsubclassA);
			IMAGE_OF_SUBSET_IS_SUBSET.main(Bool.implies(Subset.subclass(X, Y), Subset.subclass(image(f, X), image(f, Y))));
			lemma(IMAGE_OF_SUBSET_IS_SUBSET, null, null, "Bild einer Teilmenge ist Teilmenge des Bildes", null);
			IMAGE_OF_SUBSET_IS_SUBSET.setProofs(Basics.MISSING_PROOF);

			IMAGE_OF_UNION_IS_UNION = SINGLETON.normal("IMAGE_OF_UNION_IS_UNION");
			IMAGE_OF_UNION_IS_UNION.setReferences(ml2("2.6.20"));
			IMAGE_OF_UNION_IS_UNION.be(f_A__B, nonEmptySetOfSetsI, Logic.forAll(XelemI, Subset.subclass(X, A)));
			IMAGE_OF_UNION_IS_UNION.main(Logic.equals(image(f, arbitraryUnionIX), Union.arbitraryUnion(X, I, image(f, X))));
			lemma(IMAGE_OF_UNION_IS_UNION, null, null, "Bild einer Vereinigung ist Vereinigunge der Bilder", null);
			IMAGE_OF_UNION_IS_UNION.setProofs(Basics.MISSING_PROOF);

			IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS = SINGLETON
					.normal("IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS");
			IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS.setReferences(ml2("2.6.20"));
			IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS.be(f_A__B, nonEmptySetOfSetsI, Logic.forAll(XelemI, Subset.subclass(X, A)));
			// For intersections only inclusion is stated: the image of the intersection is a
			// subclass of the intersection of the images, not equal to it.
			IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS
					.main(Subset.subclass(image(f, arbitraryIntersectionIX), Intersection.arbitraryIntersection(X, I, image(f, X))));
			lemma(IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS, null, null,
					"Bild einer Schnittmenge ist Teilmenge des Schnitts der Bilder", null);
			IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS.setProofs(Basics.MISSING_PROOF);

			IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE = SINGLETON
					.normal("IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE");
			IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE.setReferences(ml2("2.6.20"));

			IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE.be(f_A__B, XsubclassA, YsubclassA);
			// Uses superclass, so the image of X\Y contains image(X)\image(Y).
			IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE
					.main(Subset.superclass(image(f, XminusY), Difference.difference(image(f, X), image(f, Y))));
			lemma(IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE, null, null,
					"Bild einer Differenz ist Obermenge der Differenz der Bilder", null);
			IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE.setProofs(Basics.MISSING_PROOF);

			PREIMAGE = preimage(null, null);
			PREIMAGE.be(f_A__B, Basics.blankSeparated(Subset.subclass(Y, B)));
			// Preimage of Y is the class of all x in A whose value f(x) lies in Y. That is why the
			// definition text says a preimage is always a class or set, even for an empty Y.
			PREIMAGE.main(Logic.definedAs(preimage(f, Y), ClassesSets.classByPredicate(xElemA, ClassesSets.elementOf(f_of_x, Y))));
			// Renders as the name with exponent MINUS_ONE followed by (Y).
			MathMLGenerator.displayRule(PREIMAGE,
					new WriteMulti(writeExponent(FIRST_VARIABLE, MINUS_ONE), "(", SECOND_VARIABLE, ")"));
			definition(PREIMAGE, "preimage", null, "Urbild", "Das Urbild ist immer eine Menge/Klasse.");

			PREIMAGE_OF_SUBSET_IS_SUBSET = SINGLETON.normal("PREIMAGE_OF_SUBSET_IS_SUBSET");
			PREIMAGE_OF_SUBSET_IS_SUBSET.setReferences(ml2("2.6.21"));

			// The preimage laws take X and Y as subclasses of B, the codomain, whereas the image
			// laws above take subclasses of A.
			PREIMAGE_OF_SUBSET_IS_SUBSET.be(f_A__B, XsubclassB, YsubclassB);
			PREIMAGE_OF_SUBSET_IS_SUBSET.main(Bool.implies(Subset.subclass(X, Y), Subset.subclass(preimage(f, X), preimage(f, Y))));
			lemma(PREIMAGE_OF_SUBSET_IS_SUBSET, null, null, "Urbild einer Teilmenge ist Teilmenge des Urbilds", null);
			PREIMAGE_OF_SUBSET_IS_SUBSET.setProofs(Basics.MISSING_PROOF);

			PREIMAGE_OF_UNION_IS_UNION = SINGLETON.normal("PREIMAGE_OF_UNION_IS_UNION");
			PREIMAGE_OF_UNION_IS_UNION.setReferences(ml2("2.6.21"));
			PREIMAGE_OF_UNION_IS_UNION.be(f_A__B, nonEmptySetOfSetsI, Logic.forAll(XelemI, XsubclassB));
			// Unlike the image laws, preimages give equality for unions, for intersections (below)
			// and for differences (further below).
			PREIMAGE_OF_UNION_IS_UNION.main(Logic.equals(preimage(f, arbitraryUnionIX), Union.arbitraryUnion(X, I, preimage(f, X))));
			lemma(PREIMAGE_OF_UNION_IS_UNION, null, null, "Urbild einer Vereinigung ist Vereinigunge der Urbilder",
					null);
			PREIMAGE_OF_UNION_IS_UNION.setProofs(Basics.MISSING_PROOF);

			PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS = SINGLETON.normal("PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS");
			PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS.setReferences(ml2("2.6.21"));

			PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS.be(f_A__B, nonEmptySetOfSetsI, Logic.forAll(XelemI, XsubclassB));
			PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS
					.main(Logic.equals(preimage(f, arbitraryIntersectionIX), Intersection.arbitraryIntersection(X, I, preimage(f, X))));
			lemma(PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS, null, null,
					"Urbild einer Schnittmenge ist Schnitt der Urbilder", null);
			PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS.setProofs(Basics.MISSING_PROOF);

			PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE = SINGLETON.normal("PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE");
			PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE.setReferences(ml2("2.6.21"));

			PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE.be(f_A__B, XsubclassB, YsubclassB);
			PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE.main(Logic.equals(preimage(f, XminusY), Difference.difference(preimage(f, X), preimage(f, Y))));
			lemma(PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE, null, null, "Urbild einer Differenz ist Differenz der Urbilder",
					null);
			PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE.setProofs(Basics.MISSING_PROOF);

			// Renders as FIRST:=(SECOND, THIRD, FOURTH), so mappingsTuple(f, A, F, B) shows f:=(A,
			// F, B).
			MAPPINGS_TUPLE = mappingsTuple(null, null, null, null);

			MathMLGenerator.displayRule(MAPPINGS_TUPLE,
					new WriteMulti(FIRST_VARIABLE, ":=(", SECOND_VARIABLE, ", ", THIRD_VARIABLE, ", ",
							FOURTH_VARIABLE, ")"));

			MAPPING = mapping(null, null, null, null);
			MAPPING.setReferences(wikiDe("Funktion_(Mathematik)"), wikiEn("Function_(mathematics)"),
					wikiEn("Map_(mathematics)"), ml2("2.6.1"));
			MAPPING.be(f_A__Bextended);
			// A total mapping needs F's domain to equal A, not merely be a subclass of it. The
			// image must still be a subclass of B.
			MAPPING.main(Bool.definedAsEqualTo(f_A_Bextended,
					Bool.and(Logic.equals(RelationBinary.domain(F), A), Subset.subclass(RelationBinary.image(F), B))));
			definition(MAPPING, null, null, "Abbildung",
					"Die Schreibweise für die partielle Abbildung ", mappingsTuple(f, A, F, B),
					" wird somit zu", f_A_Bextended, "oder abkürzend (ohne F zu erwähnen) ", f_A_B,
					"geändert. In der Literatur erfolgt nicht zwingend eine Unterscheidung zwischen Funktion und Abbildung. "
							+ "Im Unterschied zur partiellen Abbildung spricht man hier auch von einer totalen Abbildung. A heißt"
							+ " Definitionsbereich, B Bildbereich, F zugrundeliegende Funktion. Man spricht auch vom Graphen von f: ",
					Logic.definedAs(Basics.mantissaIndex(G, f), F), ".  ");
			// Has the same short and extended layout as PARTIAL_MAPPING's rule, but uses a
			// different arrow string between domain and codomain.
			MathMLGenerator.displayRule(MAPPING,
					WriteExtended.defaultExtended(new WriteMulti(NAME, ":", FIRST_VARIABLE, "\u2014>", THIRD_VARIABLE), new WriteMulti(NAME, ":",
							FIRST_VARIABLE, "\u2014>", THIRD_VARIABLE, "\u00a0 x \u2c75\u2500>", SECOND_VARIABLE, "(x)")));

			// Each example is a blankSeparated line. The chained setDisplayLevel calls choose
			// which form of each instance is printed. The projection example uses the n-fold
			// product of X_i for i from ONE to n.
			MAPPING.setExamples(
					Basics.blankSeparated("Identische Abbildung", IdentityFunction.id(A).setDisplayLevel(VERY_EXTENDED), "mit der Diagonalen",
							IdentityFunction.idRelation(A).setDisplayLevel(EXTENDED), " als Funktion (Graph)."),
					Basics.blankSeparated("Inklusionsabbildung", IdentityFunction.inclusionMapping(A, B).setDisplayLevel(VERY_EXTENDED), ", wobei ",
							SubsetFactory.subclass(A, B), "sein muss , mit der Diagonalen", IdentityFunction.idRelation(A).setDisplayLevel(EXTENDED),
							" als Funktion (Graph)."),
					Basics.blankSeparated("Konstante Abbildung: Seien A,B Klassen mit ", cElemB, ": ",
							ConstantFunction.constantMapping(A, B, c).setDisplayLevel(VERY_EXTENDED)),
					Basics.blankSeparated("Kanonische Projektion: Seien ", X_1, Basics.DOTS, X_n, " Klassen mit 1≤j≤n : ",
							CanonicalProjection.projection(CartesianProduct.nFoldFromTo(i, ONE, n, X_i), X_j, j)
									.setDisplayLevel(VERY_EXTENDED)));

			// Uses the one-argument mapping overload. Its rule writes the first argument followed
			// by the definition names of MAPPING, so MAPPING must already be assigned here.
			MAPPING_FROM_PARTIAL_MAPPING = mapping(null);
			MathMLGenerator.displayRule(MAPPING_FROM_PARTIAL_MAPPING,
					new WriteMulti(FIRST_VARIABLE, new Object[] {Basics.DEF_NAMES, MAPPING}));
			// Uses the five-argument overload. It renders as name:FIRST, a long arrow, SECOND,
			// then THIRD, the maps-to arrow and FOURTH, so it gives both the sets and the element
			// rule.
			EXPLICIT_MAPPING = mapping(null, null, null, null, null);
			MathMLGenerator.displayRule(EXPLICIT_MAPPING, new WriteMulti(NAME, ":",
					FIRST_VARIABLE, "\u2014>", SECOND_VARIABLE, "  ", THIRD_VARIABLE, "\u2c75\u2500>", FOURTH_VARIABLE));

			// Has no be call, so no hypotheses. The implication goes from the extended mapping
			// instance to the extended partial mapping instance built at the top.
			MAPPING_IS_PARTIAL_MAPPING = SINGLETON.normal("MAPPING_IS_PARTIAL_MAPPING");
			MAPPING_IS_PARTIAL_MAPPING.main(Bool.implies(f_A_Bextended, partialMapping));
			// The proof is the one step that turns the equality of domain(F) with A into domain(F)
			// being a subclass of A. The image clause is the same in both definitions.
			MAPPING_IS_PARTIAL_MAPPING.setProofs(Bool.implies(Logic.equals(RelationBinary.domain(F), A),
					Subset.subclass(RelationBinary.domain(F), A)));
			lemma(MAPPING_IS_PARTIAL_MAPPING, null, null, "Abbildung ist partielle Abbildung",
					"Jede Abbildung ist auch eine partielle Abbildung.");

			MAPPING_EQUALITY = SINGLETON.normal("MAPPING_EQUALITY");
			MAPPING_EQUALITY.setReferences(ml2("2.6.4"));
			// Two mappings f: A->B and g: C->D are equal exactly when A=C, B=D and f(x)=g(x) for
			// every x in A.
			MAPPING_EQUALITY.be(f_A_B, g_C_D);
			MAPPING_EQUALITY.main(
					Bool.iff(Logic.equals(f, g),
							Bool.and(Logic.equals(A, C), Logic.equals(B, D),
									Logic.forAll(xElemA, Logic.equals(f_of_x, functionValueAt(g, x))))));
			lemma(MAPPING_EQUALITY, null, null, "Gleichheit von Abbildungen", null);
			// The proof is a five-line chain of equivalences. It starts from the equality of the
			// triples (G_f, A, B) and (G_g, C, D), then splits this into graph, domain and
			// codomain equalities. It rewrites each graph as its set of pairs (x, f(x)), replaces
			// the domain by A, and ends with pointwise equality.
			MAPPING_EQUALITY.setProofs(Bool.iffMultiline(Logic.equals(Tuples.tuple(G_f, A, B), f, g, Tuples.tuple(G_g, C, D)),
					Bool.and(Logic.equals(G_f, G_g), Logic.equals(domain(G_f), A, C, domain(G_g)), Logic.equals(B, D)),
					Bool.and(Logic.equals(ClassesSets.classByPredicate(Tuples.tuple(x, f_of_x), ClassesSets.elementOf(x, domain(G_f))),
							ClassesSets.classByPredicate(Tuples.tuple(x, g_of_x), ClassesSets.elementOf(x, domain(G_g)))),
							Logic.equals(domain(G_f), A, C, domain(G_g)), Logic.equals(B, D)),
					Bool.and(Logic.equals(ClassesSets.classByPredicate(Tuples.tuple(x, f_of_x), ClassesSets.elementOf(x, A)),
							ClassesSets.classByPredicate(Tuples.tuple(x, g_of_x), ClassesSets.elementOf(x, A))),
							Logic.equals(domain(G_f), A, C, domain(G_g)), Logic.equals(B, D)),
					Bool.and(Logic.forAll(xElemA, Logic.equals(f_of_x, functionValueAt(g, x))), Logic.equals(domain(G_f), A, C, domain(G_g)),
							Logic.equals(B, D))));

			OPERATION = operation(null, null);
			OPERATION.be(partialMapping(f, A, F, B), ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS));
			// An operation of arity n is a partial mapping whose domain A is a subset of the
			// n-fold product A_1×...×A_n. The hypothesis requires n to be a natural number.
			OPERATION.main(Bool.definedAsEqualTo(operation(f, n),
					Subset.subset(A, CartesianProduct.nFoldFromTo(i, ONE, n, Ai))));
			definition(OPERATION, "operation", null, "Verknüpfung", f, " heißt in diesem Fall genauer n-stellige partielle Verknüpfung. Ist ", F,
					" Funktion und ", Logic.equals(A, CartesianProduct.nFoldFromTo(i, ONE, n, Ai)), " ist ", f,
					" n-stellige Verknüpfung. Bei n=1 spricht man von einstelliger (unärer/monadischer) Verknüpfung, bei n=2 spricht man von zweistelliger (binärer) Verknüpfung. ");
			OPERATION.setReferences(wikiDe("Verknüpfung_(Mathematik)"), wikiDe("Einstellige_Verknüpfung"),
					wikiDe("Zweistellige_Verknüpfung"), wikiEn("Operation_(mathematics)"));

			INNER_OPERATION = innerOperation(null, null, null, null);
			INNER_OPERATION.be(ClassesSets.clasz(A), ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS));
			// An inner operation of arity n on A is a partial mapping from A^n back to A. For n=2
			// this is what PARTIAL_BINARY_OPERATION builds on.
			INNER_OPERATION.main(
					Bool.definedAsEqualTo(innerOperation(f, A, n, F), operation(partialMapping(f, CartesianProduct.power(A, n), F, A), n)));
			INNER_OPERATION.setWorthwhileMain(false);
			definition(INNER_OPERATION, null, null, "partielle innere Verknüpfung",
					"Eine n-stellige partielle innere Verknüpfung ist eine Verknüpfung der Form ",
					innerOperation(f, A, n, F), ". Sie wird auch als n-stellige (partielle) Operation bezeichnet.");
			INNER_OPERATION.setReferences(wikiDe("Verknüpfung_(Mathematik)"));
			// Renders innerOperation(f, A, n, F) through PARTIAL_MAPPING's rule with the arguments
			// rearranged as (A^n, F, A). It therefore reads "f:A^n-->A", and it depends on
			// PARTIAL_MAPPING being assigned earlier in this block.
			MathMLGenerator.displayRule(INNER_OPERATION,
					WriteAfterStatementTransformation
							.ruleTransformation(new RuleStatementCreator(PARTIAL_MAPPING, NAME),
									new Object[] {CartesianProduct.POWER, FIRST_VARIABLE, SECOND_VARIABLE},
									THIRD_VARIABLE, FIRST_VARIABLE));

			INFIX_VALUE = infixValue(null, null, null);

			// Writes the second argument, the name of the first, then the third, with no
			// separation between them. This gives the infix form "a op b" used for the binary
			// operations below.
			MathMLGenerator.displayRule(INFIX_VALUE, WriteAfterStatementTransformation.ruleTransformation(Basics.NOT_SEPARATED,
					SECOND_VARIABLE, NAME_OF_FIRST_VARIABLE, THIRD_VARIABLE));

			// These three instances differ only in the operator symbol passed as their first
			// argument. They exist just to show a+b, the dotted product and the plain juxtaposed
			// form in the definition text.
			final Statement addition = partialBinaryOperation(PLUS, null, null);
			final Statement multiplication = partialBinaryOperation(MULT, null, null);
			final Statement multiplicationWithoutDot = partialBinaryOperation(NOTHING, null, null);
			PARTIAL_BINARY_OPERATION = partialBinaryOperation(null, null, null);
			PARTIAL_BINARY_OPERATION.be(ClassesSets.clasz(A));
			// A partial binary operation is defined as the inner operation with n fixed to TWO.
			PARTIAL_BINARY_OPERATION.main(Bool.definedAsEqualTo(partialBinaryOperation(f, A, F), innerOperation(f, A, TWO, F)));
			PARTIAL_BINARY_OPERATION.setWorthwhileMain(false);
			definition(PARTIAL_BINARY_OPERATION, null, null, "partielle binäre Operation",
					"Eine partielle binäre Operation  (auch partielle Multiplikation genannt) ist eine zweistellige (partielle) Operation der Form ",
					partialBinaryOperation(f, A, F),
					". Insbesondere bei den mathematischen Operationen der Addition (", PLUS, ") und Multiplikation (",
					MULT, ") verwendet man die Infixschreibweise ", plus(addition, a, b), ",", mult(multiplication, a, b),
					" bzw. einfach nur ", mult(multiplicationWithoutDot, a, b),
					". Ist ", ClassesSets.elementOf(Tuples.pair(a, b), domain(f)), " spricht man davon, dass  ",
					mult(multiplicationWithoutDot, a, b), " existiert bzw. definiert ist.");
			PARTIAL_BINARY_OPERATION.setReferences(kat1("1.2.4"), wikiEn("Binary_operation"), wikiDe("Zweistellige_Verknüpfung"));
			// Reuses INNER_OPERATION's rule with TWO as its second argument. For
			// partialBinaryOperation(f, A, F) this becomes innerOperation(f, A, 2, F), which in
			// turn renders through PARTIAL_MAPPING's rule as "f:A^2-->A".
			final Write writeMapping = WriteAfterStatementTransformation
					.ruleTransformation(new RuleStatementCreator(INNER_OPERATION, NAME), FIRST_VARIABLE, TWO, SECOND_VARIABLE);
			// Gives three forms: the instance name alone, the mapping form, and the mapping form
			// followed by the second variable.
			MathMLGenerator.displayRule(PARTIAL_BINARY_OPERATION,
					WriteExtended.shortDefault(MathMLGenerator.WRITE_NAME_OF_INSTANCE, writeMapping, new WriteMulti(writeMapping, SECOND_VARIABLE)));

			BINARY_OPERATION = binaryOperation(null, null, null);
			// The total case requires the domain of f to equal A^2 exactly, rather than be a
			// subclass of it.
			BINARY_OPERATION.main(Bool.definedAsEqualTo(binaryOperation(f, A, F), Logic.equals(domain(f), CartesianProduct.power(A, TWO))));
			definition(BINARY_OPERATION, null, null, "binäre Operation",
					"Eine binäre Operation ist eine zweistellige Operation", binaryOperation(f, A, F), " bei der der Definitionsbereich ganz ",
					CartesianProduct.power(A, TWO), " ist.");
			BINARY_OPERATION.setReferences(wikiEn("Binary_operation"), wikiDe("Zweistellige_Verknüpfung"));
			// Renders binaryOperation(f, A, F) through MAPPING's rule as mapping(f, A^2, F, A), so
			// MAPPING must be assigned before this line.
			MathMLGenerator.displayRule(BINARY_OPERATION,
					WriteAfterStatementTransformation.ruleTransformation(new RuleStatementCreator(MAPPING, NAME),
							new Object[] {CartesianProduct.POWER, FIRST_VARIABLE, TWO}, SECOND_VARIABLE, FIRST_VARIABLE));

			// These two statements are shared by both heterogeneous operations below. Each A_i
			// must be a class carrying the CLASS definition names and must not be the empty set.
			final Statement iElementI = ClassesSets.elementOf(i, I);
			final Statement AiClass = Basics.blankSeparated(ClassesSets.clasz(Ai), Basics.defNames(ClassesSets.CLASS));
			PARTIAL_HETEROGEN_OPERATION_ON_CLASS_SYSTEM = partialHeterogenOperationOnClassSystem(null, null, null);
			PARTIAL_HETEROGEN_OPERATION_ON_CLASS_SYSTEM.be(ClassesSets.set(I),
					Logic.forAll(iElementI, Bool.and(AiClass, Logic.notEquals(Ai, EmptySet.EMPTY_SET))),
					ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS),
					ClassesSets.elementOf(i_1, I), DOTS, ClassesSets.elementOf(i_n, I), ClassesSets.elementOf(x, I));

			// Only a definition is given, with no main formula. The operation is a partial mapping
			// from the product A_{i_1}×...×A_{i_n} into A_x, so the factors may be different
			// classes.
			definition(PARTIAL_HETEROGEN_OPERATION_ON_CLASS_SYSTEM, null, null,
					"Partielle heterogene Operation auf Klassensystem",
					"Eine partielle heterogene Operation auf einem System von Klassen ",
					ClassesSets.classByPredicate(null, Ai, iElementI), " ist eine partielle Abbildung ",
					partialMapping(f, CartesianProduct.nFold(Logic.var("A", i_1), DOTS, Logic.var("A", i_n)), F, Logic.var("A", x)));

			HETEROGEN_OPERATION_ON_CLASS_SYSTEM = heterogenOperationOnClassSystem(null, null, null);
			HETEROGEN_OPERATION_ON_CLASS_SYSTEM.be(ClassesSets.set(I),
					Logic.forAll(iElementI, Bool.and(AiClass, Logic.notEquals(Ai, EmptySet.EMPTY_SET))),
					ClassesSets.elementOf(n, NaturalNumbers.SET_OF_NATURAL_NUMBERS),
					ClassesSets.elementOf(i_1, I), DOTS, ClassesSets.elementOf(i_n, I), ClassesSets.elementOf(x, I));

			// Mirrors the partial case above but uses mapping, so the operation is defined on the
			// whole product.
			definition(HETEROGEN_OPERATION_ON_CLASS_SYSTEM, null, null,
					"Heterogene Operation auf Klassensystem",
					"Eine  heterogene Operation auf einem System von Klassen ",
					ClassesSets.classByPredicate(null, Ai, iElementI), " ist eine Abbildung ",
					mapping(f, CartesianProduct.nFold(Logic.var("A", i_1), DOTS, Logic.var("A", i_n)), F, Logic.var("A", x)));

		} catch (final Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	private Mappings() {

	}

	/**
	 * Calling this initializes the class first, so every field has been assigned by the static
	 * block. If that block threw, the call fails. The first list holds the definitions and laws in
	 * teaching order, with five SetMappings statements placed between MAPPING_EQUALITY and
	 * OPERATION. The second list holds supporting statements such as INFIX_VALUE,
	 * FUNCTION_VALUE_AT and the example mappings from IdentityFunction, ConstantFunction and
	 * CanonicalProjection.
	 */
	public static StudyUnit createStudyUnit1() {
		return new StudyUnit(SINGLETON, 1,
				Arrays.asList(PARTIAL_MAPPING, DOMAIN, IMAGE, IMAGE_OF_SUBSET_IS_SUBSET, IMAGE_OF_UNION_IS_UNION,
						IMAGE_OF_INTERSECTION_IS_SUBSET_OF_INTERSECTIONS, IMAGE_OF_DIFFERENCE_IS_SUPERSET_OF_DIFFERENCE,
						PREIMAGE, PREIMAGE_OF_SUBSET_IS_SUBSET, PREIMAGE_OF_UNION_IS_UNION,
						PREIMAGE_OF_INTERSECTION_IS_INTERSECTIONS, PREIMAGE_OF_DIFFERENCE_IS_DIFFERENCE,
						MAPPING, MAPPING_IS_PARTIAL_MAPPING, MAPPING_EQUALITY,
						SetMappings.MAPPINGS_FROM_TO, SetMappings.SET_MAPPINGS, SetMappings.MAPPINGS_TO_ONE_ELEMENT_SET,
						SetMappings.MAPPINGS_FROM_EMPTY_SET, SetMappings.MAPPINGS_FROM_TO_EMPTY,
						OPERATION, INNER_OPERATION, PARTIAL_BINARY_OPERATION, BINARY_OPERATION,
						PARTIAL_HETEROGEN_OPERATION_ON_CLASS_SYSTEM, HETEROGEN_OPERATION_ON_CLASS_SYSTEM
				), Arrays.asList(INFIX_VALUE, MAPPING_FROM_PARTIAL_MAPPING, MAPPING_DEFINED_AT, IdentityFunction.INCLUSION_MAPPING,
						ConstantFunction.CONSTANT_MAPPING, CanonicalProjection.PROJECTION, EXPLICIT_MAPPING,
						SetMappings.SET_MAPPINGS, SetMappings.MAPPINGS_FROM_TO, MAPPINGS_TUPLE, FUNCTION_VALUE_AT));
	}
}
