package com.ld.wordlist.bilingual;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDSoundActivity;
import com.ld.wordlist.R;
import com.ld.wordlist.obj.LDWordRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class for displaying particular phrases.
 * The phrases are displayed as clickable text which
 * can be listened to in both languages.
 */
public class LDPhrasesText extends LDSoundActivity {
    private LayoutParams lparams;
    private LinearLayout ll;
	
    private Context context = this;
    
	 // Called when the activity is first created.
	 @Override
	   public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.display_text);
	     // Setting the activity title color.
	     setTitleColor(Color.BLUE);
	     ll=(LinearLayout)findViewById(R.id.ll);
	     lparams = new LayoutParams(LayoutParams.WRAP_CONTENT,
	    		  LayoutParams.WRAP_CONTENT);
	     // Header, then a blank line as a spacer before the phrase pairs.
	     addTextField(LDHelperActivity.clicktexttohear, Color.BLACK, 18, false, false);
	     addTextField("", Color.BLUE, 16, false, false);
	     
	     //Getting all the phrases.
	     List<LDWordRecord> words = getAllPhrases();
	 	 Iterator<LDWordRecord> li = words.iterator();
	 	 
	 	 //Loop through the phrases, word and meaning are shown as clickable text that is spoken out loud on click.
	 	 while(li.hasNext()){
	 		 LDWordRecord phrase = li.next();
	 		 
	 		// The word line is spoken in the second language and the meaning line in the first,
	 		// matching the isEnglish flag.
	 		addTextField(phrase.getWord(), Color.rgb(34, 139, 34), 17, true, true);
	 		addTextField(phrase.getMeaning(), Color.BLUE, 17, true, false);
	 		// Empty, non-clickable field that separates one phrase pair from the next.
	 		addTextField("", Color.BLUE, 17, false, false);
	 	 }
	 }
	 
	 /**
	  * Get all the phrases from the text file
	  * 
	  * @return list of the phrases
	  */
	 private List<LDWordRecord> getAllPhrases() {
			// Returns whatever was read before any failure, so a bad line or missing asset gives a
			// partial or empty list instead of an exception.
			List<LDWordRecord> phrasesList = new ArrayList<LDWordRecord>();
			
			String file = "Phrases.txt";
			BufferedReader in = null;
			String word, meaning;
			try {
				AssetManager am = context.getAssets();
				InputStream is = am.open(file);
				in = new BufferedReader(new InputStreamReader(is));

				String line;
				StringTokenizer st;
				while ((line = in.readLine()) != null) {
					// Each line must be "word_meaning"; a line with no underscore throws
					// NoSuchElementException, which ends reading at that line.
					st = new StringTokenizer(line, "_");
					// The leading tab indents the text on screen and is also part of what gets
					// spoken on click.
					word = "\t" + st.nextToken().trim();
					meaning = "\t" + st.nextToken().trim();
					LDWordRecord wordRecord = new LDWordRecord(word, meaning);
					phrasesList.add(wordRecord);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return phrasesList;
		}

	/**
	 * Every field shares lparams, so onCreate must set lparams and ll before the first call.
	 */
	private void addTextField(String text, int color, int size, final boolean clickable, final boolean isEnglish) {
		TextView tv = new TextView(this);
		tv.setLayoutParams(lparams);
		tv.setText(text);
		tv.setClickable(clickable);
		tv.setTextSize(size);
		tv.setTextColor(color);
		 if(clickable){
			 tv.setOnClickListener(new View.OnClickListener() {
			     public void onClick(View v) {
				      if(isEnglish)
				      speakSecondLang(((TextView)v).getText().toString());
				      else
				      speakFirstLang(((TextView)v).getText().toString());
			     }
			 });
		 }
		 ll.addView(tv);
	}
	
	@Override
	   public void onBackPressed() {
		   context=null;
		   super.onBackPressed();
	 } 
}
