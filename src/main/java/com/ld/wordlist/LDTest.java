/*
 * Runs a timed multiple-choice quiz that has one test word and five candidate meanings per
 * question. Choosing an option scores the answer, writes the word's counters to the database and
 * moves to the next word. The test ends at the question limit (minutes × questions per minute),
 * when the timer runs out, on Submit, or when no word is left, and each ending opens LDShowScore.
 * The answers collect in the static wordsEncountered map, which the score screen can read through
 * getWordsEncountered.
 */
package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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
import java.util.TreeMap;

public class LDTest extends LDSoundActivity {

	private CountDownTimer countDownTimer;
	private Map<String, LDWordRecord> wordMeaningMap = LDHomePage.getwordMeaningTreeMap();
	private String randomWord;
	private String value = null;
	private Context context = this;
	/**
	 * Number of questions answered so far; the question shown is numbered countOccured + 1.
	 */
	private int countOccured = 0;
	/**
	 * Keys are the words asked; the value is null for a correct answer, the chosen meaning for a
	 * wrong one, or a single space when nothing was chosen.
	 */
	private static Map<String, String> wordsEncountered = new TreeMap<String, String>();
	private String timeTaken;
	private int questionsPerMinute;
	/**
	 * Static, so a test started without a "mins" extra reuses a nonzero length from the previous
	 * test.
	 */
	private static int numberOfMinutes = 0;
	private boolean exiting;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Cleared before any question is shown, so a new test starts with no answers from the last
		// one.
		if (wordsEncountered != null) {
			wordsEncountered.clear();
		} else {
			wordsEncountered = new TreeMap<String, String>();
		}
		super.onCreate(savedInstanceState);
		
		// Settings add to a base of 6 questions a minute; for example, an increase of 2 in a 3
		// minute test gives 8 × 3 = 24 questions.
		questionsPerMinute = (new LDSettingsValues(this)).getIncreaseTestSpeed() + 6;
		setContentView(R.layout.test);
		setTitleColor(Color.BLUE);
		setupAds();
		exiting = false;
		createQuiz();
		String minsString = getIntent().getStringExtra("mins");
		
