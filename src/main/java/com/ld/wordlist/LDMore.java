package com.ld.wordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ld.wordlist.bilingual.LDPhrases;

/**
 * More page: opens the reports, the help and the phrases.
 */
public class LDMore extends LDBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The buttons of this layout call the public methods below. Each handler must stay public
		// and take a View.
		setContentView(R.layout.more);
		setTitleColor(Color.BLUE);
	}

	/**
	 * Called when reports button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void performance(View view) {
		Intent i = new Intent(getApplicationContext(), LDPerformance.class);
		startActivity(i);
	}

	/**
	 * Called when help button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void tutorial(View view) {
		Intent i = new Intent(getApplicationContext(), LDTutorial.class);
		startActivity(i);
	}

	/**
	 * Called when phrases button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void phrases(View view) {
		Intent i = new Intent(getApplicationContext(), LDPhrases.class);
		startActivity(i);
	}
}
