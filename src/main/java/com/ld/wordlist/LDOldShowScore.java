/*
 * Displays a past quiz result whose texts all arrive as string extras on the launching intent: the
 * correct and wrong lists, the counts for the score line and the time taken. Nothing is computed
 * or saved here, and the only action offered is the home button.
 */
package com.ld.wordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Shows a score that is passed in through the intent extras
 * 
 */
public class LDOldShowScore extends LDBaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showscore);

		setTitleColor(Color.BLUE);
		setupAds(true);
		getLayout().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		TextView score = (TextView) findViewById(R.id.score);
		TextView correcttv = (TextView) findViewById(R.id.correct);
		TextView wrongtv = (TextView) findViewById(R.id.wrong);
		TextView timeTaken = (TextView) findViewById(R.id.timeTaken);

		String correct = getIntent().getStringExtra("correct");
		String wrong = getIntent().getStringExtra("wrong");
		// The "score" extra is the count of correct answers, and "total" is the number of questions
		// filled into the same format string.
		String correctCount = getIntent().getStringExtra("score");
		String totalQuestions = getIntent().getStringExtra("total");
		String minsTakenString = getIntent().getStringExtra("timeTaken");
		timeTaken.setText(minsTakenString);

		// Correct answers are drawn in a dark green (red 34, green 139, blue 34) and wrong ones in
		// red, both at 18 sp.
		correcttv.setTextColor(Color.rgb(34, 139, 34));
		correcttv.setText(correct);
		correcttv.setTextSize(18);

		wrongtv.setTextColor(Color.RED);
		wrongtv.setText(wrong);
		wrongtv.setTextSize(18);

		score.setText(getString(R.string.youGotCorrect, correctCount, totalQuestions));
		Button buttontest = (Button) findViewById(R.id.buttonTest);
		ImageButton homepage = (ImageButton) findViewById(R.id.home_page);
		homepage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each press starts a new home page activity; this screen is not finished, so it
				// stays on the back stack.
				Intent i = new Intent(getApplicationContext(), LDHomePage.class);
				startActivity(i);
			}
		});
		// LDShowScore uses the same layout and wires this button to start a new test; GONE here
		// also frees the space it would take.
		buttontest.setVisibility(View.GONE);

	}

}
