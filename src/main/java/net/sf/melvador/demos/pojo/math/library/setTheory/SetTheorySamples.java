/*
 * Gathers ready-made set-theory Statement constants (classes, sets, membership and subclass
 * claims, unions, intersections, differences, products, domains and a composition), all built from
 * the names inherited through VariableExamples. Each field is implicitly public static final, so
 * implementers and callers reach it by name, and all of them are created together when the
 * interface is first initialized. Fields are evaluated in textual order, and some later ones read
 * earlier fields: the non-empty pairs read classA and classB, and xElemAorB and xElemAandB read
 * xElemA and xElemB. Most fields call a factory in the matching package, while a few call
 * ClassesSets, Basics or RelationBinary directly.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.library.Basics;
import net.sf.melvador.demos.pojo.math.library.BasicsFactory;
import net.sf.melvador.demos.pojo.math.library.VariableExamples;
import net.sf.melvador.demos.pojo.math.library.logic.BoolFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.CartesianProductFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.DifferenceFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.IntersectionFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.operations.UnionFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.CompositionFactory;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinary;
import net.sf.melvador.demos.pojo.math.library.setTheory.relations.RelationBinaryFactory;

/**
 * A collection of sample variables and formulae from set theory.
 * Let A..X denote arbitrary classes and a..z denote arbitrary objects.
 * 
 * In expressions, conjunction is constructed by {@link BasicsFactory#commaSeparated(Statement...)}
 * and disjunction is constructed by {@link BoolFactory#or(Statement...)}.
 */
public interface SetTheorySamples extends VariableExamples {

// Classes and sets

    Statement classA = ClassesSetsFactory.clasz(A);

    Statement classB = ClassesSetsFactory.clasz(B);

    Statement classC = ClassesSetsFactory.clasz(C);

    Statement classD = ClassesSetsFactory.clasz(D);

    Statement setA = ClassesSetsFactory.set(A);

    /**
     * Unlike setA, this applies setDisplayIdentifyingName(true) to the result of set(A) in the
     * same expression and stores what that call returns, so that call must return something
     * assignable to Statement.
     */
    Statement setAextended = ClassesSetsFactory.set(A).setDisplayIdentifyingName(true);

    Statement setB = ClassesSetsFactory.set(B);

    Statement setC = ClassesSetsFactory.set(C);

    Statement setU = ClassesSetsFactory.set(U);

    Statement setX = ClassesSets.set(X);

// Non-empty classes and sets
    Statement nonEmptyClassA = BasicsFactory.commaSeparated(
        SetTheorySamples.classA.cloneWithDisplayIdentifyingName(),
        EmptySetFactory.notEmptySet(A)
    );

    /**
     * Each non-empty sample is a comma-separated pair, which the interface Javadoc reads as a
     * conjunction: the class or set marked by cloneWithDisplayIdentifyingName, followed by
     * notEmptySet on the same name. classA and classB are read through the qualified interface
     * name, so they must stay declared above these fields, because otherwise they would still be
     * null when this initializer runs.
     */
    Statement nonEmptyClassB = BasicsFactory.commaSeparated(
       SetTheorySamples.classB.cloneWithDisplayIdentifyingName(),
       EmptySetFactory.notEmptySet(B)
    );

  	Statement nonEmptySetI = BasicsFactory.commaSeparated(
  			ClassesSetsFactory.set(I).cloneWithDisplayIdentifyingName(),
  			EmptySetFactory.notEmptySet(I)
    );

  	Statement nonEmptySetOfSetsI = BasicsFactory.commaSeparated(
  			ClassesSetsFactory.setOfSets(I).cloneWithDisplayIdentifyingName(),
  			EmptySetFactory.notEmptySet(I)
    );

  	Statement nonEmptySetOfSetsJ = BasicsFactory.commaSeparated(
  			ClassesSetsFactory.setOfSets(J).cloneWithDisplayIdentifyingName(),
  			EmptySetFactory.notEmptySet(J)
    );
// EmptySet

  	Statement EMPTY_SET = EmptySetFactory.EMPTY_SET;

// Elementhood

