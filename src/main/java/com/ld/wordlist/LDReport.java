package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class will display the reports
 * 
 * 
 */
public class LDReport extends LDBaseActivity {

	/**
	 * Assigned in onCreate so the row click listeners can open dialogs against this activity.
	 */
	private Context context;
	// This variable will tell if we find all, or all above correct markings, or
	// all above wrong markings
	private int whatRecords = 0;
	// Corrent markings to look for
	private int correct;
	// wrong markings to look for
	private int wrong;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.report);
		setTitleColor(Color.BLUE);
		setupAds();

		// Get the correct and wrong couunt
		correct = new LDSettingsValues(context).getCorrectMarkings();
		wrong = new LDSettingsValues(context).getWrongMarkings();

		// Defaults to 2, the show-everything filter, when the caller passes no value.
		whatRecords = getIntent().getIntExtra("whatRecords", 2);
		// Use the current tableLayout I already have. No need to add a new
		// id, etc
		TableLayout tableLayout1 = (TableLayout) findViewById(R.id.tableLayout1);
		List<LDWordRecord> wordsFetched = fetchRecords();

		// Traverse through the treemap and add values. Can't cache, as it may
		// change when user returns to the homepage
		for (final LDWordRecord wordRecord : wordsFetched) {
			// The TableRow
			TableRow wordRow = new TableRow(this);

			// The first cell. Makes sense to set text size here
			TextView word = new TextView(this);
			word.setText(wordRecord.getWord());
			word.setTextSize(22);
			

			// The second cell
			TextView correct = new TextView(this);
			// Set text size first, so both text looks neat
			correct.setTextSize(22);
			correct.setText(String.valueOf(wordRecord.getCorrect()));
			correct.setTextColor(Color.rgb(34, 139, 34));

			// The third cell
			TextView wrong = new TextView(this);
			wrong.setTextSize(22);
			wrong.setText(String.valueOf(wordRecord.getWrong()));
			wrong.setTextColor(Color.RED);

			// Add the cells to the row
			wordRow.addView(word);
			wordRow.addView(correct);
			wordRow.addView(wrong);

			wordRow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					String message = wordRecord.getMeaning();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage(message).setPositiveButton(getString(R.string.ok), dialogClickListener).show();

				}
			});
			// Add the row to the table
			tableLayout1.addView(wordRow);
		}

	}

	private List<LDWordRecord> fetchRecords() {

		List<LDWordRecord> wordsFetched = new ArrayList<LDWordRecord>();
		Collection<LDWordRecord> wordRecords = LDHomePage.getwordMeaningTreeMap().values();
		for (LDWordRecord wordRecord : wordRecords) {
			switch (whatRecords) {
			// Find all above correct markings
			case 0:
				// Thresholds are inclusive: with correct set to 3, a word marked correct exactly 3
				// times is listed.
				if (wordRecord.getCorrect() >= correct) {
					wordsFetched.add(wordRecord);
				}
				break;
				// Find all above wrong markings
			case 1:
				if (wordRecord.getWrong() >= wrong) {
					wordsFetched.add(wordRecord);
				}
				break;
				// Find all record
			case 2:
				// Words never marked either way are left out, so a fresh or cleared history gives
				// an empty table.
				if (wordRecord.getCorrect() > 0 || wordRecord.getWrong() > 0) {
					wordsFetched.add(wordRecord);
				}
			}
		}

		return wordsFetched;
	}

}
