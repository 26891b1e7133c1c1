package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.sf.melvador.demos.pojo.refactor.AppDefinition;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the controller as the view does: the parameters in an array, the configuration as a map
 * keyed by the entries' descriptions.
 */
public class ChineseAppTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** 木 occurs in both lines, so each line's vocabulary has its row; the file gets the right side */
	@Test
	public void vocabularyForEachLineWrittenToResultFile() throws Exception {
		File dictionary = folder.newFile("dictionary.txt");
		FileUtils.writeStringToFile(dictionary, "木 木 [mu4] /Baum/\n林 林 [lin2] /Wald/\n", StandardCharsets.UTF_8);
		File resultFile = new File(folder.getRoot(), "result.txt");
		Map<Object, Object> configuration = new HashMap<>();
		configuration.put(ChineseAppDefinition.CONFIGURATION_FIELD_CHINESE_LANGUAGE1_FILE, dictionary.getPath());
		configuration.put(ChineseAppDefinition.CONFIGURATION_FIELD_CHARACTER_COMPONENTS_FILE, folder.newFile("components.txt").getPath());
		configuration.put(ChineseAppDefinition.CONFIGURATION_FIELD_VOCABULARY_FOR_EACH_LINE, Boolean.TRUE);
		configuration.put(ChineseAppDefinition.CONFIGURATION_FIELD_DEFAULT_RESULT_FILE, resultFile.getPath());
		ChineseAppController controller = new ChineseAppController();
		controller.executeCommand(AppDefinition.COMMAND_EDITED_CONFIGURATION, new Object[] { configuration });

		Object result = controller.executeCommand(ChineseAppDefinition.COMMAND_CREATE_VOCABULARY, new Object[] { "木林\n木木" }).get(ChineseAppDefinition.FIELD_TRANSFORMED_TEXT);
		Assert.assertEquals("木\tmu4\tBaum\n木林\tnull\tnull\n林\tlin2\tWald\n木\tmu4\tBaum\n木木\tnull\tnull\n", result);
		Assert.assertEquals(result, FileUtils.readFileToString(resultFile, StandardCharsets.UTF_8));
	}
}
