package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.FullAds;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MainMenuTest extends DeviceTest {
	private MainMenu menu() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	@Test
	public void playShowsPressedImageVibratesAndStartsTheGame() {
		MainMenu menu = menu();
		View trans = menu.findViewById(R.id.buton_play_trans_mainmenu);
		View play = menu.findViewById(R.id.playbutton_mainmenu);
		touch(trans, MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(R.drawable.play_selected, backgroundRes(play));
		touch(trans, MotionEvent.ACTION_UP, 1, 1);
		assertEquals(R.drawable.play_unselected, backgroundRes(play));
		assertEquals(Utility.vibrationDuration, vibratedMillis());
		assertEquals(GameActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
	}

	@Test
	public void optionsOpenSettingsWithoutVibratingWhenVibrationIsOff() throws Exception {
		// A saved OFF turns off the vibration a tap would give.
		writeFile("vib.txt", "OFF");
		MainMenu menu = menu();
		tap(menu.findViewById(R.id.buton_option_trans_mainmenu));
		assertEquals(0, vibratedMillis());
		assertEquals(SettingScreenActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
	}

	@Test
	public void freeAppsOpensTheFreeAppsPageInABrowser() {
		MainMenu menu = menu();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.LinearLayout03).getVisibility());
		tap(menu.findViewById(R.id.buton_freeaps_trans_mainmenu));
		Intent browse = nextStarted(menu);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(AppConstants.free_apps_url, browse.getDataString());
		assertTrue(browse.getDataString(), browse.getDataString().contains("/Android/Engine/FreeApps.aspx?DUC=NA&Offset=NA"));
	}

	@Test
	public void shareOffersAChooserWithTheShareText() {
		MainMenu menu = menu();
		View share = menu.findViewById(R.id.share);
		touch(share, MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(R.drawable.newshare_s, backgroundRes(share));
		touch(share, MotionEvent.ACTION_UP, 1, 1);
		Intent chooser = nextStarted(menu);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.migtal.qingwa"));
	}

	@Test
	public void menuListTakes68PercentOfTheScreenWithoutAds() {
		MainMenu menu = menu();
		int height = menu.getWindowManager().getDefaultDisplay().getHeight();
		// Integer share of the display height, rounded down: 800 px gives 544.
		assertEquals(height * 68 / 100, menu.findViewById(R.id.ScrollView01).getLayoutParams().height);
	}

	@Test
	public void fullAdsAreCountedOnlyOnlineAndUpToTheLimit() {
		MainMenu menu = menu();
		// Counters start at 0 with a count limit of 3 and a times limit of 2.
		FullAds.TEMP_FULL_ADS_COUNT = 0;
		FullAds.TEMP_FULL_ADS_TIMES = 0;
		FullAds.FULL_ADS_COUNT = 3;
		FullAds.FULL_ADS_TIMES = 2;
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network a call must count nothing.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		menu.showFullAds();
		assertEquals(0, FullAds.TEMP_FULL_ADS_COUNT);

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Index 0 is unused so each index matches its call number.
		int[] times = new int[8];
		for (int call = 1; call <= 7; call++) {
			menu.showFullAds();
			times[call] = FullAds.TEMP_FULL_ADS_TIMES;
		}
		// Every third online call adds one to the times counter and resets the count; once times
		// reaches 2 the count stays 0, as call 7 shows.
		assertEquals(0, times[2]);
		assertEquals(1, times[3]);
		assertEquals(2, times[6]);
		assertEquals(2, times[7]);
		assertEquals(0, FullAds.TEMP_FULL_ADS_COUNT);
	}

	@Test
	public void adEngineStandInsShowNothingAndFollowTheScreenState() {
		ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		// The ad manager's state string follows resume and pause, as does mainMenuStarted.
		assertEquals("Resumed", AddManager.activityState);
		assertTrue(MainMenu.mainMenuStarted);
		assertNull("no ad or update screen", nextStarted(controller.get()));
		controller.pause();
		assertEquals("Paused", AddManager.activityState);
		assertFalse(MainMenu.mainMenuStarted);
		controller.resume();
		assertFalse(controller.get().isFinishing());
	}
}
