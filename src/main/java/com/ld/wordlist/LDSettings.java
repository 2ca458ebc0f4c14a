package com.ld.wordlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.sql.LDDatabaseHandler;

/**
 * Settings page: shows the stored settings and stores each one as it is changed.
 */
public class LDSettings extends LDBaseActivity {

	private LDSettingsValues settingsValues;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		setTitleColor(Color.BLUE);
		setupAds();
		// Each listener below stores its change at once, so there is no save step.
		settingsValues = new LDSettingsValues(this);

		// The stored value is shown before the listener is set, so showing it does not store it
		// again.
		CheckBox sound = (CheckBox) findViewById(R.id.soundEnabled);
		sound.setChecked(settingsValues.isSoundEnabled());
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settingsValues.setSoundEnabled(isChecked);
			}
		});

		CheckBox recordQuiz = (CheckBox) findViewById(R.id.recordQuiz);
		recordQuiz.setChecked(settingsValues.isRecordQuiz());
		recordQuiz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settingsValues.setRecordQuiz(isChecked);
			}
		});

		// Test speed from 0 to 5 more questions a minute, markings from 1 to 10
		setupSpinner(R.id.testSpeed, 0, 5, settingsValues.getIncreaseTestSpeed());
		setupSpinner(R.id.correctMarkings, 1, 10, settingsValues.getCorrectMarkings());
		setupSpinner(R.id.wrongMarkings, 1, 10, settingsValues.getWrongMarkings());
	}

	/**
	 * Fills the spinner with the numbers from min to max, selects the stored value and stores the
	 * number chosen.
	 */
	private void setupSpinner(final int id, int min, int max, int stored) {
		// max - min + 1 entries, for example 1 to 10 gives 10 numbers.
		Integer[] numbers = new Integer[max - min + 1];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = min + i;
		}
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, numbers));
		// Position is the value less min, for example stored 3 with min 1 selects position 2.
		spinner.setSelection(stored - min);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
				int value = (Integer) parent.getItemAtPosition(position);
				// id is final so the one listener can tell which setting to store. Any id other
				// than the first two stores wrong markings.
				if (id == R.id.testSpeed) {
					settingsValues.setIncreaseTestSpeed(value);
				} else if (id == R.id.correctMarkings) {
					settingsValues.setCorrectMarkings(value);
				} else {
					settingsValues.setWrongMarkings(value);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Called when reset word list button is clicked: clears the list and loads it again from the
	 * word file, so favourites and markings are gone.
	 * 
	 * @param view the clicked view
	 */
	public void resetWordList(View view) {
		LDDatabaseHandler dh = new LDDatabaseHandler(this);
		// The database is cleared first, so no old favourites or marks remain when the words are
		// loaded again.
		dh.clearWordList();
		// The map is emptied too, so it holds only what loadAllWords puts back.
		LDHomePage.getwordMeaningTreeMap().clear();
		dh.loadAllWords();
	}
}
