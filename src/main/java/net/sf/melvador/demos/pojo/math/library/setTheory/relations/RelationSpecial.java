/*
 * Models relations given as explicit tables of tuples. explicitRelation stores a two-dimensional
 * Object array as the raw data of a naive definition statement. getCollectionOfTuples turns that
 * array back into row lists, and getColumn and splitAtColumn read from those rows. Any statement
 * that fails EXPLICIT_RELATION.is makes them throw IllegalStateException.
 */
package net.sf.melvador.demos.pojo.math.library.setTheory.relations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;
import net.sf.melvador.demos.pojo.math.library.setTheory.SetTheory;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class RelationSpecial extends Statements {
	
	public static final RelationSpecial SINGLETON = new RelationSpecial();
	
	public static Statement EXPLICIT_RELATION;
	
	static {
		try {
			EXPLICIT_RELATION = explicitRelation(null, null);
		}
		catch (Exception ex) {
			throw ThrowableBoostUtils.toRuntimeException(ex);
		}
	}
	
	public RelationSpecial() {
		super("relation special", SetTheory.SINGLETON);
	}
	
	/**
	 * Creates a new explicit relation
	 * 
	 * @param collectionOfTuples
	 *            tuples
	 */
	public static Statement explicitRelation(Statement nameOfRelation, Object[][] collectionOfTuples) {
		final Statement result = SINGLETON.naive("explicitRelation");
		result.setNameOfInstance(nameOfRelation);
		result.setDefinition();
		result.setRawData(collectionOfTuples);
		return result;
		
	}
	
	/**
	 * Collects the value at index from each row into a HashSet, so duplicates collapse. For
	 * example, rows (1,x) and (2,x) at index 1 give {x}.
	 */
	public static Set<Object> getColumn(Statement relation, int index) {
		final HashSet<Object> result = new HashSet<>();
		for (final List<Object> row : getCollectionOfTuples(relation)) {
			result.add(row.get(index));
		}
		return result;
	}
	
	/**
	 * Splits each row into the part before index and the rest, as subList views of that row. For
	 * example, (1,x,y) at index 1 gives [1] and [x,y].
	 */
	public static Pair<List<Object>, List<Object>> splitAtColumn(Statement relation, int index) {
		final List<Object> firstColumns = new ArrayList<Object>();
		final List<Object> secondColumns = new ArrayList<Object>();
		for (final List<Object> row : getCollectionOfTuples(relation)) {
			firstColumns.add(row.subList(0, index));
			secondColumns.add(row.subList(index, row.size()));
		}
		return new MutablePair<>(firstColumns, secondColumns);
	}
	
	public static Collection<List<Object>> getCollectionOfTuples(Statement relation) {
		if (EXPLICIT_RELATION.is(relation)) {
			final ArrayList<List<Object>> result = new ArrayList<>();
			// Arrays.asList wraps each raw row without copying it, so the lists are fixed-size and
			// reflect the array.
			for (Object[] row : (Object[][]) relation.getRawData()) {
				result.add(Arrays.asList(row));
			}
			return result;
		}
		else {
			throw new IllegalStateException("relation not yet supported " + relation);
		}
	}
	
}
