// Stand-in for the ad engine's overlay activity: only its class is named.
package android.engine.monitor;

public class OverlayActivity {
}
