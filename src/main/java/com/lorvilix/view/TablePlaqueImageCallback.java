/*
 * Receives a finished image download for a table-plaque ad and passes the drawable, with the
 * request and ad info captured at construction, on to the parent callback's ad handler.
 */
package com.lorvilix.view;

import android.graphics.drawable.Drawable;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.net.request.AdRequest;
import com.lorvilix.util.image.ImageLoadCallback;

class TablePlaqueImageCallback
implements ImageLoadCallback {
    final TablePlaqueLoadCallback parent;
    final AdRequest request;
    final TableplaqueAdInfo adInfo;

    TablePlaqueImageCallback(TablePlaqueLoadCallback tablePlaqueLoadCallback, AdRequest adRequest, TableplaqueAdInfo tableplaqueAdInfo) {
        this.parent = tablePlaqueLoadCallback;
        this.request = adRequest;
        this.adInfo = tableplaqueAdInfo;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String string) {
        // Once the director has no context, the image is dropped and the handler hears nothing.
        if (this.parent.director.getContext() == null) {
            return;
        }
        this.parent.adHandler.onImageAd(this.request, this.adInfo, drawable);
    }
}
