// Stand-in for the interstitial ad SDK's ad request: sends nothing.
package com.lorvilix.net.request;

public class AdRequest {
}
