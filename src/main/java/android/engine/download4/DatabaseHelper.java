/*
 * Creates and upgrades the SQLite database that DownloadStore uses, which holds a single table
 * whose columns are named by DownloadInfo's constants.
 */
package android.engine.download4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.engine.strings.EncodedStrings;

class DatabaseHelper extends SQLiteOpenHelper {
    
    DatabaseHelper(Context context) {
        // The schema version is 3 and no cursor factory is passed; opening a database saved under
        // any other version makes SQLiteOpenHelper call onUpgrade.
        super(context, DownloadStore.DATABASE_NAME, null, 3);
    }
    
    public void onCreate(SQLiteDatabase db) {
        
        // The statement is assembled from EncodedStrings pieces and DownloadInfo column names.
        // Only the id column gets SQL_ID_CONSTRAINT. The names must match the ones DownloadStore
        // reads and writes, or those lookups will not find their columns.
        final String SQL_CREATE_MAIN = EncodedStrings.SQL_CREATE_TABLE + " " + DownloadStore.TABLE_NAME + " ("
                + DownloadInfo.COLUMN_ID + " " + EncodedStrings.SQL_TYPE_INTEGER + " " + EncodedStrings.SQL_ID_CONSTRAINT + ","
                + DownloadInfo.COLUMN_URL + " " + EncodedStrings.SQL_TYPE_TEXT + ","
                + DownloadInfo.COLUMN_PATH + " " + EncodedStrings.SQL_TYPE_TEXT + ","
                + DownloadInfo.COLUMN_DOWNLOADED + " " + EncodedStrings.SQL_TYPE_INTEGER + ","
                + DownloadInfo.COLUMN_TOTAL + " " + EncodedStrings.SQL_TYPE_INTEGER + ","
                + DownloadInfo.COLUMN_STATUS + " " + EncodedStrings.SQL_TYPE_INTEGER + ","
                + DownloadInfo.COLUMN_ETAG + " " + EncodedStrings.SQL_TYPE_TEXT + ","
                + DownloadInfo.COLUMN_NAME + " " + EncodedStrings.SQL_TYPE_TEXT + ","
                + DownloadInfo.COLUMN_FLAGS + " " + EncodedStrings.SQL_TYPE_INTEGER + ","
                + DownloadInfo.COLUMN_EXTRA + " " + EncodedStrings.SQL_TYPE_TEXT
                + " );";

        db.execSQL(SQL_CREATE_MAIN);
    }
    
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both version numbers are ignored: the table is dropped and rebuilt empty, so every
        // stored download record is lost on a version change.
        db.execSQL(EncodedStrings.SQL_DROP_TABLE + " " + DownloadStore.TABLE_NAME);
        onCreate(db);
    }
}
