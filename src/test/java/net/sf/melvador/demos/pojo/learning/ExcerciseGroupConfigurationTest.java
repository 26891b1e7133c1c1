/*
 * Builds yoga classes from an intermediate Yoga Vidya configuration and checks which excercise
 * groups a theme selects, and in what order.
 */
package net.sf.melvador.demos.pojo.learning;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.sf.melvador.demos.pojo.yoga.YogaExcercises;
import net.sf.melvador.demos.pojo.yoga.YogaStyleFactory;

import org.junit.Test;

public class ExcerciseGroupConfigurationTest {

	/**
	 * The classes differ only in their theme; knowledge level and style stay fixed.
	 */
	private ExcerciseGroup createClass(String theme) {
		ExcerciseGroupConfiguration configuration = new ExcerciseGroupConfiguration();
		configuration.setKnowledgeLevel(KnowledgeLevel.INTERMEDIATE);
		configuration.setStyle(YogaStyleFactory.createYogaVidyaStyle());
		configuration.setExcerciseTheme(theme);
		return configuration.createExcercise();
	}

	@Test
	public void testDefaultClassListsItsGroupsInSessionOrder() {
		// The first line carries the style and knowledge level, and each nesting level adds two
		// spaces of indent.
		assertEquals("Yoga Vidya: Default yoga class (INTERMEDIATE)\n  Default yoga class\n"
				+ "    Initial Relaxation\n    Pranayama\n    Asanas\n    Final Relaxation\n",
				createClass(YogaExcercises.DEFAULT_YOGA_CLASS).toString());
	}

	@Test
	public void testClassOfAThemeHoldsEveryGroupTaggedWithIt() {
		List<String> names = new ArrayList<String>();
		for (Excercise group : createClass(YogaExcercises.RELAXATION).getExcercises()) {
			names.add(group.getName());
		}
		assertEquals("[Initial Relaxation, Final Relaxation]", names.toString());
		// A theme that no group carries gives an empty class rather than an error.
		assertEquals(0, createClass("Meditation").getExcercises().size());
	}
}
