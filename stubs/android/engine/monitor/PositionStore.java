// Stand-in for the ad engine's overlay position store: saves nothing.
package android.engine.monitor;

import android.content.Context;

public class PositionStore {

	public static PositionStore getInstance(Context context) {
		return new PositionStore();
	}

	public void savePosition(int delay, int count) {
	}
}
