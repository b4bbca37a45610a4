package android.engine.core;

import android.content.Context;
import android.engine.cache.StorageUtils;

public class ContextHelper {
	private Context context;

	private static ContextHelper instance = null;

	private ContextHelper(Context context) {
		this.context = context;
	}
	public static synchronized ContextHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ContextHelper(context);
		}
		return instance;
	}
	public void syncData() {
		StorageUtils.syncData(context);
	}
}
