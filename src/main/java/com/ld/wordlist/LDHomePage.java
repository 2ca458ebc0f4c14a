package com.ld.wordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ld.wordlist.obj.LDGridElement;
import com.ld.wordlist.obj.LDImageAdapter;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.TreeMap;

/**
 * Home page: loads the words once and shows a grid of the application's screens.
 */
public class LDHomePage extends LDBaseActivity {

	/**
	 * Words still to be learnt, by word; shared by every screen.
	 */
	private static TreeMap<String, LDWordRecord> wordMeaningTreeMap = new TreeMap<String, LDWordRecord>();

	/**
	 * TEST is left out: the timed test needs the minutes that only the quiz page gives.
	 */
	private static final LDGridElement[] GRID_ELEMENTS = { LDGridElement.QUIZ,
			LDGridElement.WORD_LIST, LDGridElement.FAVOURITE,
			LDGridElement.SETTINGS, LDGridElement.MORE };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The grid and the word map are set up on every create.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		setTitleColor(Color.BLUE);
		setupAds();

		// Seeds the database from the word file on first use
		if (wordMeaningTreeMap.isEmpty()) {
			// Runs only while the static map is empty, so coming back here does not reload. The
			// map lasts as long as the process.
			new LDDatabaseHandler(this).loadAllWords();
		}

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new LDImageAdapter(this, GRID_ELEMENTS));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes GRID_ELEMENTS, the same array the adapter was given, so the two
				// orders always agree.
				Intent i = new Intent(getApplicationContext(),
						GRID_ELEMENTS[position].getOutcome());
				startActivity(i);
			}
		});
	}

	/**
	 * The live map, not a copy. Every screen reads and changes this same instance.
	 */
	public static TreeMap<String, LDWordRecord> getwordMeaningTreeMap() {
		return wordMeaningTreeMap;
	}
}
