/*
 * Robolectric tests of the more page, a help topic, the phrases text and a talking to the world
 * picture. Each test builds a screen, clicks a child view or a list item, gets the screen that
 * this starts, and checks its title, text, speech or image.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ld.wordlist.bilingual.LDPhrases;
import com.ld.wordlist.bilingual.LDPhrasesText;
import com.ld.wordlist.bilingual.LDTalkingToTheWorld;
import com.ld.wordlist.bilingual.LDTalkingWorldImg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * More page, help pages and phrases.
 */
@RunWith(RobolectricTestRunner.class)
public class LDMoreTest {

	@Before
	public void setUp() {
		LDTestSupport.reset();
	}

	@Test
	public void moreButtonsStartTheirScreens() {
		LDMore more = Robolectric.buildActivity(LDMore.class).setup().get();
		// These follow the order of the buttons in the root layout, so child i must start
		// screens[i].
		Class<?>[] screens = { LDPerformance.class, LDTutorial.class, LDPhrases.class };
		for (int i = 0; i < screens.length; i++) {
			more.getLayout().getChildAt(i).performClick();
			// asSubclass turns the Class<?> entry into an Activity class, which next needs.
			LDTestSupport.next(more, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void helpTopicOpensItsText() {
		LDTutorial tutorial = Robolectric.buildActivity(LDTutorial.class).setup().get();
		// Item 2 is the test topic. The page shows it through the "title" and "text" extras that
		// LDBlankPage reads.
		shadowOf(tutorial.getListView()).performItemClick(2);
		LDBlankPage page = LDTestSupport.next(tutorial, LDBlankPage.class);
		assertEquals(page.getString(R.string.test), page.getTitle().toString());
		// LDBlankPage adds its one TextView to R.id.ll, so that view is child 0.
		TextView text = (TextView) ((LinearLayout) page.findViewById(R.id.ll)).getChildAt(0);
		assertEquals(page.getString(R.string.testMessage), text.getText().toString());
	}

	@Test
	public void phrasesAreListedAndSpokenInTheirLanguage() {
		LDPhrases phrases = Robolectric.buildActivity(LDPhrases.class).setup().get();
		phrases.getLayout().getChildAt(1).performClick();
		LDPhrasesText text = LDTestSupport.next(phrases, LDPhrasesText.class);
		// Taken right after the phrases text screen opens. Only this engine speaks the English
		// lines, as the checks below show.
		TextToSpeech english = ShadowTextToSpeech.getLastTextToSpeechInstance();
		LinearLayout lines = (LinearLayout) text.findViewById(R.id.ll);
		// header and spacer, then the two sides and a spacer for each of the eight phrases
		assertEquals(2 + 3 * 8, lines.getChildCount());
		TextView italian = (TextView) lines.getChildAt(3);
		// Each line keeps a leading tab, and the spoken text keeps it too.
		assertEquals("\tBuongiorno", italian.getText().toString());
		italian.performClick();
		// Clicking the Italian line leaves the English engine silent.
		assertNull(shadowOf(english).getLastSpokenText());
		lines.getChildAt(2).performClick();
		assertEquals("\tGood morning", shadowOf(english).getLastSpokenText());
	}

	@Test
	public void topicOpensItsPicture() {
		LDTalkingToTheWorld topics = Robolectric.buildActivity(LDTalkingToTheWorld.class).setup().get();
		ListView list = topics.getListView();
		// Builds the rows so that item 1 can be clicked.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(1);
		LDTalkingWorldImg picture = LDTestSupport.next(topics, LDTalkingWorldImg.class);
		assertEquals("Food", picture.getTitle().toString());
		// The ImageView is the whole content view, so it is child 0 of android.R.id.content.
		ImageView image = (ImageView) ((ViewGroup) picture.findViewById(android.R.id.content)).getChildAt(0);
		// LDTalkingWorldImg looks up the drawable named in the "imageResource" extra, so this
		// checks that item 1, "Food", resolved to R.drawable.food.
		assertEquals(R.drawable.food, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
