/*
 * Handles the answer to a table-plaque ad request by telling the handler a response came and then
 * routing it to the no-ad, text-ad or image-ad path. Text ads are handed over and reported as
 * shown at once. Image ads go through ImageLoader, and TablePlaqueImageCallback completes that
 * path later.
 */
package com.lorvilix.view;

import android.text.TextUtils;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.model.ad.node.RootNode;
import com.lorvilix.net.request.AdLoadCallback;
import com.lorvilix.net.request.AdRequest;
import com.lorvilix.util.image.ImageLoader;
import com.lorvilix.util.res.UrlUtils;
import com.lorvilix.view.listener.TablePlaqueAdHandler;

class TablePlaqueLoadCallback
implements AdLoadCallback {
    final InterstitialBusinssDirector director;
    final TablePlaqueAdHandler adHandler;

    TablePlaqueLoadCallback(InterstitialBusinssDirector director, TablePlaqueAdHandler adHandler) {
        this.director = director;
        this.adHandler = adHandler;
    }

    @Override
    public void onAdLoaded(AdRequest request, RootNode<?> rootNode, RootNode<?> rootNode2) {
        if (this.director.getContext() == null) {
            return;
        }
        // onResponse fires before the empty check, so the handler hears of every answer, including
        // one with no ad.
        this.adHandler.onResponse(request);
        if (this.director.isEmptyResult(rootNode2)) {
            this.adHandler.onNoAd(request);
            return;
        }
        // Only the first ad in the list is taken, and the cast expects the second root node to
        // carry table-plaque ads.
        TableplaqueAdInfo tableplaqueAdInfo = (TableplaqueAdInfo)rootNode2.getAd().getAdList().get(0);
        String imageUrl = tableplaqueAdInfo.getTablePlaqueImg();
        // A null or empty image URL makes this a text-only ad, with nothing to download.
        if (TextUtils.isEmpty(imageUrl)) {
            this.adHandler.onTextAd(tableplaqueAdInfo);
            this.director.reportAdShown(tableplaqueAdInfo.getAdId());
            return;
        }
        ImageLoader.getInstance().load(this.director.getContext(), this.director.getImageCacheDir(), UrlUtils.resolve(imageUrl), new TablePlaqueImageCallback(this, request, tableplaqueAdInfo));
    }
}
