// Stand-in for the interstitial ad SDK's button images: none.
package com.lorvilix.util.res;

import android.graphics.drawable.Drawable;

public class AdImageConfig {

    public static Drawable customViewNormalImage;
    public static Drawable customViewPressedImage;
}
