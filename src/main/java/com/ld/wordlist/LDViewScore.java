/*
 * Shows saved test scores in a table with one row per record, listed in reverse of the order the
 * score database returns them. Each row shows the score's time, its score over total and a delete
 * button. Tapping a row opens LDOldShowScore with that record's details, and the delete button
 * removes the record from the database and its row from the table.
 */
package com.ld.wordlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDScoreRecord;
import com.ld.wordlist.sql.LDScoreDatabaseHandler;

import java.util.List;
import java.util.ListIterator;

public class LDViewScore extends LDBaseActivity {
	private TableLayout table;
	private Toast toast;
	private Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablelayout);
		setTitleColor(Color.BLUE);
		setupAds();

		TextView dateHeader = (TextView) findViewById(R.id.textView01);
		// Underlines the header text already set in the layout, across its full length.
		SpannableString dateContent = new SpannableString(dateHeader.getText());
		dateContent.setSpan(new UnderlineSpan(), 0, dateContent.length(), 0);
		dateHeader.setText(dateContent);
		
		TextView scoreHeader = (TextView) findViewById(R.id.score);
		SpannableString scoreContent = new SpannableString(scoreHeader.getText());
		scoreContent.setSpan(new UnderlineSpan(), 0, scoreContent.length(), 0);
		scoreHeader.setText(scoreContent);
		
		LDScoreDatabaseHandler sdb = new LDScoreDatabaseHandler(context);
		List<LDScoreRecord> scoreRecords = sdb.getAllScores();
		table = (TableLayout) findViewById(R.id.TableLayout01);
		// Starting the iterator at size and walking backwards lists the records in reverse of the
		// order getAllScores returns.
		ListIterator<LDScoreRecord> li = scoreRecords.listIterator(scoreRecords
				.size());
		int tag = 0;
		while (li.hasPrevious()) {
			final LDScoreRecord score = li.previous();
			TableRow tableRow = new TableRow(this);
			TextView timeText = new TextView(this);
			timeText.setText(score.getTime());
			timeText.setTextColor(Color.BLACK);

			TextView scoreText = new TextView(this);
			scoreText.setText(score.getScore() + "/" + score.getTotal());
			scoreText.setTextColor(Color.BLACK);

			ImageButton deleteButton = new ImageButton(this);
			deleteButton.setImageResource(R.drawable.delete);
			deleteButton.setLayoutParams(new TableRow.LayoutParams(40, 40));

			tableRow.addView(timeText);
			tableRow.addView(scoreText);
			tableRow.addView(deleteButton);

			// Rows are tagged 1, 2, 3 and so on in display order.
			tableRow.setTag(++tag);
			TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT, deleteButton.getHeight());
			table.addView(tableRow, tableRowParams);
			tableRow.setClickable(true);
			tableRow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),
							LDOldShowScore.class);
					// score is final in each loop pass, so each row's listener sends its own
					// record.
					i.putExtra("correct", score.getCorrect());
					i.putExtra("wrong", score.getWrong());
					i.putExtra("score", score.getScore());
					i.putExtra("total", score.getTotal());
					i.putExtra("timeTaken", score.getTimeTaken());
					startActivity(i);
				}
			});
			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The database record is deleted by its time text, and the button's parent,
					// its row, is then removed from the table.
					String time = score.getTime();
					LDScoreDatabaseHandler sdh = new LDScoreDatabaseHandler(
							context);
					sdh.deleteScore(time);
					table.removeView((View) v.getParent());
					String message = getString(R.string.scoreDeleted);
					int duration = Toast.LENGTH_SHORT;
					// A text toast has no view to ask whether it is on screen, so the one still
					// shown is cancelled first, and rapid deletes do not stack messages.
					if (toast != null) {
						toast.cancel();
					}
					toast = Toast.makeText(context, message, duration);
					toast.show();
				}
			});
		}
	}

	public void onBackPressed() {
		context = null;
		super.onBackPressed();
	}
  
}
