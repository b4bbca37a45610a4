// Stand-in for the interstitial ad SDK's ad response callback.
package com.lorvilix.net.request;

import com.lorvilix.model.ad.node.RootNode;

public interface AdLoadCallback {

    void onAdLoaded(AdRequest request, RootNode<?> rootNode, RootNode<?> rootNode2);
}
