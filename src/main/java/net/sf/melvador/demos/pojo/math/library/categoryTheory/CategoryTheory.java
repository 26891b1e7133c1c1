/*
 * Builds, once at class load, a fixed set of category-theory statements (definitions, lemmas with
 * proof trees, and notations) and hands them out in two study units. The static initializer
 * creates each statement through inherited factory helpers, then sets its references, its
 * assumptions through be, its formal main content, its definition or lemma text, and optionally
 * its proofs and a MathML display rule. Sub-expressions such as aX, domain_a and the definedness
 * checks are built once at the top and reused by several statements. The two createStudyUnit
 * methods only read the finished fields, so they rely on that initializer having completed.
 */
package net.sf.melvador.demos.pojo.math.library.categoryTheory;

import java.util.Arrays;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.algebra.AlgebraSamplesWithOneFunction;
import net.sf.melvador.demos.pojo.math.library.algebra.Identity;
import net.sf.melvador.demos.pojo.math.library.logic.Bool;
import net.sf.melvador.demos.pojo.math.library.logic.Logic;
import net.sf.melvador.demos.pojo.math.library.setTheory.ClassesSets;
import net.sf.melvador.demos.pojo.math.library.setTheory.Subset;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.Associative;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.Mappings;
import net.sf.melvador.demos.pojo.math.library.setTheory.functions.MappingsFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Intersection;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.Union;
import net.sf.melvador.demos.pojo.math.studies.MathMLGenerator;
import net.sf.melvador.demos.pojo.math.studies.StudyUnit;
import net.sf.melvador.demos.pojo.math.studies.WriteExtended;
import net.sf.melvador.demos.pojo.math.studies.WriteMulti;
import net.sf.melvador.demos.pojo.math.studies.WriteOperation;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

/**
 * Symbols used below without a local declaration, such as a, X, A, C, multDot and SINGLETON, come
 * from the superclass or the implemented interface.
 */
public class CategoryTheory extends CategoryTheoryFactory implements AlgebraSamplesWithOneFunction {

	/**
	 * Each field is a blank final assigned exactly once in the static initializer; Java rejects
	 * the class if one is left unassigned there, so a new statement needs both a field here and an
	 * assignment below.
	 */
	private static final Statement CATEGORY;
	private static final Statement SMALL_CATEGORY;
	private static final Statement OBJECTCLASS;
	private static final Statement DISCRETE_CATEGORY;
	private static final Statement DOMAIN;
	private static final Statement DOMAIN_UNIQUE;
	private static final Statement CODOMAIN;
	private static final Statement CODOMAIN_UNIQUE;
	private static final Statement MORPHISM;
	private static final Statement MAPPING_AND_DOMAINS;
	private static final Statement DOMAINS_OF_PRODUCTS;
	private static final Statement DOMAINS_OF_OBJECT;
	private static final Statement OBJECTS_AND_DOMAINS;
	private static final Statement MOR;
	private static final Statement MOR_UNION;
	private static final Statement LOCALLY_SMALL_CATEGORY;
	private static final Statement FINITE_CATEGORY;

	/**
	 * Private, so outside code cannot create instances.
	 */
	private CategoryTheory() {
		super();
	}

