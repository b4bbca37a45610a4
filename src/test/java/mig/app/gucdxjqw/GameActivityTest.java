package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameActivityTest extends DeviceTest {
	private ActivityController<GameActivity> controller;

	/** Starts the game and runs it until the countdown has let the frog go. */
	private GameActivity play() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();
		// At most 100 polls of 100 ms, so a countdown longer than 10 s fails the next assertion.
		for (int i = 0; i < 100 && !game.isGo; i++) {
			run(100);
		}
		assertTrue(game.isGo);
		run(50);
		return game;
	}

	/** A touch on the screen over the balloons, as a finger gives it. */
	private static void tapBalloons(GameActivity game) {
		ViewGroup screen = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Maps the rectangle centre from camera units to screen pixels: x 100 on a 480-wide camera
		// shown 960 px wide becomes 200.
		float x = (game.rectangle.getX() + game.rectangle.getWidth() / 2) * screen.getWidth() / game.CAMERA_WIDTH;
		float y = (game.rectangle.getY() + game.rectangle.getHeight() / 2) * screen.getHeight() / game.CAMERA_HEIGHT;
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		touch(screen, MotionEvent.ACTION_UP, x, y);
	}

	private void tilt(float x) {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Only the x reading is set; y and z stay 0.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, 0, 0 }).build());
	}

	private static Sprite[] balloons(GameActivity game) {
		return new Sprite[] { game.redBallon, game.blueBallon, game.yellowBallon, game.magentaBallon };
	}

	private static void holdAllBalloons(GameActivity game) {
		for (Sprite balloon : balloons(game)) {
			balloon.setVisible(true);
		}
	}

	@Test
	public void gameCountsDownRisesAndEndsWhenTheLastBalloonBursts() {
		// setup() is avoided here: visible() is held back so the loading view can be seen before
		// the window shows.
		controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
		GameActivity game = controller.get();
		View loading = game.findViewById(R.id.loadingPagelinearLayout);
		View countDown = game.findViewById(R.id.countDownimageView);
		TextView score = game.findViewById(R.id.scoretextView);
		assertEquals(View.VISIBLE, loading.getVisibility());
		controller.visible();
		run(100);
		assertEquals(View.GONE, loading.getVisibility());

		List<Integer> shown = new ArrayList<Integer>();
		// Records each countdown image once, in the order first shown, until the view leaves
		// VISIBLE.
		for (int i = 0; i < 100 && countDown.getVisibility() == View.VISIBLE; i++) {
			if (countDown.getBackground() != null && !shown.contains(backgroundRes(countDown))) {
				shown.add(backgroundRes(countDown));
			}
			run(100);
		}
		assertEquals(Arrays.asList(R.drawable.three, R.drawable.two, R.drawable.one, R.drawable.go), shown);
		assertTrue(game.isGo);

		run(1000);
		// After a second of rising the shown score must be positive and equal userScore.
		int rising = Integer.parseInt(score.getText().toString());
		assertTrue("score " + rising, rising > 0);
		assertEquals(GameActivity.userScore, rising);

		// One balloon is held at the start; a tap bursts it and the frog falls out of the shaft.
		tapBalloons(game);
		for (Sprite balloon : balloons(game)) {
			assertFalse(balloon.isVisible());
		}
		// The burst vibrates for the full vibrationDuration.
		assertEquals(Utility.vibrationDuration, vibratedMillis());
		float frogY = game.frogSprite.getY();
		run(500);
		// With no balloon held the frog must move down within 500 ms.
		assertTrue(game.frogSprite.getY() > frogY);
		run(2000);
		assertTrue(game.isFinishing());
		Intent next = nextStarted(game);
		assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
		// The score only grows between the rising check and the game over.
		assertTrue(GameActivity.userScore >= rising);
	}

	@Test
	public void tapsBurstRedThenBlueThenYellowThenMagenta() {
		GameActivity game = play();
		holdAllBalloons(game);
		int speed = Utility.speed;
		Sprite[] order = balloons(game);
		for (int i = 0; i < order.length; i++) {
			tapBalloons(game);
			for (int j = 0; j < order.length; j++) {
				assertEquals("tap " + i + " balloon " + j, j > i, order[j].isVisible());
			}
		}
		// Four bursts lower the speed by 400 in all.
		assertEquals(speed - 400, Utility.speed);
	}

	@Test
	public void tapDoesNothingBeforeTheCountdownEnds() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();
		run(1100);
		holdAllBalloons(game);
		tapBalloons(game);
		for (Sprite balloon : balloons(game)) {
			assertTrue(balloon.isVisible());
		}
		assertEquals(0, vibratedMillis());
	}

	@Test
	public void tiltMovesFrogAndBalloonsTogether() {
		GameActivity game = play();
		float frogX = game.frogSprite.getX(), redX = game.redBallon.getX(), rectangleX = game.rectangle.getX();
		tilt(2.5f);
		// The reading is cut to 2; a screen under 1000 pixels moves -(2 * 2 + 0.2).
		assertEquals(frogX - 4.2f, game.frogSprite.getX(), 0.001f);
		assertEquals(redX - 4.2f, game.redBallon.getX(), 0.001f);
		assertEquals(rectangleX - 4.2f, game.rectangle.getX(), 0.001f);
		assertEquals(-14f, game.redBallon.getRotation(), 0.001f);
		// A reading of 0.5 leaves the frog where the first tilt put it.
		tilt(0.5f);
		assertEquals(frogX - 4.2f, game.frogSprite.getX(), 0.001f);
	}

	@Test
	public void wallHitBurstsEveryBalloonAndStopsSteering() {
		GameActivity game = play();
		holdAllBalloons(game);
		// The first strong tilt only brings the frog against the right pillar; the second reading
		// is the one that bursts the balloons.
		tilt(-100);
		assertTrue(game.frogSprite.collidesWith(game.right_piller_sprite1));
		tilt(-100);
		for (Sprite balloon : balloons(game)) {
			assertFalse(balloon.isVisible());
		}
		assertTrue(game.isFrogColidedWithwall);
		assertEquals(Utility.vibrationDuration, vibratedMillis());
		float frogX = game.frogSprite.getX();
		// After a wall hit tilt no longer steers the frog.
		tilt(5);
		assertEquals(frogX, game.frogSprite.getX(), 0.001f);
	}

	@Test
	public void frogPicksUpOnlyAMissingColour() {
		GameActivity game = play();
		holdAllBalloons(game);
		game.redBallon.setVisible(false);
		int speed = Utility.speed;
		game.blueBallonNew.setPosition(game.frogSprite.getX(), game.frogSprite.getY());
		run(20);
		// Blue is still held, so the blue pickup stays where it was put instead of being parked at
		// -500.
		assertFalse("blue is held already", game.blueBallonNew.getX() == -500);
		// Parked off screen again so blue cannot be taken later in this test.
		game.blueBallonNew.setPosition(-500, -500);

		game.redBallonNew.setPosition(game.frogSprite.getX(), game.frogSprite.getY());
		run(20);
		assertTrue(game.redBallon.isVisible());
		assertEquals(-500, game.redBallonNew.getX(), 0.001f);
		// Picking up a missing balloon adds 100 to speed and parks the pickup at -500.
		assertEquals(speed + 100, Utility.speed);
	}

	@Test
	public void onlyTheMissingColourIsOffered() {
		GameActivity game = play();
		holdAllBalloons(game);
		game.yellowBallon.setVisible(false);
		// With this rod at y 900 one 20 ms step brings the missing colour on screen.
		game.rod_hurdleSprite_right3.setPosition(0, 900);
		run(20);
		// Only the missing colour comes; the others stay parked off screen.
		assertTrue(game.yellowBallonNew.getX() > -200);
		assertEquals(-500, game.redBallonNew.getX(), 0.001f);
		assertEquals(-500, game.blueBallonNew.getX(), 0.001f);
		assertEquals(-500, game.magentaBallonNew.getX(), 0.001f);
		assertFalse(game.powerBalloonSprite.isVisible());
	}

	@Test
	public void powerBalloonMakesARocketRunWorth2000Points() {
		GameActivity game = play();
		holdAllBalloons(game);
		game.powerBalloonSprite.setVisible(true);
		game.powerBalloonSprite.setPosition(game.frogSprite.getX(), game.frogSprite.getY());
		// 40 ms is enough for the pickup to register; speed is set to 2000 for the rocket run.
		run(40);
		assertTrue(game.isPowerGained);
		assertTrue(game.rocketFrogSprite.isVisible());
		assertFalse(game.frogSprite.isVisible());
		assertEquals(2000, Utility.speed);

		int jump = 0;
		// Keeps the largest score gain of a single 16 ms step, for at most 1000 steps or until the
		// run ends.
		for (int i = 0; i < 1000 && game.isPowerGained; i++) {
			int before = GameActivity.userScore;
			run(16);
			jump = Math.max(jump, GameActivity.userScore - before);
		}
		assertFalse(game.isPowerGained);
		assertTrue("jump " + jump, jump >= 2000);
		// After the run speed is 300 and only red is held.
		assertEquals(300, Utility.speed);
		assertTrue(game.redBallon.isVisible());
		assertFalse(game.blueBallon.isVisible() || game.yellowBallon.isVisible() || game.magentaBallon.isVisible());
		run(40);
		assertTrue(game.frogSprite.isVisible());
		// Once the plain frog is back the left rod is parked at -500.
		assertEquals(-500, game.rod_hurdleSprite_left.getX(), 0.001f);
	}

	@Test
	public void rodBurstsTheBalloonItTouches() {
		GameActivity game = play();
		holdAllBalloons(game);
		// Red and magenta hang on the left, blue and yellow on the right; the rod reaches only the left pair.
		game.rod_hurdleSprite_left.setPosition(game.redBallon.getX() - 250, game.redBallon.getY() + 10);
		run(20);
		assertFalse(game.redBallon.isVisible() || game.magentaBallon.isVisible());
		assertTrue(game.blueBallon.isVisible() && game.yellowBallon.isVisible());
	}

	@Test
	public void backStopsTheGameAndAsksNoPlaysOnYesQuits() {
		GameActivity game = play();
		pressBack(game);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(game.isFinishing());
		int score = GameActivity.userScore;
		run(1000);
		// While the dialog shows the engine is stopped, so a second passes without any score
		// change.
		assertEquals("engine stopped", score, GameActivity.userScore);

		dialog.findViewById(R.id.button_no).performClick();
		assertFalse(dialog.isShowing());
		run(1000);
		assertNotEquals("engine running again", score, GameActivity.userScore);
		assertFalse(game.isFinishing());

		pressBack(game);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksEvenWhenTheRocketSoundCouldNotBeLoaded() {
		// A null media info makes sound loading fail; the back dialog must still open with
		// power_sound2 null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		GameActivity game = play();
		assertNull(GameActivity.power_sound2);
		pressBack(game);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void rocketSoundLoopsByItsUriAndAnEmptyPlayerIsNotPlaying() {
		MyMediaPlayer player = new MyMediaPlayer(app);
		// A player with nothing loaded reports not playing instead of failing.
		assertFalse(player.isPlaying());
		player.loadMedia("android.resource://com.migtal.qingwa/raw/rocketfrog_sound");
		player.startMedia();
		// Looping is read after startMedia, on the underlying media player.
		assertTrue(player.media.isLooping());
		player.releaseMedia();
		// After release the player again reports not playing.
		assertFalse(player.isPlaying());
	}

	@Test
	public void pauseButtonOpensThePauseMenuOnce() {
		GameActivity game = play();
		game.findViewById(R.id.PauseButton).performClick();
		assertEquals(ResumeGameActivity.class.getName(), nextStarted(game).getComponent().getClassName());
		// The pause path has taken over: losing focus or pausing opens no second menu.
		game.onWindowFocusChanged(false);
		controller.pause();
		assertNull(nextStarted(game));
	}

	@Test
	public void focusLossOpensThePauseMenu() {
		GameActivity game = play();
		game.onWindowFocusChanged(false);
		assertEquals(ResumeGameActivity.class.getName(), nextStarted(game).getComponent().getClassName());
	}
}
