/*
 * Handles flashcard commands against a shared model map; the parent gets the first chance at each
 * command, and only commands it does not handle reach the branches here. Cards are saved to or
 * loaded from an XML file under the "All flashcards" key, and "Next card" advances the deck and
 * then refreshes the displayed side and the statistics in the model.
 */
package net.sf.melvador.demos.pojo.flashcards;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import net.sf.melvador.demos.pojo.refactor.gb.AppControllerImpl;
import net.sf.melvador.java.booster.essentials.utils.XmlBoostUtils;

public class FlashcardsAppController<CardElement> extends AppControllerImpl {

	public FlashcardsAppController() throws Exception {
		super(FlashcardAppDefinition.singleton.getValue());
	}

	public FlashcardsAppController(Map model) throws Exception {
		super(FlashcardAppDefinition.singleton.getValue());
		this.setModel(model);
	}

	@Override
	public boolean executeCommandImpl(String commandName, Object parameter) throws Exception {
		// A true from the parent ends handling, so a parent command with one of these names is
		// never handled below.
		if (super.executeCommandImpl(commandName, parameter))
			return true;

		Map<Object, Object> model = getModel();
		if ("Save cards".equals(commandName)) {
			// The parameter must be a File; any other object fails the cast with a
			// ClassCastException.
			File file = (File) parameter;
			FileOutputStream stream = new FileOutputStream(file);
			XmlBoostUtils.writeAsUtf8Xml(model.get("All flashcards"), stream, true, 0);
		}
		else if ("Load cards".equals(commandName)) {
			File file = (File) parameter;
			FileInputStream stream = new FileInputStream(file);
			model.put("All flashcards", XmlBoostUtils.readFromXml(stream));
		}
		else if ("start".equals(commandName)) {
		}
		else if ("Next card".equals(commandName)) {
			((Flashcards) model.get("All flashcards")).getNextCard((Boolean) parameter);
			model.put(
				"Displayed flashcard side",
				((Flashcards) model.get("All flashcards")).getCurrentFrontsideString());
			model.put("Flashcard statistics", ((Flashcards) model.get("All flashcards")).getSizeInfo().toString());
		}
		else
			return false;
		return true;
	}
}
