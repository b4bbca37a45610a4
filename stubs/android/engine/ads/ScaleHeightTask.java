// Stand-in for the ad engine's thumbnail resize task: does nothing.
package android.engine.ads;

import android.widget.LinearLayout;

import java.util.List;

class ScaleHeightTask implements Runnable {

	ScaleHeightTask(ThumbnailStrip strip, List items, LinearLayout.LayoutParams params) {
	}

	@Override
	public void run() {
	}
}
