package com.ld.wordlist.bilingual;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture of a talking to the world topic, named by the "imageResource" extra, under
 * the "title" extra.
 */
public class LDTalkingWorldImg extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));

		ImageView image = new ImageView(this);
		// getIdentifier gives 0 when no drawable has that name.
		image.setImageResource(getResources().getIdentifier(
				getIntent().getStringExtra("imageResource"), "drawable", getPackageName()));
		// The image is the whole content view, with no layout file.
		setContentView(image);
	}
}
