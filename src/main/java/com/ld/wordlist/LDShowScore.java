/*
 * Scores a finished timed test from LDTest's static map of words encountered, shows the results,
 * saves them through LDScoreDatabaseHandler and may play a chime. A null value in that map counts
 * as a correct answer; any other value is the wrong answer the user picked, shown beside the real
 * meaning from LDHomePage's word map. The map must be filled before this activity starts, and it
 * is cleared only when this activity finishes.
 */
package com.ld.wordlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDScoreRecord;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDScoreDatabaseHandler;

import java.util.Map;
import java.util.Set;

/**
 * This class will show the score to the user
 * 
 * 
 */
public class LDShowScore extends LDBaseActivity {
	/**
	 * Assigned at construction and used for the score database handler, the toast and the settings
	 * read.
	 */
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showscore);

		setTitleColor(Color.BLUE);
		setupAds(true);
		getLayout().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		// The extra named "mins" fills the total slot of the score line and is saved as the
		// record's total; "minsTaken" is shown and saved as given.
		String totalQuestions = getIntent().getStringExtra("mins");
		String minsTakenString = getIntent().getStringExtra("minsTaken");
		Map<String, LDWordRecord> wordMeaningMap = LDHomePage.getwordMeaningTreeMap();
		Map<String, String> wordsEncountered = LDTest.getWordsEncountered();
		Set<String> keys = wordsEncountered.keySet();
		int correctCount = 0;
		StringBuilder wrong = new StringBuilder(getString(R.string.wordsMarkedIncorrect));
		StringBuilder correct = new StringBuilder(getString(R.string.wordsMarkedCorrect));
		String actual;
		// With {"apt"=null, "bold"="timid"}, apt joins the correct list and the count becomes 1,
		// while bold adds its wrong pick "timid" and its real meaning to the wrong list. A wrongly
		// answered word must be a key of the home page map, since its meaning is looked up there.
		for (String key : keys) {
			if (wordsEncountered.get(key) == null) {
				correct.append(key + "\n");
				correctCount++;
			} else {
				actual = wordMeaningMap.get(key).getMeaning();
				wrong.append(key + "\n" + getString(R.string.answerYouMarkedWrong, wordsEncountered.get(key))
						+ getString(R.string.correctAnswer, actual));
			}
		}
		correct.append("\n");
		wrong.append("\n");
		String correctFinal = Integer.toString(correctCount);
		TextView score = (TextView) findViewById(R.id.score);
		TextView correcttv = (TextView) findViewById(R.id.correct);
		TextView wrongtv = (TextView) findViewById(R.id.wrong);
		TextView timeTaken = (TextView) findViewById(R.id.timeTaken);
		timeTaken.setText(minsTakenString);
		// The score line gets the int count, while the saved record below gets its string form.
		score.setText(getString(R.string.youGotCorrect, correctCount, totalQuestions));
		correcttv.setTextColor(Color.rgb(34, 139, 34));
		correcttv.setTextSize(18);
		correcttv.setText(correct);
		wrongtv.setTextColor(Color.RED);
		wrongtv.setText(wrong);
		wrongtv.setTextSize(18);

		Button buttontest = (Button) findViewById(R.id.buttonTest);
		ImageButton homepage = (ImageButton) findViewById(R.id.home_page);

		// save the score to database
		LDScoreDatabaseHandler sdb = new LDScoreDatabaseHandler(context);
		LDScoreRecord scoreRecord = new LDScoreRecord();
		// The record keeps the same texts shown on screen, headings and trailing newline included,
		// rather than lists of words.
		scoreRecord.setCorrect(correct.toString());
		scoreRecord.setTotal(totalQuestions);
		scoreRecord.setScore(correctFinal);
		scoreRecord.setWrong(wrong.toString());
		scoreRecord.setTimeTaken(minsTakenString);
		// A screen made again, as on turning, shows the score without saving it twice
		if (savedInstanceState == null) {
			sdb.addScore(scoreRecord);
		}
		String message = getString(R.string.scoreIsSaved);
		int duration = Toast.LENGTH_SHORT;
		Toast.makeText(context, message, duration).show();

		if (new LDSettingsValues(context).isSoundEnabled()) {
			// The player releases itself once the chime has played
			MediaPlayer chimes = MediaPlayer.create(getApplicationContext(), R.raw.chimes);
			chimes.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			chimes.start();
		}
		buttontest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts a new test without a "mins" extra.
				Intent i = new Intent(getApplicationContext(), LDTest.class);
				startActivity(i);
			}
		});
		homepage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens a new home page activity; this screen is not finished here, so its
				// onDestroy cleanup waits until it is.
				Intent i = new Intent(getApplicationContext(), LDHomePage.class);
				startActivity(i);
			}
		});

	}

	@Override
	public void onDestroy() {
		// we don't need the data hereon, clean up, so no mistake by other
		// classes; a screen made again, as on turning, still reads it
		if (isFinishing()) {
			LDTest.setWordsEncountered(null);
		}
		super.onDestroy();
	}

	/** When back button is pressed, set the context as null */
	@Override
	public void onBackPressed() {
		context = null;
		super.onBackPressed();
	}

}
