/*
 * Builds a three-entry vocabulary deck, puts it and a title into a model map, and opens the
 * flashcard Swing demo with that model. The test passes as long as startup throws nothing.
 */
package net.sf.melvador.demos.pojo.flashcards;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.melvador.demos.pojo.languages.VocabularyEntry;
import net.sf.melvador.java.booster.essentials.TestRoot;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;

import org.junit.Test;

public class FlashcardsTest extends TestRoot {

	@Test
	public void simpleFlashcardExample() throws Exception{
		List cards = Arrays.asList(
				new VocabularyEntry("\u3007","ling2", "zero"), 
				new VocabularyEntry("\u4e00","yi1", "one"), 
				new VocabularyEntry("\u4e0b","xia", "below"));
		Flashcards<Object> flashcards = new Flashcards<Object>();
		flashcards.setCardsAtLevel0(cards);
		// Labels each field index in the order of the VocabularyEntry constructor arguments. The
		// front then shows index 0 (Chinese) and the back shows indices 1 and 2 (pinyin and
		// English).
		flashcards.setNames(ContainerBoostUtils.createMap(0,"Chinese",1,"Pinyin",2,"English"));
		flashcards.setFrontSideIndices(new int[]{0});
		flashcards.setBackSideIndices(new int[]{1,2});
		
		Map model = new HashMap();
		model.put("All flashcards", flashcards);
		model.put("title", "Chinese Vocabulary");
		
	    FlashcardDemo.startSimpleSwingDemo(model);
	}
	
}
