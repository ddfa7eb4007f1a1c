/*
 * Stores per-level unlocked and finished flags in a local SQLite database with a single levels
 * table keyed by level id. Level objects go in through addLevel or updateLevel and come back from
 * getLevel, which rebuilds them from the row. Booleans are written into TEXT columns and read back
 * by comparing to "1". Raising the database version drops the table, discarding saved progress.
 */
package ro.rentatia.chipmunkadventure.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ro.rentatia.chipmunkadventure.object.Level;

public class LevelsController extends SQLiteOpenHelper
{
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "chipmunkAdventure";

	// Table Names
	private static final String TABLE_LEVELS = "levels";

	// Common column names
	private static final String KEY_ID = "id";

	// LEVEL column names
	private static final String KEY_UNLOCKED = "unlocked";
	private static final String KEY_FINISHED = "finished";

	public LevelsController(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// create levels table
		db.execSQL("CREATE TABLE levels(id INTEGER PRIMARY KEY,unlocked TEXT,finished TEXT)");
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEVELS);

		// Create tables again
		onCreate(db);
	}

	public void addLevel(Level level)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// The id comes from the Level, not the database; inserting an existing id breaks the
		// primary key and insert returns -1 instead of throwing.
		values.put(KEY_ID, level.getLevelID());
		// A Boolean is stored as 1 or 0, which the TEXT column keeps as "1" or "0", the form
		// getLevel tests for.
		values.put(KEY_UNLOCKED, level.isUnlocked());
		values.put(KEY_FINISHED, level.isFinished());

		// insert row
		db.insert(TABLE_LEVELS, null, values);
		
		db.close();
	}
	
	/**
	 * Returns the number of rows changed, 0 when no row has that id, so it never creates a level.
	 */
	public int updateLevel(Level level)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_UNLOCKED, level.isUnlocked());
		values.put(KEY_FINISHED, level.isFinished());

		// updating row
		return db.update(TABLE_LEVELS, values, KEY_ID + " = ?", new String[] { String.valueOf(level.getLevelID()) });
	}

	public Level getLevel(int levelID)
	{		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query(TABLE_LEVELS,        
					new String[] {KEY_ID, KEY_UNLOCKED, KEY_FINISHED},
					KEY_ID + "=?",
					new String[] { String.valueOf(levelID)}, 
					null, null, null, null);
        
		if (c != null)
            c.moveToFirst();   

		if (c.getCount() > 0)
        {
        	boolean unlocked = "1".equals(c.getString(1));
        	boolean finished = "1".equals(c.getString(2));        	

        	// Columns are read by position in the projection above: id, unlocked, finished.
        	Level item = new Level(Integer.parseInt(c.getString(0)), unlocked, finished);
        	c.close();

        	return item;
        }	
		
		// No row for the id yields null, so callers must handle an unknown level.
		c.close();
		return null;
	}
}