    Statement aElemA = ClassesSetsFactory.elementOf(a, A);
    Statement aElemB = ClassesSetsFactory.elementOf(a, B);
    Statement aElemC = ClassesSetsFactory.elementOf(a, C);
    /**
     * The a G c family and the c F b family join three operands through Basics.notSeparated rather
     * than through a relation factory, and the _1 and _2 variants repeat that shape with the
     * indexed names.
     */
    Statement aGc = Basics.notSeparated(a, G, c);
    Statement aGc1 = Basics.notSeparated(a, G, c_1);
    Statement aGc2 = Basics.notSeparated(a, G, c_2);
    Statement bElemA = ClassesSetsFactory.elementOf(b, A);
    Statement bElemB = ClassesSetsFactory.elementOf(b, B);
    Statement cElemA = ClassesSetsFactory.elementOf(c, A);
    Statement cElemB = ClassesSetsFactory.elementOf(c, B);
    Statement cFb = Basics.notSeparated(c, F, b);
    Statement c1Fb1 = Basics.notSeparated(c_1, F, b_1);
    Statement c2Fb1 = Basics.notSeparated(c_2, F, b_1);
    Statement c2Fb2 = Basics.notSeparated(c_2, F, b_2);
    Statement dElemD = ClassesSetsFactory.elementOf(d, D);
    Statement eElemA = ClassesSetsFactory.elementOf(e, A);
    Statement iElemI = ClassesSetsFactory.elementOf(i, I);
    Statement xElemA = ClassesSetsFactory.elementOf(x, A);
    Statement xElemB = ClassesSetsFactory.elementOf(x, B);
    Statement xElemC = ClassesSetsFactory.elementOf(x, C);
    Statement xElemX = ClassesSetsFactory.elementOf(x, X);
    /**
     * Membership can target a compound term: here the second operand is the Statement from
     * RelationBinaryFactory.domain, the same call that is stored separately as dom_f, domG and the
     * others below.
     */
    Statement xElemDf = ClassesSetsFactory.elementOf(x, RelationBinaryFactory.domain(f));
    Statement xElemDg = ClassesSetsFactory.elementOf(x, RelationBinaryFactory.domain(g));
    Statement xElemDF = ClassesSetsFactory.elementOf(x, RelationBinaryFactory.domain(F));
    Statement xElemDG = ClassesSetsFactory.elementOf(x, RelationBinaryFactory.domain(G));
    Statement yElemB = ClassesSetsFactory.elementOf(y, B);
    Statement yElemC = ClassesSetsFactory.elementOf(y, C);
    Statement yElemD = ClassesSetsFactory.elementOf(y, D);
    /**
     * In these membership samples the class names themselves take the element position, covering a
     * class inside another class or inside I.
     */
    Statement AelemC = ClassesSetsFactory.elementOf(A, C);
    Statement AelemI = ClassesSetsFactory.elementOf(A, I);
    Statement BelemI = ClassesSetsFactory.elementOf(B, I);
    /**
     * These two use ClassesSets.elementOf, as setX above uses ClassesSets.set, instead of the
     * factory class used by their neighbours.
     */
    Statement XelemA = ClassesSets.elementOf(X, A);
    Statement XelemI = ClassesSets.elementOf(X, I);

    Statement xNotElemA = ClassesSetsFactory.notElementOf(x, A);
    Statement xNotElemB = ClassesSetsFactory.notElementOf(x, B);
    Statement xNotElemC = ClassesSetsFactory.notElementOf(x, C);
    /**
     * xElemAorB and xElemAandB pass the xElemA and xElemB fields declared above, so those
     * references are shared with these compound samples. The conjunction here comes from
     * BoolFactory.and rather than commaSeparated.
     */
    Statement xElemAorB = BoolFactory.or(xElemA, xElemB);
    Statement xElemAandB = BoolFactory.and(xElemA, xElemB);
    /**
     * xTy is a pair built by TuplesFactory.pair with x first and y second.
     */
    Statement xTy = TuplesFactory.pair(x,y);
    Statement yNotElemD = ClassesSetsFactory.notElementOf(y, D);


// Subclassing

    Statement AsubclassB = SubsetFactory.subclass(A, B);
    Statement AsubclassC = SubsetFactory.subclass(A, C);
    Statement AsubclassU = SubsetFactory.subclass(A, U);
    Statement AsubclassX = SubsetFactory.subclass(A, X);
    Statement BsubclassA = SubsetFactory.subclass(B, A);
    Statement BsubclassC = SubsetFactory.subclass(B, C);
    Statement BsubclassD = SubsetFactory.subclass(B, D);
    Statement BsubclassU = SubsetFactory.subclass(B, U);
    /**
     * Gofa and Gofx sit among the subclass samples but are function-value terms from
     * RelationBinary.functionValueAt, with G first and the argument second.
     */
    Statement Gofa = RelationBinary.functionValueAt(G, a);
    Statement Gofx = RelationBinary.functionValueAt(G, x);
    Statement XsubclassA = SubsetFactory.subclass(X, A);
    Statement XsubclassB = SubsetFactory.subclass(X, B);
    Statement YsubclassA = SubsetFactory.subclass(Y, A);
    Statement YsubclassB = SubsetFactory.subclass(Y, B);

