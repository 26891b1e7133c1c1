package net.sf.melvador.demos.pojo.languages;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A word in several forms, read by index: e.g. Chinese character, pinyin, English. As a list it is a
 * card of the flashcards, and it is written and read as XML like any list.
 */
public class VocabularyEntry extends ArrayList<String> {

	public VocabularyEntry() {
	}

	public VocabularyEntry(String... fields) {
		super(Arrays.asList(fields));
	}
}
