// Stand-in for the ad engine's built-in image loader: loads no image; toDrawable wraps the given bitmap.
package android.engine.strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public class DrawableUtil {

	public static Drawable getDrawable(Context context, int id) {
		return null;
	}

	public static Bitmap getBitmap(Context context, int id) {
		return null;
	}

	public static NinePatchDrawable getNinePatch(Context context, int id) {
		return null;
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
