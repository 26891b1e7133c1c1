/*
 * Builds the Yoga Vidya style as a tree. The root group, named after the style, holds one
 * default-class group, and that group's children are initial relaxation, pranayama, asanas and
 * final relaxation. Each child is tagged with a YogaExcercises theme, and both relaxation groups
 * share the RELAXATION theme. getDefaultStyles puts a freshly built style into a map keyed by its
 * name.
 */
package net.sf.melvador.demos.pojo.yoga;

import java.util.HashMap;
import java.util.Map;

import net.sf.melvador.demos.pojo.learning.ExcerciseGroup;

public class YogaStyleFactory {
	public static final  String YOGA_VIDYA = "Yoga Vidya";
	
	public static ExcerciseGroup createYogaVidyaStyle() {
		ExcerciseGroup result = new ExcerciseGroup(YOGA_VIDYA);
		ExcerciseGroup initialRelaxation = new ExcerciseGroup("Initial Relaxation", YogaExcercises.RELAXATION);
		ExcerciseGroup pranayama = new ExcerciseGroup("Pranayama",YogaExcercises.PRANAYAMA);
		ExcerciseGroup asanas = new ExcerciseGroup("Asanas",YogaExcercises.ASANAS);
		ExcerciseGroup finalRelaxation = new ExcerciseGroup("Final Relaxation",YogaExcercises.RELAXATION);
		ExcerciseGroup defaultYogaClass = new ExcerciseGroup("Default yoga class", YogaExcercises.DEFAULT_YOGA_CLASS);
		// The order of these adds is the order of the parts within the class.
		defaultYogaClass.addExcercise(initialRelaxation);
		defaultYogaClass.addExcercise(pranayama);
		defaultYogaClass.addExcercise(asanas);
		defaultYogaClass.addExcercise(finalRelaxation);
		result.addExcercise(defaultYogaClass);
		return result;
	}

	public static Map<String, ExcerciseGroup> getDefaultStyles() {
	    // Every call builds a new map and new groups, so changes made by a caller are never
	    // shared.
	    HashMap<String, ExcerciseGroup> result = new HashMap<String, ExcerciseGroup>();
	    ExcerciseGroup style = YogaStyleFactory.createYogaVidyaStyle();
	    result.put(style.getName(), style);
	    return result;
    }
}
