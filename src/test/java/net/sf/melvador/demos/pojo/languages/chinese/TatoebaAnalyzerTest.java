package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Assert;
import org.junit.Test;

public class TatoebaAnalyzerTest {

	private static final String SENTENCE = "[https://tatoeba.org/eng/sentences/show/";
	private static final String USER = "[https://tatoeba.org/eng/user/profile/";

	/**
	 * Sentence 1 has a direct German translation (its English one is then ignored), 4 only an
	 * English one, 7 a German one through its English one, and 6 none, so it is left out.
	 */
	@Test
	public void extractChineseSentences() throws Exception {
		String sentences = "1\tcmn\t我爱你。\tann\n2\tdeu\tIch liebe dich.\tben\n3\teng\tI love you.\tcid\n"
				+ "4\tcmn\t你 好\tdan\n5\teng\tHello.\tcid\n6\tlzh\t學而時習之\teve\n"
				+ "7\tcmn\t谢谢\tann\n8\teng\tThank you.\tcid\n9\tdeu\tDanke.\tben\n";
		String links = "1\t2\n1\t3\n4\t5\n7\t8\n8\t9\n";
		StringWriter result = new StringWriter();
		new TatoebaAnalyzer().extractChineseSentences(new StringReader(sentences), new StringReader(links), result);

		String text = result.toString();
		Assert.assertTrue(text, text.contains("我爱你。 Ich liebe dich.  " + SENTENCE + "1 Tatoeba] " + USER + "ann ann] " + USER + "ben ben] \r\n"));
		Assert.assertTrue(text, text.contains("你好 Hello.  " + SENTENCE + "4 Tatoeba] " + USER + "dan dan] " + USER + "cid cid] \r\n"));
		Assert.assertTrue(text, text.contains("谢谢 Danke.  " + SENTENCE + "7 Tatoeba] " + USER + "ann ann] " + USER + "ben ben] \r\n"));
		Assert.assertFalse(text, text.contains("學") || text.contains("I love you") || text.contains("Thank you"));
		// each author once, after the sentences and three empty lines
		Assert.assertEquals(4, text.split("\r\n\r\n\r\n\r\nAuthors\r\n")[1].split("\r\n").length);
	}

	/** both English translations of 10 link to the German 13, which is written once */
	@Test
	public void germanThroughTwoEnglishSentencesOnce() throws Exception {
		String sentences = "10\tcmn\t下雨了。\tann\n11\teng\tIt's raining.\tcid\n12\teng\tIt is raining.\tcid\n13\tdeu\tEs regnet.\tben\n";
		StringWriter result = new StringWriter();
		new TatoebaAnalyzer().extractChineseSentences(new StringReader(sentences), new StringReader("10\t11\n10\t12\n11\t13\n12\t13\n"), result);

		Assert.assertTrue(result.toString(), result.toString().contains("下雨了。 Es regnet.  " + SENTENCE + "10 Tatoeba] "));
	}
}
