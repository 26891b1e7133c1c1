package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;
import net.sf.melvador.demos.pojo.refactor.gb.AppControllerImpl;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Controller of the Chinese text app: loads the configured dictionary and character components
 * files and transforms the original text with a ChineseHelper. The parameters come as the array of
 * the view's values; each command puts its result under "Transformed Text".
 */
public class ChineseAppController extends AppControllerImpl {

	private final ChineseHelper helper = new ChineseHelper();
	private boolean vocabularyForEachLine;
	private String resultFile;

	public ChineseAppController() throws Exception {
		super(ChineseAppDefinition.singleton.getValue());
	}

	@Override
	protected boolean executeCommandImpl(String commandName, Object parameter) throws Exception {
		if (super.executeCommandImpl(commandName, parameter)) {
			return true;
		}
		Object[] parameters = (Object[]) parameter;
		String result;
		if (AppDefinition.COMMAND_EDITED_CONFIGURATION.equals(commandName)) {
			loadConfiguration((Map<?, ?>) parameters[0]);
			return true;
		} else if (ChineseAppDefinition.COMMAND_CHANGE_TRADITIONAL_TO_SIMPLIFIED.equals(commandName)) {
			result = helper.changeTraditionalToSimplified((String) parameters[0]);
		} else if (ChineseAppDefinition.COMMAND_CREATE_VOCABULARY.equals(commandName)) {
			StringBuilder vocabulary = new StringBuilder();
			for (String text : vocabularyForEachLine ? ((String) parameters[0]).split("\n") : new String[] { (String) parameters[0] }) {
				vocabulary.append(asText(helper.createChineseVocabulary(text)));
			}
			result = vocabulary.toString();
		} else if (ChineseAppDefinition.COMMAND_EXTRACT_CHARACTERS.equals(commandName)) {
			result = String.join("", helper.sortCharacters(ChineseHelper.getCharacters((String) parameters[0])));
		} else if (ChineseAppDefinition.COMMAND_SORT_TEXT.equals(commandName)) {
			result = ChineseHelper.sortTextIntoVocabulary((String) parameters[0], (String) parameters[1]).toString();
		} else {
			return false;
		}
		getModel().put(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT, result);
		if (StringUtils.isNotEmpty(resultFile)) {
			FileUtils.writeStringToFile(new File(resultFile), result, StandardCharsets.UTF_8);
		}
		return true;
	}

	/**
	 * Reads the files whose paths the configuration gives (UTF-8); an empty path keeps what was
	 * loaded before. Also keeps the flag and the result file (an empty path writes none).
	 */
	private void loadConfiguration(Map<?, ?> configuration) throws Exception {
		String dictionary = (String) configuration.get(ChineseAppDefinition.CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE);
		if (StringUtils.isNotEmpty(dictionary)) {
			helper.setDictionary(CeDictParser.parseDictionary(FileUtils.readFileToString(new File(dictionary), StandardCharsets.UTF_8), false));
		}
		String components = (String) configuration.get(ChineseAppDefinition.CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE);
		if (StringUtils.isNotEmpty(components)) {
			helper.setCharacterComponents(ChineseHelper.parseWikipediaCharacterComponentsVersion2015_02_16(FileUtils.readFileToString(new File(components), StandardCharsets.UTF_8)));
		}
		vocabularyForEachLine = Boolean.TRUE.equals(configuration.get(ChineseAppDefinition.CONFIGURATION_FIELD_VOCABULARY_FOR_EACH_LINE));
		resultFile = (String) configuration.get(ChineseAppDefinition.CONFIGURATION_FIELD_DEFAULT_RESULT_FILE);
	}

	/** one line per row, the cells separated by tabs (an empty cell as "null") */
	private static String asText(DefaultTableModel table) {
		StringBuilder result = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++) {
			for (int column = 0; column < table.getColumnCount(); column++) {
				result.append(column == 0 ? "" : "\t").append(table.getValueAt(row, column));
			}
			result.append('\n');
		}
		return result.toString();
	}
}
