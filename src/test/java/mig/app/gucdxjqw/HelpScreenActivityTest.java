package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpScreenActivityTest extends DeviceTest {
	private HelpScreenActivity help() {
		return Robolectric.buildActivity(HelpScreenActivity.class).setup().get();
	}

	private static void swipe(HelpScreenActivity help, float fromX, float toX) {
		// Both events share y 100, so only the x distance decides the swipe.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0);
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0);
		help.onTouchEvent(down);
		help.onTouchEvent(up);
	}

	@Test
	public void nextWalksTheSevenPagesAndTheSeventhStepCloses() {
		HelpScreenActivity help = help();
		ViewFlipper pages = help.findViewById(R.id.viewFlipper1);
		assertEquals(7, pages.getChildCount());
		View next = help.findViewById(R.id.ImgViewForNext);
		// Six taps reach the last page, index 6; only the seventh closes the screen.
		for (int step = 1; step <= 6; step++) {
			tap(next);
			assertEquals(step, pages.getDisplayedChild());
		}
		assertFalse(help.isFinishing());
		tap(next);
		assertTrue(help.isFinishing());
	}

	@Test
	public void swipeLeftOfAtLeast50PixelsTurnsThePage() {
		HelpScreenActivity help = help();
		ViewFlipper pages = help.findViewById(R.id.viewFlipper1);
		// A 49 px left move does nothing, 50 px turns the page, and a move to the right does not
		// turn it back.
		swipe(help, 300, 251);
		assertEquals(0, pages.getDisplayedChild());
		swipe(help, 300, 250);
		assertEquals(1, pages.getDisplayedChild());
		swipe(help, 250, 300);
		assertEquals(1, pages.getDisplayedChild());
	}

	@Test
	public void skipShowsItsPressedImageAndCloses() {
		HelpScreenActivity help = help();
		View skip = help.findViewById(R.id.ImgViewForSkip);
		touch(skip, MotionEvent.ACTION_DOWN, 1, 1);
		// The pressed image shows on down, before the up closes the screen.
		assertEquals(R.drawable.select_skip, backgroundRes(skip));
		touch(skip, MotionEvent.ACTION_UP, 1, 1);
		assertTrue(help.isFinishing());
	}
}
