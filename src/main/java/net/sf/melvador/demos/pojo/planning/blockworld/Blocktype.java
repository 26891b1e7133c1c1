/*
 * Block lengths, with ANYBLOCK acting as the wildcard when blocks are matched.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

public enum Blocktype {

	ANYBLOCK, SINGLEBLOCK, DOUBLEBLOCK, QUADRUPLEBLOCK;

}
