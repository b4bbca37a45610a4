package android.engine.overlay;

/**
 * This runs 100 ms after a press and sets the manager's long-press flag, allowing vertical
 * dragging.
 */
class LongPressOnTask implements Runnable {
	final DragListener touchListener;
	LongPressOnTask(DragListener touchListener) {
		this.touchListener = touchListener;
	}
	@Override
	public void run() {
		touchListener.manager.longPressed = true;
	}
}
