/*
 * Touch handling for the edge icon; all state is kept in shared fields of OverlayManager. A press
 * records its coordinates and time, and after 100 ms LongPressOnTask sets longPressed. Moves track
 * the largest vertical distance from the press point. A press held past longPressDelay with under
 * 10 px of movement opens the menu. Once longPressed is set, moves drag the window vertically.
 * Release saves the last Y if it lies in the allowed band, then LongPressOffTask clears
 * longPressed after 100 ms. Returning false lets the view's own touch handling run, so a plain tap
 * still reaches its click listener.
 */
package android.engine.overlay;

import android.engine.storage.AppUtils;
import android.engine.storage.DensityUtils;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

class DragListener implements View.OnTouchListener {
    final OverlayManager manager;
    DisplayMetrics dm;
    int screenHeight;
	DragListener(OverlayManager manager) {
		this.manager = manager;
		dm = DensityUtils.getDisplayMetrics2(OverlayManager.appContext);
		// The screen height is read once at construction; a later change in orientation is not
		// picked up.
		screenHeight = dm.heightPixels;
	}
    @Override  
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int rawY = (int) event.getRawY();

        switch(action) {
        case MotionEvent.ACTION_DOWN:
        	manager.downRawX = event.getRawX();
        	manager.downRawY = event.getRawY();
        	manager.moveDistance = 0;
        	manager.pressY = event.getY();
        	manager.pressTime = System.currentTimeMillis();
        	new Handler().postDelayed(new LongPressOnTask(this), 100);
        	break;
        case MotionEvent.ACTION_UP:
        	// A zero pressTime switches off the long-press menu test in the move case.
        	manager.pressTime = 0;
        	// store the last dragged position if it lies inside the allowed band
        	if (manager.longPressed && manager.rawY <= screenHeight - DensityUtils.dpToPx(OverlayManager.appContext, manager.edgeMargin) && manager.rawY >= DensityUtils.dpToPx(OverlayManager.appContext, manager.edgeMargin)) {
        		// The raw Y is saved through the same call that initView uses to store pos[1] when
        		// no Y is stored yet.
        		AppUtils.saveSecondIntPref(OverlayManager.appContext, 0, (int)manager.rawY);
        	}
        	new Handler().postDelayed(new LongPressOffTask(this), 100);
        	break;
        case MotionEvent.ACTION_MOVE:
        	// A move within edgeMargin dp of the top or bottom is ignored completely. For example,
        	// with a height of 1920 px and a density of 3, the margin is 195 px, so only raw Y
        	// values from 195 to 1725 are handled.
        	if (rawY > screenHeight - DensityUtils.dpToPx(OverlayManager.appContext, manager.edgeMargin) || rawY < DensityUtils.dpToPx(OverlayManager.appContext, manager.edgeMargin)) break; 
        	if (Math.abs(event.getY() - manager.pressY) > manager.moveDistance) manager.moveDistance = Math.abs(event.getY() - manager.pressY);
            // The menu needs three things: an unreleased press, more than longPressDelay ms since
            // it began, and a peak vertical movement under 10 px.
            if (manager.pressTime != 0 && System.currentTimeMillis() - manager.pressTime > manager.longPressDelay && manager.moveDistance < 10) {
            	manager.showMenu();
            }
            manager.rawX = event.getRawX();
            manager.rawY = event.getRawY();
            int changedY = (int)(manager.rawY - manager.downRawY);
            if (manager.longPressed) {
            	int halfHeight = screenHeight / 2;
                // The window Y is measured from the screen centre, as in initView. For example, a
                // raw Y of 1200 on a 1920 px screen gives 240.
                manager.layoutParams.y = (int) (manager.rawY - halfHeight); 
                // The window is repositioned only after the finger has moved more than 10 px from
                // the press point.
                if (OverlayManager.overlayLayout != null && Math.abs(changedY) > 10){  
                    try {
                        OverlayManager.windowManager.updateViewLayout(OverlayManager.overlayLayout, manager.layoutParams);  
                    }
                    catch (Exception e) {
                    	e.printStackTrace();
                    }
                }
            }
            break;
		}
        return false;
	}
}
