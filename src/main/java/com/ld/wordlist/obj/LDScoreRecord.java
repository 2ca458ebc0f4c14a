/*
 * Holds one saved test score as six strings (right and wrong answers, score, total, the time and
 * the time taken), each kept as the text that is shown.
 */
package com.ld.wordlist.obj;

/**
 * One saved test score; every value is kept as the text that is shown
 * 
 */
public class LDScoreRecord {

	private String correct;
	private String wrong;
	private String score;
	private String total;
	private String time;
	private String timeTaken;

	/**
	 * Leaves every field null until its setter is called. The time field has no setter, so it
	 * stays null here.
	 */
	public LDScoreRecord() {
	}

	/**
	 * This is the only way to set the time, since no setter exists for it.
	 */
	public LDScoreRecord(String correct, String wrong, String score,
			String total, String time, String timeTaken) {
		this.correct = correct;
		this.wrong = wrong;
		this.score = score;
		this.total = total;
		this.time = time;
		this.timeTaken = timeTaken;
	}

	public String getCorrect() {
		return correct;
	}

	public void setCorrect(String correct) {
		this.correct = correct;
	}

	public String getWrong() {
		return wrong;
	}

	public void setWrong(String wrong) {
		this.wrong = wrong;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTime() {
		return time;
	}

	public String getTimeTaken() {
		return timeTaken;
	}

	public void setTimeTaken(String timeTaken) {
		this.timeTaken = timeTaken;
	}
}
