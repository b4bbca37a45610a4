// Stand-in for AndEngine's touch event: a MotionEvent action at a point in camera coordinates.
package org.anddev.andengine.input.touch;

public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
