/*
 * Theme names that tag the exercise groups and that select the class requested in YogaApp.
 */
package net.sf.melvador.demos.pojo.yoga;

public class YogaExcercises {
	public static final String DEFAULT_YOGA_CLASS = "Default yoga class";
	public static final String RELAXATION = "Relaxation";
	public static final String PRANAYAMA = "Pranayama";
	public static final String ASANAS = "Asanas";
}
