// Stand-in for the ad engine's built-in image loader: loads no image; createDrawable wraps the given bitmap.
package android.engine.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public class BitmapLoader {

	public static Drawable loadDrawable(Context context, int id) {
		return null;
	}

	public static Bitmap loadBitmap(Context context, int id) {
		return null;
	}

	public static NinePatchDrawable loadNinePatch(Context context, int id) {
		return null;
	}

	public static Drawable createDrawable(Context context, Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
