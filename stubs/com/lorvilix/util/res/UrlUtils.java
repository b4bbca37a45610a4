// Stand-in for the interstitial ad SDK's URL helper: knows no ad host, leaves the URL as given.
package com.lorvilix.util.res;

public class UrlUtils {

    public static String resolve(String url) {
        return url;
    }
}
