package com.ld.wordlist.obj;

import com.ld.wordlist.LDFavouriteWords;
import com.ld.wordlist.LDFindWordsActivity;
import com.ld.wordlist.LDMore;
import com.ld.wordlist.LDQuiz;
import com.ld.wordlist.LDSettings;
import com.ld.wordlist.LDTest;
import com.ld.wordlist.R;

/**
 * Enum for grid element to be used in 'home page' & more option page of the application 
 *
 */
public enum LDGridElement {

	/**
	 * The name is the label under each icon, which tells TEST, WORD_LIST and FAVOURITE apart as
	 * they share the same drawable.
	 */
	TEST("Test", R.drawable.favourite_button, LDTest.class), QUIZ("Quiz" , R.drawable.quiz , LDQuiz.class) , WORD_LIST("Words", R.drawable.favourite_button,
			LDFindWordsActivity.class),
	
	FAVOURITE("Favourites" ,
			R.drawable.favourite_button, LDFavouriteWords.class), SETTINGS(
			"Settings", R.drawable.settings, LDSettings.class), MORE(
			"More", R.drawable.more, LDMore.class);

	/**
	 * Name of the element
	 */
	private String name;
	/**
	 * Icon for the element
	 */
	private int iconId;
	/**
	 * Controller for grid element onclick i.e. other activity to be called after grid element is clicked.
	 */
	private Class outcome;

	/**
	 * The outcome is the activity class opened when the grid cell for this element is clicked.
	 */
	LDGridElement(String name, int iconId, Class outcome) {
		this.name = name;
		this.iconId = iconId;
		this.outcome = outcome;
	}

	/**
	 * @return {@link #name}
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns a drawable resource id, ready for setImageResource.
	 */
	public int getIconId() {
		return iconId;
	}
	
	/**
	 * Controller for grid element onclick i.e. other activity to be called after grid element is clicked.
	 */
	public Class getOutcome() {
		return outcome;
	}

}
