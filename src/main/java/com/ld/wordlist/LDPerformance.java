/*
 * Offers report filters and a reset of the practice history. Three buttons open LDReport with the
 * int extra "whatRecords" set to 0, 1 or 2, and the fourth asks for confirmation before wiping the
 * marks. The reset touches two stores in turn, the database through LDDatabaseHandler and the
 * in-memory word map held by LDHomePage, so later screens reading either see zero counts.
 */
package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

/**
 * This page will show report options
 * 
 * 
 */
public class LDPerformance extends LDBaseActivity {
	/**
	 * Set in onCreate; the dialog class in the clear handler reads this field for its database
	 * handler.
	 */
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.performance);

		setTitleColor(Color.BLUE);
		setupAds(true);
		context = this;

		// Find words above or below certain count of correct or wrong markings
		Button correct = (Button) findViewById(R.id.correct);
		Button wrong = (Button) findViewById(R.id.wrong);
		Button all = (Button) findViewById(R.id.all);
		Button clear = (Button) findViewById(R.id.clear);

		correct.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), LDReport.class);
				// LDReport reads 0 as words marked correct at least the configured number of
				// times, 1 as the same for wrong marks, and 2 (its default) as every word marked
				// at least once.
				i.putExtra("whatRecords", 0);
				startActivity(i);
			}
		});

		wrong.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), LDReport.class);
				i.putExtra("whatRecords", 1);
				startActivity(i);
			}
		});

		all.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), LDReport.class);
				i.putExtra("whatRecords", 2);
				startActivity(i);
			}
		});
		clear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// create Class
				class ClearDialog extends AlertDialog implements DialogInterface.OnClickListener {

					/**
					 * Both buttons point back to this dialog's own onClick, so one switch handles
					 * yes and no.
					 */
					protected ClearDialog(Context context) {
						super(context);
						setTitle(getString(R.string.clear_confirm_title));
						setMessage(getString(R.string.clear_confirm_desc));
						setButton(BUTTON_POSITIVE, getString(R.string.yes), this);
						setButton(BUTTON_NEGATIVE, getString(R.string.no), this);
					}

					// Create clickListener
					public void onClick(DialogInterface dialog, int whichButton) {
						switch (whichButton) {
						case DialogInterface.BUTTON_POSITIVE:
							// The database rows are cleared first, then each record in the shared
							// map is zeroed, so a report opened afterwards with filter 2 lists no
							// words without any reload.
							LDDatabaseHandler dh = new LDDatabaseHandler(context);
							dh.clearHistory();
							for (LDWordRecord wordRecord : LDHomePage.getwordMeaningTreeMap().values()) {
								wordRecord.setCorrect(0);
								wordRecord.setWrong(0);
							}
							dialog.dismiss();
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							dialog.dismiss();
							break;
						}
					}

				}

				// start the dialog
				new ClearDialog(context).show();

			}
		});
	}

}
