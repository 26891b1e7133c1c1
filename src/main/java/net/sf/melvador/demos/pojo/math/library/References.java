package net.sf.melvador.demos.pojo.math.library;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

/**
 * References to texts about a statement: web pages, or sections of the scripts the studies
 * follow. A reference has the variables [baseReference, text, shortName, url, urlPrefix, urlSuffix]
 * (see MathMLGenerator): a reference with a base is linked to the base's url prefix followed by its
 * own url suffix and shows the short names of the chain; one without a base shows its text (or
 * url) linked to its url.
 */
public class References extends Statements
{
	private static final References SINGLETON = new References();

	/** the kind of every reference */
	public static final Statement REFERENCE = reference(null, null, null, null, null, null);

	private static final Statement WIKIPEDIA_DE = base("Wikipedia (de)", "Wikipedia", "https://de.wikipedia.org/wiki/");
	private static final Statement WIKIPEDIA_EN = base("Wikipedia (en)", "Wikipedia (en)", "https://en.wikipedia.org/wiki/");
	private static final Statement WIKIBOOKS_DE = base("Wikibooks (de)", "Wikibooks", "https://de.wikibooks.org/wiki/");
	/** scripts of lectures, cited by their section numbers */
	private static final Statement ML1 = base("Mengenlehre 1", "ML1", null);
	private static final Statement ML2 = base("Mengenlehre 2", "ML2", null);
	private static final Statement KAT1 = base("Kategorientheorie 1", "KAT1", null);
	private static final Statement WT1 = base("Wahrscheinlichkeitstheorie 1", "WT1", null);
	private static final Statement STAT2 = base("Statistik 2", "STAT2", null);
	private static final Statement AN1_1 = base("Analysis 1.1", "AN1.1", null);

	private References()
	{
		super("references", null);
	}

	private static Statement reference(Statement baseReference, String text, String shortName, String url, String urlPrefix, String urlSuffix)
	{
		return SINGLETON.naive("reference", baseReference, part(text), part(shortName), part(url), part(urlPrefix), part(urlSuffix));
	}

	/**
	 * @return a statement carrying the text as the fourth entry of its identifier, or null
	 */
	private static Statement part(String text)
	{
		return text == null ? null : naiveWithIdentifyingName(SINGLETON, "referencePart", text);
	}

	private static Statement base(String text, String shortName, String urlPrefix)
	{
		return reference(null, text, shortName, null, urlPrefix, null);
	}

	/**
	 * @param name the title of a page or the number of a section
	 */
	private static Statement in(Statement base, String name)
	{
		final String title = name.replace('_', ' ');
		return reference(base, title, title, null, null, name.replace(' ', '_'));
	}

	public static Statement wikiDe(String page)
	{
		return in(WIKIPEDIA_DE, page);
	}

	public static Statement wikiEn(String page)
	{
		return in(WIKIPEDIA_EN, page);
	}

	public static Statement wikibooksDe(String page)
	{
		return in(WIKIBOOKS_DE, page);
	}

	public static Statement ml1(String section)
	{
		return in(ML1, section);
	}

	public static Statement ml2(String section)
	{
		return in(ML2, section);
	}

	public static Statement kat1(String section)
	{
		return in(KAT1, section);
	}

	public static Statement wt1(String section)
	{
		return in(WT1, section);
	}

	public static Statement stat2(String section)
	{
		return in(STAT2, section);
	}

	public static Statement an1_1(String section)
	{
		return in(AN1_1, section);
	}

	/**
	 * A web page without a base, shown by its address.
	 */
	public static Statement url(String url)
	{
		return reference(null, null, null, url, null, null);
	}
}
