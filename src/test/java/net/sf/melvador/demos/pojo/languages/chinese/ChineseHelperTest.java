/*
 * Tests the Chinese text helper against small in-memory data: a dictionary built through
 * CeDictParser and a character-components table in the tab-separated pre-block format. The two
 * private builders supply this data to tests of traditional-to-simplified conversion, finding
 * extra vocabulary for a text, parsing the components table, building a vocabulary table when two
 * characters name each other as components, and sorting characters. The sorting test checks one
 * pair: a component must come before the character that contains it.
 */
package net.sf.melvador.demos.pojo.languages.chinese;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.table.DefaultTableModel;

import org.junit.Assert;
import org.junit.Test;

public class ChineseHelperTest {


	
	@Test
	public void testChangeTraditionalToSimplifiedParseDictionary() throws Exception{
		
		// Mixes a comment line starting with # and blank lines among the entries. Each entry line
		// gives the traditional form, the simplified form, pinyin in brackets and slash-separated
		// meanings.
		String content = "#my dictionary\n\n" + "貝 贝 [bei4] /example\n瓦 瓦 [wa4] / decken; \n\n";
		Collection<ChineseVocabularyEntry> dictionary = CeDictParser
				.parseDictionary(content, false);
		ChineseHelper helper = new ChineseHelper();
		helper.setDictionary(dictionary);
		
		String text = "my text is 貝瓦.";
		text = helper.changeTraditionalToSimplified(text);
		// Characters outside the dictionary, including the Latin text and the period, pass through
		// unchanged.
		Assert.assertEquals("my text is 贝瓦." ,  text);
		
	}

	private Collection<ChineseVocabularyEntry> getSampleDictionary() throws Exception{
		
		StringBuilder dictionaryText = new StringBuilder("#my dictionary");
		// The sample holds single characters plus words made of a repeated pair up to three pairs
		// long, so a search can find longer words built from the text's words.
		CeDictParser.addEntry(dictionaryText, "\u8d1d", "\u8c9d", "bei4", "example");
		CeDictParser.addEntry(dictionaryText, "瓦","瓦", "wa4", "decken");		
		CeDictParser.addEntry(dictionaryText, "\u8d1d\u8d1d","\u8c9d\u8c9d", "bei4 bei4", "example2");
		CeDictParser.addEntry(dictionaryText, "\u8d1d\u74e6","\u8c9d\u74e6", "bei4 wa4", "example3");
		CeDictParser.addEntry(dictionaryText, "\u8d1d\u74e6\u8d1d\u74e6","\u8c9d\u74e6\u8c9d\u74e6", "bei4 wa4 bei4 wa4", "example4");
		CeDictParser.addEntry(dictionaryText, "\u8d1d\u74e6\u8d1d\u74e6\u8d1d\u74e6","\u8c9d\u74e6\u8c9d\u74e6\u8c9d\u74e6", "bei4 wa4 bei4 wa4 bei4 wa4", "example5");
		
		return CeDictParser.parseDictionary(dictionaryText.toString(), false);
		
	}

	@Test
	public void testFindAdditionalVocabulary() throws Exception{
		
		ChineseHelper helper = new ChineseHelper();
		helper.setDictionary(getSampleDictionary());
		helper.setCharacterComponents(getSampleCharacterComponents());
		
		// The input has two lines. A character that forms a whole line on its own is not returned,
		// while one that appears only inside a longer word is, along with dictionary words such as
		// the doubled character that never occur in the text.
		List<String> newVocabulary = helper.findAdditionalVocabulary("\u8d1d\u74e6\n\u74e6");
		Assert.assertTrue(newVocabulary.contains("\u8d1d"));
		Assert.assertTrue(newVocabulary.contains("\u8d1d\u74e6\u8d1d\u74e6"));
		Assert.assertTrue(newVocabulary.contains("\u8d1d\u8d1d"));
		Assert.assertFalse(newVocabulary.contains("瓦"));
		
	}
	
