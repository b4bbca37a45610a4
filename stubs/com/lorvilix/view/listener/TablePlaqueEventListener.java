// Stand-in for the interstitial ad SDK's ad view event listener.
package com.lorvilix.view.listener;

public interface TablePlaqueEventListener {

    void onDismiss();
}
