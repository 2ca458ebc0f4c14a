package com.ld.wordlist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The tests' one shared helper: state that outlives a Robolectric test, and the step that every
 * job test takes first.
 */
public class LDTestSupport {

	/**
	 * Empties the static word map that an earlier test filled, and gives Robolectric's MediaPlayer
	 * the media info of the chime.
	 */
	public static void reset() {
		LDHomePage.getwordMeaningTreeMap().clear();
		// Robolectric's MediaPlayer rejects a data source it has no info for; this gives every
		// source 300 ms and no prepare delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/**
	 * Checks that the given activity started the expected one, and opens that with its intent.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		// This takes the intent off the queue, so a second call sees the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/**
	 * Opens the home page, which loads the words into the map.
	 */
	public static LDHomePage home() {
		return Robolectric.buildActivity(LDHomePage.class).setup().get();
	}

	/** The word asked on the screen. */
	public static String asked(Activity quiz) {
		return ((TextView) quiz.findViewById(R.id.word)).getText().toString();
	}

	/** Picks the option that is (or is not) the asked word's meaning, as the quiz shortens it. */
	public static void pick(Activity quiz, boolean right) {
		String meaning = LDHomePage.getwordMeaningTreeMap().get(asked(quiz)).getMeaning().trim();
		if (meaning.indexOf(".") > 3) {
			// A first dot at index 10 keeps characters 0 to 6; a dot at index 3 or less, or none,
			// keeps the whole text.
			meaning = meaning.substring(0, meaning.indexOf(".") - 3);
		}
		RadioGroup options = (RadioGroup) quiz.findViewById(R.id.radiogroup);
		for (int i = 0; i < options.getChildCount(); i++) {
			RadioButton option = (RadioButton) options.getChildAt(i);
			if (option.getText().toString().equals(meaning) == right) {
				option.performClick();
				return;
			}
		}
	}
}
