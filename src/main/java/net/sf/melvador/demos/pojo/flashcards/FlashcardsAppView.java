package net.sf.melvador.demos.pojo.flashcards;

import java.awt.event.MouseEvent;
import java.io.File;

import net.sf.melvador.demos.pojo.refactor.DialogConfiguration;
import net.sf.melvador.demos.pojo.refactor.gb.AppViewImpl;
import net.sf.melvador.java.booster.essentials.utils.Constants;

/**
 * View of the flashcards: a click on the card answers it (left button: known, any other: not known) and
 * shows the next card and the statistics; "Load cards" and "Save cards" ask for the XML file.
 */
public class FlashcardsAppView extends AppViewImpl<FlashcardsAppController, FlashcardAppDefinition> {

	public FlashcardsAppView() {
		super(FlashcardAppDefinition.singleton.getValue());
	}

	@Override
	protected boolean execute(Object command, Object parameter) throws Exception {
		if (FlashcardAppDefinition.COMMAND_START.equals(command)) {
			showNextCard(null);
		} else if (Constants.MOUSE_CLICKED.equals(command)) {
			showNextCard(((MouseEvent) parameter).getButton() == MouseEvent.BUTTON1);
		} else if (FlashcardAppDefinition.COMMAND_LOAD_CARDS.equals(command) || FlashcardAppDefinition.COMMAND_SAVE_CARDS.equals(command)) {
			DialogConfiguration dialog = new DialogConfiguration(null, "XML file of the cards", (String) command, 2);
			File file = getFileFromUser(dialog);
			if (file != null) {
				// the controller takes the File itself (controllerCommand would wrap it in an array)
				getController().executeCommand(command, file);
				showNextCard(null);
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * @param known the answer on the current card, null for none
	 */
	private void showNextCard(Boolean known) throws Exception {
		getController().executeCommand(FlashcardAppDefinition.COMMAND_NEXT_CARD, known);
		copyFromControllerToDisplayModel(FlashcardAppDefinition.FIELD_DISPLAYED_FLASHCARD_SIDE, FlashcardAppDefinition.FIELD_FLASHCARDS_STATISTICS);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		try {
			call(Constants.MOUSE_CLICKED, event, getDisplayModel());
		} catch (Exception ex) {
			// like actionPerformed: a failing command must not end in the Swing event handling
			ex.printStackTrace();
		}
	}
}
