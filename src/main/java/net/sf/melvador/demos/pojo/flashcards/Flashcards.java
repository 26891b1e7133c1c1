package net.sf.melvador.demos.pojo.flashcards;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A card set in levels: a known card moves one level up, a card not known falls back to level 0. The
 * current card is the first card of the lowest level that holds cards; an answered card goes to the end
 * of its new level. A bean, so it is written and read as XML.
 *
 * @param <CardElement> the fields of a card, which is a list of them (e.g. a VocabularyEntry)
 */
public class Flashcards<CardElement> {

	/** the cards of each level */
	private List<List<List<CardElement>>> levels = new ArrayList<List<List<CardElement>>>();
	/** the names of the fields by index */
	private Map<Integer, String> names;
	private int[] frontSideIndices;
	private int[] backSideIndices;

	/** replaces the levels by one level 0 with the cards */
	public void setCardsAtLevel0(List<? extends List<CardElement>> cards) {
		levels = new ArrayList<List<List<CardElement>>>();
		levels.add(new ArrayList<List<CardElement>>(cards));
	}

	/**
	 * @param known the answer on the current card: true moves it one level up, false back to level 0,
	 *            null leaves it where it is
	 * @return the card that is current afterwards, null when there is none
	 */
	public List<CardElement> getNextCard(Boolean known) {
		int level = getCurrentLevel();
		if (known != null && level >= 0) {
			List<CardElement> card = levels.get(level).remove(0);
			int newLevel = known ? level + 1 : 0;
			if (newLevel == levels.size()) {
				levels.add(new ArrayList<List<CardElement>>());
			}
			levels.get(newLevel).add(card);
		}
		return getCurrentCard();
	}

	/** @return the first card of the lowest level that holds cards, null when there is none */
	private List<CardElement> getCurrentCard() {
		int level = getCurrentLevel();
		return level < 0 ? null : levels.get(level).get(0);
	}

	private int getCurrentLevel() {
		for (int level = 0; level < levels.size(); level++) {
			if (!levels.get(level).isEmpty()) {
				return level;
			}
		}
		return -1;
	}

	/** @return the front side fields of the current card, separated by blanks; empty without cards */
	public String getCurrentFrontsideString() {
		StringBuilder result = new StringBuilder();
		List<CardElement> card = getCurrentCard();
		if (card != null) {
			for (int index : frontSideIndices) {
				result.append(result.length() == 0 ? "" : " ").append(card.get(index));
			}
		}
		return result.toString();
	}

	/** @return the number of cards of each level, from level 0 on */
	public List<Integer> getSizeInfo() {
		List<Integer> result = new ArrayList<Integer>();
		for (List<List<CardElement>> level : levels) {
			result.add(level.size());
		}
		return result;
	}

	public List<List<List<CardElement>>> getLevels() {
		return levels;
	}

	public void setLevels(List<List<List<CardElement>>> levels) {
		this.levels = levels;
	}

	public Map<Integer, String> getNames() {
		return names;
	}

	public void setNames(Map<Integer, String> names) {
		this.names = names;
	}

	public int[] getFrontSideIndices() {
		return frontSideIndices;
	}

	public void setFrontSideIndices(int[] frontSideIndices) {
		this.frontSideIndices = frontSideIndices;
	}

	public int[] getBackSideIndices() {
		return backSideIndices;
	}

	public void setBackSideIndices(int[] backSideIndices) {
		this.backSideIndices = backSideIndices;
	}
}
