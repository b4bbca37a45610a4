package mig.app.gucdxjqw;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does what the launcher does. Run it with
 * mvn -B test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends DeviceTest {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// get(0) throws if no activity in the package handles MAIN with LAUNCHER; if several do,
		// the first one returned is started.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		// The class name makes the intent explicit, so the activity receives the same intent the
		// launcher would send.
		launch.setClassName(app, launcher.activityInfo.name);
		// setup() takes the activity through create, start, resume and visible, which gives the
		// decor view a size before it is measured below.
		Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + launcher.activityInfo.name);
		View root = screen.getWindow().getDecorView();
		print(root);

		// createBitmap throws when the width or height is zero, so this needs the laid-out view
		// from setup().
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// Only NATIVE graphics mode draws real pixels into the bitmap.
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target folder must already exist
		// or this throws.
		try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
			assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		System.out.println("Wrote target/main-menu.png (" + root.getWidth() + "x" + root.getHeight() + ")");
	}

	private static void print(View view) {
		// isShown() is false if this view or any ancestor is not visible, so whole hidden subtrees
		// are skipped.
		if (!view.isShown()) {
			return;
		}
		// Buttons are TextViews too, so clickability is what marks a line as a button. Empty texts
		// print nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println((view.isClickable() ? "button: " : "text:   ") + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
