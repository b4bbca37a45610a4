// Stand-in for the interstitial ad SDK's ad response handler of the ad view: shows nothing.
package com.lorvilix.view;

import android.graphics.drawable.Drawable;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.net.request.AdRequest;
import com.lorvilix.view.listener.TablePlaqueAdHandler;

class TablePlaqueRequestHandler implements TablePlaqueAdHandler {

    TablePlaqueRequestHandler(TablePlaqueView view) {
    }

    @Override
    public void onResponse(AdRequest request) {
    }

    @Override
    public void onNoAd(AdRequest request) {
    }

    @Override
    public void onTextAd(TableplaqueAdInfo adInfo) {
    }

    @Override
    public void onImageAd(AdRequest request, TableplaqueAdInfo adInfo, Drawable drawable) {
    }
}
