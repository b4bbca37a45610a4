// Stand-in for the interstitial ad SDK's ad director: requests, reports and opens nothing; no result holds an ad.
package com.lorvilix.view;

import android.content.Context;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.model.ad.node.RootNode;
import com.lorvilix.view.listener.TablePlaqueAdHandler;

public class InterstitialBusinssDirector {

    private static final InterstitialBusinssDirector instance = new InterstitialBusinssDirector();

    public static InterstitialBusinssDirector getInstance() {
        return instance;
    }

    public Context getContext() {
        return null;
    }

    public String getImageCacheDir() {
        return null;
    }

    public void requestAd(int type, TablePlaqueAdHandler handler) {
    }

    public boolean isEmptyResult(RootNode<?> rootNode) {
        return true;
    }

    public void reportAdShown(String adId) {
    }

    public void handleAdClick(TableplaqueAdInfo adInfo) {
    }
}
