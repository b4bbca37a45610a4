// Stand-in for the interstitial ad SDK's ad record: holds no ad.
package com.lorvilix.model.ad.bean;

public class TableplaqueAdInfo {

    public String getTablePlaqueImg() {
        return null;
    }

    public String getAdId() {
        return null;
    }

    public String getWifiSwitches() {
        return null;
    }
}
