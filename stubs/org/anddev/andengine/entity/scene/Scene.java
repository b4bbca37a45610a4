// Stand-in for AndEngine's scene: layers of shapes moved on each update, its own update handlers, and touch areas.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public static class Layer {
		private final List<Shape> mEntities = new ArrayList<Shape>();

		public void addEntity(Shape pEntity) {
			mEntities.add(pEntity);
		}
	}

	private final Layer[] mLayers;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Shape> mTouchAreas = new ArrayList<Shape>();

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(int pLayerIndex) {
		return mLayers[pLayerIndex];
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Ignored here; in AndEngine it sends a touch's later moves to the area that took its down
	 * event.
	 */
	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Shape pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : mLayers) {
			for (Shape entity : layer.mEntities) {
				entity.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Offers the touch to the touch areas containing it, the last registered first, until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
