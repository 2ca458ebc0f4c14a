package com.ld.wordlist.sql;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDHomePage;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * SQLiteOpenHelper class to handle connections to the database and to carry out
 * basic operations on the same
 * 
 */
public class LDDatabaseHandler extends SQLiteOpenHelper {

	private Context context;

	private List<String> oldFavouriteWordList = null;

	// Words table name
	private static final String TABLE_WORDS = "word_Record";

	// Words table column names
	private static final String KEY_ID = "id";
	private static final String KEY_FAVOURITE = "Favourite";
	private static final String KEY_WORD = "Word";
	private static final String KEY_MEANING = "Meaning";
	private static final String KEY_COUNT = "Count";
	private static final String KEY_CORRECT = "Correct";
	private static final String KEY_WRONG = "Wrong";

	public LDDatabaseHandler(Context context) {
		// The database name and version come from LDHelperActivity; raising the version triggers
		// onUpgrade.
		super(context, LDHelperActivity.WORD_DATABASE_NAME, null,
				LDHelperActivity.WORD_DATABASE_VERSION);
		
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_WORDS_TABLE = "CREATE TABLE " + TABLE_WORDS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY, " + KEY_WORD + " TEXT , "
				+ KEY_MEANING + " TEXT, " + KEY_FAVOURITE + " INTEGER, "
				+ KEY_COUNT + " INTEGER," + KEY_CORRECT + " INTEGER, "
				+ KEY_WRONG + " INTEGER" + ")";

		db.execSQL(CREATE_WORDS_TABLE);

	}

	/**
	 * Runs the upgrade statements configured in LDHelperActivity
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// The configured statements run only when no source version is set or the installed
		// version matches it; otherwise the upgrade does nothing to the schema.
		String[] upgradeSQLs = LDHelperActivity.UPGRADE_SQL;
		// if upgradeSQLs!=null and it is required to upgrade to be executed (as specified in config)
		if ( upgradeSQLs != null && ( LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION ==  null
					|| (LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION != null && oldVersion == LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION ) ) )
		{
			for ( String upgradeSQL : upgradeSQLs){
				db.execSQL(upgradeSQL);
			}
			
		}
	}

	/**
	 * To add a new word represented by WordRecord to the database
	 * 
	 * @param wordRecord
	 *            to be added
	 */
	public void addWord(LDWordRecord wordRecord, SQLiteDatabase db) {
		// The passed db is ignored; the helper's own writable database is used, which inside
		// loadAllWords is the same one held in the transaction.
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();

		contentValues.put(KEY_FAVOURITE, wordRecord.getIsFavourite());
		contentValues.put(KEY_MEANING, wordRecord.getMeaning());
		contentValues.put(KEY_WORD, wordRecord.getWord());
		contentValues.put(KEY_COUNT, wordRecord.getCount());
		contentValues.put(KEY_CORRECT, wordRecord.getCorrect());
		contentValues.put(KEY_WRONG, wordRecord.getWrong());

		database.insert(TABLE_WORDS, null, contentValues);
	}

