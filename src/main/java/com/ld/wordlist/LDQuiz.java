/*
 * Serves as the quiz menu: it checks the input that two of the choices need and starts the
 * matching activity. The alphabetical quiz gets the typed letters as extra "word" and the timed
 * test gets the checked radio button's label as extra "mins", while the random quiz and the score
 * list start with no extras. A sound button reads and flips the sound setting kept through
 * LDSettingsValues, keeping its icon in step with it.
 */
package com.ld.wordlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ld.wordlist.obj.LDSettingsValues;

/**
 * This class is to launch Quiz Page and score of all tests
 * 
 * 
 */
public class LDQuiz extends LDBaseActivity {
	private ImageButton soundButton;
	/**
	 * Assigned at construction so the click handlers can use it for toasts and settings;
	 * onBackPressed sets it to null.
	 */
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		setTitleColor(Color.BLUE);
		setupAds();
		getLayout().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		Button alphabetic = (Button) findViewById(R.id.alphabetic);
		Button random = (Button) findViewById(R.id.random);
		Button test = (Button) findViewById(R.id.test);
		Button score = (Button) findViewById(R.id.allscore);

		alphabetic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText editTextMessage = (EditText) findViewById(R.id.editTextMessage1);
				// Rejects null, blank, or anything other than ASCII letters: "abc" passes, while
				// "ab1" or "a b" show the toast. The regex alone already fails empty and blank
				// text, and since it forbids spaces the untrimmed text passed on equals the
				// trimmed one.
				if (editTextMessage.getText() == null || editTextMessage.getText().toString().trim().equals("")
						|| !editTextMessage.getText().toString().matches("^[a-zA-Z]+$")) {
					CharSequence text = getString(R.string.selectAlphabet);
					int duration = Toast.LENGTH_LONG;
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				} else {
					Intent i = new Intent(getApplicationContext(), LDAlphabeticalQuiz.class);
					i.putExtra("word", editTextMessage.getText().toString());
					startActivity(i);
				}
			}

		});

		random.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), LDRandomQuiz.class);
				startActivity(i);
			}
		});

		test.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RadioGroup radiogroup = (RadioGroup) findViewById(R.id.mingroup);
				// getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById then
				// returns null, so the null test below covers the unchecked case.
				int selectedId = radiogroup.getCheckedRadioButtonId();
				RadioButton selectedRadioButton = (RadioButton) findViewById(selectedId);

				if (selectedRadioButton != null) {
					Intent i = new Intent(getApplicationContext(), LDTest.class);
					// The duration goes to LDTest as the button's visible label text, not as a
					// number.
					i.putExtra("mins", selectedRadioButton.getText().toString());
					startActivity(i);
				} else {
					CharSequence text = getString(R.string.selectDuration);
					int duration = Toast.LENGTH_LONG;
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				}

			}
		});

		score.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), LDViewScore.class);
				startActivity(i);
			}
		});

		// set the image according to what the current setting is
		soundButton = (ImageButton) findViewById(R.id.sound_button);

		// sound is enabled, so show the sound symbol
		if (new LDSettingsValues(context).isSoundEnabled()) {
			// The icon follows the stored setting each time the screen is created, not a value
			// held in the activity.
			soundButton.setImageResource(R.drawable.sound);
		}
		// otherwise show the disable logo
		else {
			soundButton.setImageResource(R.drawable.sounddisable);
		}

		// Disable or enable the sound when button is pressed
		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// toggle the value, so that next time it comes here, it works
				// in the reverse way
				boolean soundEnabled = new LDSettingsValues(context).isSoundEnabled();
				// The stored value is read fresh on every press, so icon and setting stay in step
				// however many times the button is tapped.
				if (soundEnabled) {
					soundButton.setImageResource(R.drawable.sounddisable);
					new LDSettingsValues(context).setSoundEnabled(false);
				} else {
					soundButton.setImageResource(R.drawable.sound);
					new LDSettingsValues(context).setSoundEnabled(true);
				}
			}
		});

	}

	/** When back button is pressed, set the context as null */
	@Override
	public void onBackPressed() {
		context = null;
		super.onBackPressed();
	}

}
