// Stand-in for the ad engine's density helper: dp/px conversion, screen metrics, bitmap scaling.
package android.engine.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int pxToDp(Context context, int px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static DisplayMetrics getDisplayMetrics2(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, Context context, int widthDp, int heightDp) {
		return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, dpToPx(context, widthDp), dpToPx(context, heightDp), true);
	}
}
