package com.ld.wordlist.obj;

/**
 * A word with its meaning and its quiz state
 * 
 */
public class LDWordRecord {

	private String word;
	private String meaning;
	/**
	 * 1 for a favourite word, else 0
	 */
	private int isFavourite;
	/**
	 * Right answers still needed before the word stops being asked; seeded as 3
	 */
	private int count;
	/**
	 * Totals of right and wrong answers. The reports compare them with the markings settings.
	 */
	private int correct;
	private int wrong;

	public LDWordRecord(String word, String meaning, int isFavourite, int count,
			int correct, int wrong) {
		this.word = word;
		this.meaning = meaning;
		this.isFavourite = isFavourite;
		this.count = count;
		this.correct = correct;
		this.wrong = wrong;
	}

	/**
	 * Leaves isFavourite, count, correct and wrong at 0. With count 0 the word counts as learnt.
	 */
	public LDWordRecord(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}

	public int getIsFavourite() {
		return isFavourite;
	}

	public void setIsFavourite(int isFavourite) {
		this.isFavourite = isFavourite;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCorrect() {
		return correct;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public int getWrong() {
		return wrong;
	}

	public void setWrong(int wrong) {
		this.wrong = wrong;
	}
}
