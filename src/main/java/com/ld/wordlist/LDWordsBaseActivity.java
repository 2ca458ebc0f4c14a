package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDWordAdapter;
import com.ld.wordlist.obj.LDWordRecord;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base class for listing the word and meaning.
 */
public abstract class LDWordsBaseActivity extends LDSoundActivity {
	
	protected ListView listView1;
	protected LDWordRecord[] values = null;
	protected Context context = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findwordsactivity);
		setTitleColor(Color.BLUE);
		setupAds();
	}
	 
	/**
	 * Called when find button is clicked.
	 * 
	 * @param target the target class
	 */
	 public void findWords(Class target) {
		 EditText mEdit = (EditText)findViewById(R.id.edittext);
		 
		 //Getting the intent instance.
		 Intent intent = new Intent(getApplicationContext(), target);
	   		// An empty entry only shows the toast; the target activity is still started, with an
	   		// empty "word" extra.
	   		if(mEdit.getText().toString().trim().equals("")){
	   			CharSequence text = getString(R.string.noLettersEntered);
	   	        int duration = Toast.LENGTH_LONG;
	   	        Toast toast = Toast.makeText(this, text, duration);
	   	        toast.show();
	   		}
	   		intent.putExtra("word", mEdit.getText().toString().trim());
	   		startActivity(intent);
		}
	 
	/**
	  * Back button code for this activity.
	  */
	 @Override
	   public void onBackPressed() {
		   context=null;
		   super.onBackPressed();
	 } 
	 
	/**
	 * Method to create a list of the words, filtered by the word passed in the intent.
	 */
	protected void createList(List<LDWordRecord> reqdWords) {
		
		
		// An absent or blank "word" extra means no filtering, so every record in reqdWords is
		// listed.
		String wordPassed = getIntent().getStringExtra("word");
		
		if(reqdWords == null && values == null) {
			Log.e("LDWordsBaseActivity", "Words from database and values variable both null");
		} else {
			
			// No need to call filter if values not null
			if(values == null) {
				if(wordPassed != null && !wordPassed.trim().equals("")) {
				    Iterator<LDWordRecord> reqdWordsItr = reqdWords.iterator();
					while (reqdWordsItr.hasNext()) {
					    // Both sides are lowercased with Locale.US, whatever the chosen language.
					    if(!reqdWordsItr.next().getWord().toLowerCase(Locale.US).contains(wordPassed.toLowerCase(Locale.US))){
							// Records that do not match are removed from the caller's list in place,
							// so reqdWords must be a mutable list and is changed for the caller.
							reqdWordsItr.remove();
						}
					}
				}
				values = reqdWords.toArray(new LDWordRecord[reqdWords.size()]);
			}
			
			final LDWordAdapter adapter = new LDWordAdapter(this, R.layout.listview_item_row,
					values);
	
			listView1 = (ListView) findViewById(R.id.listView1);
	
			listView1.setAdapter(adapter);
	
			// An empty result still installs an empty adapter, then tells the user nothing
			// matched.
			if (values.length == 0) {
				CharSequence text = getString(R.string.noMatchFound);
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			}
	
			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, final long id) {
	
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
	
					if (position >= 0) {
						LDWordRecord ldWordRecord = (LDWordRecord) parent.getItemAtPosition(position);
						String meaning=ldWordRecord.getMeaning();
	
						// Uses the context field, which onBackPressed sets to null, so this must
						// only run while the activity is live.
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage(meaning).setPositiveButton(getString(R.string.ok),
								dialogClickListener).show();
	
						// The meaning, not the word, is spoken, through the reverse-direction
						// speech of the sound base class.
						speakOutReverse(meaning);
					}
				}
			});
			
			// Reset so the next createList call filters fresh records instead of reusing this
			// array.
			values = null;
		}
	}
}
