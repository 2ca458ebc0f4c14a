/*
 * Wraps the application's private "prefs" SharedPreferences in typed getters and setters for
 * sound, test speed, language, correct and wrong markings and quiz recording. A getter returns a
 * fixed default when its key was never written. Each setter goes through updatePreferences, which
 * commits the single change at once. isReverse builds on the stored language to tell which
 * direction the word list runs.
 */
package com.ld.wordlist.obj;

import android.content.Context;
import android.content.SharedPreferences;

import com.ld.wordlist.LDHelperActivity;

import java.util.Locale;

/**
 * Object 'word list options'
 * 
 */
public class LDSettingsValues {
	private static final String KEY_SOUND = "IsSound";

	private static final String KEY_INCREASE_TEST_SPEED = "TestSpeed";

	private static final String KEY_LANGUAGE = "Language";

	private static final String CORRECT_MARKINGS = "correctMarkings";

	private static final String WRONG_MARKINGS = "wrongMarkings";
	
	private static final String INCLUDE_QUIZ_PERFORMANCE = "recordQuiz";



	/**
	 * Set once in the constructor and shared by every getter and by updatePreferences.
	 */
	private SharedPreferences prefs = null;

	/**
	 * Application <code>Context</code>
	 */
	private Context context = null;
	/**
	 * c.tor
	 * 
	 * @param context
	 *            of the application
	 */
	public LDSettingsValues(final Context context) {
		this.context = context;
		// All settings live in the "prefs" file, private to the application.
		prefs = context.getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
	}

	public boolean isSoundEnabled() {
		return prefs.getBoolean(KEY_SOUND, true);
	}
	
	public void setSoundEnabled(boolean soundEnabled) {
		updatePreferences(KEY_SOUND, soundEnabled);
	}
	
	public int getIncreaseTestSpeed() {
		return prefs.getInt(KEY_INCREASE_TEST_SPEED, 0);
	}
	
	public void setIncreaseTestSpeed(int increaseTestSpeed) {
		updatePreferences(KEY_INCREASE_TEST_SPEED, increaseTestSpeed);
	}
	
	public int getCorrectMarkings() {
		return prefs.getInt(CORRECT_MARKINGS, 1);
	}
	
	public void setCorrectMarkings(int correctMarkings) {
		updatePreferences(CORRECT_MARKINGS, correctMarkings);
	}
	
	public void setWrongMarkings(int wrongMarkings) {
		updatePreferences(WRONG_MARKINGS, wrongMarkings);
	}
	
	public int getWrongMarkings() {
		return prefs.getInt(WRONG_MARKINGS, 1);
	}
	
	public boolean isRecordQuiz() {
		return prefs.getBoolean(INCLUDE_QUIZ_PERFORMANCE, true);
	}
	
	public void setRecordQuiz(boolean recordQuiz) {
		updatePreferences(INCLUDE_QUIZ_PERFORMANCE, recordQuiz);
	}
	
	public String getLanguage() {
		// Null until a language is saved, and a null language makes isReverse return false.
		return prefs.getString(KEY_LANGUAGE, null);
	}
	
	public void setLanguage(String language) {
		updatePreferences(KEY_LANGUAGE, language);
	}
	
	/**
	 * Returns true only when a language is stored and it differs from the text form of the first
	 * locale; Locale.toString joins language and region with an underscore, so language "xx" with
	 * region "YY" compares as "xx_YY".
	 */
	public boolean isReverse() {
		boolean isReverse = false;
		String lang = getLanguage();
		if (lang != null){
			Locale firstLocale = new Locale(LDHelperActivity.FIRST_LANG, LDHelperActivity.FIRST_LANG_REGION);
			if (firstLocale != null && !lang.equals(firstLocale.toString())){
				isReverse = true;
			}
		}
		return isReverse;
	}
	
	/**
	 * Only Integer, Boolean and String values are written; a null or any other type adds nothing,
	 * yet commit still runs and writes synchronously.
	 */
	private void updatePreferences(final String variable, final Object value) {
		SharedPreferences.Editor editor = prefs.edit();
		if (value != null) {
			if (value instanceof Integer) {
				editor.putInt(variable, (Integer) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(variable, (Boolean) value);
			} else if (value instanceof String) {
				editor.putString(variable, (String) value);
			}
		}
		editor.commit();
	}
}
