// Stand-in for the interstitial ad SDK's drawable helpers: dp to px, no rotation.
package com.lorvilix.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    public static Drawable rotate(Drawable drawable, float degrees) {
        return null;
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
