// Stand-in for AndEngine's engine: no rendering; while started it ticks on the main looper, about 60 times a second,
// handing the seconds since the last tick to its update handlers and then to the scene, and passes touches to the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;

public class Engine {
	public static class TextureManager {
		/**
		 * Nothing is loaded here, unlike AndEngine, which queues the texture for upload to the
		 * GPU.
		 */
		public void loadTexture(Texture pTexture) {
		}
	}

	public static class SoundManager {
	}

	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				handler.onUpdate(seconds);
			}
			if (mScene != null) {
				mScene.onUpdate(seconds);
			}
			if (mRunning) {
				schedule();
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			schedule();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void schedule() {
		mHandler.removeCallbacks(mTick);
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	/** Scales a touch on the surface view to camera coordinates and gives it to the scene. */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		float x = pEvent.getX() * mEngineOptions.getCamera().getWidth() / pView.getWidth();
		float y = pEvent.getY() * mEngineOptions.getCamera().getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(), x, y));
	}
}
