// Stand-in for AndEngine's engine options: the full screen flag and camera are used, the render and touch options are kept only.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	public static class TouchOptions {
		public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
			return this;
		}
	}

	public static class RenderOptions {
		public RenderOptions disableExtensionVertexBufferObjects() {
			return this;
		}
	}

	private final boolean mFullscreen;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mCamera = pCamera;
	}

	/**
	 * Ignored here; AndEngine gives no sound manager unless this is set.
	 */
	public EngineOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}
}
