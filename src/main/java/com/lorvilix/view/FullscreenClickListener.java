/*
 * Forwards taps on an interstitial view to the director's ad-click handling, but only when the
 * view has ad info and the resolved switches report fullscreen-down as on.
 */
package com.lorvilix.view;

import android.view.View;

import com.lorvilix.util.AdSwitchResolver;

class FullscreenClickListener
implements View.OnClickListener {
    final InterstitialView view;

    FullscreenClickListener(InterstitialView interstitialView) {
        this.view = interstitialView;
    }

    @Override
    public void onClick(View view) {
        // Null ad info is tested first, so resolveSwitches is never reached with a null ad here.
        if (this.view.getAdInfo() == null || !AdSwitchResolver.resolveSwitches(this.view.getContext(), this.view.getAdInfo()).getFullscreenDown().isOn()) {
            return;
        }
        this.view.director.handleAdClick(this.view.getAdInfo());
    }
}
