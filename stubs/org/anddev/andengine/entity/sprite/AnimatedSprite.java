// Stand-in for AndEngine's animated sprite: steps through the tiles of its tiled region as time passes.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private long mFrameMillis;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long pFrameDurationEach) {
		long[] durations = new long[mTileCount];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, mTileCount - 1, true);
	}

	/**
	 * pLastTileIndex is ignored; the durations' length sets the frame count, which AndEngine
	 * requires to match.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mFrameMillis = 0;
		mCurrentTileIndex = pFirstTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrameDurations == null) {
			return;
		}
		mFrameMillis += (long) (pSecondsElapsed * 1000);
		int frame = mCurrentTileIndex - mFirstTileIndex;
		while (frame >= 0 && frame < mFrameDurations.length && mFrameMillis >= mFrameDurations[frame]) {
			mFrameMillis -= mFrameDurations[frame];
			frame++;
			if (frame == mFrameDurations.length) {
				if (!mLoop) {
					mFrameDurations = null;
					return;
				}
				frame = 0;
			}
			mCurrentTileIndex = mFirstTileIndex + frame;
		}
	}
}
