/*
 * Tests how Flashcards moves two vocabulary cards between levels, how the flashcard controller
 * saves the cards as XML and loads them back into its model, and how the view turns mouse buttons
 * into known or not known. Every test starts from the same two-card deck built by createCards.
 * Sizes are checked as the string of per-level counts, e.g. "[1, 1]" for one card on level 0 and
 * one on level 1.
 */
package net.sf.melvador.demos.pojo.flashcards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import net.sf.melvador.demos.pojo.languages.VocabularyEntry;
import net.sf.melvador.java.booster.essentials.utils.Constants;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlashcardsLevelsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Both cards start on level 0. Side 0 is named "small" and side 1 "capital". The front shows
	 * both sides and the back only side 1, which is why the front text reads "a A".
	 */
	private static Flashcards<String> createCards() {
		Flashcards<String> result = new Flashcards<String>();
		result.setCardsAtLevel0(Arrays.asList(new VocabularyEntry("a", "A"), new VocabularyEntry("b", "B")));
		result.setNames(ContainerBoostUtils.<Integer, String> createMap(0, "small", 1, "capital"));
		result.setFrontSideIndices(new int[] { 0, 1 });
		result.setBackSideIndices(new int[] { 1 });
		return result;
	}

	/**
	 * Checks the per-level counts and the current card's front text in one step.
	 */
	private static void assertState(String sizes, String front, Flashcards<String> cards) {
		assertEquals(sizes, cards.getSizeInfo().toString());
		assertEquals(front, cards.getCurrentFrontsideString());
	}

	@Test
	public void knownMovesUpNotKnownFallsBack() {
		Flashcards<String> cards = createCards();
		// A null answer moves no card, as the following "[2]" shows; it only returns the sides of
		// the first card.
		assertEquals(Arrays.asList("a", "A"), cards.getNextCard(null));
		assertState("[2]", "a A", cards);
		cards.getNextCard(true); // a up to level 1
		assertState("[1, 1]", "b B", cards);
		cards.getNextCard(false); // b stays on level 0
		assertState("[1, 1]", "b B", cards);
		cards.getNextCard(true); // b up to level 1, behind a
		assertState("[0, 2]", "a A", cards);
		cards.getNextCard(true); // a up to level 2
		assertState("[0, 1, 1]", "b B", cards);
		cards.getNextCard(false); // b falls back from level 1 to 0
		assertState("[1, 0, 1]", "b B", cards);
	}

	@Test
	public void saveAndLoadCardsAsXml() throws Exception {
		Flashcards<String> cards = createCards();
		// One card is known before saving, so the saved levels are [1, 1] rather than the starting
		// state.
		cards.getNextCard(true);
		Map<Object, Object> model = new HashMap<Object, Object>();
		model.put(FlashcardAppDefinition.FIELD_ALL_FLASHCARDS, cards);
		FlashcardsAppController<String> controller = new FlashcardsAppController<String>(model);
		File file = folder.newFile("cards.xml");
		controller.executeCommand(FlashcardAppDefinition.COMMAND_SAVE_CARDS, file);
		// With the model cleared, the cards checked below can only have come from the load.
		model.clear();

		controller.executeCommand(FlashcardAppDefinition.COMMAND_LOAD_CARDS, file);
		Flashcards<String> loaded = (Flashcards<String>) model.get(FlashcardAppDefinition.FIELD_ALL_FLASHCARDS);
		assertNotSame(cards, loaded);
		assertEquals(cards.getLevels(), loaded.getLevels());
		// Level 1 holds the card answered as known, and it must come back as a VocabularyEntry.
		assertEquals(VocabularyEntry.class, loaded.getLevels().get(1).get(0).getClass());
		assertEquals(cards.getNames(), loaded.getNames());
		assertArrayEquals(cards.getFrontSideIndices(), loaded.getFrontSideIndices());
		assertArrayEquals(cards.getBackSideIndices(), loaded.getBackSideIndices());
		// Answering known moves b up, as in knownMovesUpNotKnownFallsBack, giving [0, 2] with a
		// shown. So the reloaded deck continues from the saved order.
		controller.executeCommand(FlashcardAppDefinition.COMMAND_NEXT_CARD, true);
		assertEquals("[0, 2]", model.get(FlashcardAppDefinition.FIELD_FLASHCARDS_STATISTICS));
		assertEquals("a A", model.get(FlashcardAppDefinition.FIELD_DISPLAYED_FLASHCARD_SIDE));
	}

	@Test
	public void leftClickIsKnownOtherClickIsNotKnown() throws Exception {
		Map<Object, Object> model = new HashMap<Object, Object>();
		model.put(FlashcardAppDefinition.FIELD_ALL_FLASHCARDS, createCards());
		FlashcardsAppView view = new FlashcardsAppView();
		// The view writes the statistics and the shown side into its own display model, not into
		// the controller's map.
		view.setDisplayModel(new HashMap<Object, Object>());
		view.setController(new FlashcardsAppController<String>(model));
		// BUTTON1 answers known and BUTTON3 not known. So a moves up, then b stays on level 0,
		// giving [1, 1] with b shown.
		for (int button : new int[] { MouseEvent.BUTTON1, MouseEvent.BUTTON3 }) {
			view.call(Constants.MOUSE_CLICKED, new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, button), null);
		}
		assertEquals("[1, 1]", view.getDisplayModel().get(FlashcardAppDefinition.FIELD_FLASHCARDS_STATISTICS));
		assertEquals("b B", view.getDisplayModel().get(FlashcardAppDefinition.FIELD_DISPLAYED_FLASHCARD_SIDE));
	}
}
