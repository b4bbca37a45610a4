package android.engine.overlay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayManagerTest {

	@Test
	public void showAfterHideShowsTheIconAgain() {
		OverlayManager manager = new OverlayManager(RuntimeEnvironment.getApplication(), new ArrayList(), 1);
		manager.show();
		// Hiding in between checks that a later show makes the layout visible again rather than
		// leaving it hidden.
		manager.hide();
		manager.show();
		// overlayLayout is static, so this reads the state the last show left behind.
		assertEquals(View.VISIBLE, OverlayManager.overlayLayout.getVisibility());
	}
}
