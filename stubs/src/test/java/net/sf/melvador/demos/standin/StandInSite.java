// Stand-in for the two web sites that RtegaAnalyzer and WikibookEnglishHanziAnalyzer read (see README, stubs/).
package net.sf.melvador.demos.standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A local stand-in for the two web sites that RtegaAnalyzer and WikibookEnglishHanziAnalyzer read,
 * on the loopback address only. It builds the pages from a small data file (stubs/site/pages.txt)
 * in the HTML shape the two programs parse:
 * <ul>
 * <li>{@code /chmn/index.php?start=N&subpage=48}: the character table, 20 rows from number N on.
 * The real list has some 3780 characters and the program pages through all of them, so the few
 * rows of the data file are repeated to fill those numbers.</li>
 * <li>{@code /wiki/Category:Book:English-Hanzi}: the category page, one link a line, and
 * {@code /wiki/English-Hanzi/NAME}: a book page with one paragraph per data field.</li>
 * </ul>
 * Arguments: [port (default 8090; 0 takes a free one)] [data file (default stubs/site/pages.txt)].
 */
public class StandInSite {

	private static final String CATEGORY = "/wiki/Category:Book:English-Hanzi";
	private static final String BOOK = "/wiki/English-Hanzi/";
	private static final int ROWS_PER_PAGE = 20;

	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
				new File(args.length > 1 ? args[1] : "stubs/site/pages.txt"));
		System.out.println("stand-in site on http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
	}

	/** starts the server on the loopback address; it runs until stopped */
	public static HttpServer start(int port, File data) throws IOException {
		final List<String[]> characters = new ArrayList<>();
		final Map<String, List<String>> pages = new LinkedHashMap<>();
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t");
			if ("rtega".equals(fields[0])) {
				characters.add(fields);
			} else if ("wiki".equals(fields[0])) {
				pages.put(fields[1], Arrays.asList(fields).subList(2, fields.length));
			}
		}
		// without it each answer waits for the client's delayed acknowledgement
		System.setProperty("sun.net.httpserver.nodelay", "true");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			String book = path.startsWith(BOOK) ? path.substring(BOOK.length()) : null;
			String page = null;
			if ("/chmn/index.php".equals(path)) {
				page = characterPage(characters, uri.getQuery());
			} else if (CATEGORY.equals(path)) {
				page = categoryPage(pages);
			} else if (pages.containsKey(book)) {
				page = bookPage(book, pages.get(book));
			}
			answer(exchange, page);
		});
		server.start();
		return server;
	}

	/** the rows in one line, no space between cells or rows (the program splits at the tags); a line break ends the table */
	private static String characterPage(List<String[]> characters, String query) {
		Map<String, String> parameters = new LinkedHashMap<>();
		for (String parameter : (query == null ? "" : query).split("&")) {
			String[] nameValue = parameter.split("=", 2);
			parameters.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
		}
		if (!"48".equals(parameters.get("subpage")) || characters.isEmpty()) {
			return null;
		}
		int start = Integer.parseInt(parameters.getOrDefault("start", "0"));
		StringBuilder result = new StringBuilder("<html><head><meta charset='utf-8'><title>Chinese mnemonics</title></head><body>\n");
		result.append("<h2>Characters ").append(start + 1).append(" to ").append(start + ROWS_PER_PAGE).append("</h2>\n<table class='chmn'>");
		for (int number = start; number < start + ROWS_PER_PAGE; number++) {
			String[] row = characters.get(number % characters.size());
			result.append("<tr class='chmnrow'><td class='chmnchar'><font size='6'><a href='index.php?c=").append(number + 1).append("'>")
					.append(row[1]).append("</a></font></td><td>").append(row[2]).append("</td><td><i>").append(row[3])
					.append("</i></td><td>").append(row[4]).append("<br><a href='index.php?report=").append(number + 1).append("'>R</a></td></tr>");
		}
		return result.append("\n</table>\n<a href='index.php?start=").append(start + ROWS_PER_PAGE).append("&subpage=48'>next</a></body></html>\n").toString();
	}

	private static String categoryPage(Map<String, List<String>> pages) {
		StringBuilder result = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>Category:Book:English-Hanzi</title></head><body>\n");
		result.append("<h1>Category:Book:English-Hanzi</h1>\n<p>Main page: <a href=\"/wiki/English-Hanzi\" title=\"English-Hanzi\">English-Hanzi</a></p>\n");
		result.append("<div id=\"mw-pages\"><h2>Pages in category \"Book:English-Hanzi\"</h2>\n<ul>\n");
		for (String name : pages.keySet()) {
			result.append("<li><a href=\"").append(BOOK).append(name).append("\" title=\"English-Hanzi/").append(name.replace('_', ' '))
					.append("\">English-Hanzi/").append(name.replace('_', ' ')).append("</a></li>\n");
		}
		return result.append("</ul></div>\n</body></html>\n").toString();
	}

	private static String bookPage(String name, List<String> paragraphs) {
		StringBuilder result = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>English-Hanzi/");
		result.append(name.replace('_', ' ')).append("</title></head><body>\n<h1>English-Hanzi/").append(name.replace('_', ' ')).append("</h1>\n");
		result.append("<div id=\"mw-content-text\">\n<p><a href=\"/wiki/English-Hanzi\" title=\"English-Hanzi\">English-Hanzi</a></p>\n");
		for (String paragraph : paragraphs) {
			result.append("<p>").append(paragraph).append("\n</p>\n");
		}
		return result.append("</div>\n</body></html>\n").toString();
	}

	/** the page as UTF-8 HTML, or 404 for null */
	private static void answer(HttpExchange exchange, String page) throws IOException {
		byte[] body = (page == null ? "<html><body>not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(body);
		}
	}
}
