package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AppConstants;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingScreenActivityTest extends DeviceTest {
	private SettingScreenActivity settings() {
		return Robolectric.buildActivity(SettingScreenActivity.class).setup().get();
	}

	@Test
	public void togglesSaveAndButtonsOpenScoresHelpAndTheMenu() throws Exception {
		SettingScreenActivity settings = settings();
		tap(settings.findViewById(R.id.buton_soundtrans_option));
		assertEquals("OFF", readFile("sound.txt"));
		// After a tap the icon offers the opposite state, here on.
		assertEquals(R.drawable.soundon, backgroundRes(settings.findViewById(R.id.buton_sound)));
		tap(settings.findViewById(R.id.buton_vibtrans_options));
		assertEquals("OFF", readFile("vib.txt"));
		tap(settings.findViewById(R.id.buton_vibtrans_options));
		assertEquals("ON", readFile("vib.txt"));

		tap(settings.findViewById(R.id.buton_scoretrans_options));
		assertEquals(ScoreActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		tap(settings.findViewById(R.id.buton_helptrans_options));
		assertEquals(HelpScreenActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		assertFalse(settings.isFinishing());
		tap(settings.findViewById(R.id.buton_mainmenutransp));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void removeAdsAnswersUnpaid() {
		SettingScreenActivity settings = settings();
		tap(settings.findViewById(R.id.buton_removeadstrans_options));
		// Remove ads starts nothing and keeps the screen open; appPurchased stays false.
		assertFalse(AppConstants.appPurchased);
		assertNull(nextStarted(settings));
		assertFalse(settings.isFinishing());
	}

	@Test
	public void aboutOpensThePlainAboutPageInsteadOfSettings() {
		SettingScreenActivity settings = settings();
		tap(settings.findViewById(R.id.buton_abouttrans_options));
		Intent about = nextStarted(settings);
		assertEquals(AboutUsMenu.class.getName(), about.getComponent().getClassName());
		// About finishes the settings screen rather than staying below the page.
		assertTrue(settings.isFinishing());
		AboutUsMenu page = Robolectric.buildActivity(AboutUsMenu.class, about).setup().get();
		// The about page's first content child is the TextView holding the app name.
		TextView name = (TextView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.app_name), name.getText().toString());
	}
}
