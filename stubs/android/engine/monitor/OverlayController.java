// Stand-in for the ad engine's overlay state: nothing extra is loaded.
package android.engine.monitor;

public class OverlayController {

	public static boolean extraLoaded = false;
}
