/*
 * Stores DownloadInfo records in SQLite through DatabaseHelper. Each method is synchronized, opens
 * the database, runs one query or write, and closes it again, so calls from different threads run
 * one at a time on this object. update and delete find their rows through
 * DOWNLOAD_SELECTION_URL_PATH, with the record's url and path as arguments. DownloadManager turns
 * tasks into DownloadInfo before writing and builds tasks from queryAll when it starts.
 */
package android.engine.download4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.engine.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

class DownloadStore {
	static final String DATABASE_NAME = EncodedStrings.DOWNLOAD_DATABASE_NAME;

	static final String TABLE_NAME = EncodedStrings.DOWNLOAD_DATABASE_NAME;

	/**
	 * Creating the helper opens nothing; each method opens the database itself through
	 * getReadableDatabase or getWritableDatabase.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * Reads only the rows that match DOWNLOAD_SELECTION_STATUS with the argument "4", and returns
	 * a new list that is empty when no row matches.
	 */
	@SuppressWarnings({"unchecked"})
	public synchronized List queryAll() {
		List result = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db.query(TABLE_NAME, null,
				EncodedStrings.DOWNLOAD_SELECTION_STATUS,
				new String[] { "4" }, null, null, null);
		while (cursor.moveToNext()) {
			DownloadInfo info = new DownloadInfo();
			// Each column is looked up by name on every row, so the order of columns in the table
			// does not matter.
			info.url = cursor.getString(cursor.getColumnIndex(DownloadInfo.COLUMN_URL));
			info.path = cursor.getString(cursor.getColumnIndex(DownloadInfo.COLUMN_PATH));
			info.downloaded = cursor.getLong(cursor.getColumnIndex(DownloadInfo.COLUMN_DOWNLOADED));
			info.totalSize = cursor.getLong(cursor.getColumnIndex(DownloadInfo.COLUMN_TOTAL));
			info.status = cursor.getInt(cursor.getColumnIndex(DownloadInfo.COLUMN_STATUS));
			info.etag = cursor.getString(cursor.getColumnIndex(DownloadInfo.COLUMN_ETAG));
			info.name = cursor.getString(cursor.getColumnIndex(DownloadInfo.COLUMN_NAME));
			info.flags = cursor.getInt(cursor.getColumnIndex(DownloadInfo.COLUMN_FLAGS));
			info.extra = cursor.getString(cursor.getColumnIndex(DownloadInfo.COLUMN_EXTRA));
			result.add(info);
		}
		// The cursor is closed before its database; the records are already copied into the list,
		// so nothing reads the cursor afterwards.
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * Insert a record into database
	 * 
	 * @param info
	 *            Input task info
	 */
	public synchronized void insert(DownloadInfo info) {
		// The new record is stored as one row with every field, including path, as given.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(DownloadInfo.COLUMN_URL, info.url);
		values.put(DownloadInfo.COLUMN_PATH, info.path);
		values.put(DownloadInfo.COLUMN_DOWNLOADED, info.downloaded);
		values.put(DownloadInfo.COLUMN_TOTAL, info.totalSize);
		values.put(DownloadInfo.COLUMN_STATUS, info.status);
		values.put(DownloadInfo.COLUMN_ETAG, info.etag);
		values.put(DownloadInfo.COLUMN_NAME, info.name);
		values.put(DownloadInfo.COLUMN_FLAGS, info.flags);
		values.put(DownloadInfo.COLUMN_EXTRA, info.extra);
		// No value is given for the id column; every other column comes from the record.
		db.insert(TABLE_NAME, null, values);

		db.close();
	}

	/**
	 * delete a DownloadInfo from DownloadStore
	 * 
	 * @param info
	 *            DownloadInfo to delete
	 */
	public synchronized void delete(DownloadInfo info) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Removes every row that matches this url and path. A record whose path differs, such as
		// "" for a task without a file, matches different rows.
		db.delete(TABLE_NAME, EncodedStrings.DOWNLOAD_SELECTION_URL_PATH,
				new String[] { info.url, info.path });
		db.close();
	}

	/**
	 * refresh a record in database
	 * 
	 * @param info
	 *            Input task info
	 */
	public synchronized void update(DownloadInfo info) {
		// All columns are rewritten, url and path too, in the rows that the old url and path
		// select; if no row matches, nothing changes.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(DownloadInfo.COLUMN_URL, info.url);
		values.put(DownloadInfo.COLUMN_PATH, info.path);
		values.put(DownloadInfo.COLUMN_DOWNLOADED, info.downloaded);
		values.put(DownloadInfo.COLUMN_TOTAL, info.totalSize);
		values.put(DownloadInfo.COLUMN_STATUS, info.status);
		values.put(DownloadInfo.COLUMN_ETAG, info.etag);
		values.put(DownloadInfo.COLUMN_NAME, info.name);
		values.put(DownloadInfo.COLUMN_FLAGS, info.flags);
		values.put(DownloadInfo.COLUMN_EXTRA, info.extra);
		db.update(TABLE_NAME, values, EncodedStrings.DOWNLOAD_SELECTION_URL_PATH, new String[] {
				info.url, info.path });

		db.close();
	}
	/**
	 * constructor with a application context
	 * 
	 * @param context
	 *            application context
	 */
	public DownloadStore(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

}
