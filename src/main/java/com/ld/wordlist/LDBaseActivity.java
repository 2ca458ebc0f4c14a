package com.ld.wordlist;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ld.wordlist.ads.LDAdBanner;

/**
 * Base of most screens: gives the root layout of the content view and puts the ad banner in it.
 */
public class LDBaseActivity extends Activity {

	/**
	 * The root LinearLayout of the content view, so setContentView must come first.
	 */
	public LinearLayout getLayout() {
		// Child 0 of the content frame is the root of the layout given to setContentView. The cast
		// fails if that root is not a LinearLayout.
		return (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Puts the banner at the bottom of the screen.
	 */
	public void setupAds() {
		setupAds(false);
	}

	/**
	 * Puts the banner at the top of the screen when atTop is true, otherwise at the bottom.
	 */
	public void setupAds(boolean atTop) {
		LinearLayout layout = getLayout();
		LDAdBanner banner = new LDAdBanner(this);
		if (atTop) {
			// Index 0 puts the banner above the views already there.
			layout.addView(banner, 0);
		} else {
			// Appended after every existing child.
			layout.addView(banner);
		}
	}
}
