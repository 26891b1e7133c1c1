package net.sf.melvador.demos.pojo.languages.chinese;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class CeDictParserTest {

	private static final String TWO_READINGS = "# comment\r\n行 行 [xing2] /to walk/to go/\r\n行 行 [hang2] /row/line/\r\n";

	@Test
	public void parseDictionaryMergesSameWordsOnlyWhenAsked() throws Exception {
		Assert.assertEquals(2, CeDictParser.parseDictionary(TWO_READINGS, false).size());

		List<ChineseVocabularyEntry> merged = new ArrayList<>(CeDictParser.parseDictionary(TWO_READINGS, true));
		Assert.assertEquals(1, merged.size());
		Assert.assertEquals("hang2", merged.get(0).getPinyinTranslations().get(1).getLeft());
		Assert.assertEquals(Arrays.asList("row", "line"), merged.get(0).getPinyinTranslations().get(1).getRight());
	}
}
