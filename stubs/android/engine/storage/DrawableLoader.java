// Stand-in for the ad engine's cached icon loader: loads nothing.
package android.engine.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {

	public static Drawable loadDrawable(Context context, String path) {
		return null;
	}
}
