/*
 * Wraps a private SQLite database named score that holds one localScore table of auto-numbered
 * rows, each with an integer score. The constructor opens or creates the database and the table.
 * The other methods insert, list by score, update and delete rows through that one handle, which
 * stays open until close.
 */
package mig.app.gucdxjqw;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBHandler {
	/**
	 * _Id here and _id in the table name the same column, because SQLite column names are
	 * case-insensitive.
	 */
	String _Id_key = "_Id";
	String score_key = "score";
	long updated_row_id;
	Context ctx;
	private SQLiteDatabase db = null;
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "score";
	private static final String tableNameEasy = "localScore";

	private final String CREATE_TABLE_EASY = "create table localScore(_id integer primary key autoincrement, score integer);";	
	public DBHandler(Context ctx) {


		this.ctx = ctx;
		try {
			// Creating the table only when it is missing keeps existing scores across launches.
			// On a failure an empty in-memory table stands in, so the screens work but keep nothing.
			db = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			if (isTableExit("localScore") == false) {
				db.execSQL(CREATE_TABLE_EASY);
			}
		} catch (Exception e) {
			e.printStackTrace();
			db = SQLiteDatabase.create(null);
			db.execSQL(CREATE_TABLE_EASY);
		}

	}

	/**
	 * Reopens the database and replaces db with the new handle. Returns true when a handle came
	 * back and false when opening throws.
	 */
	public boolean dbExists() {
		boolean check = false;
		try {
			db = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			if (db == null) {
				System.out.println("Database not exists");
			} else {
				System.out.println("Database already exists");
				check = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return check;
	}

	/**
	 * Probes by querying the whole table. A query on a missing table throws, and the catch turns
	 * that into false.
	 */
	public boolean isTableExit(String tableName) {
		Cursor cur = null;
		boolean isTableExit = false;
		try {
			cur = db.query(tableName, null, null, null, null, null, null);
			if (cur != null) {
				cur.close();
				isTableExit = true;
			} else {
				cur.close();
				isTableExit = false;
			}
		} catch (Exception e) {
			if (cur != null) {
				cur.close();
			}
			isTableExit = false;
		}
		return isTableExit;
	}

	public void close() {
		db.close();
	}

	/**
	 * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does.
	 */
	public long insertScore(long score) {		
		ContentValues initialValues = new ContentValues();
		initialValues.put(score_key, score);
		return db.insert("localScore", null, initialValues);
	}

	/**
	 * The row id goes into the where clause as a number, so a rowid of 5 deletes the row where
	 * _id=5.
	 */
	public void deleteDetail(String tablename,long rowid) {
		System.out.println("delete detail method called in data base for rowid  " +rowid);
		db.delete(tablename, "_id" + "=" + rowid, null);
	}

	/**
	 * The table name is placed into the SQL text as given, so it must be a plain table name.
	 */
	public void deleteAllDetails(String tablename) {
		db.execSQL("delete from "+tablename); 
	}

	/**
	 * Holds the cursor from the last fetchAllScoreDetails call. If a later query throws, this
	 * earlier cursor, or null, is what gets returned.
	 */
	Cursor cur;

	/**
	 * Rows come back highest score first, which GameOverActivity relies on to find the lowest
	 * score on the last row. Callers must close the cursor.
	 */
	public Cursor fetchAllScoreDetails() {
		try {
			cur = db.query("localScore", new String[] { _Id_key,

					score_key  }, null, null, null, null,score_key+" DESC");

		} catch (SQLException e) {
			Log.e("Exception on query", e.toString());
		}
		return cur;
	}

	/**
	 * Writes the score and sets the id column to the same id. Returns the number of rows changed,
	 * which is 0 when no row has that id.
	 */
	public long updateScoreDetail(long _Id,long score) {
		ContentValues args = new ContentValues();			

		args.put(_Id_key, _Id);
		args.put(score_key, score);			
		long updatedRows = db.update("localScore", args, "_id" + "=" + _Id, null);
		System.out.println("data is updated rowId = "+_Id);
		return updatedRows;
		
	}

	public class Detail {

		public long _Id;
		public String score;

	}

}
