// Stand-in for the ad engine's app-info request: asks nothing, answers null.
package android.engine.core;

import android.content.Context;
import android.engine.sdk.model.CodeLabel;

public class PackageFilter {
	public static PackageFilter getInstance(Context context) {
		return new PackageFilter();
	}
	public CodeLabel filter(String params) {
		return null;
	}
}
