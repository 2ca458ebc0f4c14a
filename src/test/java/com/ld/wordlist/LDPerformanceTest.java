/*
 * Robolectric tests of the reports, clearing the marks, the settings page and the word list reset.
 * setUp gives three words marks as a quiz would: casa 2 right and 0 wrong, cane 1 and 1, gatto 0
 * and 3. The report helper opens one report from the reports page and collects the word in the
 * first cell of each table row.
 */
package com.ld.wordlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reports, clearing the history, and the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class LDPerformanceTest {

	private LDHomePage home;
	/**
	 * This is the shared word map itself, so changes made by the screens show up here without
	 * reloading it.
	 */
	private Map<String, LDWordRecord> words;

	@Before
	public void setUp() {
		LDTestSupport.reset();
		home = LDTestSupport.home();
		words = LDHomePage.getwordMeaningTreeMap();
		mark("casa", 2, 0);
		mark("cane", 1, 1);
		mark("gatto", 0, 3);
	}

	/** Marks a word as the quizzes do, in the map and in the database. */
	private void mark(String word, int correct, int wrong) {
		// The record is changed in the map and then saved, so the screens and the database agree.
		LDWordRecord record = words.get(word);
		record.setCorrect(correct);
		record.setWrong(wrong);
		new LDDatabaseHandler(home).updateWord(record);
	}

	/** Opens the report that the given button of the reports page starts, and lists its words. */
	private List<String> report(int button) {
		// Each call opens a fresh reports page, so a report always reflects the settings stored
		// just before.
		LDPerformance performance = Robolectric.buildActivity(LDPerformance.class).setup().get();
		performance.findViewById(button).performClick();
		LDReport report = LDTestSupport.next(performance, LDReport.class);
		TableLayout table = (TableLayout) report.findViewById(R.id.tableLayout1);
		List<String> listed = new ArrayList<String>();
		for (int i = 0; i < table.getChildCount(); i++) {
			// Cell 0 of each row holds the word. Every row is a word, so the list has no header
			// entry.
			listed.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString());
		}
		return listed;
	}

	@Test
	public void reportsListTheWordsAtOrOverTheThresholds() {
		// With a right threshold of 2 only casa (2) qualifies. With a wrong threshold of 1, cane
		// (1) and gatto (3) qualify. The all report lists every marked word in word order.
		new LDSettingsValues(home).setCorrectMarkings(2);
		new LDSettingsValues(home).setWrongMarkings(1);
		assertEquals(List.of("casa"), report(R.id.correct));
		assertEquals(List.of("cane", "gatto"), report(R.id.wrong));
		assertEquals(List.of("cane", "casa", "gatto"), report(R.id.all));

		// a row shows its word's meaning
		LDReport report = Robolectric.buildActivity(LDReport.class).setup().get();
		((TableLayout) report.findViewById(R.id.tableLayout1)).getChildAt(1).performClick();
		// Row 1 is casa. The dialog shows its whole meaning, unlike the word list, which shows
		// only the first sense.
		assertEquals("house; home", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private void answerClear(int button) {
		// The clear button asks for confirmation first. The marks change only through the dialog
		// button pressed next.
		Robolectric.buildActivity(LDPerformance.class).setup().get().findViewById(R.id.clear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the work posted by the dialog click before the asserts read the marks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clearResetsTheMarksOnlyWhenConfirmed() {
		// Cancelling leaves casa's 2 right answers both in the map and in the database.
		answerClear(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, words.get("casa").getCorrect());
		assertEquals(2, new LDDatabaseHandler(home).getWord("casa").getCorrect());

		// Confirming zeroes the right and wrong marks in the map and the database, so the all
		// report comes out empty.
		answerClear(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, words.get("casa").getCorrect());
		assertEquals(0, words.get("gatto").getWrong());
		LDWordRecord saved = new LDDatabaseHandler(home).getWord("gatto");
		assertEquals(0, saved.getWrong());
		assertEquals(List.of(), report(R.id.all));
	}

	@Test
	public void settingsAreStoredAndChangeTheReports() {
		// Both boxes start checked, so each click turns its setting off. Each spinner index is
		// added to its minimum: test speed 0+4=4, right marks 1+0=1, wrong marks 1+2=3.
		LDSettings settings = Robolectric.buildActivity(LDSettings.class).setup().get();
		((CheckBox) settings.findViewById(R.id.soundEnabled)).performClick();
		((CheckBox) settings.findViewById(R.id.recordQuiz)).performClick();
		((Spinner) settings.findViewById(R.id.testSpeed)).setSelection(4);
		((Spinner) settings.findViewById(R.id.correctMarkings)).setSelection(0);
		((Spinner) settings.findViewById(R.id.wrongMarkings)).setSelection(2);
		// Delivers the spinner selections, which store the values in onItemSelected.
		shadowOf(Looper.getMainLooper()).idle();

		LDSettingsValues values = new LDSettingsValues(home);
		assertFalse(values.isSoundEnabled());
		assertFalse(values.isRecordQuiz());
		assertEquals(4, values.getIncreaseTestSpeed());
		assertEquals(1, values.getCorrectMarkings());
		assertEquals(3, values.getWrongMarkings());
		// A right threshold of 1 now takes cane (1) and casa (2). A wrong threshold of 3 takes
		// only gatto (3), and cane's 1 no longer counts.
		assertEquals(List.of("cane", "casa"), report(R.id.correct));
		assertEquals(List.of("gatto"), report(R.id.wrong));

		// opened again, it shows what is stored
		settings = Robolectric.buildActivity(LDSettings.class).setup().get();
		// The stored 3 minus the minimum 1 selects position 2.
		assertEquals(2, ((Spinner) settings.findViewById(R.id.wrongMarkings)).getSelectedItemPosition());
	}

	@Test
	public void resetReseedsTheWordList() {
		LDWordRecord casa = words.get("casa");
		casa.setIsFavourite(1);
		new LDDatabaseHandler(home).updateWord(casa);
		// Reset clears the stored list and the shared map, then loads both again. casa's favourite
		// and gatto's marks are lost, and all 30 words come back.
		LDSettings settings = Robolectric.buildActivity(LDSettings.class).setup().get();
		settings.resetWordList(null);

		assertEquals(30, words.size());
		assertEquals(0, words.get("casa").getCorrect());
		assertEquals(0, words.get("casa").getIsFavourite());
		assertEquals(0, new LDDatabaseHandler(home).getFavouriteWords().size());
		assertEquals(0, new LDDatabaseHandler(home).getWord("gatto").getWrong());
	}
}
