// Stand-in for the ad engine's density helper: dp to pixels.
package android.engine.notify;

import android.content.Context;

public class DensityUtil {

    public static int toPixels(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
