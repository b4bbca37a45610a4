/*
 * Stores download records in one SQLite table and reads them back, opening the database for each
 * call and closing it before returning. A row is addressed by its url and file path: delete and
 * update act on every row matching both, while insert adds a row even when an equal one exists,
 * which DownloadManager's constructor resolves on load. All methods lock this DAO, so calls from
 * different threads run one at a time.
 */
package android.engine.download3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.engine.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

class TaskDao {
	private TaskDbHelper dbHelper;
	
	public TaskDao(Context context) {
		dbHelper = new TaskDbHelper(context);
	}
	
	/**
	 * Returns every row in whatever order the query yields, since no ordering is given; an empty
	 * table gives an empty list.
	 */
	public synchronized List loadTasks() {
		List records = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cur = db.query(EncodedStrings.TABLE_DOWNLOADS, null, null, null, null, null, null);
		
		while(cur.moveToNext()) {
			TaskRecord rec = new TaskRecord();
			// Columns are looked up by name, so their order in the table does not matter.
			rec.url = cur.getString(cur.getColumnIndex(EncodedStrings.COLUMN_URL));
			rec.filePath = cur.getString(cur.getColumnIndex(EncodedStrings.COLUMN_FILE_PATH));
			// Byte counts are read as long, so sizes above Integer.MAX_VALUE survive a round trip.
			rec.downloadedBytes = cur.getLong(cur.getColumnIndex(EncodedStrings.COLUMN_DOWNLOADED_BYTES));
			rec.totalBytes = cur.getLong(cur.getColumnIndex(EncodedStrings.COLUMN_TOTAL_BYTES));
			rec.status = cur.getInt(cur.getColumnIndex(EncodedStrings.COLUMN_STATUS));
			rec.etag = cur.getString(cur.getColumnIndex(EncodedStrings.COLUMN_ETAG));
			rec.headerValue = cur.getString(cur.getColumnIndex(EncodedStrings.COLUMN_HEADER_VALUE));
			rec.priority = cur.getInt(cur.getColumnIndex(EncodedStrings.COLUMN_PRIORITY));
			rec.extra = cur.getString(cur.getColumnIndex(EncodedStrings.COLUMN_EXTRA));
			rec.createdTime = cur.getLong(cur.getColumnIndex(EncodedStrings.COLUMN_CREATED_TIME));
			records.add(rec);
		}
		
		cur.close();
		db.close();
		
		return records;
	}

	/**
	 * Every operation is serialized on this DAO instance, since each one closes the shared database.
	 */
	public synchronized void insertTask(TaskRecord rec) {
		// Each call adds a new row without checking for an existing url and path pair.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		cv.put(EncodedStrings.COLUMN_URL, rec.url);
		cv.put(EncodedStrings.COLUMN_FILE_PATH, rec.filePath);
		cv.put(EncodedStrings.COLUMN_DOWNLOADED_BYTES, rec.downloadedBytes);
		cv.put(EncodedStrings.COLUMN_TOTAL_BYTES, rec.totalBytes);
		cv.put(EncodedStrings.COLUMN_STATUS, rec.status);
		cv.put(EncodedStrings.COLUMN_ETAG, rec.etag);
		cv.put(EncodedStrings.COLUMN_HEADER_VALUE, rec.headerValue);
		cv.put(EncodedStrings.COLUMN_PRIORITY, rec.priority);
		cv.put(EncodedStrings.COLUMN_EXTRA, rec.extra);
		cv.put(EncodedStrings.COLUMN_CREATED_TIME, rec.createdTime);

		db.insert(EncodedStrings.TABLE_DOWNLOADS, null, cv);
		db.close();
	}
	
	public synchronized void deleteTask(TaskRecord rec) {
		// Removes all rows whose url and path both match, not just the first.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// 策略：url和文件路径都相同的记录才算相等
		db.delete(EncodedStrings.TABLE_DOWNLOADS, EncodedStrings.COLUMN_URL+" = ? and "+EncodedStrings.COLUMN_FILE_PATH_MATCH+" = ?", new String[]{rec.url, rec.filePath});
		db.close();
	}
	
	/**
	 * Rewrites every column of all matching rows; when no row matches, nothing is written and no
	 * row is added.
	 */
	public synchronized void updateTask(TaskRecord rec) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		cv.put(EncodedStrings.COLUMN_URL, rec.url);
		cv.put(EncodedStrings.COLUMN_FILE_PATH, rec.filePath);
		cv.put(EncodedStrings.COLUMN_DOWNLOADED_BYTES, rec.downloadedBytes);
		cv.put(EncodedStrings.COLUMN_TOTAL_BYTES, rec.totalBytes);
		cv.put(EncodedStrings.COLUMN_STATUS, rec.status);
		cv.put(EncodedStrings.COLUMN_ETAG, rec.etag);
		cv.put(EncodedStrings.COLUMN_HEADER_VALUE, rec.headerValue);
		cv.put(EncodedStrings.COLUMN_PRIORITY, rec.priority);
		cv.put(EncodedStrings.COLUMN_EXTRA, rec.extra);
		cv.put(EncodedStrings.COLUMN_CREATED_TIME, rec.createdTime);
		
		db.update(EncodedStrings.TABLE_DOWNLOADS, cv, EncodedStrings.COLUMN_URL+" = ? and "+EncodedStrings.COLUMN_FILE_PATH_MATCH+" = ?", new String[]{rec.url, rec.filePath});
		db.close();
	}
}