	static {
		// Any exception from building the statements is rethrown as a RuntimeException; thrown
		// from a static initializer it appears as ExceptionInInitializerError on first use of the
		// class, and later uses fail with NoClassDefFoundError.
		try {

			// Unit 1's title comes before every statement that createStudyUnit1 lists, and unit
			// 2's title comes before FINITE_CATEGORY, so the build order follows the unit
			// grouping.
			titleText(SINGLETON.unit(1), "category theory (1)", null, "Kategorientheorie (1)", null);

			// Strong associativity of the partial product multDot is both a condition in
			// CATEGORY's definition and the justification for steps in the two uniqueness proofs.
			final Statement multStronglyAssociative = Associative.stronglyAssociativePartialBinaryOperation(multDot);

			final Statement aX = mult(a, X);
			final Statement aY = mult(a, Y);
			final Statement Xa = mult(X, a);
			final Statement Ya = mult(Y, a);

			// Each check states that a partial product is defined; aX and aY feed the domain
			// proofs, Xa and Ya the codomain proofs.
			final Statement abDefined = Mappings.mappingDefinedAt(ab);
			final Statement aXdefined = Mappings.mappingDefinedAt(aX);
			final Statement aYdefined = Mappings.mappingDefinedAt(aY);
			final Statement XaDefined = Mappings.mappingDefinedAt(Xa);
			final Statement YaDefined = Mappings.mappingDefinedAt(Ya);

			final Statement domain_a = domain(a);
			final Statement domain_ab = domain(ab);
			final Statement domain_b = domain(b);

			final Statement domain_X = domain(X);

			final Statement codomain_a = codomain(a);
			final Statement codomain_ab = codomain(ab);
			final Statement codomain_b = codomain(b);

			final Statement codomain_X = codomain(X);

			final Statement obj_A = objectclass(categoryAshort);

			final Statement obj_C = objectclass(categoryCshort);

			final Statement objectX_C = ClassesSets.elementOf(X, objectclass(categoryC));
			final Statement objectY_C = ClassesSets.elementOf(Y, objectclass(categoryC));

			// a·dom(a) and cod(b)·b let the later proofs rewrite a and b as products with
			// identities, e.g. ab = (a·dom a)·b.
			final Statement a_domainA = mult(a, domain_a);
			final Statement codomainA_a = mult(codomain_a, a);
			final Statement codomainB_b = mult(codomain_b, b);

			final Statement aIsAdomainA = Logic.equals(a, a_domainA);

			final Statement bIsCodomainB = Logic.equals(b, codomainB_b);

			// A counts as a category when multDot is strongly associative and each a has an
			// identity X with aX defined and an identity Y with Ya defined; the assumption set by
			// be is the partial-semigroup type.
			CATEGORY = category(null);
			CATEGORY.setReferences(kat1("1.2.6"), wikiDe("Kategorientheorie"), wikiEn("Category_(mathematics)"));
			CATEGORY.be(partialSemigroupAextendedType);
			CATEGORY.setMain(Arrays.asList(
					Bool.definedAsEqualToMultiline(
							categoryAextendedType,
							Bool.andMultiline(
									multStronglyAssociative,
									Logic.forAll(aElemA, Logic.exists(Identity.identity(X, pseudoMagmaA), aXdefined)),
									Logic.forAll(aElemA, Logic.exists(Identity.identity(Y, pseudoMagmaA), YaDefined)))
					)));
			definition(
					CATEGORY,
					"category",
					null,
					"Kategorie",
					"Die Elemente von ", K, " heißen Morphismen, die neutralen Elemente nennt man auch Objekte. Es gibt noch andere, äquivalente Defintionen einer Kategorie, in der die Objekte getrennt von den Morphismen definiert werden.");
			MathMLGenerator.displayRule(CATEGORY, MathMLGenerator.WRITE_DELEGATE_TO_FIRST_VARIABLE);

			SMALL_CATEGORY = SINGLETON.normal("SMALL_CATEGORY");
			SMALL_CATEGORY.setReferences(kat1("1.2.13"), wikiDe("Kategorientheorie"));
			SMALL_CATEGORY.be(categoryAextendedType);
			definition(
					SMALL_CATEGORY,
					null,
					null,
					"kleine Kategorie",
					"Die Kategorie A heißt klein, wenn die zugrundeliegende Klasse A eine Menge ist. (Es gibt die Kategorie Cat/Kat der kleinen Kategorien)");

			OBJECTCLASS = objectclass(null);
			OBJECTCLASS.setReferences(kat1("1.2.10"));
			OBJECTCLASS.be(categoryAextendedType);
			// Obj(A) is the class of those X in A that are identities of the pseudo-magma, which
			// is shown as "Obj " followed by the first variable.
			OBJECTCLASS.setMain(Logic.definedAs(obj_A, ClassesSets.classByPredicate(null, XelemA, Identity.identity(X, pseudoMagmaA))));
			definition(OBJECTCLASS, null, null, "Objektklasse", "Die Klasse aller Objekte (neutralen Elemente) von A.");
			MathMLGenerator.displayRule(OBJECTCLASS, new WriteMulti("Obj ", FIRST_VARIABLE));

			DISCRETE_CATEGORY = SINGLETON.normal("DISCRETE_CATEGORY");
			DISCRETE_CATEGORY.setReferences(kat1("1.2.13"));
			DISCRETE_CATEGORY.be(categoryAextendedType);
			// Discrete means A equals its object class, so every element is an identity.
			definition(DISCRETE_CATEGORY, null, null, "diskrete Kategorie", "Die Kategorie A heißt diskret, wenn  ", Logic.equals(
					A, obj_A));

			// The domain operation is rendered as Ber(…) through a WriteOperation with opening and
			// closing text.
			DOMAIN = domain(null);
			MathMLGenerator.displayRule(DOMAIN, new WriteOperation("Ber(", null, ")"));
			DOMAIN_UNIQUE = SINGLETON.normal("DOMAIN_UNIQUE");
			DOMAIN_UNIQUE.setReferences(kat1("1.2.8"));
			DOMAIN_UNIQUE.be(categoryAextendedType);
			// The claim strengthens CATEGORY's existence condition to exactly one identity X with
			// aX defined, which is what lets the lemma text define dom(a) as that X.
			DOMAIN_UNIQUE.setMain(Logic.forAll(aElemA, Logic.existsExactlyOne(Identity.identity(X, pseudoMagmaA), aXdefined)));
			lemma(
					DOMAIN_UNIQUE,
					null,
					null,
					"Bereich eindeutig",
					"Da zu jedem a ein solches eindeutiges Objekt X existiert, definiert man den Bereich (Domain) wie folgt: ",
					Logic.definedAs(domain_a, X));
			// Proof trace: take identities X and Y with aX and aY defined; then a = aX = aY, so aY
			// = (aX)Y is defined, strong associativity makes a(XY) and then XY defined, and the
			// lemma on almost unique identities gives X = Y.
			DOMAIN_UNIQUE.setProofs(Basics.multiline(
					Basics.proofline(
							Logic.forAll(aElemA, Logic.exists(Identity.identity(X, pseudoMagmaA), aXdefined)),
							categoryAextendedType
					),
					Bool.impliesMultiline(
							Basics.be(
							Bool.and(Identity.identity(X, pseudoMagmaA), Identity.identity(Y, pseudoMagmaA), aXdefined, aYdefined)),
							Bool.and(Logic.equals(a, aX), Logic.equals(a, aY)),
							Logic.equals(aY, mult(Logic.bracket(aX), Y)),
							Mappings.mappingDefinedAt(Mappings.mult(multDot, Logic.bracket(aX), Y)),
							Basics.proofline(
									Mappings.mappingDefinedAt(Mappings.mult(multDot, a, Logic.bracket(Mappings.mult(multDot, X, Y)))),
									multStronglyAssociative
							),
							Basics.proofline(
									Mappings.mappingDefinedAt(Mappings.mult(multDot, X, Y)),
									multStronglyAssociative
							),
							Basics.proofline(
									Logic.equals(X, Y),
									Identity.PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE)
					)
			));

			CODOMAIN = codomain(null);
			MathMLGenerator.displayRule(CODOMAIN, new WriteOperation("Cob(", null, ")"));
			CODOMAIN_UNIQUE = SINGLETON.normal("CODOMAIN_UNIQUE");
			CODOMAIN_UNIQUE.setReferences(kat1("1.2.8"));
			CODOMAIN_UNIQUE.be(categoryAextendedType);
			// Mirror of DOMAIN_UNIQUE with the identity multiplied on the left, fixing cod(a).
			CODOMAIN_UNIQUE.setMain(Logic.forAll(aElemA, Logic.existsExactlyOne(Identity.identity(X, pseudoMagmaA), XaDefined)));
			lemma(
					CODOMAIN_UNIQUE,
					null,
					null,
					"Cobereich eindeutig",
					"Da zu jedem a ein solches eindeutiges Objekt X existiert, definiert man den Cobereich (Codomain) wie folgt: ",
					Logic.definedAs(codomain(a), X));
			// Same argument as the domain proof, mirrored: a = Xa = Ya, so Y(Xa) is defined, hence
			// (YX)a and YX, giving X = Y.
			CODOMAIN_UNIQUE.setProofs(Basics.multiline(
					Basics.proofline(
							Logic.forAll(aElemA, Logic.exists(Identity.identity(X, pseudoMagmaA), XaDefined)),
							categoryAextendedType
					),
					Bool.impliesMultiline(
							Basics.be(
							Bool.and(Identity.identity(X, pseudoMagmaA), Identity.identity(Y, pseudoMagmaA), XaDefined, YaDefined)),
							Bool.and(Logic.equals(a, Xa), Logic.equals(a, Ya)),
							Logic.equals(Ya, mult(Y, Logic.bracket(Xa))),
							Mappings.mappingDefinedAt(Mappings.mult(multDot, Y, Logic.bracket(Xa))),
							Basics.proofline(
									Mappings.mappingDefinedAt(Mappings.mult(multDot, Logic.bracket(Mappings.mult(multDot, Y, X)), a)),
									multStronglyAssociative
							),
							Basics.proofline(
									Mappings.mappingDefinedAt(Mappings.mult(multDot, Y, X)),
									multStronglyAssociative
							),
							Basics.proofline(
									Logic.equals(X, Y),
									Identity.PSEUDO_MAGMA_IDENTITY_ALMOST_UNIQUE)
					)
			));

			// With all arguments null this stands for the notation itself; two renderings are
			// registered, the name alone and the form name:first—>second.
			MORPHISM = morphism(null, null, null);
			titleText(MORPHISM, null, null, "Schreibweise Morphismus",
					"Für einen Morphismus f mit Bereich X und Cobereich Y schreibt man kurz ", morphism(f, X, Y));
			MathMLGenerator.displayRule(MORPHISM, WriteExtended.shortDefault(
					new WriteMulti(NAME),
					new WriteMulti(NAME, ":", FIRST_VARIABLE, "—>", SECOND_VARIABLE)));

			MAPPING_AND_DOMAINS = SINGLETON.normal("MAPPING_AND_DOMAINS");
			MAPPING_AND_DOMAINS.setReferences(kat1("1.2.11"));
			MAPPING_AND_DOMAINS.be(categoryAextendedType, aElemA, bElemA);
			// left and right are plain locals reassigned for DOMAINS_OF_OBJECT; statements already
			// built from them keep the values they had at this point.
			Statement left = abDefined;
			Statement right = Logic.equals(domain_a, codomain_b);
			// Claim: ab is defined exactly when dom(a) = cod(b).
			MAPPING_AND_DOMAINS.setMain(Bool.iff(left, right));
			lemma(MAPPING_AND_DOMAINS, null, null, "Bereiche und Definiertheit", null);
			// Forward direction: ab = (a·dom a)·b being defined makes a·(dom a·b) defined by
			// strong associativity, which yields dom(a) = cod(b). Backward: with dom(a) = cod(b),
			// a·dom a is defined and cod(b)·b equals dom(a)·b, so (a·dom a)·b is defined and
			// equals ab.
			MAPPING_AND_DOMAINS.setProofs(Basics.multiline(
					Bool.and(aIsAdomainA, bIsCodomainB),
					Bool.iffByIf(
							Bool.implies(left, right),
							Bool.impliesMultiline(
									left,
									Mappings.mappingDefinedAt(Mappings.mult(multDot, Logic.bracket(Mappings.mult(multDot, a, domain_a)), b)),
									Mappings.mappingDefinedAt(Mappings.mult(multDot, a, Logic.bracket(Mappings.mult(multDot, domain_a, b)))),
									Logic.equals(domain_a, codomain_b)),
							Bool.implies(right, left),
							Bool.impliesMultiline(
									right,
									Bool.and(
											Mappings.mappingDefinedAt(Mappings.mult(multDot, a, domain_a)),
											Mappings.mappingDefinedAt(Logic.equals(Mappings.mult(multDot, codomain_b, b), mult(domain_a, b)))),
									Mappings.mappingDefinedAt(Logic.equals(
											Mappings.mult(multDot, Logic.bracket(Mappings.mult(multDot, a, domain_a)), b),
											ab_
									))))
			));

			DOMAINS_OF_PRODUCTS = SINGLETON.normal("DOMAINS_OF_PRODUCTS");
			DOMAINS_OF_PRODUCTS.setReferences(kat1("1.2.11"));
			DOMAINS_OF_PRODUCTS.be(categoryAextendedType, aElemA, bElemA);
			// When ab is defined, the product takes its domain from b and its codomain from a.
			DOMAINS_OF_PRODUCTS.setMain(Bool.implies(
					abDefined,
					Bool.and(
							Logic.equals(domain_ab, domain_b),
							Logic.equals(codomain_ab, codomain_a)
					)
			));
			lemma(DOMAINS_OF_PRODUCTS, null, null, "Bereiche von Produkten", null);
			// The codomain part uses ab = (cod(a)·a)·b = cod(a)·(ab); the domain part uses ab =
			// a·(b·dom b) = (ab)·dom(b).
			DOMAINS_OF_PRODUCTS.setProofs(Basics.multiline(
					Basics.be(abDefined),
					Bool.implies(Logic.equals(
							ab_,
							mult(Logic.bracket(codomainA_a), b),
							mult(codomain_a, Logic.bracket(ab_))),
							Logic.equals(codomain_a, codomain_ab)),
					Bool.implies(Logic.equals(
							ab_,
							mult(a, Logic.bracket(mult(b, domain_b))),
							mult(Logic.bracket(ab_), domain_b)
							),
							Logic.equals(domain_b, domain_ab))
					));

			DOMAINS_OF_OBJECT = SINGLETON.normal("DOMAINS_OF_OBJECT");
			DOMAINS_OF_OBJECT.setReferences(kat1("1.2.11"));
			DOMAINS_OF_OBJECT.be(categoryAextendedType, XelemA);
			left = ClassesSets.elementOf(X, obj_A);
			right = Logic.equals(domain_X, X, codomain_X);
			// An element X is an object exactly when dom(X) = X = cod(X).
			DOMAINS_OF_OBJECT.setMain(Bool.iff(left, right));
			lemma(DOMAINS_OF_OBJECT, null, null, "Bereiche von Objekten", null);
			// Forward: X = X·dom(X) = dom(X) because both factors are identities, likewise for the
			// codomain; backward holds because domain and codomain are objects by definition.
			DOMAINS_OF_OBJECT.setProofs(
					Bool.iffByIf(Bool.implies(left, right),
							Basics.multiline(
									Basics.proofline(
											Logic.equals(X, mult(X, domain_X), domain_X),
											Basics.comment("da beides Objekte=Einheiten=neutrale Elemente sind"))
									,
									Basics.proofline(
											Logic.equals(X, mult(codomain_X, X), codomain_X),
											Basics.comment("da beides Objekte=Einheiten=neutrale Elemente sind"))
							),
							Bool.implies(right, left),
							Basics.proofline(
									Basics.TRIVIAL,
									Basics.comment("da Bereich und Cobereich per definitionem Objekte sind"))
					)
			);

			OBJECTS_AND_DOMAINS = SINGLETON.normal("OBJECTS_AND_DOMAINS");
			OBJECTS_AND_DOMAINS.setReferences(kat1("1.2.11"));
			OBJECTS_AND_DOMAINS.be(categoryAextendedType);
			final Statement domainClass = ClassesSets.classByPredicate(domain_a, aElemA);
			final Statement codomainClass = ClassesSets.classByPredicate(codomain_a, aElemA);
			// Obj(A) equals both the class of all domains dom(a) and the class of all codomains
			// cod(a), for a in A.
			OBJECTS_AND_DOMAINS.setMain(Logic.equals(obj_A, domainClass, codomainClass));
			lemma(OBJECTS_AND_DOMAINS, null, null, "Objektklasse und Bereiche", null);
			// Equality is shown by mutual inclusion: an object X equals its own domain and
			// codomain, so it lies in both classes; the converse holds since domains and codomains
			// are objects.
			OBJECTS_AND_DOMAINS.setProofs(Subset.equalsBySubclasses(
					Bool.impliesMultiline(
							ClassesSets.elementOf(X, obj_A),
							Logic.equals(X, domain_X, codomain_X),
							Bool.and(ClassesSets.elementOf(X, domainClass), ClassesSets.elementOf(X, codomainClass))
					),
					Basics.comment(
							"per definitionem, da Bereich und Cobereiche Objekte sind")
					));

			// Mor(C,X,Y) is the class of a in C that are morphisms from X to Y, with X and Y
			// required to be objects of C.
			MOR = morClass(null, null, null);
			MOR.setReferences(kat1("1.2.12"), wikiDe("Hom-Funktor"), wikiEn("Category_theory"));
			MOR.be(categoryCextendedType, objectX_C, objectY_C);
			MOR.setMain(Logic.definedAs(morClass(C, X, Y), ClassesSets.classByPredicate(aElemC, morphism(a, X, Y))));
			definition(MOR, null, null, "Hom-Klasse",
					"Die Klasse der Morphismen zwischen zwei Objekten. Die Bezeichnung Hom stammt daher, dass Morphismen bei vielen Beispielen Homomorphismen der jeweiligen Strukturen sind. Alternative Schreibweisen sind ",
					Basics.mantissaIndexExponent(Basics.comment("Hom"), C, Basics.EMPTY), "(X,Y) oder ", Basics.mantissaIndexExponent(
							Basics.comment("Mor"), C, Basics.EMPTY), "(X,Y) ");
			// Rendered as C(X,Y), from the first, second and third variables.
			MathMLGenerator.displayRule(MOR, new WriteMulti(
					FIRST_VARIABLE,
					"(",
					SECOND_VARIABLE,
					",",
					THIRD_VARIABLE,
					")"));

			MOR_UNION = SINGLETON.normal("MOR_UNION");
			MOR_UNION.setReferences(kat1("1.2.12"));
			MOR_UNION.be(categoryCextendedType);
			// C is the disjoint union, over all object pairs (X,Y), of the classes Mor(C,X,Y).
			MOR_UNION.setMain(Logic.equals(C, Union.arbitraryDisjointUnion(Basics.commaSeparated(X, Y), obj_C, morClass(C, X, Y))));
			lemma(MOR_UNION, null, null, "Vereinigung der Morphismenklassen", null);
			// Proof: each Mor class is a subclass of C, every a lies in some Mor class, and an a
			// in two of them forces X_1 = X_2 and Y_1 = Y_2, which gives disjointness.
			MOR_UNION.setProofs(Basics.multiline(
					Basics.proofline(Subset.subclass(morClass(C, X, Y), categoryCshort), Basics.TRIVIAL),
					Bool.implies(aElemC, Logic.exists(ClassesSets.elementOf(
							Basics.commaSeparated(X, Y),
							obj_C), ClassesSets.elementOf(a, morClass(C, X, Y)))),
					Bool.impliesMulti(ClassesSets.elementOf(a, Intersection.intersection(morClass(C, X_1, Y_1), morClass(C, X_2, Y_2))),
							Bool.and(morphism(a, X_1, Y_1), morphism(a, X_2, Y_2)),
							Bool.and(Logic.equals(X_1, X_2), Logic.equals(Y_1, Y_2)))
					));

			LOCALLY_SMALL_CATEGORY = SINGLETON.normal("LOCALLY_SMALL_CATEGORY");
			LOCALLY_SMALL_CATEGORY.setReferences(kat1("1.2.13"));
			LOCALLY_SMALL_CATEGORY.be(categoryCextendedType);
			// Locally small asks only that each Mor(C,X,Y) be a set, unlike SMALL_CATEGORY, which
			// asks that of the whole class A.
			definition(LOCALLY_SMALL_CATEGORY, null, null, "lokal kleine Kategorie",
					"Die Kategorie C heißt lokal klein, wenn ", Logic.forAll(
							ClassesSets.elementOf(Basics.commaSeparated(X, Y), obj_C), morClass(C, X, Y)), " eine Menge ist.");

			// Opens unit 2; statements built after this belong to createStudyUnit2.
			titleText(SINGLETON.unit(2), "category theory (2)", null, "Kategorientheorie (2)", null);

			FINITE_CATEGORY = SINGLETON.normal("FINITE_CATEGORY");
			FINITE_CATEGORY.setReferences(kat1("1.2.13"));
			FINITE_CATEGORY.be(categoryAextendedType);
			definition(
					FINITE_CATEGORY,
					null,
					null,
					"endliche Kategorie",
					"Die Kategorie A heißt endlich, wenn die zugrundeliegende Klasse A eine endliche Menge ist. ");

		} catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}

