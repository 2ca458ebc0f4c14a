/*
 * Robolectric tests of the timed quiz LDTest, its score screen LDShowScore, and the saved-score
 * list LDViewScore with LDOldShowScore for reopening a score. setUp opens the home page to seed
 * the static word map, then changes the word counts so that only two words can be asked. Each test
 * reads the asked word before picking, because a pick moves the quiz on. Scores go into the
 * database through LDScoreDatabaseHandler, and the list screen reads them back from there.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ld.wordlist.obj.LDScoreRecord;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;
import com.ld.wordlist.sql.LDScoreDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Timed test, its score, and the saved scores.
 */
@RunWith(RobolectricTestRunner.class)
public class LDTimedTestTest {

	@Before
	public void setUp() {
		LDTestSupport.reset();
		LDTestSupport.home();
		// Only casa and cane are left to ask, one right answer each
		for (LDWordRecord word : LDHomePage.getwordMeaningTreeMap().values()) {
			// The end-of-words test depends on this: two right picks use up every word that can be
			// asked.
			word.setCount(word.getWord().startsWith("ca") ? 1 : 0);
		}
	}

	private static LDTest start() {
		// The "mins" extra is a string, and "1" gives the 60-second limit that the timer test
		// idles past.
		return Robolectric.buildActivity(LDTest.class, new Intent().putExtra("mins", "1")).setup().get();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void answersAndSubmitShowAndSaveTheScore() {
		LDTest test = start();
		String right = LDTestSupport.asked(test);
		LDTestSupport.pick(test, true);
		String wrong = LDTestSupport.asked(test);
		// A different word after the first pick shows that answering moves the quiz on.
		assertNotEquals(right, wrong);
		LDTestSupport.pick(test, false);
		test.findViewById(R.id.Submit).performClick();
		// Submit writes the wrong answer to the word's stored wrong count, which the test expects
		// to be 2.
		assertEquals(2, new LDDatabaseHandler(test).getWord(wrong).getWrong());

		// The score screen is built from the intent that Submit started.
		ActivityController<LDShowScore> shown = Robolectric.buildActivity(LDShowScore.class,
				shadowOf(test).getNextStartedActivity()).setup();
		// turned, the screen shows the same score and saves it once
		shown.recreate();
		View score = shown.get().getWindow().getDecorView();
		// The total reads 6 even though only two words could be asked.
		assertEquals("You got 1 correct out of 6", text(score, R.id.score));
		assertTrue(text(score, R.id.correct).contains(right));
		// Each wrong word ends with a newline, and the line below it gives the correct meaning.
		assertTrue(text(score, R.id.wrong).contains(wrong + "\n"));
		assertTrue(text(score, R.id.wrong).contains(
				"Correct answer: " + LDHomePage.getwordMeaningTreeMap().get(wrong).getMeaning()));
		// One saved row after recreate() shows that rebuilding the screen does not save the score
		// again.
		assertEquals(1, new LDScoreDatabaseHandler(test).getAllScores().size());
		LDScoreRecord saved = new LDScoreDatabaseHandler(test).getAllScores().get(0);
		assertEquals("1", saved.getScore());
		assertEquals("6", saved.getTotal());
	}

	@Test
	public void testEndsWhenNoWordIsLeftToAsk() {
		LDTest test = start();
		LDTestSupport.pick(test, true);
		// The second right pick uses up the words, so the score screen starts without Submit.
		LDTestSupport.pick(test, true);
		View score = LDTestSupport.next(test, LDShowScore.class).getWindow().getDecorView();
		assertEquals("You got 2 correct out of 6", text(score, R.id.score));

		test = start();
		// With nothing left to ask, a new test closes at once and shows the allWordsLearnt toast.
		assertTrue(test.isFinishing());
		assertNull(shadowOf(test).getNextStartedActivity());
		assertEquals(test.getString(R.string.allWordsLearnt), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void endOfTimeShowsTheDialogThenTheScore() {
		// a test that the system closed shows nothing when its time is up
		Robolectric.buildActivity(LDTest.class, new Intent().putExtra("mins", "1")).setup().pause().stop().destroy();
		// Running the clock past the limit after destroy() shows that a closed test raises no
		// dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		LDTest test = start();
		// 61 seconds is one second past the 60-second limit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(test.getString(R.string.timeComplete), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work queued by the click, so the score screen has been started before it
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		View score = LDTestSupport.next(test, LDShowScore.class).getWindow().getDecorView();
		// 60 seconds is shown as minutes and seconds, "1:00".
		assertEquals("Time taken: 1:00", text(score, R.id.timeTaken));
	}

	private static void save(LDScoreDatabaseHandler scores, String score) {
		// Each field carries the score label, so the reopened screen can be traced back to its
		// row, and the total is always "6".
		scores.addScore(new LDScoreRecord("right " + score, "wrong " + score, score, "6", null, "taken " + score));
	}

	@Test
	public void savedScoresAreListedReopenedAndDeleted() throws Exception {
		LDScoreDatabaseHandler scores = new LDScoreDatabaseHandler(RuntimeEnvironment.getApplication());
		save(scores, "1");
		// Scores are told apart by the second that they were saved in
		Thread.sleep(1100);
		save(scores, "2");

		LDViewScore view = Robolectric.buildActivity(LDViewScore.class).setup().get();
		TableLayout table = (TableLayout) view.findViewById(R.id.TableLayout01);
		// Child 0 comes before the score rows, and the newest score is listed first at index 1.
		assertEquals(3, table.getChildCount());
		TableRow newest = (TableRow) table.getChildAt(1);
		// Column 1 shows the score over the total.
		assertEquals("2/6", ((TextView) newest.getChildAt(1)).getText().toString());
		assertEquals("1/6", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(1)).getText().toString());

		newest.performClick();
		LDOldShowScore old = LDTestSupport.next(view, LDOldShowScore.class);
		View shown = old.getWindow().getDecorView();
		assertEquals("You got 2 correct out of 6", text(shown, R.id.score));
		assertEquals("right 2", text(shown, R.id.correct));
		assertEquals("wrong 2", text(shown, R.id.wrong));
		assertEquals("taken 2", text(shown, R.id.timeTaken));
		// A reopened old score hides buttonTest.
		assertEquals(View.GONE, shown.findViewById(R.id.buttonTest).getVisibility());

		((TableRow) table.getChildAt(1)).getChildAt(2).performClick();
		// Column 2 deletes its row, after which the "1" score moves up to index 1, so the same
		// cell deletes it next.
		assertEquals(1, scores.getAllScores().size());
		assertEquals("1", scores.getAllScores().get(0).getScore());
		((TableRow) table.getChildAt(1)).getChildAt(2).performClick();
		assertEquals(0, scores.getAllScores().size());
		assertEquals(1, table.getChildCount());
		assertEquals(view.getString(R.string.scoreDeleted), ShadowToast.getTextOfLatestToast());
	}
}
