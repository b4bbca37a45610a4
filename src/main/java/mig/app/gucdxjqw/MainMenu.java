/*
 * Runs the main menu screen. onCreate builds a full-screen layout, wires touch handlers for the
 * share, play, options and free-apps buttons, sizes the scroll area from the ad setting and reads
 * the sound and vibration status files. It then starts full-screen ads depending on whether ad
 * data is already loaded. Order matters: engineIO and freeAppsLayout must exist before
 * setScrollViewHeight and doEngineWork use them. State shared with other screens lives in static
 * flags: mainMenuStarted, the FullAdsParser flags, AddManager.activityState and the UpdateDialog
 * and AppConstants flags read in onResume.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.FullAds;
import android.engine.FullAdsParser;
import android.engine.FulladsController;
import android.engine.UpdateDialog;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorvilix.view.FwInterstitialManager;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainMenu extends Activity {
	FacebookHandler facebook;
	private Drawable freeAppButtonImg;

	Config config;
	Button play,Play_back,Play_trans, option, option_back, option_trans,moreappbuton_back,moreappbuton_trans,freeaps;
	int pwidth, pheight;
	Display d;
	private CharSequence[] myaccount = { "Facebook", "Twitter" };
	AlertDialog.Builder builder;
	String sound_status, vib_status;
	/**
	 * True from onResume until onPause or onDestroy.
	 */
	public static boolean mainMenuStarted;
	/**
	 * Reset to false on every onCreate; it is not read in this class.
	 */
	static boolean masterAdsPageShown;
	AddManager addManager;
	Button share;
	private EngineIO engineIO;
	private FulladsController fulladsController;
	LinearLayout freeAppsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,  LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		onkeyDownListen();
		fulladsController=new FulladsController(MainMenu.this);
		builder = new AlertDialog.Builder(this);

		share = (Button) findViewById(R.id.share);

		// A press shows the selected image. Release restores it, opens the share chooser and asks
		// the controller for a full ad. Returning true consumes every event, so this listener
		// receives the ACTION_UP.
		share.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					share.setBackgroundResource(R.drawable.newshare_s);
					break;

				case MotionEvent.ACTION_UP:
					share.setBackgroundResource(R.drawable.newshare_un);
					showShareOption();
					fulladsController.showFullAds();
					break;

				case MotionEvent.ACTION_CANCEL:
					share.setBackgroundResource(R.drawable.newshare_un);
					break;

				}

				return true;
			}
		});
		  // Must be found before doEngineWork, which sets this layout's visibility.
		  freeAppsLayout=(LinearLayout)findViewById(R.id.LinearLayout03);
		Display Currentdisplay = getWindowManager().getDefaultDisplay();
		pwidth = Currentdisplay.getWidth();
		pheight = Currentdisplay.getHeight();

		config = new Config(this);
		masterAdsPageShown = false;
		addManager = new AddManager(MainMenu.this);
		// setScrollViewHeight reads the ad setting from this instance. doEngineWork later closes it
		// and replaces it with a new EngineIO.
		engineIO = new EngineIO(this);
		addManager.displayAdds();

		initializebutons();

		setScrollViewHeight();
		doEngineWork();
		// Initial read. Each release handler reads both files again, so changes made on the
		// settings screen take effect.
		chechSoundAndVibrationStatus();

		// Full ads implementation on main menu

		if (FullAdsParser.isDataLoaded) {
			System.out.println("Data loaded main menu"
					+ FullAdsParser.isFullAdsShownOnce);
			if (FullAdsParser.isFullAdsShownOnce == false) {
				fulladsController.startFullAds("LOAD");
			}
			FullAdsParser.isFullAdsShownOnce = true;
		} else {
			fulladsController.showFullAdsAtEntry("INIT");
		}

	}

	public void initializebutons() {
		Play_back = (Button) findViewById(R.id.buton_play_back_mainmenu);
		Play_trans = (Button) findViewById(R.id.buton_play_trans_mainmenu);
		play = (Button) findViewById(R.id.playbutton_mainmenu);

		option_back = (Button) findViewById(R.id.buton_options_back_mainMenu);
		option_trans = (Button) findViewById(R.id.buton_option_trans_mainmenu);
		option = (Button) findViewById(R.id.option_mainmenu);

		moreappbuton_back = (Button) findViewById(R.id.buton_freeaps_back_mainmenu);
		moreappbuton_trans = (Button) findViewById(R.id.buton_freeaps_trans_mainmenu);
		freeaps = (Button) findViewById(R.id.freeaps_button_mainmenu);
		
		
		// Touches on Play_trans drive the look of the separate play button. Returning false leaves
		// the event unconsumed, so the button's own touch handling still runs.
		Play_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					System.out.println("1234 OnDown ");
					play.setBackgroundResource(R.drawable.play_selected);
					break;
				}
				case MotionEvent.ACTION_UP: {
					chechSoundAndVibrationStatus();
					sound_status.equals("ON");
					// Vibrates only when vib.txt reads exactly "ON". A missing file also yields
					// "ON" through readfile.
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					// Resets all three menu buttons, not just play, to their unselected images.
					changebutoncolor();
					System.out.println("1234 OnUP");
					Intent i = new Intent(MainMenu.this, GameActivity.class);
					MainMenu.this.startActivity(i);
					fulladsController.showFullAds();
					break;
				}
				case MotionEvent.ACTION_CANCEL: {
					changebutoncolor();
					System.out.println("1234 Oncancel ");
					break;
				}
				}
				return false;
			}
		});

		option_trans.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					option.setBackgroundResource(R.drawable.options_selected);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					sound_status.equals("ON");
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();
					Intent i = new Intent(MainMenu.this,
							SettingScreenActivity.class);
					MainMenu.this.startActivity(i);
					fulladsController.showFullAds();

					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();

					break;

				}

				return false;
			}
		});

		moreappbuton_trans.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					freeaps.setBackgroundResource(R.drawable.free_apps_selected);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					sound_status.equals("ON");
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();
					// Any exception from starting the view intent is swallowed, and then no full
					// ad is requested.
					try {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(AppConstants.free_apps_url));
						startActivity(intent);
						fulladsController.showFullAds();
					} catch (Exception e) {
					}
					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}

				return true;
			}
		});

	}

	/**
	 * Builds a plain-text message ending in a store link and offers it through the system chooser
	 * titled "Share using".
	 */
	public void showShareOption() {
		
		String mailBody="";
		mailBody+= "I found this super cool game for Android phones...I'm sure you wouldn't want to miss it!! Checkout now  - ";
		mailBody += "https://play.google.com/store/apps/details?id=";
		mailBody += "com.migtal.qingwa";
		mailBody += "&feature=search_result";

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailBody);
		startActivity(Intent.createChooser(sharingIntent, "Share using"));

	}

	public void changebutoncolor() {

		play.setBackgroundResource(R.drawable.play_unselected);
		option.setBackgroundResource(R.drawable.options_unselected);
		freeaps.setBackgroundResource(R.drawable.free_apps_unselected);
	}

	/**
	 * Integer math multiplies before dividing. With a screen height of 800, ads give 360 and no
	 * ads give 544. The view's own params object is changed in place. Any failure, such as a
	 * missing ScrollView, is caught and printed.
	 */
	public void setScrollViewHeight() {

		try {

			Display currentDisplay = getWindowManager().getDefaultDisplay();
			int pwidth = currentDisplay.getWidth();
			int screenHeight = currentDisplay.getHeight();
			ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
			ViewGroup.LayoutParams params = scrollView.getLayoutParams();

			System.out.println("engineIO.isAddEnable() = "
					+ engineIO.isAddEnable());

			if (engineIO.isAddEnable()) {
				params.height = screenHeight * 45 / 100;
			} else {
				params.height = screenHeight * 68 / 100;
			}

			// setScrollbarFadingEnabled exists from API level 5, hence the guard.
			if (Build.VERSION.SDK_INT > 4) {
				scrollView.setScrollbarFadingEnabled(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MainMenu.mainMenuStarted = true;
		// finish() does not return early, so the rest of onResume still runs.
		if (UpdateDialog.exitApp == true) {
			finish();
		} else if (UpdateDialog.installUpdate == true) {
			UpdateDialog.installUpdatedFile(MainMenu.this);
			finish();
		}
		// After a purchase, rebuilds the layout and menu buttons once and clears the flag so this
		// does not repeat. It also reloads the ad positions from engineIO.
		if (AppConstants.appPurchased) {
			setContentView(R.layout.main);
			initializebutons();
			AppConstants.appPurchased = false;
			AddManager.addPosions = engineIO.getAddPosions();
		}
		// The ad manager is told the state before init(1) runs.
		AddManager.activityState = "Resumed";
		addManager.init(1);

	}

	/**
	 * Replaces the EngineIO opened in onCreate with a new one. It then reads the free-app image,
	 * shows or hides the free-apps row and shows the upgraded-app list.
	 */
	public void doEngineWork() {
		engineIO.close();
		engineIO = new EngineIO(this);
		freeAppButtonImg = engineIO.getFreeAppButtonImage();
		if (engineIO.getFreeAppEnableStatus()) {

			 freeAppsLayout.setVisibility(View.VISIBLE);
		 
		} else {
			freeAppsLayout.setVisibility(View.GONE);
		}

		 engineIO.showUpgradedAppList(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		AddManager.activityState = "Paused";
		MainMenu.mainMenuStarted = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainMenu.mainMenuStarted = false;
		// Closes whichever EngineIO doEngineWork left open.
		engineIO.close();
		Config.isAppRunning = false;
		addManager.pauseAdds();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The engine's back dialog is shown, and the key still goes on to the default
			// handling.
			engineIO.showBackPressedDialog(MainMenu.this);
		}
		return super.onKeyDown(keyCode, event);
	}

	// Reads a short status value from a private file; missing or unreadable files count as "ON".
	public String readfile(Context context, String filename) {
		String msg = "";
		try {
			FileInputStream fis = context.openFileInput(filename);
			InputStreamReader isr = new InputStreamReader(fis);
			// One read of at most 30 chars. Unfilled slots stay '\0', which trim removes, so "OFF"
			// becomes "OFF". An empty file yields "", which doesn't equal "ON".
			char[] inputBuffer = new char[30];
			isr.read(inputBuffer);
			isr.close();
			String readString = new String(inputBuffer);
			msg = readString.trim();
			Log.v("Test", "Data from file " + filename + "  is =  " + msg);
		} catch (FileNotFoundException e) {
			msg = "ON";
		} catch (IOException ioe) {
			ioe.printStackTrace();
			msg = "ON";
		}
		return msg;

	}

	private void chechSoundAndVibrationStatus() {
		sound_status = readfile(MainMenu.this, "sound.txt").toString();
		vib_status = readfile(MainMenu.this, "vib.txt").toString();
	}

	public void vibratePhone() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(Utility.vibrationDuration);
	}

	/**
	 * Counts calls only while online. Each time the count reaches FULL_ADS_COUNT,
	 * TEMP_FULL_ADS_TIMES rises and the count resets. Once TEMP_FULL_ADS_TIMES reaches
	 * FULL_ADS_TIMES, nothing changes. With FULL_ADS_COUNT 3, every third online call adds one.
	 * Nothing is displayed here.
	 */
	public void showFullAds() {
		if (isOnline()) {
			if (FullAds.TEMP_FULL_ADS_TIMES < FullAds.FULL_ADS_TIMES) {
				FullAds.TEMP_FULL_ADS_COUNT++;
				if (FullAds.TEMP_FULL_ADS_COUNT >= FullAds.FULL_ADS_COUNT) {
					FullAds.TEMP_FULL_ADS_TIMES++;
					FullAds.TEMP_FULL_ADS_COUNT = 0;
				}
			}

		}
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when there is no active network. Connecting also counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Runs from onCreate right after the layout is set: it initializes the interstitial manager
	 * with its app ID and shows an interstitial at once.
	 */
	public void onkeyDownListen() {
		
		FwInterstitialManager.init(MainMenu.this, "YOUR_LORVILIX_APP_ID");
		FwInterstitialManager.showInterstitial();
	
	}

}
