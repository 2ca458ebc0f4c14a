/*
 * Chooses the app's display language before the home page opens. When the app is not bilingual it
 * forwards straight to LDHomePage. Otherwise it builds the two locales from LDHelperActivity
 * constants. If a language is already saved in settings, it applies that language and forwards. If
 * not, it waits for one of the two buttons. updateLocale stores the choice, makes it the default
 * locale and updates the resource configuration. The back button only shows a toast and does not
 * call super, so it never leaves this screen.
 */
package com.ld.wordlist.bilingual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDHomePage;
import com.ld.wordlist.R;
import com.ld.wordlist.obj.LDSettingsValues;

import java.util.Locale;

public class LDSelectLanguage extends Activity {
	
	private Locale firstLocale;
	private Locale secondLocale;
	private Context context;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        
        // In the non-bilingual case the locales and context fields are left unset, and
        // updateLocale is never reached.
        if(!LDHelperActivity.isBilingual) {
        	Intent i = new Intent(getApplicationContext(), LDHomePage.class);
			startActivity(i);
        } else {
        	firstLocale = new Locale(LDHelperActivity.FIRST_LANG, LDHelperActivity.FIRST_LANG_REGION);
    		secondLocale = new Locale(LDHelperActivity.SECOND_LANG, LDHelperActivity.SECOND_LANG_REGION);
    		
    		// The application context is what updateLocale hands to LDSettingsValues, so it must
    		// be assigned before any updateLocale call.
    		context = this.getApplicationContext();
    		
    		// Setting the activity title color.
    		this.setTitleColor(Color.BLUE);
        	
            LDSettingsValues settingsValues = new LDSettingsValues(context);
    		String lang = settingsValues.getLanguage();
    		
    		if(lang != null) {
    			// Saved values are compared with Locale.toString(), the same form updateLocale
    			// stores. Any saved value that does not equal the first locale's string selects
    			// the second locale.
    			if(lang.equals(firstLocale.toString()))
    				 updateLocale(firstLocale);
    			else
    				updateLocale(secondLocale);
    			
    			Intent i = new Intent(getApplicationContext(), LDHomePage.class);
    			startActivity(i);
    		} else {
    			// The buttons are wired only when no language has been saved yet. Each click
    			// applies its own locale and then opens the home page.
    			Button firstLang = (Button)findViewById(R.id.firstLang);
    	        Button secondLang = (Button)findViewById(R.id.secondLang);
    	        
    	        //Listen to the button click.
    	        firstLang.setOnClickListener(new View.OnClickListener() {
    	            public void onClick(View v) {
    	            	updateLocale(firstLocale);
    	            	Intent i = new Intent(getApplicationContext(), LDHomePage.class);
	        			startActivity(i);
    	            }
    	        });
    	        
    	        secondLang.setOnClickListener(new View.OnClickListener() {
    	            public void onClick(View v) {
    	            	updateLocale(secondLocale);
    	            	Intent i = new Intent(getApplicationContext(), LDHomePage.class);
	        			startActivity(i);
    	            }
    	        });
    		}
        }
    }
	
	/**
	  * Back button code for this activity.
	  */
	 @Override
	   public void onBackPressed() {
		 // Show the toast that no language selected.
		 Toast.makeText(this, LDHelperActivity.NO_LANG_SELECTED, Toast.LENGTH_SHORT).show();
	}
	/**
	 * For setting the locale of the application.
	 * 
	 * @param locale language locale of the application.
	 */
	private void updateLocale(Locale locale) {
        // Setting the locale as the default locale.
    	if(locale != null){
    	// Saving before applying means that on the next launch the saved-language branch is taken
    	// and the buttons are skipped.
    	new LDSettingsValues(context).setLanguage(locale.toString());
        Locale.setDefault(locale);
    	Configuration config = new Configuration();
        config.locale = locale;
        // Updating the base context's resources makes later resource lookups in this process use
        // the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    	}
    }
}
