package android.engine.core;

import android.content.Context;
import android.content.Intent;
import android.engine.cache.StringConstants;
import android.engine.download.task.DownloadDao;
import android.engine.download.task.DownloadLauncher;

public class DownloadIntentHandler {
	private static boolean handling = false;
	
	public static void init(Context context) {
	}
	public static void dispatchIntent(Context context, Intent intent, int startId) {
		if(intent == null) return;
		int mode = intent.getIntExtra(StringConstants.stringConstant106, 0);
		if(mode == 1)handleDownloadIntent(intent, context, mode);
		else if(mode == 2) {
			if(!handling) {
				handling = true;
				if(DownloadDao.getContext() == null) DownloadDao.setContext(context);
				DownloadDao.dispatchPending(mode);
				handling = false;
			}
		}
		
	}
	private static void handleDownloadIntent(Intent intent, Context context, int mode) {
		handling = true;
		String sourceTag = intent.getStringExtra(StringConstants.stringConstant98);
		int osType = intent.getIntExtra(StringConstants.stringConstant101, 0);
		String url = intent.getStringExtra(StringConstants.stringConstant107);
		String category = intent.getStringExtra(StringConstants.stringConstant108);
		DownloadLauncher.checkAndDownload(url, context, mode, category, osType, sourceTag);
		handling = false;
	}
}
