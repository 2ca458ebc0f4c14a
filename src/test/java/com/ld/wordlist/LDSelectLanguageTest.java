/*
 * Robolectric tests of the language picker and the home page. Picking a language stores it and
 * starts the home page, and a later launch passes straight through to the home page. The home page
 * fills the static word map from the chosen language's word file, and each home tile starts its
 * own screen. The word map and LDHelperActivity.isBilingual are static, so they outlive a test:
 * the map is cleared before each test, and the flag is put back in a finally block.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ld.wordlist.bilingual.LDSelectLanguage;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Language choice and home page.
 */
@RunWith(RobolectricTestRunner.class)
public class LDSelectLanguageTest {

	@Before
	public void setUp() {
		LDTestSupport.reset();
	}

	@Test
	public void choiceIsSavedOpensHomePageAndIsSkippedLater() {
		LDSelectLanguage first = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		// With no language stored, the picker waits for a choice and starts nothing.
		assertNull(shadowOf(first).getNextStartedActivity());
		first.onBackPressed();
		// Leaving without a choice is refused with the NO_LANG_SELECTED toast.
		assertEquals(LDHelperActivity.NO_LANG_SELECTED, ShadowToast.getTextOfLatestToast());
		first.findViewById(R.id.firstLang).performClick();
		// The first tile stores "it_IT" through LDSettingsValues, which is what the later launches
		// read.
		assertEquals("it_IT", new LDSettingsValues(first).getLanguage());
		LDTestSupport.next(first, LDHomePage.class);

		LDSelectLanguage second = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		// The stored choice makes a fresh picker start the home page at once.
		LDTestSupport.next(second, LDHomePage.class);

		// a build with one language goes on at once, and back still says why it stays
		LDHelperActivity.isBilingual = false;
		try {
			LDSelectLanguage only = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
			// Clearing the earlier toasts makes sure the check below sees this back press and not
			// the first one.
			ShadowToast.reset();
			only.onBackPressed();
			assertEquals(LDHelperActivity.NO_LANG_SELECTED, ShadowToast.getTextOfLatestToast());
		} finally {
			// Restored in finally so a failed assertion cannot leave later tests in one-language
			// mode.
			LDHelperActivity.isBilingual = true;
		}
	}

	@Test
	public void homePageSeedsFromTheWordFileOfTheChosenLanguage() {
		LDTestSupport.home();
		Map<String, LDWordRecord> words = LDHomePage.getwordMeaningTreeMap();
		assertEquals(30, words.size());
		assertEquals("house; home", words.get("casa").getMeaning());
		// The seed gives casa both its meaning and a count of 3, which the quiz tests build on.
		assertEquals(3, words.get("casa").getCount());

		LDTestSupport.reset();
		LDSelectLanguage choice = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		// The second tile is English, which turns the map around: English words become keys and
		// Italian words their meanings.
		choice.findViewById(R.id.secondLang).performClick();
		// A fresh database, as on a first start in English
		choice.deleteDatabase(LDHelperActivity.WORD_DATABASE_NAME);
		LDTestSupport.next(choice, LDHomePage.class);
		assertEquals("casa", LDHomePage.getwordMeaningTreeMap().get("house").getMeaning());

		// a word file that cannot be read seeds nothing, and the load ends
		LDTestSupport.reset();
		choice.deleteDatabase(LDHelperActivity.WORD_DATABASE_NAME);
		// getAssets returns null here, so the word file cannot be opened.
		new LDDatabaseHandler(new ContextWrapper(choice) {
			@Override
			public AssetManager getAssets() {
				return null;
			}
		}).loadAllWords();
		// The failed read adds no words, and loadAllWords still returns.
		assertTrue(LDHomePage.getwordMeaningTreeMap().isEmpty());
	}

	@Test
	public void tileTapStartsItsScreen() {
		LDHomePage home = LDTestSupport.home();
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		Class<?>[] screens = { LDQuiz.class, LDFindWordsActivity.class, LDFavouriteWords.class,
				LDSettings.class, LDMore.class };
		String[] labels = { "Quiz", "Words", "Favourites", "Settings", "More" };
		// The first getView gets a null cell, so the adapter must build one.
		View cell = null;
		for (int i = 0; i < screens.length; i++) {
			// each cell after the first is the one before, recycled
			cell = grid.getAdapter().getView(i, cell, grid);
			TextView label = (TextView) cell.findViewById(R.id.grid_item_label);
			assertEquals(labels[i], label.getText().toString());
			// No view is passed, so the click listener can only use the position.
			grid.performItemClick(null, i, 0);
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
