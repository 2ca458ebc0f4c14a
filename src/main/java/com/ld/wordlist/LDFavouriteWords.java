package com.ld.wordlist;

import android.os.Bundle;
import android.view.View;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.Iterator;
import java.util.List;

/**
 * Lists the favourite words, or those containing the letters searched for.
 */
public class LDFavouriteWords extends LDWordsBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database can hold favourites that the map no longer has, such as words already
		// learnt.
		List<LDWordRecord> favourites = new LDDatabaseHandler(this).getFavouriteWords();
		// Only the favourites still in the map, as the list reads each star from there
		Iterator<LDWordRecord> favouritesItr = favourites.iterator();
		while (favouritesItr.hasNext()) {
			if (!LDHomePage.getwordMeaningTreeMap().containsKey(favouritesItr.next().getWord())) {
				favouritesItr.remove();
			}
		}
		// Only favourites still in the map reach the list.
		createList(favourites);
	}

	/**
	 * Called when find button is clicked.
	 * 
	 * @param view the clicked view
	 */
	public void find(View view) {
		// The class given makes the search reopen the favourites, so the search stays within them.
		findWords(LDFavouriteWords.class);
	}
}
