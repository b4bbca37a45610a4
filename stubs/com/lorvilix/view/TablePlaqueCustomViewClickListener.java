// Stand-in for the interstitial ad SDK's ad button click handler: opens nothing.
package com.lorvilix.view;

import android.view.View;

class TablePlaqueCustomViewClickListener implements View.OnClickListener {

    TablePlaqueCustomViewClickListener(TablePlaqueView view) {
    }

    @Override
    public void onClick(View v) {
    }
}
