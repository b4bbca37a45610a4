package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ResumeGameActivityTest extends DeviceTest {
	private ResumeGameActivity pauseMenu() {
		return Robolectric.buildActivity(ResumeGameActivity.class).setup().get();
	}

	@Test
	public void soundAndVibrationTogglesAreSavedAndMissingFilesCountAsOn() throws Exception {
		ResumeGameActivity menu = pauseMenu();
		View sound = menu.findViewById(R.id.buton_sound);
		View vibration = menu.findViewById(R.id.buton_vib);
		// The icon shows what a tap does: while ON it offers "off".
		assertEquals(R.drawable.sound_off, backgroundRes(sound));
		assertEquals(R.drawable.vibration_off, backgroundRes(vibration));

		tap(menu.findViewById(R.id.buton_soundtrans_option));
		// The files hold the plain text ON or OFF.
		assertEquals("OFF", readFile("sound.txt"));
		assertEquals(R.drawable.soundon, backgroundRes(sound));
		tap(menu.findViewById(R.id.buton_soundtrans_option));
		assertEquals("ON", readFile("sound.txt"));

		tap(menu.findViewById(R.id.buton_vibtrans_options));
		assertEquals("OFF", readFile("vib.txt"));
		assertEquals(R.drawable.vibon, backgroundRes(vibration));
		assertEquals("vibrates while vibration was still on", Utility.vibrationDuration, vibratedMillis());
	}

	@Test
	public void savedOffSettingsShowTheOnIconsAndTurnBackOn() throws Exception {
		writeFile("sound.txt", "OFF");
		writeFile("vib.txt", "OFF");
		ResumeGameActivity menu = pauseMenu();
		// A saved OFF shows the on icons, since a tap would turn them on.
		assertEquals(R.drawable.soundon, backgroundRes(menu.findViewById(R.id.buton_sound)));
		assertEquals(R.drawable.vibon, backgroundRes(menu.findViewById(R.id.buton_vib)));
		tap(menu.findViewById(R.id.buton_vibtrans_options));
		assertEquals("ON", readFile("vib.txt"));
		// The tap that turns vibration back on does not vibrate.
		assertEquals(0, vibratedMillis());
	}

	@Test
	public void resumeClosesTheMenuAndHelpOpensHelp() {
		ResumeGameActivity menu = pauseMenu();
		tap(menu.findViewById(R.id.buton_helptrans_options));
		assertEquals(HelpScreenActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
		// isCliked is static; resume must clear it.
		GameActivity.isCliked = true;
		tap(menu.findViewById(R.id.buton_resumetrans_options));
		assertFalse(GameActivity.isCliked);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void mainMenuAsksAndYesEndsTheGameBelow() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		ResumeGameActivity menu = pauseMenu();
		tap(menu.findViewById(R.id.buton_mainmenutransp));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No keeps the pause menu open and leaves isMainMenu false.
		dialog.findViewById(R.id.button_no).performClick();
		assertFalse(menu.isFinishing());
		assertFalse(ResumeGameActivity.isMainMenu);

		// Back on the pause menu asks the same question as the main menu button.
		pressBack(menu);
		assertFalse(menu.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(menu.isFinishing());
		assertTrue(ResumeGameActivity.isMainMenu);

		// On resume the game below sees isMainMenu, finishes, and clears the flag so the next game
		// is not ended too.
		game.pause().resume();
		assertTrue(game.get().isFinishing());
		assertFalse(ResumeGameActivity.isMainMenu);
	}
}
