/*
 * Robolectric tests of the word list and favourites screens. Each test opens a screen with the
 * letters in the "word" extra, lays out its ListView rows, and checks which words are listed,
 * which are stored as favourites, and what a tap shows and speaks. Each test starts from
 * LDTestSupport.reset followed by LDTestSupport.home.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Word list and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class LDFindWordsActivityTest {

	/**
	 * ListView of the screen opened last. Both open and use replace it, so wordAt and the row
	 * lookups always read the newest screen.
	 */
	private ListView list;

	@Before
	public void setUp() {
		LDTestSupport.reset();
		LDTestSupport.home();
	}

	/**
	 * A null word opens the screen on every loaded word; other letters narrow the list to the
	 * words that contain them.
	 */
	private LDWordsBaseActivity open(Class<? extends LDWordsBaseActivity> screen, String word) {
		Intent intent = new Intent().putExtra("word", word);
		return use(Robolectric.buildActivity(screen, intent).setup().get());
	}

	private LDWordsBaseActivity use(LDWordsBaseActivity activity) {
		list = (ListView) activity.findViewById(R.id.listView1);
		// Builds the row views, so getChildAt returns rows whose star and meaning views can be
		// clicked and read.
		shadowOf(list).populateItems();
		return activity;
	}

	private String wordAt(int position) {
		return ((LDWordRecord) list.getItemAtPosition(position)).getWord();
	}

	@Test
	public void findListsTheWordsContainingTheLetters() {
		LDWordsBaseActivity all = open(LDFindWordsActivity.class, null);
		// The unfiltered list holds all 30 loaded words.
		assertEquals(30, list.getCount());
		EditText letters = (EditText) all.findViewById(R.id.edittext);
		// Mixed case on purpose: "Ca" still finds cane and casa, so the match ignores case.
		letters.setText("Ca");
		// the find button, beside the box
		((ViewGroup) letters.getParent()).getChildAt(1).performClick();
		// The find click starts a new LDFindWordsActivity, and the rest of the test reads that
		// screen's list.
		LDWordsBaseActivity found = use(LDTestSupport.next(all, LDFindWordsActivity.class));
		assertEquals(2, list.getCount());
		assertEquals("cane", wordAt(0));
		assertEquals("casa", wordAt(1));
		// only the first sense of the meaning is shown
		assertEquals("house", ((TextView) list.getChildAt(1).findViewById(R.id.meaning)).getText().toString());

		// No word contains "xyz", so the list is empty and the no match toast is shown.
		open(LDFindWordsActivity.class, "xyz");
		assertEquals(0, list.getCount());
		assertEquals(found.getString(R.string.noMatchFound), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starMakesAFavouriteThatTheFavouritesScreenLists() {
		open(LDFindWordsActivity.class, "casa");
		// The only row is casa, so its star stores casa as the one favourite.
		list.getChildAt(0).findViewById(R.id.imgIcon).performClick();
		List<LDWordRecord> favourites = new LDDatabaseHandler(list.getContext()).getFavouriteWords();
		assertEquals(1, favourites.size());
		assertEquals("casa", favourites.get(0).getWord());

		// With null letters the favourites screen lists every stored favourite that is still in
		// the word map.
		open(LDFavouriteWords.class, null);
		assertEquals(1, list.getCount());
		assertEquals("casa", wordAt(0));

		// a second tap takes it back
		list.getChildAt(0).findViewById(R.id.imgIcon).performClick();
		assertTrue(new LDDatabaseHandler(list.getContext()).getFavouriteWords().isEmpty());

		// a starred word that has been learnt is left out once the map is loaded again
		open(LDFindWordsActivity.class, "ca");
		list.getChildAt(0).findViewById(R.id.imgIcon).performClick();
		list.getChildAt(1).findViewById(R.id.imgIcon).performClick();
		LDWordRecord casa = LDHomePage.getwordMeaningTreeMap().get("casa");
		casa.setCount(0);
		new LDDatabaseHandler(list.getContext()).updateWord(casa);
		LDTestSupport.reset();
		LDTestSupport.home();
		open(LDFavouriteWords.class, null);
		assertEquals(1, list.getCount());
		assertEquals("cane", wordAt(0));
	}

	@Test
	public void wordTapShowsAndSpeaksItsMeaning() {
		open(LDFindWordsActivity.class, "cane");
		// The speech engine is taken before the tap. This is the engine that speaks the meaning,
		// as the last assert shows.
		TextToSpeech secondLanguage = ShadowTextToSpeech.getLastTextToSpeechInstance();
		list.performItemClick(null, 0, 0);
		// The dialog shows the whole meaning, and the same text is spoken.
		assertEquals("dog (n.)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("dog (n.)", shadowOf(secondLanguage).getLastSpokenText());
	}
}
