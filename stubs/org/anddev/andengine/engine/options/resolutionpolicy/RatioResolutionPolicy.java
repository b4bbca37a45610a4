// Stand-in for AndEngine's ratio resolution policy: no rendering here, so it only keeps the ratio asked for.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
