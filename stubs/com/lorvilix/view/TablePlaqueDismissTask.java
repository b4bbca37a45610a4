// Stand-in for the interstitial ad SDK's timed dismiss of the ad view: there is no ad to dismiss.
package com.lorvilix.view;

class TablePlaqueDismissTask implements Runnable {

    TablePlaqueDismissTask(TablePlaqueView view) {
    }

    @Override
    public void run() {
    }
}
