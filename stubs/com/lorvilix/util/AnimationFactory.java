// Stand-in for the interstitial ad SDK's ad animations: makes none.
package com.lorvilix.util;

import android.view.animation.Animation;

public class AnimationFactory {

    public static Animation createImageAnimation() {
        return null;
    }
}
