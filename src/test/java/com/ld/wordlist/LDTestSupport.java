package com.ld.wordlist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/**
	 * Checks that the given activity started the expected one, and opens that with its intent.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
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
}
