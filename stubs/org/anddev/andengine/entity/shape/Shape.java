// Stand-in for AndEngine's shape: a rectangle with a position, size, velocity, rotation and a visibility flag; nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape {
	protected float mX, mY;
	private final float mWidth, mHeight;
	private float mVelocityX, mVelocityY;
	private float mRotation;
	private boolean mVisible = true;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/**
	 * Ignored here, and collidesWith and contains never use rotation, unlike AndEngine, which
	 * tests the rotated shape.
	 */
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** True when the two rectangles overlap. */
	public boolean collidesWith(Shape pOther) {
		return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth
				&& mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
	}

	public boolean contains(float pX, float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** Moves the shape by its velocity times the seconds elapsed. */
	public void onUpdate(float pSecondsElapsed) {
		mX += mVelocityX * pSecondsElapsed;
		mY += mVelocityY * pSecondsElapsed;
	}
}
