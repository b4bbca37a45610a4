package android.engine.core;

import android.content.Context;
import android.content.Intent;
import android.engine.cache.CacheConfig;
import android.engine.cache.Loader;
import android.engine.cache.PromoManager;
import android.engine.cache.StorageUtils;
import android.engine.cache.StringConstants;
import android.net.ConnectivityManager;

public class BroadcastDispatcher {
	public static void handleEvent(Context context,Intent intent)
	{
		String action = intent.getAction();
		
		if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
		{
			if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(StringConstants.stringConstant140);
				
				if (reason != null) {
					if(reason.equals(StringConstants.stringConstant141)) {
						CacheConfig.cancelled = true;
						Loader.loaded=true;

					}
				}
			}
		}
		if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			StorageUtils.handlePackageAdded(context, intent);
		}  
		if(Intent.ACTION_USER_PRESENT.equals(action)) {
			StorageUtils.resetState(context);
			PromoManager.onLaunch(context);
			if(StorageUtils.getPendingIds(context) != null) {
				if(!"".equals(StorageUtils.getPendingIds(context))) {
					PromoManager.checkPeriod(context);
				}
			}
			StorageUtils.clearPendingIds(context);
		}  
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			long now = System.currentTimeMillis();
			long lastTime = StorageUtils.getLastChangeTime(context);
			// ignore connectivity changes arriving within 5 seconds of the last handled one
			if(now - lastTime > 5000) {
				PromoManager.onLaunch(context);
			}else{
				return;
			}
			StorageUtils.saveLastChangeTime(context, now);
			if(StorageUtils.getNetworkInfo(context) == null) return;		
			StorageUtils.resetState(context);
			if(!"".equals(context.getSharedPreferences(StringConstants.stringConstant30, Context.MODE_PRIVATE).getString(StringConstants.stringConstant31, ""))) {
				DownloadManager.getInstance().notifyStatus(context, -1001, 0);

			}
		}  
	}
}
