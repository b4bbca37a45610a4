package android.engine.overlay;

import android.os.Handler;
import android.os.Message;

class IconHandler extends Handler {
	final AppListAdapter adapter;
	IconHandler(AppListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void handleMessage(Message m) {
		// A String payload marks that URL as loaded. Only what == 1 refreshes the list.
		if (m != null && m.obj != null && m.obj instanceof String) adapter.loadedPackages.put((String)m.obj,1);
		if (m.what == 1) {
			adapter.notifyDataSetChanged();
		}
    }
}
