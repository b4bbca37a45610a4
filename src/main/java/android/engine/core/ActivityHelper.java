package android.engine.core;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.engine.cache.CacheConfig;
import android.engine.cache.InstalledApps;
import android.engine.cache.Loader;
import android.engine.cache.StorageUtils;
import android.engine.ui.ActivityHolder;
import android.engine.ui.MainView;
import android.view.KeyEvent;
import android.view.Window;

public class ActivityHelper {
	public static void setupActivity(Activity activity)
	{
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS); 
		activity.registerReceiver(CloseDialogReceiver.getInstance(),filter);
		ActivityHelper.buildContentView(activity);
	}
	public static boolean handleBackKey(Activity activity, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK){
			CacheConfig.cancelled=true;
			Intent intent=new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			activity.startActivity(intent);
			activity.finish();
			return true;
		}
		return false;
	}
	public static void resumeActivity(Activity activity)
	{
		InstalledApps.launcherApps = null;
		InstalledApps.loadLauncherApps(activity);
	}
	public static void stopActivity(Activity activity)
	{
		if(Loader.loaded){
			activity.finish();
		}
	}
	public static void unregisterCloseReceiver(Activity activity)
	{
		activity.unregisterReceiver(CloseDialogReceiver.getInstance());
	}
	public static void buildContentView(Activity activity)
	{
		Loader loader;
		
		Loader.loaded=false;
		StorageUtils.prepareDirs(activity);
		if(ActivityHolder.getActivity() == null)
			ActivityHolder.setActivity(activity);
		loader = Loader.getInstance();
		MainView main=new MainView(activity);
		main.showLoading();
		activity.setContentView(main);
		ActivityHolder.setMainView(main);
		loader.startWait(activity);
		loader.startLoad(activity);
		loader.startDelayed();
	}
}
