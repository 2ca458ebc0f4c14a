package com.ld.wordlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the "text" extra under the "title" extra, as the help pages do.
 */
public class LDBlankPage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// display_text must hold the LinearLayout ll that the text is added to.
		setContentView(R.layout.display_text);
		setTitle(getIntent().getStringExtra("title"));

		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("text"));
		// Size in scaled pixels, the default unit.
		text.setTextSize(18);
		((LinearLayout) findViewById(R.id.ll)).addView(text);
	}
}