		if(numberOfMinutes == 0 || minsString != null) {
			numberOfMinutes = Integer.parseInt(minsString);
		}
		// Ticks once a second for the whole test length.
		countDownTimer = new CountDownTimer(60000 * numberOfMinutes, 1000) {
			TextView time = (TextView) findViewById(R.id.Time);

			public void onTick(long millisUntilFinished) {
				int secondsUnfinished = ((int) millisUntilFinished) / 1000;
				// This is elapsed time, not time left: with 2 minutes set and 75000 ms remaining,
				// 120 − 75 − 1 = 44 gives "0:44".
				int timeLeft = (60 * numberOfMinutes) - secondsUnfinished - 1;
				timeTaken = getString(R.string.timeTaken)
						+ (timeLeft / 60) + ":"
						+ String.format("%02d", timeLeft % 60);
				// Shows m:ss while a minute or more remains, for example 75 s as 1:15, and only
				// seconds after that.
				if(secondsUnfinished >= 60) {
				time.setText(getString(R.string.timeLeft)
							 + secondsUnfinished/60 + ":"  + 
						String.format("%02d", secondsUnfinished % 60)
				       + "    "
						+ getString(R.string.question)
						+ "#"
						+ (countOccured + 1)
						+ "/"
						+ numberOfMinutes * questionsPerMinute);
				} else {
					time.setText(getString(R.string.secondsLeft)
							 + String.format("%02d", secondsUnfinished)
					       + "    "
							+ getString(R.string.question)
							+ "#"
							+ (countOccured + 1)
							+ "/"
							+ numberOfMinutes * questionsPerMinute);
				}
			}

			public void onFinish() {
			    // context works as a flag: other endings set it to null so that a late finish does
			    // nothing, and it is set to null here so the dialog is built only once.
			    if(context != null) {
					DialogInterface.OnClickListener dialogClickListener = 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The full length was used, so the time taken is set to the whole test
							// instead of the last tick's value.
							timeTaken = getString(R.string.timeTaken) + numberOfMinutes + ":00";
							countDownTimer.cancel();
							countDownTimer = null;
							Intent i = new Intent(getApplicationContext(),
									LDShowScore.class);
							i.putExtra("mins", String.valueOf(numberOfMinutes * questionsPerMinute));
							i.putExtra("minsTaken", timeTaken);
							startActivity(i);
							finish();
						}
					};
					// The question on screen when time ran out is scored now, as wrong unless an
					// option was checked.
					addWordEncountered();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					context = null;
					builder.setMessage(getString(R.string.timeComplete)).setPositiveButton(
							getString(R.string.ok), dialogClickListener).show();
			    }
			}
		}.start();

		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);

		Button submit = (Button) findViewById(R.id.Submit);

		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				// clearCheck in createQuiz fires this with -1, which must not count as an answer.
				if (checkedId > -1) {
					addWordEncountered();
					countOccured++;
					if (countOccured < (questionsPerMinute * numberOfMinutes)) {
						createQuiz();
					} else {
						Intent i = new Intent(getApplicationContext(),
								LDShowScore.class);
						countDownTimer.cancel();
						context = null;
						countDownTimer = null;
						i.putExtra("mins", String.valueOf(numberOfMinutes * questionsPerMinute));
						i.putExtra("minsTaken", timeTaken);
						startActivity(i);
						finish();
					}
				}
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The open question is scored before leaving, as it is when time runs out.
				addWordEncountered();	
				countDownTimer.cancel();
				countDownTimer = null;
				Intent i = new Intent(getApplicationContext(),
						LDShowScore.class);
				i.putExtra("mins", String.valueOf(numberOfMinutes * questionsPerMinute));
				i.putExtra("minsTaken", timeTaken);
				context = null;
				wordMeaningMap = null;
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Compares the checked option's text with value, the cut-down correct meaning. A right answer
	 * lowers the word's count, so a word at zero is no longer asked, and adds one to correct;
	 * anything else adds one to wrong. Each answer goes to the database at once.
	 */
	protected void addWordEncountered() {
		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		int selectedId = radiogroup.getCheckedRadioButtonId();
		// When nothing is checked the id is -1, so no view is found and the answer counts as
		// wrong.
		RadioButton selectedRadioButton = (RadioButton) findViewById(selectedId);
		if (selectedRadioButton != null
				&& selectedRadioButton.getText().toString().equals(value)) {
			wordsEncountered.put(randomWord, null);
			LDWordRecord record = wordMeaningMap.get(randomWord);
			record.setCount(record.getCount() - 1);
			record.setCorrect(record.getCorrect() + 1);
			LDDatabaseHandler dh = new LDDatabaseHandler(context);
			dh.updateWord(record);

		} else {
			LDWordRecord record = wordMeaningMap.get(randomWord);
			record.setWrong(record.getWrong() + 1);
			LDDatabaseHandler dh = new LDDatabaseHandler(context);
			dh.updateWord(record);
			if (selectedRadioButton == null) {
				// A single space marks an unanswered question, as distinct from null for a correct
				// one.
				wordsEncountered.put(randomWord, " ");
			} else {
				wordsEncountered.put(randomWord, selectedRadioButton.getText()
						.toString());
			}

		}

	}

	public static Map<String, String> getWordsEncountered() {
		return wordsEncountered;
	}

	public static void setWordsEncountered(Map<String, String> wordsEncountered) {
		LDTest.wordsEncountered = wordsEncountered;
	}

	/**
	 * Clears the selection, picks the next word and fills the five options; it ends the activity
	 * instead when every word has a count of zero.
	 */
	private void createQuiz() {
		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		radiogroup.clearCheck();
		Random generator = new Random();
		Set<String> ks = wordMeaningMap.keySet();
		Collection<LDWordRecord> ms = wordMeaningMap.values();
		String[] words = ks.toArray(new String[ks.size()]);
		// No word left to learn: a test under way ends with its score, as Submit does, and a new
		// one closes.
		boolean wordLeft = false;
		for (LDWordRecord record : ms) {
			if (record.getCount() != 0) {
				wordLeft = true;
			}
		}
		if (!wordLeft) {
			Toast.makeText(this, getString(R.string.allWordsLearnt), Toast.LENGTH_LONG).show();
			if (countOccured > 0) {
				Intent i = new Intent(getApplicationContext(), LDShowScore.class);
				i.putExtra("mins", String.valueOf(numberOfMinutes * questionsPerMinute));
				i.putExtra("minsTaken", timeTaken);
				startActivity(i);
			}
			finish();
			return;
		}
		randomWord = words[generator.nextInt(words.length)];
		// Only words with a count above zero are asked; one is left, as checked above.
		while (wordMeaningMap.get(randomWord).getCount() == 0) {
			randomWord = words[generator.nextInt(words.length)];
		}

		// Wrong options are drawn from all records, including words already learnt.
		LDWordRecord[] values = ms.toArray(new LDWordRecord[ms.size()]);
		// five distinct options: random meanings plus the correct one
		List<String> options = new ArrayList<String>(5);
		value = wordMeaningMap.get(randomWord).getMeaning().trim();
		if (value.indexOf(".") > 3) {
			// Cuts each meaning to the text ending three characters before its first period; a
			// period in the first four characters leaves the meaning whole.
			value = value.substring(0, value.indexOf(".") - 3);
		}
		// Each pass adds one random meaning if it is new, then the correct one if it is still
		// absent, so value is present from the first pass on; duplicates are skipped until five
		// distinct texts are held.
		while (options.size() < 5) {
			String randomValue = values[generator.nextInt(values.length)].getMeaning().trim();
			if(randomValue.indexOf(".") > 3) {
				randomValue = randomValue.substring(0, randomValue.indexOf(".") - 3);
			}
			if (!options.contains(randomValue)) {
				options.add(randomValue);
			}
			if (!options.contains(value)) {
				options.add(value);
			}
		}
		// Shuffled so the correct meaning lands on a random one of the five buttons.
		Collections.shuffle(options);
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
		speakOut(randomWord);
	}
	/** The timer ends with the screen, so a closed test shows no time up dialog */
	@Override
	public void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * The first back press asks for confirmation; Yes sets exiting and calls this method again,
	 * which then stops the timer and leaves, while No keeps the test running.
	 */
	public void onBackPressed() {
		if (exiting==false){
			class ExitDialog extends AlertDialog implements DialogInterface.OnClickListener {
				protected ExitDialog(Context context) {
					super (context);

					setTitle(getString(R.string.exit));
					setMessage(getString(R.string.areYouSureToExit));
					setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), this);
					setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), this);
				}

				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
					case BUTTON_NEGATIVE:
						exiting = false;
						dialog.dismiss();
						break;
					case BUTTON_POSITIVE:
						exiting = true;
						dialog.dismiss();
						LDTest.this.onBackPressed();
						break;
					}
				}
			}
			ExitDialog dialog=new ExitDialog(this);
			dialog.show();
		}
		else {
			if(countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			// Also makes a queued onFinish skip its dialog.
			context = null;
			super.onBackPressed();
		}
	}
}
