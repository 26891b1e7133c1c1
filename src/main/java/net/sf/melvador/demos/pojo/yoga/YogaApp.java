/*
 * Sets up an exercise configuration at intermediate level using the Yoga Vidya style, asks it for
 * the default yoga class and prints the result.
 */
package net.sf.melvador.demos.pojo.yoga;

import net.sf.melvador.demos.pojo.learning.Excercise;
import net.sf.melvador.demos.pojo.learning.ExcerciseGroupConfiguration;
import net.sf.melvador.demos.pojo.learning.KnowledgeLevel;

public class YogaApp {

	
	private ExcerciseGroupConfiguration configuration;
	
	public YogaApp() {
		super();
		configuration = new ExcerciseGroupConfiguration();
		configuration.setKnowledgeLevel(KnowledgeLevel.INTERMEDIATE);
		// The style is looked up by name in a map that getDefaultStyles builds fresh.
		configuration.setStyle(YogaStyleFactory.getDefaultStyles().get(YogaStyleFactory.YOGA_VIDYA));
	}

	public void createYogaClass() {
		// Must match the theme given to the default-class group in YogaStyleFactory.
		configuration.setExcerciseTheme(YogaExcercises.DEFAULT_YOGA_CLASS);
		Excercise result = configuration.createExcercise();
		System.out.println(result);
	}

	public static void main(String[] ignored) {
		new YogaApp().createYogaClass();
	}

}
