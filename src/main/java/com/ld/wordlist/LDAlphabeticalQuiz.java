package com.ld.wordlist;

import android.widget.Toast;

import com.ld.wordlist.obj.LDWordRecord;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The random quiz over the words that begin with the letters passed in the "word" extra.
 */
public class LDAlphabeticalQuiz extends LDRandomQuiz {

	/**
	 * Words that begin with the letters, case ignored, and are still to be asked; when there are
	 * none the screen closes with the no match toast.
	 */
	@Override
	protected Set<String> getQuizWords() {
		String letters = getIntent().getStringExtra("word").toLowerCase(Locale.US);
		Set<String> words = new TreeSet<String>();
		for (LDWordRecord wordRecord : LDHomePage.getwordMeaningTreeMap().values()) {
			if (wordRecord.getCount() != 0
					&& wordRecord.getWord().toLowerCase(Locale.US).startsWith(letters)) {
				words.add(wordRecord.getWord());
			}
		}
		if (words.isEmpty()) {
			Toast.makeText(this, getString(R.string.noMatchFound), Toast.LENGTH_LONG).show();
			finish();
		}
		return words;
	}
}
