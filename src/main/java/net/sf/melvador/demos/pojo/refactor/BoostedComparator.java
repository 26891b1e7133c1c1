/*
 * Marker interface adding no members to Comparator, so implementations supply only compare.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.util.Comparator;

public interface BoostedComparator<Type> extends Comparator<Type>
{
}
