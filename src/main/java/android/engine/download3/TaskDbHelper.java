/*
 * Creates and versions the SQLite table that TaskDao uses, building every SQL statement from
 * EncodedStrings constants.
 */
package android.engine.download3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.engine.strings.EncodedStrings;

class TaskDbHelper extends SQLiteOpenHelper {
	TaskDbHelper(Context context) {
		// Version 5: on a device holding an older version, SQLiteOpenHelper calls onUpgrade when
		// the database is first opened; a number lower than the stored one makes the default
		// onDowngrade throw.
		super(context, EncodedStrings.DB_NAME, null, 5);
	}

	public void onCreate(SQLiteDatabase db) {
		// The time of table creation is written into the created-time column's definition, so the
		// statement differs on each creation.
		long createdTime = System.currentTimeMillis();
		db.execSQL(EncodedStrings.SQL_CREATE+" " +EncodedStrings.SQL_TABLE+" "+EncodedStrings.TABLE_DOWNLOADS+" ("+EncodedStrings.COLUMN_ID+" "+EncodedStrings.TYPE_INTEGER+" "+EncodedStrings.ID_COLUMN_CONSTRAINT+" "+EncodedStrings.ID_COLUMN_OPTION+","+EncodedStrings.COLUMN_URL+" "+EncodedStrings.TYPE_TEXT+","+EncodedStrings.COLUMN_FILE_PATH+" "+EncodedStrings.TYPE_TEXT
					+","+EncodedStrings.COLUMN_DOWNLOADED_BYTES+" "+EncodedStrings.TYPE_INTEGER+","+EncodedStrings.COLUMN_TOTAL_BYTES+" "+EncodedStrings.TYPE_INTEGER+","+EncodedStrings.COLUMN_STATUS+" "+EncodedStrings.TYPE_INTEGER
					+","+EncodedStrings.COLUMN_ETAG+" "+EncodedStrings.TYPE_TEXT+","+EncodedStrings.COLUMN_HEADER_VALUE+" "+EncodedStrings.TYPE_TEXT+","+EncodedStrings.COLUMN_PRIORITY+" "+EncodedStrings.TYPE_INTEGER+","+EncodedStrings.COLUMN_EXTRA+" "+EncodedStrings.TYPE_TEXT
					+","+EncodedStrings.COLUMN_CREATED_TIME+" "+EncodedStrings.TYPE_TIME+" "+EncodedStrings.TIME_VALUE_PREFIX+" "+createdTime+EncodedStrings.TIME_VALUE_SUFFIX);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// After the upgrade statement on the downloads table, onCreate builds the table again, so
		// any version increase ends with the same schema.
		db.execSQL(EncodedStrings.SQL_UPGRADE+" "+EncodedStrings.SQL_TABLE+" "+EncodedStrings.SQL_UPGRADE_CONDITION+" "+EncodedStrings.SQL_UPGRADE_CONDITION_END+" "+EncodedStrings.TABLE_DOWNLOADS);
		onCreate(db);
	}
	
}
