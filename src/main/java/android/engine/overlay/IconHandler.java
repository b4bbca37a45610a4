package android.engine.overlay;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the results of icon downloads for one AppListAdapter.
 */
class IconHandler extends Handler {
	final AppListAdapter adapter;
	IconHandler(AppListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void handleMessage(Message msg) {
		// A String payload is taken as a finished URL and recorded, so getView will not start it
		// again.
		if (msg != null && msg.obj != null && msg.obj instanceof String) adapter.loadedUrls.put((String)msg.obj,1);
		// Only what == 1 triggers a rebind, which lets getView pick up the newly cached icon file.
		if (msg.what == 1) {
			adapter.notifyDataSetChanged();
		}
    }
}
