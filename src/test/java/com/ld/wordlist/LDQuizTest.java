/*
 * Robolectric tests of the quiz page's input checks and the screens it starts, the sound button,
 * right and wrong answers in the random quiz, the quiz closing once every word is learnt, and the
 * alphabetical quiz's letter filter. LDTestSupport.asked gives the word on screen, and
 * LDTestSupport.pick answers it rightly or wrongly.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quiz page, random quiz and alphabetical quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class LDQuizTest {

	private LDHomePage home;

	@Before
	public void setUp() {
		LDTestSupport.reset();
		home = LDTestSupport.home();
	}

	@Test
	public void quizPageChecksItsInputAndStartsTheScreens() {
		LDQuiz quiz = Robolectric.buildActivity(LDQuiz.class).setup().get();
		EditText letters = (EditText) quiz.findViewById(R.id.editTextMessage1);
		// An empty box, a digit and an accented letter are each refused with the select alphabet
		// toast.
		for (String bad : new String[] { "", "a1", "cà" }) {
			letters.setText(bad);
			quiz.findViewById(R.id.alphabetic).performClick();
			assertEquals(quiz.getString(R.string.selectAlphabet), ShadowToast.getTextOfLatestToast());
		}
		letters.setText("Ca");
		quiz.findViewById(R.id.alphabetic).performClick();
		// The letters go out as typed, "Ca". The alphabetical quiz lowercases them itself.
		assertEquals("Ca", shadowOf(quiz).getNextStartedActivity().getStringExtra("word"));

		quiz.findViewById(R.id.test).performClick();
		// Pressing test with no minutes chosen gives the select duration toast.
		assertEquals(quiz.getString(R.string.selectDuration), ShadowToast.getTextOfLatestToast());
		RadioGroup minutes = (RadioGroup) quiz.findViewById(R.id.mingroup);
		// The second radio button sends "2" as the string extra "mins".
		minutes.getChildAt(1).performClick();
		quiz.findViewById(R.id.test).performClick();
		Intent test = shadowOf(quiz).getNextStartedActivity();
		assertEquals(LDTest.class.getName(), test.getComponent().getClassName());
		assertEquals("2", test.getStringExtra("mins"));

		quiz.findViewById(R.id.random).performClick();
		assertEquals(LDRandomQuiz.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		quiz.findViewById(R.id.allscore).performClick();
		assertEquals(LDViewScore.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundButtonFlipsTheSetting() {
		LDQuiz quiz = Robolectric.buildActivity(LDQuiz.class).setup().get();
		// Sound starts enabled, and each press flips the stored setting.
		quiz.findViewById(R.id.sound_button).performClick();
		assertFalse(new LDSettingsValues(quiz).isSoundEnabled());
		quiz.findViewById(R.id.sound_button).performClick();
		assertTrue(new LDSettingsValues(quiz).isSoundEnabled());
	}

	/**
	 * Reads the record from the database, so the asserts check what was stored, not the map.
	 */
	private static LDWordRecord saved(Activity quiz, String word) {
		return new LDDatabaseHandler(quiz).getWord(word);
	}

	@Test
	public void randomQuizMarksRightAndWrongPicks() {
		LDRandomQuiz quiz = Robolectric.buildActivity(LDRandomQuiz.class).setup().get();
		String word = LDTestSupport.asked(quiz);
		LDTestSupport.pick(quiz, true);
		assertEquals(quiz.getString(R.string.correct), ShadowToast.getTextOfLatestToast());
		// One right answer takes the count from 3 to 2 and the right marks from 0 to 1.
		assertEquals(2, saved(quiz, word).getCount());
		assertEquals(1, saved(quiz, word).getCorrect());

		word = LDTestSupport.asked(quiz);
		int wrong = saved(quiz, word).getWrong();
		LDTestSupport.pick(quiz, false);
		assertEquals(wrong + 1, saved(quiz, word).getWrong());
		// A wrong answer shows a dialog ending with the word's meaning. The positive button closes
		// it, and idling the looper lets the quiz ask the next word.
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message.endsWith(LDHomePage.getwordMeaningTreeMap().get(word).getMeaning()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// With recording off, the right and wrong marks stay as they were, but a right answer
		// still lowers the count by one.
		new LDSettingsValues(quiz).setRecordQuiz(false);
		word = LDTestSupport.asked(quiz);
		LDWordRecord before = saved(quiz, word);
		LDTestSupport.pick(quiz, false);
		assertEquals(before.getWrong(), saved(quiz, word).getWrong());
		word = LDTestSupport.asked(quiz);
		before = saved(quiz, word);
		LDTestSupport.pick(quiz, true);
		assertEquals(before.getCorrect(), saved(quiz, word).getCorrect());
		assertEquals(before.getCount() - 1, saved(quiz, word).getCount());
	}

	@Test
	public void randomQuizTakesAShortMeaningAndClosesWhenEveryWordIsLearnt() {
		// Every loaded word gets a count of 0, so zio, with a count of 1, is the only word left to
		// ask.
		for (LDWordRecord word : LDHomePage.getwordMeaningTreeMap().values()) {
			word.setCount(0);
		}
		// a period among the first letters, on the one word left to learn
		LDHomePage.getwordMeaningTreeMap().put("zio", new LDWordRecord("zio", "e.g. uncle", 0, 1, 0, 0));
		LDRandomQuiz quiz = Robolectric.buildActivity(LDRandomQuiz.class).setup().get();
		assertEquals("zio", LDTestSupport.asked(quiz));
		// This right answer brings zio to 0, so the quiz finishes with the all words learnt toast.
		LDTestSupport.pick(quiz, true);
		assertTrue(quiz.isFinishing());
		assertEquals(quiz.getString(R.string.allWordsLearnt), ShadowToast.getTextOfLatestToast());
	}

	private static LDAlphabeticalQuiz alphabetical(String letters) {
		Intent intent = new Intent().putExtra("word", letters);
		return Robolectric.buildActivity(LDAlphabeticalQuiz.class, intent).setup().get();
	}

	@Test
	public void alphabeticalQuizAsksOnlyWordsWithTheLettersUntilNoneIsLeft() {
		// Upper case letters still match casa and cane, because both sides are lowercased.
		LDAlphabeticalQuiz quiz = alphabetical("CA");
		// casa and cane, three right answers each
		for (int i = 0; i < 6; i++) {
			assertFalse(quiz.isFinishing());
			assertTrue(LDTestSupport.asked(quiz).startsWith("ca"));
			LDTestSupport.pick(quiz, true);
		}
		assertTrue(quiz.isFinishing());
		assertEquals(quiz.getString(R.string.noMatchFound), ShadowToast.getTextOfLatestToast());

		// Clears the toasts, so the next assert can only see the toast from the new quiz.
		ShadowToast.reset();
		// No word starts with "zz", so the quiz closes while it is being set up.
		quiz = alphabetical("zz");
		assertTrue(quiz.isFinishing());
		assertEquals(quiz.getString(R.string.noMatchFound), ShadowToast.getTextOfLatestToast());
	}
}
