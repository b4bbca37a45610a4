// Stand-in for the ad engine's app-list adapter: only the list of icon requests, empty.
package android.engine.ui;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter {
	public static List requestedPackages = new ArrayList();
}