	/**
	 * To get information of a word corresponding to a specific word
	 * 
	 * @param word
	 *            word to be searched for
	 * @return corresponding wordRecord
	 */
	public LDWordRecord getWord(String word) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_WORDS, new String[] { KEY_WORD,
				KEY_MEANING, KEY_FAVOURITE, KEY_COUNT, KEY_CORRECT, KEY_WRONG },
				KEY_WORD + "=?", new String[] { word }, null,
				null, null, null);
		// An empty result leaves the cursor before the first row, so reading column 0 throws for
		// an unknown word.
		if (cursor != null)
			cursor.moveToFirst();

		// Constructor order is word, meaning, favourite, count, correct, wrong, matching the
		// queried columns.
		LDWordRecord wordRecord = new LDWordRecord(cursor.getString(0),
				cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
				cursor.getInt(4), cursor.getInt(5));

		db.close();
		cursor.close();

		return wordRecord;
	}

	/**
	 * To get information of all favourite words in the form of
	 * List&lt;WordRecord&gt;
	 * 
	 * @return favourite words list
	 */
	public List<LDWordRecord> getFavouriteWords() {
		List<LDWordRecord> wordList = new ArrayList<LDWordRecord>();

		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.query(TABLE_WORDS, new String[] { KEY_WORD,
				KEY_MEANING, KEY_FAVOURITE, KEY_COUNT, KEY_CORRECT, KEY_WRONG },
				KEY_FAVOURITE + " = ?", new String[] { String.valueOf(1) },
				null, null, KEY_WORD, null); // order alphabet wise

		if (cursor.moveToFirst()) {
			do {
				LDWordRecord wordRecord = new LDWordRecord(cursor.getString(0),
						cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
						cursor.getInt(4), cursor.getInt(5));

				// Adding word to list
				wordList.add(wordRecord);
			} while (cursor.moveToNext());
		}

		db.close();
		cursor.close();
		return wordList;
	}

	/**
	 * To get list of all words corresponding to all saved information in the database
	 * List&lt;WordRecord&gt;
	 * 
	 * @return list of words
	 */
	public List<LDWordRecord> getAllWords() {
		List<LDWordRecord> wordList = new ArrayList<LDWordRecord>();
		// Select all words, columns in the order the record constructor expects
		String selectQuery = "SELECT  Word , Meaning , Favourite , Count , Correct , Wrong FROM "
				+ TABLE_WORDS;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				LDWordRecord wordRecord = new LDWordRecord(cursor.getString(0),
						cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
						cursor.getInt(4), cursor.getInt(5));

				// Adding word to list
				wordList.add(wordRecord);
			} while (cursor.moveToNext());
		}
		db.close();
		cursor.close();

		return wordList;
	}
	

	/**
	 * Loads all words with a non-zero count into the word meaning map of the
	 * home page. If the table is empty, the words are first read from the
	 * assets and then loaded.
	 */
	public void loadAllWords() {
		String selectQuery = " SELECT  Word , Meaning , Favourite , Count , Correct , Wrong FROM "
				+ TABLE_WORDS;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// Only words with a non-zero count enter the home page map; an empty table is seeded from
		// assets first.
		if (cursor.moveToFirst()) {
			do {
				LDWordRecord wordRecord = new LDWordRecord(cursor.getString(0),
						cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
						cursor.getInt(4), cursor.getInt(5));
				if (wordRecord.getCount() != 0) {
					LDHomePage.getwordMeaningTreeMap()
							.put(wordRecord.getWord(), wordRecord);
				}

			} while (cursor.moveToNext());
		} else {
			// All asset inserts share one transaction, so a failure midway rolls them all back.
			db.beginTransaction();
			try {
				addAllWords(db);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				// The reload happens only when the seed added rows, so a seed that adds none
				// ends here with no words loaded.
				if (DatabaseUtils.queryNumEntries(db, TABLE_WORDS) > 0) {
					loadAllWords(); // After new words are updated, it retrieves all
									// words
				}
			}
		}

		db.close();
		cursor.close();
	}

	/**
	 * To update information of an existing word corresponding to more recent
	 * information
	 * 
	 * @param wordRecord
	 *            updated information of the word
	 */
	public void updateWord(LDWordRecord wordRecord) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_WORD, wordRecord.getWord());
		values.put(KEY_MEANING, wordRecord.getMeaning());
		values.put(KEY_FAVOURITE, wordRecord.getIsFavourite());
		values.put(KEY_COUNT, wordRecord.getCount());
		values.put(KEY_CORRECT, wordRecord.getCorrect());
		values.put(KEY_WRONG, wordRecord.getWrong());

		// updating row
		db.update(TABLE_WORDS, values, KEY_WORD + " = ?",
				new String[] { wordRecord.getWord() });

		db.close();
	}

	public void addAllWords(SQLiteDatabase db) {
		String line;
		StringTokenizer st;
		LDWordRecord wordRecord;
		AssetManager am;
		InputStream is = null;
		BufferedReader reader = null;

		String currentWord;

		try {
			am = context.getAssets();
			// The asset chosen depends on the stored language at the time of seeding.
			String file = "first.txt";
			LDSettingsValues settingsValues = new LDSettingsValues(context);
			if(settingsValues.isReverse()){ // reverse direction reads the second word file
				file = "second.txt";
			}
			is = am.open(file);
			reader = new BufferedReader(new InputStreamReader(is));

			// each line holds a word and its meaning separated by '_'
			while ((line = reader.readLine()) != null) {
				// Each line is word_meaning; a line without a meaning token throws and ends the
				// load at that point.
				st = new StringTokenizer(line, "_");
				currentWord = st.nextToken();
				if (oldFavouriteWordList == null)
				{
					// Seeded words start with count 3 and no correct or wrong answers.
					wordRecord = new LDWordRecord(currentWord,
							st.nextToken(), 0, 3, 0, 0);
				} else {
					// Words listed in oldFavouriteWordList are seeded as favourites; that list is
					// never set here, so it stays null.
					if (oldFavouriteWordList.contains(currentWord)) {
						wordRecord = new LDWordRecord(currentWord,
								st.nextToken(), 1, 3, 0, 0);
					} else {
						wordRecord = new LDWordRecord(currentWord,
								st.nextToken(), 0, 3, 0, 0);
					}
				}
				addWord(wordRecord, db);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// If the asset failed to open, reader is null and this close throws a
				// NullPointerException.
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void clearHistory(){
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Only the answer history is reset; favourites and counts are kept.
		String UPDATE_TABLE = "UPDATE "+TABLE_WORDS+" SET "+KEY_CORRECT+" = 0 , "+KEY_WRONG+
				" = 0" ;
			
		db.execSQL(UPDATE_TABLE);
		db.close();
	}

	public void clearWordList() {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Removes every word, so the next loadAllWords reseeds from assets.
		String DELETE_WORDS = " DELETE FROM "+TABLE_WORDS;
			
		db.execSQL(DELETE_WORDS);
		db.close();
	}

}
