// Stand-in for the ad engine's built-in overlay images: loads no image.
package android.engine.storage;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageAssetLoader {

	public static Bitmap loadBitmapSlice(Context context, int index) {
		return null;
	}
}
