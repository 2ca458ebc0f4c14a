package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.ld.wordlist.bilingual.LDSelectLanguage;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		assertNull(shadowOf(first).getNextStartedActivity());
		first.findViewById(R.id.firstLang).performClick();
		assertEquals("it_IT", new LDSettingsValues(first).getLanguage());
		LDTestSupport.next(first, LDHomePage.class);

		LDSelectLanguage second = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		LDTestSupport.next(second, LDHomePage.class);
	}

	@Test
	public void homePageSeedsFromTheWordFileOfTheChosenLanguage() {
		LDTestSupport.home();
		Map<String, LDWordRecord> words = LDHomePage.getwordMeaningTreeMap();
		assertEquals(30, words.size());
		assertEquals("house; home", words.get("casa").getMeaning());
		assertEquals(3, words.get("casa").getCount());

		LDTestSupport.reset();
		LDSelectLanguage choice = Robolectric.buildActivity(LDSelectLanguage.class).setup().get();
		choice.findViewById(R.id.secondLang).performClick();
		// A fresh database, as on a first start in English
		choice.deleteDatabase(LDHelperActivity.WORD_DATABASE_NAME);
		LDTestSupport.next(choice, LDHomePage.class);
		assertEquals("casa", LDHomePage.getwordMeaningTreeMap().get("house").getMeaning());
	}

	@Test
	public void tileTapStartsItsScreen() {
		LDHomePage home = LDTestSupport.home();
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		Class<?>[] screens = { LDQuiz.class, LDFindWordsActivity.class, LDFavouriteWords.class,
				LDSettings.class, LDMore.class };
		String[] labels = { "Quiz", "Words", "Favourites", "Settings", "More" };
		for (int i = 0; i < screens.length; i++) {
			TextView label = (TextView) grid.getAdapter().getView(i, null, grid)
					.findViewById(R.id.grid_item_label);
			assertEquals(labels[i], label.getText().toString());
			grid.performItemClick(null, i, 0);
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
