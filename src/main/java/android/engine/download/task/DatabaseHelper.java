package android.engine.download.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.engine.cache.StringConstants;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, StringConstants.stringConstant96, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String template = StringConstants.stringConstant124 +
				" " + StringConstants.stringConstant97 + StringConstants.stringConstant125 + 
				StringConstants.stringConstant99 + " " + StringConstants.stringConstant126 + 
				StringConstants.stringConstant100 + " " + StringConstants.stringConstant126 + 
				StringConstants.stringConstant98 + " " + StringConstants.stringConstant126 + 
				StringConstants.stringConstant101 + " " + StringConstants.stringConstant127 + "," + StringConstants.stringConstant102 + 
				" " + StringConstants.stringConstant127 + "," + StringConstants.stringConstant103 + 
				" " + StringConstants.stringConstant127 + ")";
		db.execSQL(template);
		
		template = StringConstants.stringConstant124 + " f" + StringConstants.stringConstant125 + 
		StringConstants.stringConstant99 + " " + StringConstants.stringConstant126 + 
		StringConstants.stringConstant100 + " " + StringConstants.stringConstant126 + 
		StringConstants.stringConstant98 + " " + StringConstants.stringConstant126 + 
		StringConstants.stringConstant101 + " " + StringConstants.stringConstant127 + "," + StringConstants.stringConstant102 + 
		" " + StringConstants.stringConstant127 + "," + StringConstants.stringConstant103 + " " + StringConstants.stringConstant127 + 
		")";
		db.execSQL(template);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(StringConstants.stringConstant128 + " " + StringConstants.stringConstant97);
		onCreate(db);
	}

}
