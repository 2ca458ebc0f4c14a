package com.ld.wordlist;

import android.os.Bundle;
import android.view.View;

import com.ld.wordlist.sql.LDDatabaseHandler;

/**
 * Lists the favourite words, or those containing the letters searched for.
 */
public class LDFavouriteWords extends LDWordsBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createList(new LDDatabaseHandler(this).getFavouriteWords());
	}

	/**
	 * Called when find button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void find(View view) {
		findWords(LDFavouriteWords.class);
	}
}
