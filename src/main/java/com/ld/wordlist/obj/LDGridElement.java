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
	 * Every element starts with an empty name, so the grid label under each icon is blank; TEST,
	 * WORD_LIST and FAVOURITE share the same drawable.
	 */
	TEST("", R.drawable.favourite_button, LDTest.class), QUIZ("" , R.drawable.quiz , LDQuiz.class) , WORD_LIST("", R.drawable.favourite_button,
			LDFindWordsActivity.class),
	
	FAVOURITE("" ,
			R.drawable.favourite_button, LDFavouriteWords.class), SETTINGS(
			"", R.drawable.settings, LDSettings.class), MORE(
			"", R.drawable.more, LDMore.class);

	/**
	 * Name of the element
	 */
	private String name;
	/**
	 * Icon for the element
	 */
	private int iconPath;
	/**
	 * Controller for grid element onclick i.e. other activity to be called after grid element is clicked.
	 */
	private Class outcome;

	/**
	 * The outcome is the activity class opened when the grid cell for this element is clicked.
	 */
	LDGridElement(String name, int iconPath, Class outcome) {
		this.name = name;
		this.iconPath = iconPath;
		this.outcome = outcome;
	}

	/**
	 * @return {@link #name}
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns a drawable resource id, not a file path, ready for setImageResource.
	 */
	public int getIconPath() {
		return iconPath;
	}
	
	/**
	 * Controller for grid element onclick i.e. other activity to be called after grid element is clicked.
	 */
	public Class getOutcome() {
		return outcome;
	}

}
