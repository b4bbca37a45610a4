package android.engine.overlay;

import android.content.Context;
import android.engine.storage.AppUtils;
import android.os.Handler;
import android.view.View;

/**
 * Handles taps on the side panel's icon.
 */
class SidePanelClickListener implements View.OnClickListener {
	final SidePanel panel;
	final Context context;
	final Handler handler;
	SidePanelClickListener(SidePanel panel, Context context, Handler handler) {
		this.panel = panel;
		this.context = context;
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
        // When AppUtils.getNetworkType reports a network, the icon spins and the panel's owner
        // receives empty message 0. Otherwise the user gets a toast and nothing is sent.
        if (AppUtils.getNetworkType(context) != null) {
            panel.startSpin();
            handler.sendEmptyMessage(0);
        }
        else {
        	AppUtils.showToast(context);
        }
	}
}
