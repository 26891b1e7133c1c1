/*
 * Builds and starts the flashcard app in a Swing border-layout window, with a controller over a
 * model holding the card set, a view that turns clicks and button commands into controller calls,
 * and a display that ties labels and buttons to model fields. The card label is both registered
 * under the displayed-side field and given the view as mouse listener, so a click on it reaches
 * the view and then the controller.
 */
package net.sf.melvador.demos.pojo.flashcards;

import java.awt.Font;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.melvador.demos.pojo.languages.VocabularyEntry;
import net.sf.melvador.demos.pojo.refactor.AppDisplayBySwingBorderLayout;
import net.sf.melvador.demos.pojo.refactor.AppViewAbstraction;
import net.sf.melvador.java.booster.essentials.utils.ContainerBoostUtils;

/**
 * Starts the flashcards in a Swing window.
 */
public class FlashcardDemo {

	/**
	 * @param controllerModel the model of the controller, with the card set under "All flashcards"; null:
	 *            three Chinese words (front: the character, back: pinyin and English)
	 * @return the display of the started application
	 */
	public static AppDisplayBySwingBorderLayout startSimpleSwingDemo(Map controllerModel) throws Exception {
		// Without a given model, the three sample cards are put under the all-flashcards field the
		// controller reads.
		if (controllerModel == null) {
			controllerModel = new HashMap();
			controllerModel.put(FlashcardAppDefinition.FIELD_ALL_FLASHCARDS, createSampleCards());
		}
		FlashcardsAppController<String> controller = new FlashcardsAppController<String>(controllerModel);
		FlashcardsAppView view = new FlashcardsAppView();
		AppDisplayBySwingBorderLayout display = new AppDisplayBySwingBorderLayout(view);

		display.setNorth(new JLabel("Click the card: left button = known, other button = not known"));
		JLabel card = new JLabel("", SwingConstants.CENTER);
		card.setFont(new Font(Font.DIALOG, Font.PLAIN, 96));
		card.addMouseListener(view);
		// putComponentIntoDisplayModel returns the label it registers, so the same label is both
		// bound to the field and placed in the centre.
		display.setCentral(display.putComponentIntoDisplayModel(FlashcardAppDefinition.FIELD_DISPLAYED_FLASHCARD_SIDE, card));
		JPanel south = new JPanel();
		south.add(new JLabel("Cards per level:"));
		south.add(display.putComponentIntoDisplayModel(FlashcardAppDefinition.FIELD_FLASHCARDS_STATISTICS, new JLabel()));
		south.add(display.createButton("Load cards", FlashcardAppDefinition.COMMAND_LOAD_CARDS));
		south.add(display.createButton("Save cards", FlashcardAppDefinition.COMMAND_SAVE_CARDS));
		display.setSouth(south);

		// Called only once the card and statistics labels are registered under their fields.
		AppViewAbstraction.startApplication(view, controller);
		return display;
	}

	private static Flashcards<String> createSampleCards() {
		Flashcards<String> result = new Flashcards<String>();
		// All three cards start at level 0; each entry holds the character, pinyin and English at
		// indices 0, 1 and 2.
		result.setCardsAtLevel0(Arrays.asList(new VocabularyEntry("\u3007", "ling2", "zero"), new VocabularyEntry("\u4e00", "yi1", "one"),
				new VocabularyEntry("\u4e0b", "xia", "below")));
		result.setNames(ContainerBoostUtils.<Integer, String> createMap(0, "Chinese", 1, "Pinyin", 2, "English"));
		// Front index 0 shows the character alone; the back joins indices 1 and 2, pinyin then
		// English.
		result.setFrontSideIndices(new int[] { 0 });
		result.setBackSideIndices(new int[] { 1, 2 });
		return result;
	}
}
