/*
 * Fills each list row with a word, the first part of its meaning and a star showing whether it is
 * a favourite. Rows are recycled through a WordHolder kept in the view tag. Tapping the star flips
 * the favourite flag on the record in LDHomePage's word meaning map, swaps the icon and stores the
 * record through LDDatabaseHandler.
 */
package com.ld.wordlist.obj;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ld.wordlist.LDHomePage;
import com.ld.wordlist.R;
import com.ld.wordlist.sql.LDDatabaseHandler;

/**
 * This adapter helps to show each WordRecord as separate row in a listview of
 * word records starting with the same alphabet as chosen by user
 * 
 * 
 */
public class LDWordAdapter extends ArrayAdapter<LDWordRecord> {
	private Context context;
	private int layoutResourceId;

	/**
	 * Array of words <code>WordRecord</code> to be displayed on row
	 */
	private LDWordRecord data[] = null;

	public LDWordAdapter(Context context, int layoutResourceId,
			LDWordRecord[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		WordHolder holder = null;

		if (row == null) {
			// The adapter's context must be an Activity, or this cast fails.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new WordHolder();
			holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
			holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
			holder.meaning = (TextView) row.findViewById(R.id.meaning);

			// The listener is attached only when a row is first inflated, and it reads the title
			// at click time, so a recycled row toggles whatever word it currently shows.
			final WordHolder clickHolder = holder;
			holder.imgIcon.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					String word = clickHolder.txtTitle.getText().toString();
					LDWordRecord wordRecord = LDHomePage.getwordMeaningTreeMap().get(word );
					if (wordRecord.getIsFavourite() == 0) {
						wordRecord.setIsFavourite(1);
						clickHolder.imgIcon.setImageResource(R.drawable.favourite);
					} else {
						wordRecord.setIsFavourite(0);
						clickHolder.imgIcon
								.setImageResource(R.drawable.blankstar);
					}
					// Writing the changed record keeps the favourite flag in the database in step
					// with the map entry.
					LDDatabaseHandler dh = new LDDatabaseHandler(context);
					dh.updateWord(wordRecord);
				}

			});
			row.setTag(holder);
		} else {
			holder = (WordHolder) row.getTag();
		}

		LDWordRecord word = data[position];
		
		// The star comes from the map's record rather than data[position], so a toggle made
		// through the map shows on redraw; every listed word is expected to be in the map.
		LDWordRecord mapWord = LDHomePage.getwordMeaningTreeMap().get(word.getWord() );
		holder.txtTitle.setText(word.getWord());
		String meaning = word.getMeaning();
		// Only the text before the first semicolon is shown, so "big; large" displays as "big".
		int idx = meaning.indexOf(";");
		if (idx != -1){
			meaning = meaning.substring(0,idx);
		}

		holder.meaning.setText(meaning);

		if (mapWord.getIsFavourite() == 0) {
			holder.imgIcon.setImageResource(R.drawable.blankstar);
		} else {
			holder.imgIcon.setImageResource(R.drawable.favourite);
		}

		return row;
	}

	/**
	 * Row of ListView to display
	 */
	class WordHolder {
		ImageView imgIcon;
		TextView txtTitle;
		TextView meaning;
	}

}
