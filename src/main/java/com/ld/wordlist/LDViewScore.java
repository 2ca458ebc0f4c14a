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

/**
 * Lists saved scores, newest first, with each row opening its details and a delete button removing
 * it.
 */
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

		TextView TextView01 = (TextView) findViewById(R.id.textView01);
		SpannableString content = new SpannableString(TextView01.getText());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		TextView01.setText(content);
		
		TextView Score = (TextView) findViewById(R.id.score);
		SpannableString content1 = new SpannableString(Score.getText());
		content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
		Score.setText(content1);
		
		LDScoreDatabaseHandler sdb = new LDScoreDatabaseHandler(context);
		List<LDScoreRecord> scoreRecords = sdb.getAllScores();
		table = (TableLayout) findViewById(R.id.TableLayout01);
		// Starting the iterator at the end walks the stored list backwards so the latest score is
		// on top.
		ListIterator<LDScoreRecord> li = scoreRecords.listIterator(scoreRecords
				.size());
		int tag = 0;
		while (li.hasPrevious()) {
			final LDScoreRecord score = li.previous();
			TableRow tableRow = new TableRow(this);
			TextView t = new TextView(this);
			t.setText(score.getTime());
			t.setTextColor(Color.BLACK);

			TextView s = new TextView(this);
			s.setText(String.valueOf(score.getScore() + "/" + score.getTotal()));
			s.setTextColor(Color.BLACK);

			ImageButton c = new ImageButton(this);
			c.setImageResource(R.drawable.delete);
			c.setLayoutParams(new TableRow.LayoutParams(40, 40));

			tableRow.addView(t);
			tableRow.addView(s);
			tableRow.addView(c);

			tableRow.setTag(++tag);
			TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT, c.getHeight());
			table.addView(tableRow, tableRowParams);
			final LDScoreRecord curScore = score;
			tableRow.setClickable(true);
			tableRow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),
							LDOldShowScore.class);
					i.putExtra("correct", curScore.getCorrect());
					i.putExtra("wrong", curScore.getWrong());
					i.putExtra("score", curScore.getScore());
					i.putExtra("total", curScore.getTotal());
					i.putExtra("timeTaken", curScore.getTimeTaken());
					startActivity(i);
				}
			});
			c.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Scores are deleted by their time string, so two scores with the same time go
					// together.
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
