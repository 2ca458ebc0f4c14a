package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class does the random quiz
 * 
 * 
 */
public class LDRandomQuiz extends LDSoundActivity {
	private String randomWord;
	/**
	 * Shares the home page's live map, so count and score changes made here are seen by every
	 * other screen.
	 */
	private Map<String, LDWordRecord> wordMeaningMap = LDHomePage.getwordMeaningTreeMap();
	private String value = null;
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.randomquiz);

		setTitleColor(Color.BLUE);
		setupAds();
		createQuiz();

		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {

				// clearCheck also fires this listener with -1, which must be ignored or clearing
				// would be graded as an answer.
				if (checkedId > -1) {

					RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
					int selectedId = radiogroup.getCheckedRadioButtonId();
					RadioButton selectedRadioButton = (RadioButton) findViewById(selectedId);

					LDWordRecord record = wordMeaningMap.get(randomWord);
					// Matching ignores case and compares against the trimmed, shortened meaning
					// kept in value, not the full stored text.
					if (selectedRadioButton != null && selectedRadioButton.getText().toString().equalsIgnoreCase(value)) {
						String message = getString(R.string.correct);
						int duration = Toast.LENGTH_SHORT;

						Toast toast = Toast.makeText(context, message, duration);

						toast.show();
						// A correct answer lowers the count; createQuiz skips words whose count
						// has reached zero.
						record.setCount(record.getCount() - 1);
						
						// Don't record if preference said so
						if (new LDSettingsValues(context).isRecordQuiz()) {
							record.setCorrect(record.getCorrect() + 1);
						}
						LDDatabaseHandler dh = new LDDatabaseHandler(context);
						// The update is saved even when recording is off, because the count change
						// above must still persist.
						dh.updateWord(record);

						createQuiz();
					}

					else {

						String message = getString(R.string.incorrect) + "\n" + record.getMeaning();
						
						// Don't record if preference said so
						if (new LDSettingsValues(context).isRecordQuiz()) {
							record.setWrong(record.getWrong() + 1);
						}
						LDDatabaseHandler dh = new LDDatabaseHandler(context);
						dh.updateWord(record);
						speakOutReverse(value);
						// Clears before the dialog so the next question starts with nothing
						// selected; the -1 callback this fires is ignored above.
						radiogroup.clearCheck();

						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								createQuiz();

							}

						};
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage(message).setPositiveButton(getString(R.string.ok), dialogClickListener).show();

					}

				}// Main outer if

			}
		});// radio group main

	}// oncreate

	/**
	 * Picks a random word with a nonzero count and fills five distinct meanings, one of them
	 * correct, in random order.
	 */
	private void createQuiz() {
		Random generator = new Random();
		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		radiogroup.clearCheck();

		Set<String> ks = getQuizWords();
		// No word to ask: getQuizWords has closed the screen
		if (ks.isEmpty()) {
			return;
		}
		Collection<LDWordRecord> ms = wordMeaningMap.values();
		String[] words = ks.toArray(new String[ks.size()]);
		// getQuizWords gives only words still to be learnt, so any pick is one to ask
		randomWord = words[generator.nextInt(words.length)];
		LDWordRecord[] values = ms.toArray(new LDWordRecord[ms.size()]);
		List<String> options = new ArrayList<String>(5);
		value = wordMeaningMap.get(randomWord).getMeaning().trim();
		if (value.indexOf(".") > 3) {
			// Cuts the text three characters before the first period, as in "dog (n.)"; a period
			// within the first four characters leaves the text whole.
			value = value.substring(0, value.indexOf(".") - 3);
		}
		// Fill up to 5 distinct options, including the correct one
		while (options.size() < 5) {
			String randomValue = values[generator.nextInt(values.length)].getMeaning().trim();
			if (randomValue.indexOf(".") > 3) {
				randomValue = randomValue.substring(0, randomValue.indexOf(".") - 3);
			}
			if (!options.contains(randomValue))
				options.add(randomValue);
			//Add this only if does not exist in options currently
			if (!options.contains(value))
				options.add(value);
		}
		Collections.shuffle(options);
		// Now populate the controls

		TextView word = (TextView) findViewById(R.id.word);
		word.setText(randomWord);

		RadioButton radio1 = (RadioButton) findViewById(R.id.radio1);
		radio1.setText(options.get(0));

		RadioButton radio2 = (RadioButton) findViewById(R.id.radio2);
		radio2.setText(options.get(1));

		RadioButton radio3 = (RadioButton) findViewById(R.id.radio3);
		radio3.setText(options.get(2));

		RadioButton radio4 = (RadioButton) findViewById(R.id.radio4);
		radio4.setText(options.get(3));

		RadioButton radio5 = (RadioButton) findViewById(R.id.radio5);
		radio5.setText(options.get(4));

		// speakout
		speakOut(randomWord);

	}

	/**
	 * The words to ask, those of the home page map still to be learnt; when none is left the
	 * screen closes. The options are still drawn from all meanings.
	 */
	protected Set<String> getQuizWords() {
		Set<String> words = new TreeSet<String>();
		for (LDWordRecord wordRecord : wordMeaningMap.values()) {
			if (wordRecord.getCount() != 0) {
				words.add(wordRecord.getWord());
			}
		}
		if (words.isEmpty()) {
			Toast.makeText(this, getString(R.string.allWordsLearnt), Toast.LENGTH_LONG).show();
			finish();
		}
		return words;
	}

	/** Don't keep context after exit */
	@Override
	public void onBackPressed() {
		context = null;
		super.onBackPressed();
	}

}
