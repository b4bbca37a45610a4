// Stand-in for the interstitial ad SDK's ad button view: a plain view with no images.
package com.lorvilix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DMCustomView extends View {

    public DMCustomView(Context context) {
        super(context);
    }

    public void setImages(Drawable normal, Drawable pressed) {
    }
}
