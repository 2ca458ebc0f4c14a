package com.ld.wordlist.bilingual;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ld.wordlist.LDBaseActivity;
import com.ld.wordlist.R;

/**
 * Class for listing the various phrases.
 */
public class LDPhrases extends LDBaseActivity {
	 
	  @Override
	    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	     // Each button on this layout opens one of the two phrase screens below.
	     setContentView(R.layout.phrases);
	     setTitleColor(Color.BLUE);
	 }
	  
	  /**
	   * Called when talking to the world button is clicked.
	   * 
	   * @param view the clicked view
	   */
	  public void talkingToWorld(View view){
	   		  // Opens the list of talking-to-the-world topics.
	   		  Intent i = new Intent(getApplicationContext(), LDTalkingToTheWorld.class);
	   		  startActivity(i);
	   	  }
	  
	  /**
	   * Called when phrases button is clicked.
	   * 
	   * @param view the clicked view
	   */
	  public void phrases(View view) {
	   		  // Opens the phrase text screen read from the asset file.
	   		  Intent i = new Intent(getApplicationContext(), LDPhrasesText.class);
	   		  startActivity(i);
	   	  }
}
