package android.engine.download.task;

import android.content.Context;
import android.content.Intent;
import android.engine.core.DownloadManager;
import android.engine.core.DownloadService;
import android.engine.core.NetworkUtils;
import android.engine.cache.CacheConfig;
import android.engine.cache.InstalledApps;
import android.engine.cache.StorageUtils;
import android.engine.cache.StringConstants;
import android.engine.sdk.model.AppInfo;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadLauncher   {
	public static Map progressMap = new HashMap();
	public static void startFetch(Context context, int category) {
		if(DownloadDao.getContext() == null) DownloadDao.setContext(context);
		DownloadDao.dispatchPending(category);
	}
	private void launchApp(Context context,String packageName) {
		Intent launch=new Intent();
	
		launch=context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(launch);

	}
	public static void startDownload(Context context,String url,int osType,String iconId,String appId)
	{
		
		try {
		if(StorageUtils.getNetworkInfo(context)==null){
			StorageUtils.showNoNetwork(context);
			return;
		}
		if(CacheConfig.percentViews.get(url)!=null){
		((TextView) CacheConfig.percentViews.get(url)).setVisibility(View.VISIBLE);
		((TextView) CacheConfig.titleViews.get(url)).setVisibility(View.GONE);
		((ProgressBar) CacheConfig.progressBars.get(url)).setVisibility(View.VISIBLE);
		}
		DownloadManager.getInstance().notifyStatus(context, osType, 1);
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra(StringConstants.stringConstant101, osType);
		intent.putExtra(StringConstants.stringConstant98, iconId);
		intent.putExtra(StringConstants.stringConstant106, 1);
		intent.putExtra(StringConstants.stringConstant107, url);
		intent.putExtra(StringConstants.stringConstant108, appId);
		context.startService(intent);
		}catch(Exception e) {
			
		}
	}
	public static void updateProgress(Message msg){
		String url=(String) msg.obj;
		try{
		((ProgressBar) CacheConfig.progressBars.get(url)).setVisibility(View.VISIBLE);
		((TextView) CacheConfig.percentViews.get(url)).setVisibility(View.VISIBLE);
  		((TextView) CacheConfig.titleViews.get(url)).setVisibility(View.GONE);
		int percent=msg.getData().getInt(StringConstants.stringConstant105);
		if(progressMap==null)progressMap = new HashMap();
		if(progressMap.get(url) == null) progressMap.put(url,percent);
		ProgressBar bar=(ProgressBar) CacheConfig.progressBars.get(url);
		if(bar == null||bar.getMax()==0||percent==0||bar != null&&bar.getMax()==bar.getProgress()){
			progressMap.put(url,0);
			((TextView) CacheConfig.percentViews.get(url)).setText("0%");
			((ProgressBar) CacheConfig.progressBars.get(url)).setProgress(0);
			return;}
		if(percent>(Integer) progressMap.get(url)) {
			progressMap.put(url,percent);
			((ProgressBar) CacheConfig.progressBars.get(url)).setProgress(percent);
			if(percent<0||percent>100) {
				((TextView) CacheConfig.percentViews.get(url)).setText("0%");
				return;
			}
			((TextView) CacheConfig.percentViews.get(url)).setText(percent+"%");
			}
		}catch(Exception e) {
			
		}
		
	}
	private void openFile(String url,Context context,int osType) {
		File apkfile=new File(StorageUtils.getDirectory(osType)+"/"+InstalledApps.getFileName(url));
		Intent open=new Intent();
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		open.setAction(Intent.ACTION_VIEW);
		open.setDataAndType(Uri.fromFile(apkfile), StringConstants.stringConstant77);
		context.startActivity(open);


	}
	public static void checkAndDownload(String url,Context context,int mode,String appId,int osType,String iconId) {
		try {
		if(!CacheConfig.isNetworkAvailable(context)) {
			Toast.makeText(context,StringConstants.stringConstant110, Toast.LENGTH_LONG).show();
			return;
		}
		if(mode == 1) {
			if(CacheConfig.progressBars.get(url) != null&&((ProgressBar) CacheConfig.progressBars.get(url)).getVisibility() != View.VISIBLE){
				((ProgressBar) CacheConfig.progressBars.get(url)).setVisibility(View.VISIBLE);
				((ProgressBar) CacheConfig.progressBars.get(url)).setProgress(0);
				((TextView) CacheConfig.titleViews.get(url)).setVisibility(View.GONE);
		  		((TextView) CacheConfig.percentViews.get(url)).setVisibility(View.VISIBLE);
			}
		}

		File dir = StorageUtils.getFileDir(osType);
		DownloadTask task=new DownloadTask(url, dir, context,mode,appId,osType,iconId);
		Thread thread=new Thread(task);
		thread.start();
		}catch(Exception e) {
			
		}
	
	}
	/*
	 * 响应事件，包括下载，安装，启动和打开对应的平台网页
	 */
	public void onItemClick(int position,Context context,List apps) {
		try {
		AppInfo appInfo = (AppInfo)apps.get(position);
		String url=appInfo.url;
		if(appInfo.width== 2){
		NetworkUtils.openUrl(context, url);
		DownloadManager.getInstance().notifyStatus(context, appInfo.status, 1);
		return;
		}
		String appId= appInfo.category;
		int osType=appInfo.status;
		String iconId = appInfo.iconUrl;
		if(InstalledApps.packageNames.contains(appId)&&((ProgressBar)CacheConfig.progressBars.get(url)).getVisibility()== View.GONE){
			launchApp(context,appId);
		}
		else if(InstalledApps.isFileAbsent(InstalledApps.getFileName(url),osType)&&((ProgressBar)CacheConfig.progressBars.get(url)).getVisibility()== View.GONE){
			DownloadLauncher.startDownload(context,url,osType,iconId,appId);
		}
		else if(InstalledApps.hasFile(InstalledApps.getFileName(InstalledApps.getFileName(url)),osType)
		&&((ProgressBar)CacheConfig.progressBars.get(url)).getVisibility()== View.GONE){
			if(!StorageUtils.fileExists(context, StorageUtils.getDirectory(osType)+"/"+InstalledApps.getFileName(url)))
			{
				if(StorageUtils.getNetworkInfo(context) != null) {
				DownloadLauncher.startDownload(context,url,osType,iconId,appId);}else {
					StorageUtils.showMessage(context, StringConstants.stringConstant110);
				}
			}else
			{
			openFile(url,context,osType);
			}
		
		}
		}catch(Exception e) {
			
		}
	}
	
}
