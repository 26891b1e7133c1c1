package net.sf.melvador.demos.pojo.languages.chinese;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * A Chinese word or sentence in its traditional and simplified form, with its translations: each
 * pinyin reading is paired with the translations given for it (a translation added without a
 * reading has a null pinyin). The authors are those of the text and of its translations, each once.
 */
public class ChineseVocabularyEntry {

	private String traditional;
	private String simplified;
	private final List<Pair<String, List<String>>> pinyinTranslations = new ArrayList<>();
	private final Collection<String> authors = new LinkedHashSet<>();

	public ChineseVocabularyEntry() {
	}

	/**
	 * A text of unknown script form: it is taken as both the traditional and the simplified form.
	 */
	public ChineseVocabularyEntry(String text, String author) {
		traditional = text;
		simplified = text;
		authors.add(author);
	}

	public String getTraditional() {
		return traditional;
	}

	public void setTraditional(String traditional) {
		this.traditional = traditional;
	}

	public String getSimplified() {
		return simplified;
	}

	public void setSimplified(String simplified) {
		this.simplified = simplified;
	}

	/**
	 * The list itself, in the order the readings were added.
	 */
	public List<Pair<String, List<String>>> getPinyinTranslations() {
		return pinyinTranslations;
	}

	public boolean hasPinyinTranslations() {
		return !pinyinTranslations.isEmpty();
	}

	public void addTranslation(String translation, String author) {
		pinyinTranslations.add(new ImmutablePair<String, List<String>>(null, new ArrayList<>(Collections.singletonList(translation))));
		authors.add(author);
	}

	public void addTranslations(List<Pair<String, List<String>>> translations, Collection<String> translationAuthors) {
		pinyinTranslations.addAll(translations);
		authors.addAll(translationAuthors);
	}

	public Collection<String> getAuthors() {
		return authors;
	}
}
