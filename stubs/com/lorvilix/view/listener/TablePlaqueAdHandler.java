// Stand-in for the interstitial ad SDK's ad response listener.
package com.lorvilix.view.listener;

import android.graphics.drawable.Drawable;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.net.request.AdRequest;

public interface TablePlaqueAdHandler {

    void onResponse(AdRequest request);

    void onNoAd(AdRequest request);

    void onTextAd(TableplaqueAdInfo adInfo);

    void onImageAd(AdRequest request, TableplaqueAdInfo adInfo, Drawable drawable);
}
