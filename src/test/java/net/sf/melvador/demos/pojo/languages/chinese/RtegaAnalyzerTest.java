package net.sf.melvador.demos.pojo.languages.chinese;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.sf.melvador.demos.standin.StandInSite;

import org.junit.Assert;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class RtegaAnalyzerTest {

	/** reads all pages of the character list from the local stand-in site */
	@Test
	public void main() throws Exception {
		HttpServer site = StandInSite.start(0, new File("stubs/site/pages.txt"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setProperty("rtega.url", "http://127.0.0.1:" + site.getAddress().getPort());
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			RtegaAnalyzer.main(null);
		} finally {
			System.setOut(out);
			System.clearProperty("rtega.url");
			site.stop(0);
		}
		String text = printed.toString("UTF-8");
		// alternative characters get the mnemonic of their row; tags, the R link and arrows are cleaned
		Assert.assertTrue(text, text.contains("貝 ||| A cowrie shell, once used as money." + System.lineSeparator()));
		Assert.assertTrue(text, text.contains("日 ||| The sun: a mouth with one stroke -> light shining out." + System.lineSeparator()));
	}
}
