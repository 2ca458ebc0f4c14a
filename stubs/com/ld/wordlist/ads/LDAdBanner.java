/*
 * Stand-in for the ad network's banner view: the ad service is not rebuilt here. It is a plain box
 * that reads "Ad", so the screens keep the room that the banner takes.
 */
package com.ld.wordlist.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class LDAdBanner extends TextView {

	public LDAdBanner(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setPadding(0, 12, 0, 12);
	}
}
