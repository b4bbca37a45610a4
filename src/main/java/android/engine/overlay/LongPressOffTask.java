package android.engine.overlay;

/**
 * This runs 100 ms after a release and clears the manager's long-press flag, ending vertical
 * dragging.
 */
class LongPressOffTask implements Runnable {
	final DragListener touchListener;
	LongPressOffTask(DragListener touchListener) {
		this.touchListener = touchListener;
	}
	@Override
	public void run() {
		touchListener.manager.longPressed = false;					
	}
}
