package net.sf.melvador.demos.pojo.learning;

/**
 * The level of the learners an excercise class is built for.
 */
public enum KnowledgeLevel {
	INTERMEDIATE
}
