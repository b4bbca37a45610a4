// Stand-in for the interstitial ad SDK's entry point: shows no ad, sends nothing.
package com.lorvilix.view;

import android.app.Activity;

public class FwInterstitialManager {

    public static void init(Activity activity, String appId) {
    }

    public static void showInterstitial() {
    }
}
