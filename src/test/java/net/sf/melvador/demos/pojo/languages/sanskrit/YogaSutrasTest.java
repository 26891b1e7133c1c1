/*
 * Checks the plain-text rendering of one sutra, with its vocabulary, word analysis, German syntax
 * translation and defined terms, and checks how Sanskrit.SINGLETON analyses endings.
 */
package net.sf.melvador.demos.pojo.languages.sanskrit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

public class YogaSutrasTest {

	@Test
	public void testPlainTextOfOneSutra() throws Exception {
		Sutra sutra = new Sutra("योगश्चित्तवृत्तिनिरोधः", "yogaś citta-vṛtti-nirodhaḥ", "yogaḥ citta-vṛtti-nirodhaḥ");
		sutra.addUsedWord(new SanskritWord("योग", "yoga", "yoga", "m.", "Yoga", null, "von yuj", Arrays.asList("yuj")));
		// yuj is listed as a related word of yoga, and in the expected text it appears indented
		// beneath yoga.
		sutra.addUsedWord(new SanskritWord("युज्", "yuj", "yuj", "Wurzel", "verbinden", "anschirren", null, null));
		sutra.getUsedWordAndInflectionUnicode().add(Pair.of("yoga", "yogaḥ"));
		// The inflected form equals the stem here, which the expected text reports as "stem form".
		sutra.getUsedWordAndInflectionUnicode().add(Pair.of("citta", "citta"));
		sutra.setSyntaxTranslationDE("Yoga ist das Zur-Ruhe-Bringen der Bewegungen des Geistes.");
		sutra.getDefinedTerms().add("yoga");
		StringBuilder result = new StringBuilder();
		new YogaSutras().plainText(result, Collections.singletonList(sutra));
		// Sutras are numbered from 0. A null field leaves an empty slot between spaces, e.g. the
		// double space where yoga has no second meaning.
		assertEquals("--------------------\nSutra 0\nयोगश्चित्तवृत्तिनिरोधः\nyogaś citta-vṛtti-nirodhaḥ\n"
				+ "yogaḥ citta-vṛtti-nirodhaḥ (without Sandhi)\n\nVocabulary\n"
				+ "योग yoga m. Yoga  von yuj\n   युज् yuj Wurzel verbinden anschirren \n\n"
				+ "Vocabulary analysis\nyogaḥ: yoga, Nom. Sg. m.; \ncitta: stem form; \n\n\n"
				+ "Syntxtranslation: Yoga ist das Zur-Ruhe-Bringen der Bewegungen des Geistes.\n"
				+ "Defined terms: yoga\n--------------------\n", result.toString());
	}

	@Test
	public void testAnalysisGivesEveryFormOfTheEnding() {
		// cittam has three readings, and all of them come back as stem-and-case pairs in one flat
		// list.
		assertEquals("[citta, Acc. Sg. m., citta, Nom. Sg. n., citta, Acc. Sg. n.]",
				Sanskrit.SINGLETON.analysis(Pair.of("citta", "cittam")).toString());
		// An ending with no reading gives an empty result rather than an exception.
		assertTrue(!Sanskrit.SINGLETON.analysis(Pair.of("vṛtti", "vṛttiḥ")).iterator().hasNext());
	}
}
