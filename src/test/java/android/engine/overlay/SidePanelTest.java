package android.engine.overlay;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

	@Test
	public void barAndBorderBothGetWidthOnEitherSide() {
		// Side 1 is checked against the left edge and side 2 against the right edge.
		for (int which = 1; which <= 2; which++) {
			SidePanel panel = new SidePanel(RuntimeEnvironment.getApplication(), which, new Handler());
			// Exact 480 by 800 specs give every child a fixed box, so a zero width means the child
			// itself got none.
			panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			panel.layout(0, 0, 480, 800);
			for (int i = 0; i < panel.getChildCount(); i++) {
				View child = panel.getChildAt(i);
				// Only LinearLayout children must touch their own edge; every child needs a
				// positive width and must end inside the 480 px panel.
				boolean onItsEdge = !(child instanceof LinearLayout) || (which == 1 ? child.getLeft() == 0 : child.getRight() == 480);
				assertTrue("side " + which + " child " + i, child.getWidth() > 0 && child.getRight() <= 480 && onItsEdge);
			}
		}
	}
}