	/**
	 * Groups unit 1's statements in build order; the second list holds DOMAIN and CODOMAIN, which
	 * received only a display rule here, not a definition or lemma text.
	 */
	public static StudyUnit createStudyUnit1() {
		return new StudyUnit(SINGLETON, 1, Arrays.asList(
				CATEGORY,
				SMALL_CATEGORY,
				OBJECTCLASS,
				DISCRETE_CATEGORY,
				DOMAIN_UNIQUE,
				CODOMAIN_UNIQUE,
				MORPHISM,
				MAPPING_AND_DOMAINS,
				DOMAINS_OF_PRODUCTS,
				DOMAINS_OF_OBJECT,
				OBJECTS_AND_DOMAINS,
				MOR,
				MOR_UNION,
				LOCALLY_SMALL_CATEGORY
		),
				Arrays.asList(
						DOMAIN, CODOMAIN)
		);
	}

	/**
	 * Unit 2 has a single definition and an empty second list.
	 */
	public static StudyUnit createStudyUnit2() {
		return new StudyUnit(SINGLETON, 2, Arrays.asList(
				FINITE_CATEGORY
		),
				Arrays.asList()
		);
	}

	/**
	 * Product of two statements with the multiplication dot as operation.
	 */
	private static Statement mult(Statement a, Statement b) {
		// Fixes multDot as the operation so the statements above can write mult(x, y); proof lines
		// that call Mappings.mult pass multDot themselves.
		return MappingsFactory.mult(multDot, a, b);
	}

}
