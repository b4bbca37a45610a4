// Stand-in for the interstitial ad SDK's full-screen ad view: holds no ad.
package com.lorvilix.view;

import android.content.Context;
import android.view.View;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;

public class InterstitialView extends View {

    InterstitialBusinssDirector director = InterstitialBusinssDirector.getInstance();

    public InterstitialView(Context context) {
        super(context);
    }

    public TableplaqueAdInfo getAdInfo() {
        return null;
    }
}