	/**
	 * Each row holds the character, its stroke count, a composition type, the first component and
	 * its strokes, the second component and its strokes, a code and a last field. The tests rely
	 * on the component columns becoming the map's list for that character, and the heading lines
	 * before the pre block are included as well.
	 */
	private Map<String, List<String>> getSampleCharacterComponents() throws Exception{

		StringBuilder text = new StringBuilder();
		text.append("= Table =\n");
		text.append("").
			append("==\t一\t ==").append("\n").
			append("").append("\n").
			append("<pre>\t").append("\n").
			append("\t\u5e7a\t3\t\u4e00\t\u5e7a\t3\t\t*\t0\t\tVI\t*").append("\n").
			append("\t\u4ea0\t2\t\u4e00\t\u4ea0\t2\t\t*\t0\t\tIM\t*").append("\n").
			append("\t\u7384\t5\t\u5415\t\u4ea0\t2\t\t\u5e7a\t3\t\tYVI\t*").append("\n").
			append("\t\u7506\t14\t\u5492\t\u7384\t5\t\t\u74e6\t5\t\tTVIN\t\u74e6").append("\n").
			append("\t\u8d1d\t4\t+\t\u5182\t2\t\t\u4eba\t2\t\tBO\t\u8c9d").append("\n").
			append("\t\u8d1e\t6\t\u5415\t\u535c\t2\t\t\u8d1d\t4\t\tYBO\t\u8c9d").append("\n").
			append("\t\u5182\t2\t\u4e00\t\u5182\t2\t\t*\t0\t\tLS\t*").append("\n").
			append("\t\u4eba\t2\t\u4e00\t\u4eba\t2\t\t*\t0\t\tO\t*").append("\n").
			append("\t\u74e6\t5\t\u4e00\t\u74e6\t5\t\t*\t0\t\tMVNI\t*").append("\n").
			append("\t\u4e00\t1\t\u4e00\t\u4e00\t1\t\t*\t0\t\tM\t*").append("\n").
			append("\t\u4e01\t2\t\u5415\t\u4e00\t1\t\t\u4e85\t1\t\tMN\t\u4e00").append("\n").
			append("\t\u4e02\t2\t\u4e00\t\u4e02\t2\t\t*\t0\t\tMVS\t\u4e00").append("\n").
			append("\t\u4e03\t2\t\u4e00\t\u4e03\t2\t\t*\t0\t\tJU\t\u4e00").append("\n").
			append("\t\u4e04\t2\t\u4e00\t\u4e04\t2\t\t*\t0\t\tLM\t\u4e00").append("\n").
			append("\t\u4e05\t2\t\u4e00\t\u4e05\t2\t\t*\t0\t\tML\t\u4e00").append("\n").
			append("\t\u4e06\t2\t\u5415\t\u4e00\t2\t\t\u4e3f\t0\t\tMH\t\u4e00").append("\n").
			append("</pre>\t").append("\n");
		
		return ChineseHelper
				.parseWikipediaCharacterComponentsVersion2015_02_16(text.toString());
		
	}
	
	@Test
	public void testParseWikipediaCharacterComponentsVersion2015_02_16()throws Exception{
		
		Map<String, List<String>> components = getSampleCharacterComponents();

		// Both a row whose only component is itself and a row with two distinct components become
		// keys.
		Assert.assertTrue(components.containsKey("一"));
		Assert.assertTrue(components.containsKey("丁"));
		Assert.assertTrue(components.get("丁").contains("一"));
		Assert.assertTrue(components.get("丁").contains("\u4e85"));
		Assert.assertTrue(components.get("\u7506").contains("瓦"));
		
	}
	
	/** two characters that name each other as components: each row comes once, and the search ends */
	@Test
	public void createChineseVocabularyWithComponentCycle() throws Exception{
		ChineseHelper helper = new ChineseHelper();
		helper.setDictionary(getSampleDictionary());
		Map<String, List<String>> components = new HashMap<>();
		components.put("\u8d1d", Arrays.asList("瓦"));
		components.put("瓦", Arrays.asList("\u8d1d"));
		helper.setCharacterComponents(components);
		DefaultTableModel vocabulary = helper.createChineseVocabulary("\u8d1d瓦");
		// 瓦 as the component of 贝, 贝, the word 贝瓦 and the line
		Assert.assertEquals(4, vocabulary.getRowCount());
		// Row order puts a component before the character it belongs to.
		Assert.assertEquals("瓦", vocabulary.getValueAt(0, 0));
		Assert.assertEquals("\u8d1d", vocabulary.getValueAt(1, 0));
	}

	@Test
	public void testChineseWordSorting() throws Exception{
		
		Map<String, List<String>> components = getSampleCharacterComponents();
		ChineseHelper helper = new ChineseHelper();
		helper.setDictionary(getSampleDictionary());
		helper.setCharacterComponents(components);
		// Copied into a new set because it is extended below, and the components map's key set
		// must not be changed.
		Set<String> characters = new HashSet<String>(components.keySet()); 
		List<String> sortedCharacters = helper.sortCharacters(characters);
		// The first sort covers only characters that have rows. The second adds every component,
		// including ones without a row of their own, and the size check makes sure none is dropped
		// or duplicated.
		Assert.assertTrue(sortedCharacters.size() == characters.size());
		for(List<String> componentList : components.values()){
			characters.addAll(componentList);
		}
		sortedCharacters = helper.sortCharacters(characters);
		Assert.assertTrue(sortedCharacters.size() == characters.size());
		// In the sample table, the first escaped character is listed as a component of the second,
		// so it must sort earlier.
		Assert.assertTrue(sortedCharacters.indexOf("\u4eba") < sortedCharacters.indexOf("\u8d1d"));

		
	}
}
