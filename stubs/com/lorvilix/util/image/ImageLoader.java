// Stand-in for the interstitial ad SDK's image loader: loads nothing.
package com.lorvilix.util.image;

import android.content.Context;

public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(Context context, String cacheDir, String url, ImageLoadCallback callback) {
    }
}
