package mig.app.gucdxjqw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The device the screens run on: an accelerometer, media info for the app's sounds, and the
 * game's clock (the app's classes are instrumented so that its System.currentTimeMillis follows
 * the looper's clock).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "mig.app.gucdxjqw")
public abstract class DeviceTest {
	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUpDevice() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// tilt() looks this accelerometer up with getDefaultSensor, so it must be added before any
		// screen registers for it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Every sound reports a 200 ms length and no preparation delay, so players can prepare; a
		// test can install a null provider so loading fails.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// isMainMenu is static and outlives a test; a yes left over from an earlier test would
		// finish the next game on resume.
		ResumeGameActivity.isMainMenu = false;
	}

	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool here, so it must not be touched after dispatch.
		event.recycle();
	}

	static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 1, 1);
		touch(view, MotionEvent.ACTION_UP, 1, 1);
	}

	/** Back pressed and released, as the key reaches the screen. */
	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Runs main-looper work due within millis; with the instrumented package this also moves the
	 * game's clock.
	 */
	static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Each call removes the intent it returns; null once nothing more was started.
	 */
	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	long vibratedMillis() {
		// Length of the last vibrate request; 0 when nothing has vibrated.
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	void writeFile(String name, String value) throws IOException {
		try (FileOutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE)) {
			// Written with the default charset, which readFile uses to decode.
			out.write(value.getBytes());
		}
	}

	String readFile(String name) throws IOException {
		try (FileInputStream in = app.openFileInput(name)) {
			return new String(in.readAllBytes());
		}
	}

	static int backgroundRes(View view) {
		// Images are compared by the resource id the background was created from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
