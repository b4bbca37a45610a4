// Stand-in for the interstitial ad SDK's image load callback.
package com.lorvilix.util.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    void onImageLoaded(Drawable drawable, String string);
}