    Statement arbitraryIntersectionIB = IntersectionFactory.arbitraryIntersection(B, I, B);
    Statement arbitraryIntersectionIX = IntersectionFactory.arbitraryIntersection(X, I, X);
    Statement arbitraryIntersectionJA = IntersectionFactory.arbitraryIntersection(A, J, A);
    Statement arbitraryIntersectionAi = IntersectionFactory.arbitraryIntersection(i, I, A_i);
    Statement arbitraryIntersectionBi = IntersectionFactory.arbitraryIntersection(i, I, B_i);

    Statement arbitraryUnionIB = UnionFactory.arbitraryUnion(B, I, B);
    Statement arbitraryUnionIX = UnionFactory.arbitraryUnion(X, I, X);
    Statement arbitraryUnionJA = UnionFactory.arbitraryUnion(A, J, A);
    Statement arbitraryUnionJC = UnionFactory.arbitraryUnion(C, J, C);
    Statement arbitraryUnionAi = UnionFactory.arbitraryUnion(i, I, A_i);
    Statement arbitraryUnionBi = UnionFactory.arbitraryUnion(i, I, B_i);
    /**
     * This one-argument overload takes a single name, Aapos or Capos, and passes no index set.
     */
    Statement arbitraryUnionAapos = UnionFactory.arbitraryUnion(Aapos);
    Statement arbitraryUnionCapos = UnionFactory.arbitraryUnion(Capos);

    Statement AinterB = IntersectionFactory.intersection(A, B);
    Statement AinterC = IntersectionFactory.intersection(A, C);
    Statement BinterC = IntersectionFactory.intersection(B, C);
    Statement BinterD = IntersectionFactory.intersection(B, D);
    Statement CinterD = IntersectionFactory.intersection(C, D);

    Statement AunionB = UnionFactory.union(A, B);
    Statement AunionC = UnionFactory.union(A, C);
    Statement BunionC = UnionFactory.union(B, C);
    Statement BunionD = UnionFactory.union(B, D);

    /**
     * AminusA and BminusB subtract a class from itself, while every other difference here pairs
     * two distinct names.
     */
    Statement AminusA = DifferenceFactory.difference(A, A);
    Statement AminusB = DifferenceFactory.difference(A, B);
    Statement AminusC = DifferenceFactory.difference(A, C);
    Statement BminusA = DifferenceFactory.difference(B, A);
    Statement BminusB = DifferenceFactory.difference(B, B);
    Statement BminusC = DifferenceFactory.difference(B, C);
    Statement BminusD = DifferenceFactory.difference(B, D);
    Statement UminusB = DifferenceFactory.difference(U, B);
    Statement XminusY = DifferenceFactory.difference(X, Y);

    /**
     * AcrossB and BcrossA both exist, passing the same two names to CartesianProductFactory.binary
     * in opposite order.
     */
    Statement AcrossB = CartesianProductFactory.binary(A, B);
    Statement AcrossC = CartesianProductFactory.binary(A, C);
    Statement AcrossD = CartesianProductFactory.binary(A, D);
    Statement BcrossA = CartesianProductFactory.binary(B, A);
    Statement CcrossD = CartesianProductFactory.binary(C, D);


    /**
     * These domain terms come from fresh calls to domain on the same names used inside xElemDf
     * through xElemDG.
     */
    Statement domF = RelationBinaryFactory.domain(F);
    Statement domG = RelationBinaryFactory.domain(G);
    Statement domR = RelationBinaryFactory.domain(R);
    Statement dom_f = RelationBinaryFactory.domain(f);
    Statement dom_g = RelationBinaryFactory.domain(g);

    /**
     * composite receives F first and G second, which is the order the field name FafterG spells
     * out.
     */
    Statement FafterG = CompositionFactory.composite(F, G);

    /**
     * complement takes a single operand, unlike difference, so no second class appears in these
     * two samples.
     */
    Statement Acomplement = DifferenceFactory.complement(A);
    Statement Bcomplement = DifferenceFactory.complement(B);

}
