package com.ld.wordlist;

import android.os.Bundle;
import android.view.View;

import com.ld.wordlist.obj.LDWordRecord;

import java.util.ArrayList;

/**
 * Lists all the loaded words, or those containing the letters searched for.
 */
public class LDFindWordsActivity extends LDWordsBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A copy, as createList removes the words that do not match
		createList(new ArrayList<LDWordRecord>(LDHomePage.getwordMeaningTreeMap().values()));
	}

	/**
	 * Called when find button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void find(View view) {
		findWords(LDFindWordsActivity.class);
	}
}
