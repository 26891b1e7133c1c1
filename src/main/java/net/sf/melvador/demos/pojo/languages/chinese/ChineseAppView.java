/*
 * Forwards text commands from the Chinese view to its controller and shows the result. The
 * original text, and for sorting also the current transformed text, goes to controllerCommand. The
 * transformed text from the returned model is then written into the display model and copied to
 * the clipboard.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.util.Map;

import net.sf.melvador.demos.pojo.refactor.gb.AppViewImpl;
import net.sf.melvador.java.booster.essentials.utils.IoBoostUtils;

public class ChineseAppView extends AppViewImpl<ChineseAppController,ChineseAppDefinition> {

	public ChineseAppView() throws Exception {
		super(ChineseAppDefinition.singleton.getValue());
	}

	@Override
	protected boolean execute(Object commandName, Object parameter) throws Exception {
		// "start" is accepted without any action, so it still returns true.
		if ("start".equals(commandName)) {
		}
		else if (ChineseAppDefinition.COMMAND_CHANGE_TRADITIONAL_TO_SIMPLIFIED.equals(commandName) || ChineseAppDefinition.COMMAND_CREATE_VOCABULARY.equals(commandName)
				|| ChineseAppDefinition.COMMAND_EXTRACT_CHARACTERS.equals(commandName)) {
			Map<Object, Object> model = controllerCommand(commandName, getDisplayModel().get(ChineseAppDefinition.FIELD_ORIGINAL_TEXT));

			Object resultText = model.get(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT);
			getDisplayModel().put(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT, resultText);
			// String concatenation turns a null result into the text "null" on the clipboard
			// instead of failing.
			IoBoostUtils.setClipboard("" + resultText);
		}
		else if (ChineseAppDefinition.COMMAND_SORT_TEXT.equals(commandName)) {
			// Sorting also passes the right-side text as an extra argument, unlike the three
			// commands above.
			Map<Object, Object>
					model =
					controllerCommand(commandName, getDisplayModel().get(ChineseAppDefinition.FIELD_ORIGINAL_TEXT), getDisplayModel().get(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT));

			Object resultText = model.get(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT);
			getDisplayModel().put(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT, resultText);
			IoBoostUtils.setClipboard("" + resultText);
		}
		else
			return false;
		return true;
	}

}
