// Stand-in for the interstitial ad SDK's parsed ad response: holds no ad.
package com.lorvilix.model.ad.node;

import java.util.List;

public class RootNode<T> {

    public AdNode<T> getAd() {
        return null;
    }

    public static class AdNode<T> {

        public List<T> getAdList() {
            return null;
        }
    }
}
