// Stand-in for the ad engine's built-in image loader under the names its strings-package callers use: the same as resource.BitmapLoader.
package android.engine.strings;

import android.content.Context;
import android.engine.resource.BitmapLoader;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public class DrawableUtil {

	public static Drawable getDrawable(Context context, int id) {
		return BitmapLoader.loadDrawable(context, id);
	}

	public static Bitmap getBitmap(Context context, int id) {
		return BitmapLoader.loadBitmap(context, id);
	}

	public static NinePatchDrawable getNinePatch(Context context, int id) {
		return BitmapLoader.loadNinePatch(context, id);
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		return BitmapLoader.createDrawable(context, bitmap);
	}
}
