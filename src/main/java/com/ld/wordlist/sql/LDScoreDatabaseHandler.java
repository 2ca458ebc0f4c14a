package com.ld.wordlist.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.obj.LDScoreRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SQLiteOpenHelper class to handle connections to the database and to carry out
 * basic operations on the same
 * 
 */
public class LDScoreDatabaseHandler extends SQLiteOpenHelper {

	

	Context context;

	// Scores table name
	private static final String TABLE_SCORE = "Scores";

	// Scores table column names
	private static final String KEY_ID = "id";
	private static final String KEY_CORRECT = "Correct";
	private static final String KEY_WRONG = "Wrong";
	private static final String KEY_SCORE = "Score";
	private static final String KEY_TOTAL = "Total";
	private static final String KEY_TIME = "Time";
	private static final String KEY_TIMETAKEN = "TimeTaken";

	public LDScoreDatabaseHandler(Context context) {
		super(context, LDHelperActivity.SCORE_DATABASE_NAME, null,
				LDHelperActivity.SCORE_DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All score columns are TEXT, so values come back as strings and sort as text.
		String CREATE_SCORES_TABLE = "CREATE TABLE " + TABLE_SCORE + "("
				+ KEY_ID + " INTEGER PRIMARY KEY, " + KEY_CORRECT
				+ " TEXT , " + KEY_WRONG + " TEXT, " + KEY_SCORE + " TEXT, "
				+ KEY_TOTAL + " TEXT," + KEY_TIME + " TEXT," + KEY_TIMETAKEN
				+ " TEXT" + " )";

		db.execSQL(CREATE_SCORES_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so all saved scores are lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);

		// Create tables again
		onCreate(db);

	}

	/**
	 * To add score of a particular game
	 * 
	 * @param scoreRecord
	 *            Score to be added
	 */
	public void addScore(LDScoreRecord scoreRecord) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		contentValues.put(KEY_CORRECT, scoreRecord.getCorrect());
		contentValues.put(KEY_WRONG, scoreRecord.getWrong());
		contentValues.put(KEY_SCORE, scoreRecord.getScore());
		contentValues.put(KEY_TOTAL, scoreRecord.getTotal());
		// The time is stored as a locale-formatted string, which deleteScore later uses as the
		// key.
		contentValues.put(KEY_TIME, new Date().toLocaleString());
		contentValues.put(KEY_TIMETAKEN, scoreRecord.getTimeTaken());

		db.insert(TABLE_SCORE, null, contentValues);
		db.close(); // Closing database connection
	}

	/**
	 * To get List of all scores
	 */
	public List<LDScoreRecord> getAllScores() {
		List<LDScoreRecord> scoreList = new ArrayList<LDScoreRecord>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TABLE_SCORE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				// Column 0 is the id and is skipped; the rest follow the creation order correct,
				// wrong, score, total, time, time taken.
				LDScoreRecord scoreRecord = new LDScoreRecord(cursor.getString(1),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5),
						cursor.getString(6));

				// Adding score to list
				scoreList.add(scoreRecord);
			} while (cursor.moveToNext());
		}
		db.close();
		cursor.close();
		// return score list
		return scoreList;
	}

	/**
	 * To delete the ScoreRecord saved at a specific time
	 * @param time time of the ScoreRecord to be deleted
	 */
	public void deleteScore(String time) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every score whose time string matches exactly, so two scores saved within the
		// same formatted second go together.
		db.delete(TABLE_SCORE, KEY_TIME + "=?", new String[] { time });
		db.close();
	
	}

}
