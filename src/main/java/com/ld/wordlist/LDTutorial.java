/*
 * Lists five help topics by their localized titles; tapping one opens LDBlankPage with that
 * topic's title and message passed as the "title" and "text" extras.
 */
package com.ld.wordlist;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LDTutorial extends ListActivity {
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		final String[] values = new String[] {
				getString(R.string.search),
				getString(R.string.practice),
				getString(R.string.test),
				getString(R.string.favorite),
				getString(R.string.more)
		};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, values);
		setListAdapter(adapter);
		ListView lv = getListView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				Intent i = new Intent(getApplicationContext(),
						LDBlankPage.class);
				
			// Matched by text, not position; anything that does not match the first four titles,
			// here only the last item, gets the "more" message.
			if(values[position].equals(getString(R.string.search))){
					i.putExtra("text", getString(R.string.searchMessage));
				}
				else if(values[position].equals(getString(R.string.practice))){
					i.putExtra("text", getString(R.string.practiceMessage));
				}
				else if(values[position].equals(getString(R.string.test))){
					i.putExtra("text", getString(R.string.testMessage));
				}
				else if(values[position].equals(getString(R.string.favorite))){
					i.putExtra("text", getString(R.string.favoriteMessage));
				}
				else {
					i.putExtra("text", getString(R.string.moreMessage));
				}
				i.putExtra("title",values[position]);
				startActivity(i);
			}
		});

	}

}
