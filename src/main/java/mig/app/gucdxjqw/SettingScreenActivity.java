/*
 * Shows the settings menu: it toggles sound and vibration preferences and opens the about, score,
 * help and purchase screens. Each preference is kept as the text "ON" or "OFF" in the private
 * files sound.txt and vib.txt, which readfile and writefile access. onCreate sets the toggle
 * images and counters from those files, and initcontrols wires one touch listener per row. Every
 * listener highlights its row on press; on release it re-reads both files, vibrates if vibration
 * is on, clears all highlights and then acts. onResume re-creates the EngineIO and restarts the
 * AddManager each time the screen returns.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AddManager;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SettingScreenActivity extends Activity {
	/**
	 * Replaced by doEngineWork on every resume; the remove-ads row calls handleBuyApp on whichever
	 * instance is current.
	 */
	private EngineIO engineIO;
	Display display;
	Button sound_back, sound_trans, mysound, myvibration, mainmenu_back,
			mainmenu_trans, vib_back, vib_trans, about_back, about_trans,
			score_back, score_trans, remove_ads_back, remove_trans, help_back,
			help_trans, musicbuton, vibrationbuton, about;
	/**
	 * In-memory copy of each stored flag: 1 means the file holds "ON" and 2 means "OFF". A tap
	 * flips the value between 1 and 2 and writes the matching text back to the file.
	 */
	int clickOnArrowSoundCount = 1, clickOnArrowvibCount = 1;
	/**
	 * Filled from the files by chechSoundAndVibrationStatus, which runs in onCreate and again at
	 * the start of every release, so these values reflect the latest write.
	 */
	String sound_status, vib_status;
	String filetype;
	AbsoluteLayout.LayoutParams frogParams;
	AbsoluteLayout al;
	Animation downAnimation;
	ImageView hangingFrogImageView;
	AddManager addManager;
	boolean isActive = false;
	FacebookHandler facebook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);
		engineIO = new EngineIO(this);
		addManager = new AddManager(this);

		hangingFrogImageView = (ImageView) findViewById(R.id.hangingFrogimageView);
		al = (AbsoluteLayout) findViewById(R.id.AbsoluteLayout1);

		display = getWindowManager().getDefaultDisplay();
		downAnimation = AnimationUtils
				.loadAnimation(this, R.anim.push_down);
		hangingFrogImageView.startAnimation(downAnimation);
		downAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Once the drop animation ends, the image is placed at the layout origin (0, 0) at
				// its natural size, and it stays there from then on.
				frogParams = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						0, 0);
				hangingFrogImageView.setLayoutParams(frogParams);
			}
		});

		// Must run before the status checks below, because they set backgrounds on mysound and
		// myvibration, which are looked up here.
		initcontrols();

		chechSoundAndVibrationStatus();
		// If a file holds text other than "ON" or "OFF", neither branch runs and the counter keeps
		// its default of 1. For example, sound.txt holding "OFF" selects the soundon image and
		// sets the counter to 2.
		if (sound_status.equals("ON")) {
			mysound.setBackgroundResource(R.drawable.sound_off);
			clickOnArrowSoundCount = 1;
			System.out.println("<<counterstarton=" + clickOnArrowSoundCount);
		}

		if (sound_status.equals("OFF")) {
			mysound.setBackgroundResource(R.drawable.soundon);
			clickOnArrowSoundCount = 2;
			System.out.println("<<counterstartof=" + clickOnArrowSoundCount);
		}

		if (vib_status.equals("ON")) {
			myvibration.setBackgroundResource(R.drawable.vibration_off);
			clickOnArrowvibCount = 1;
			System.out.println("<<counterstarton=" + clickOnArrowSoundCount);
		}

		if (vib_status.equals("OFF")) {
			myvibration.setBackgroundResource(R.drawable.vibon);
			clickOnArrowvibCount = 2;
			System.out.println("<<counterstartof=" + clickOnArrowSoundCount);
		}

	}

	public void initcontrols() {

		sound_back = (Button) findViewById(R.id.buton_soundback_option);
		sound_trans = (Button) findViewById(R.id.buton_soundtrans_option);

		vib_back = (Button) findViewById(R.id.buton_vibback_options);
		vib_trans = (Button) findViewById(R.id.buton_vibtrans_options);
		myvibration = (Button) findViewById(R.id.buton_vib);

		about_back = (Button) findViewById(R.id.buton_aboutback_options);
		about_trans = (Button) findViewById(R.id.buton_abouttrans_options);

		score_back = (Button) findViewById(R.id.buton_scoreback_options);
		score_trans = (Button) findViewById(R.id.buton_scoretrans_options);

		remove_ads_back = (Button) findViewById(R.id.buton_removeadsback_options);
		remove_trans = (Button) findViewById(R.id.buton_removeadstrans_options);

		help_back = (Button) findViewById(R.id.buton_helpback_options);
		help_trans = (Button) findViewById(R.id.buton_helptrans_options);

		mainmenu_back = (Button) findViewById(R.id.buton_mainmenuback);
		mainmenu_trans = (Button) findViewById(R.id.buton_mainmenutransp);

		mysound = (Button) findViewById(R.id.buton_sound);

		// Each row has two buttons, and the transparent one takes the touch while the back one
		// shows the highlight. A press sets "select", and a release or cancel resets every row
		// through changebutoncolor.
		sound_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					sound_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					// With the counter at 1, a tap moves it to 2, shows soundon and writes "OFF";
					// the next tap moves it back to 1, shows sound_off and writes "ON".
					if (clickOnArrowSoundCount == 1) {
						clickOnArrowSoundCount += 1;
						System.out.println("<<incancelclick1");
						mysound.setBackgroundResource(R.drawable.soundon);
						writefile(SettingScreenActivity.this, "sound.txt", "OFF");
					} else {
						if (clickOnArrowSoundCount == 2) {
							System.out.println("<<countermusicon");
							clickOnArrowSoundCount -= 1;
							System.out.println("<<incancelclick2");
							mysound.setBackgroundResource(R.drawable.sound_off);
							writefile(SettingScreenActivity.this, "sound.txt", "ON");
						}
					}

					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}

				// Returning true consumes the press, which keeps the release and cancel events
				// coming to this listener.
				return true;
			}
		});

		vib_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					vib_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					// The vibration check reads the state from before this tap. If vibration was
					// on, turning it off still gives one buzz, but turning it back on gives none.
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					if (clickOnArrowvibCount == 1) {
						clickOnArrowvibCount += 1;
						System.out.println("<<incancelclick1");
						myvibration.setBackgroundResource(R.drawable.vibon);
						writefile(SettingScreenActivity.this, "vib.txt", "OFF");
						System.out.println("<<countermusicoff");
						System.out.println("<<counteroff="
								+ clickOnArrowSoundCount);
					} else {

						if (clickOnArrowvibCount == 2) {
							System.out.println("<<countermusicon");
							clickOnArrowvibCount -= 1;
							System.out.println("<<incancelclick2");
							myvibration
									.setBackgroundResource(R.drawable.vibration_off);
							writefile(SettingScreenActivity.this, "vib.txt", "ON");
							System.out.println("<<countermusicon");
							System.out.println("<<counteron="
									+ clickOnArrowSoundCount);
						}
					}

					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}

				return true;
			}
		});

		about_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					System.out.println("action down");
					about_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					System.out.println("action up");
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					// The about screen finishes this one, so going back from it does not return
					// here, unlike the score and help rows.
					Intent intent = new Intent(SettingScreenActivity.this,
							AboutUsMenu.class);
					startActivity(intent);
					finish();

					break;

				case MotionEvent.ACTION_CANCEL:
					System.out.println("action cancel");
					changebutoncolor();
					break;
				}

				return true;
			}
		});

		score_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					score_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					// This activity stays open, so going back from the score screen returns to
					// settings.
					Intent intent = new Intent(SettingScreenActivity.this,
							ScoreActivity.class);
					startActivity(intent);

					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}

				return true;
			}
		});

		remove_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					remove_ads_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();
					// Any exception from the purchase flow is dropped, and the screen simply stays
					// as it is.
					try {
						engineIO.handleBuyApp(SettingScreenActivity.this);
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

		help_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					help_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					Intent intent = new Intent(SettingScreenActivity.this,
							HelpScreenActivity.class);
					startActivity(intent);

					break;

				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}

				return true;
			}
		});

		mainmenu_trans.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					mainmenu_back.setBackgroundResource(R.drawable.select);
					break;

				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if (sound_status.equals("ON")) {
					}
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					changebutoncolor();

					// Closing this activity returns to whatever screen launched it.
					finish();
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
	 * Resets the highlight on all seven rows at once, so a release or cancel never leaves any row
	 * marked "select".
	 */
	public void changebutoncolor() {

		sound_back.setBackgroundResource(R.drawable.unselect);
		vib_back.setBackgroundResource(R.drawable.unselect);
		about_back.setBackgroundResource(R.drawable.unselect);
		score_back.setBackgroundResource(R.drawable.unselect);
		remove_ads_back.setBackgroundResource(R.drawable.unselect);
		help_back.setBackgroundResource(R.drawable.unselect);
		mainmenu_back.setBackgroundResource(R.drawable.unselect);
	}

	/**
	 * Called from onResume, so every return to this screen builds a fresh EngineIO.
	 */
	public void doEngineWork() {
		engineIO = new EngineIO(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The state is a static field of AddManager, so the last settings lifecycle call, resume
		// or pause, decides the value every reader of that field sees.
		AddManager.activityState = "Resumed";
		addManager.init(3);
		doEngineWork();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}

	/**
	 * Returns the trimmed file contents, or "ON" when the file is missing or cannot be read, so a
	 * fresh install treats both sound and vibration as enabled.
	 */
	public String readfile(Context context, String fname) {
		String readString = "ON";

		try {
			FileInputStream fIn = context.openFileInput(fname);
			InputStreamReader isr = new InputStreamReader(fIn);
			// Reads at most 30 characters in one read call; any longer content is cut off.
			char[] inputBuffer = new char[30];
			isr.read(inputBuffer);
			isr.close();
			readString = new String(inputBuffer);
			// Unfilled buffer slots stay as the character zero, which trim removes. For example,
			// "OFF" followed by 27 zero characters becomes "OFF".
			readString = readString.trim();
			Log.v("Test", "Data from file " + fname + "  is =  " + readString);
		} catch (FileNotFoundException e1) {
			readString = "ON";

		} catch (IOException ioe) {
			ioe.printStackTrace();
			readString = "ON";
		}

		return readString;
	}

	/**
	 * MODE_PRIVATE replaces the file's earlier contents, so each file only ever holds the last
	 * status written. A failed write is printed and then ignored.
	 */
	public void writefile(Context context, String fname, String status) {

		try {
			Log.v(status, "data written in file " + fname + " is = " + status);
			FileOutputStream fOut = context.openFileOutput(fname,
					MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut);

			osw.write(status);
			osw.flush();
			osw.close();

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// The activity is finished here, and the event is still passed to the superclass
		// afterwards.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}

	private void chechSoundAndVibrationStatus() {
		sound_status = readfile(this, "sound.txt").toString();
		vib_status = readfile(this, "vib.txt").toString();
	}

	public void vibratePhone() {
		// Buzzes for Utility.vibrationDuration milliseconds.
		Vibrator v = (Vibrator) this
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(Utility.vibrationDuration);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// isActive is true only while this window has input focus.
		if (hasFocus) {
			isActive = true;
		} else {
			isActive = false;
		}
	}

}
