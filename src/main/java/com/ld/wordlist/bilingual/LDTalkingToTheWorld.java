/*
 * Shows a list of topic titles. Tapping one opens LDTalkingWorldImg with the matching image
 * resource entry and the tapped title.
 */
package com.ld.wordlist.bilingual;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ld.wordlist.R;

public class LDTalkingToTheWorld extends ListActivity {
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// Setting the title of the activity.
		setTitle(this.getString(R.string.talkingtotheworld));
		
		Resources res = getResources();
		// values and displayValues are parallel arrays. The row at a given position maps to
		// values[position], so both must share the same order and values needs at least as many
		// entries as are displayed.
		final String[] values = res.getStringArray(R.array.talking_to_the_world);
		String[] displayValues = res.getStringArray(R.array.talking_to_the_world_display);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		        android.R.layout.simple_list_item_1, displayValues);
		setListAdapter(adapter);

		ListView list = getListView();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, final long id) {
				Intent i = new Intent(getApplicationContext(), LDTalkingWorldImg.class);
				// The cast relies on each simple_list_item_1 row being a single TextView.
				String title = ((TextView) view).getText().toString();
				// Send the title and image number to the image activity
				i.putExtra("imageResource", values[position]);
				i.putExtra("title", title);
				startActivity(i);
			}
		});
	}
}
