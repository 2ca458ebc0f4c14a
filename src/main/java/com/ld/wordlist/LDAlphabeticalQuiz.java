package com.ld.wordlist;

import android.widget.Toast;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The random quiz over the words that begin with the letters passed in the "word" extra.
 */
public class LDAlphabeticalQuiz extends LDRandomQuiz {

	/**
	 * Words that begin with the letters, case ignored, and are still to be asked; when there are
	 * none the screen closes with the no match toast, unless no word at all is left.
	 */
	@Override
	protected Set<String> getQuizWords() {
		// Locale.US keeps the match the same whatever the device language. A missing "word" extra
		// gives null, which throws here.
		String letters = getIntent().getStringExtra("word").toLowerCase(Locale.US);
		Set<String> words = new TreeSet<String>();
		for (String word : super.getQuizWords()) {
			if (word.toLowerCase(Locale.US).startsWith(letters)) {
				words.add(word);
			}
		}
		// Skipped when the screen is already closing, so only one toast shows.
		if (words.isEmpty() && !isFinishing()) {
			Toast.makeText(this, getString(R.string.noMatchFound), Toast.LENGTH_LONG).show();
			finish();
		}
		return words;
	}
}
