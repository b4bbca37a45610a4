package android.engine.overlay;

import android.view.animation.Animation;

/**
 * Repeats the side panel's spin after each run ends.
 */
class SpinAnimationListener implements Animation.AnimationListener {
	final SidePanel panel;
	SpinAnimationListener(SidePanel panel) {
		this.panel = panel;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// While autoSpin is true, every finished run starts the next, so the icon keeps turning
		// until setAutoSpin(false) is called.
		if (panel.autoSpin) {
			panel.startSpin();
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
