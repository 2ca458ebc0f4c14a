package com.ld.wordlist;

/**
 * Settings of this build of the application, read as static members by the databases, the sound
 * base class and the bilingual screens.
 */
public class LDHelperActivity {

	// Word database; a version above the installed one runs UPGRADE_SQL in onUpgrade
	public static final String WORD_DATABASE_NAME = "wordList";
	/**
	 * Only raise it. Android refuses to open a database whose installed version is higher.
	 */
	public static final int WORD_DATABASE_VERSION = 1;
	/**
	 * No upgrade statements yet; UPGRADE_WORD_DATABASE_OLD_VERSION null runs them from any version.
	 */
	public static final String[] UPGRADE_SQL = null;
	public static final Integer UPGRADE_WORD_DATABASE_OLD_VERSION = null;

	// Score database
	public static final String SCORE_DATABASE_NAME = "scores";
	/**
	 * Kept apart from the word database version, so each is upgraded on its own.
	 */
	public static final int SCORE_DATABASE_VERSION = 1;

	/**
	 * Italian and English build: first.txt holds Italian words with English meanings, second.txt
	 * the reverse.
	 */
	public static boolean isBilingual = true;
	/**
	 * Language and region codes in the form java.util.Locale takes. The first pair is for
	 * first.txt words, the second for second.txt words.
	 */
	public static final String FIRST_LANG = "it";
	public static final String FIRST_LANG_REGION = "IT";
	public static final String SECOND_LANG = "en";
	public static final String SECOND_LANG_REGION = "US";

	// Header of the phrases screen
	public static final String clicktexttohear = "Tap a line to hear it";
	// Toast of the language choice screen's back key
	public static final String NO_LANG_SELECTED = "Please choose a language";
}
