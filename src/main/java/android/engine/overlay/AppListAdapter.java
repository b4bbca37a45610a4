/*
 * Binds the app records in a list to AppItemView rows. Each row takes its icon from a cached file
 * on external storage, or else from the platform's default app icon. If no cached file exists and
 * a network is present, the icon download starts once per URL; IconHandler later marks the URL
 * loaded and asks for a rebind. The label shows a downloading notice while a download task exists
 * for the record. Otherwise it shows the record's iconPath, or its activityName when iconPath is
 * empty. When OverlayController.extraLoaded is set, the installed package's own label and icon
 * replace both.
 */
package android.engine.overlay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.engine.monitor.OverlayController;
import android.engine.download.DownloadStore;
import android.engine.download.ImageLoader;
import android.engine.download.SegmentDownloader;
import android.engine.json.JsonRecord;
import android.engine.storage.AppUtils;
import android.engine.storage.DensityUtils;
import android.engine.storage.DrawableLoader;
import android.engine.storage.StringConstants;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
    private Context context;
    private List apps;
    public Hashtable loadedUrls = new Hashtable();
    /**
     * This table is static, so once any adapter has requested a URL, no adapter in the process
     * requests it again, even after a new adapter is built.
     */
    public static Hashtable requested = new Hashtable();
    Handler iconHandler = new IconHandler(this);
    public AppListAdapter(Context context, List list) {
        this.context = context;
        apps = list;
        // AppUtils.triggerKeepAlive runs only when ImageLoader.handlers is empty at construction
        // time.
        if (ImageLoader.handlers.size() == 0) {
            AppUtils.triggerKeepAlive(context, true);
        }
    }
    @Override
    public int getCount() {
        return apps.size();
    }
    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }   
    /**
     * This holds the row being bound by the latest getView call; it is read only inside getView.
     */
    private AppItemView currentHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	JsonRecord jr = (JsonRecord)apps.get(position);    	
        if (convertView == null) {
            currentHolder = new AppItemView(this,context);
            // The row is tagged with itself, so a recycled convertView gives back its AppItemView
            // through getTag. This assumes every convertView this adapter receives was built here.
            currentHolder.setTag(currentHolder);
        }
        else {
            currentHolder = (AppItemView)convertView.getTag();
        }  
        // The record's label is mapped to this row's TextView in SegmentDownloader.progressByUrl.
        // The entry is written again on every bind, so it follows whichever row currently shows
        // the record.
        SegmentDownloader.progressByUrl.put(jr.label, currentHolder.label);
        // The default icon stays in use when storage is not mounted, when no cached file exists,
        // or while a download is pending.
        Drawable icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String iconFilePath = Environment.getExternalStorageDirectory() + "/" + StringConstants.storageDirName + jr.type + "/" + StringConstants.iconNamePrefix + StringConstants.iconNameSuffix;
            File iconFile = new File(iconFilePath);
            if (iconFile.exists()) {
                icon = DrawableLoader.loadDrawable(context, iconFilePath);
            }
            else if (AppUtils.getNetworkType(context) != null){
            	String url = jr.description;
                if (url != null) {
                    // The static guard is checked first and filled at once, so later binds of the
                    // same record skip the download. The per-adapter loadedUrls check then skips
                    // URLs that IconHandler has already reported.
                    if (!requested.containsKey(jr.description)) {
                    	requested.put(jr.description, 1);
                        if (!loadedUrls.containsKey(url)) {
                            new ImageLoader().saveFile(jr.description, jr.type, iconHandler);
                        }
                    }
                }
            }
        }
        currentHolder.icon.setImageDrawable(icon);
        // An active download overrides both name sources.
        if (DownloadStore.containsTask(jr.label)) {
        	currentHolder.label.setText(StringConstants.downloadingLabel);
        }
        else {
	        if (jr.iconPath != null && !jr.iconPath.equals("")) {
	        	currentHolder.label.setText(jr.iconPath);
	        }
	        else {
	        	currentHolder.label.setText(jr.activityName);
	        }
        }
        try {
        	// The new label and icon are set only after both have been read. A missing package, or
        	// an icon that is not a BitmapDrawable, throws before either is set, so the row keeps
        	// the values chosen above.
        	if (OverlayController.extraLoaded) {
                PackageManager pm = context.getPackageManager();
                String label = pm.getApplicationLabel(pm.getApplicationInfo(jr.packageName, PackageManager.GET_META_DATA)).toString();
                Bitmap nativeIcon = DensityUtils.scaleBitmap(((BitmapDrawable)pm.getApplicationIcon(jr.packageName)).getBitmap(),context, 50, 50);
                currentHolder.label.setText(label);
                currentHolder.icon.setImageBitmap(nativeIcon);
            }
        }
        catch (Exception e) {
        }
        return currentHolder;
    }
}
