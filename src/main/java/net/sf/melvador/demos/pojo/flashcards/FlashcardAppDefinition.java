/*
 * Describes the flashcard application: its title, the command and field names used as command
 * names and model keys, and one shared instance reachable through singleton.
 */
package net.sf.melvador.demos.pojo.flashcards;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;
import net.sf.melvador.demos.pojo.refactor.TransformerByInvoking;
import net.sf.melvador.demos.pojo.refactor.TransformerToConstant;

public class FlashcardAppDefinition extends AppDefinition {
	/**
	 * FlashcardsAppController matches commands and model keys against literal strings equal to
	 * these values, so a changed value here must also be changed there.
	 */
	public static final String														COMMAND_LOAD_CARDS				= "Load cards";
	public static final String														COMMAND_SAVE_CARDS				= "Save cards";
	public static final String														COMMAND_NEXT_CARD				= "Next card";
	public static final String														FIELD_ALL_FLASHCARDS			= "All flashcards";
	public static final String														FIELD_DISPLAYED_FLASHCARD_SIDE	= "Displayed flashcard side";
	public static final String														FIELD_FLASHCARDS_STATISTICS		= "Flashcard statistics";
	/**
	 * The controller constructors read the definition through singleton.getValue(); the
	 * initializer builds it by invoking the public no-argument constructor.
	 */
	public static final TransformerToConstant<FlashcardAppDefinition>
			singleton =
			TransformerToConstant.createWithInitializer(TransformerByInvoking.createNewInstanceInvokingTransformer(FlashcardAppDefinition.class));

	public FlashcardAppDefinition() {
		setTitle("Flashcards");
	}

}
