// Stand-in for the interstitial ad SDK's ad switch resolver: every switch is off.
package com.lorvilix.util;

import android.content.Context;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;

public class AdSwitchResolver {

    public static Switches resolveSwitches(Context context, TableplaqueAdInfo adInfo) {
        return new Switches();
    }

    public static class Switches {

        public Switch getFullscreenDown() {
            return new Switch();
        }

        public Switch getClickDown() {
            return new Switch();
        }
    }

    public static class Switch {

        public boolean isOn() {
            return false;
        }
    }
}
