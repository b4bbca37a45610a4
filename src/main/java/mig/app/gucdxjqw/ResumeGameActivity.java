/*
 * Pause-menu screen shown over the game: it drops the hanging image in with an animation, lets the
 * player toggle sound and vibration, resume, open help, or leave for the main menu. Sound and
 * vibration settings are stored as the text "ON" or "OFF" in the private files sound.txt and
 * vib.txt, read by readfile and written by writefile, and a missing file reads as "ON". Each
 * option is a pair of buttons: a transparent one takes the touches, and a back one switches
 * between select and unselect to show the highlight. Every release re-reads both files first, so
 * feedback vibration follows the stored setting.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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

public class ResumeGameActivity extends Activity {
	/**
	 * The *_trans buttons receive touches and the matching *_back buttons only show the highlight;
	 * mysound and myvibration show the current setting icon.
	 */
	Button resume_back, sound_back, sound_trans, vib_back, vib_trans, myvibration,mysound;
	Button resume_trans, help_back, help_trans, mainmenu_back, mainmenu_trans;
	Button vibrationbuton,musicbuton;
	ImageView hangingFrogImageView;
	AlertDialog alertDialog;
	
	AddManager addManager;
	
	String filetype, sound_status, vib_status;
	/**
	 * Toggle state for sound: 1 pairs with stored "ON", 2 with stored "OFF". onCreate syncs it
	 * from the file and the sound handler flips it between 1 and 2 with each write; any other
	 * stored text leaves the default 1.
	 */
	int clickOnArrowSoundCount = 1;
	/**
	 * Same 1/2 scheme as the sound counter, applied to vibration and vib.txt.
	 */
	int clickOnArrowvibCount=1;
	Display display ;
	/**
	 * Set to true when the player confirms leaving in the exit dialog; being static, it outlives
	 * this activity instance.
	 */
	public static boolean isMainMenu = false;
	AbsoluteLayout al;
	Animation downAnimation;
	Button about;
	AbsoluteLayout.LayoutParams frogParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resume_game);
		
		System.out.println("154 resume activity");
		
		addManager = new AddManager(this);
		
		hangingFrogImageView = (ImageView) findViewById(R.id.hangingFrogimageView);
		al = (AbsoluteLayout) findViewById(R.id.AbsoluteLayout1);
		display = getWindowManager().getDefaultDisplay();
		
		downAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down);
		
		hangingFrogImageView.startAnimation(downAnimation);
		
		downAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// When the drop animation ends, the image is given new layout params that pin it
				// at the layout origin (0,0) with wrap-content size.
				frogParams = new AbsoluteLayout.LayoutParams(

						AbsoluteLayout.LayoutParams.WRAP_CONTENT,

						AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
				hangingFrogImageView.setLayoutParams(frogParams);
			}
		});
		/**
		 * initailizing the controls
		 * */
		initcontrols();
		
		/**
		 * checking the sound and vibration status
		 * */
		chechSoundAndVibrationStatus();
		
		// Must run after initcontrols and the status read, since mysound and sound_status are null
		// before them. "ON" pairs with the sound_off drawable and counter 1, "OFF" with soundon
		// and counter 2.
		if(sound_status.equals("ON"))
		{
			mysound.setBackgroundResource(R.drawable.sound_off);
			clickOnArrowSoundCount=1;
			System.out.println("<<counterstarton="+clickOnArrowSoundCount);
		}
		
		if(sound_status.equals("OFF"))
		{
			mysound.setBackgroundResource(R.drawable.soundon);
			clickOnArrowSoundCount=2;
			System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		}
		
		// Vibration follows the same mapping: "ON" shows vibration_off with counter 1, "OFF" shows
		// vibon with counter 2.
		if(vib_status.equals("ON"))
		{
			myvibration.setBackgroundResource(R.drawable.vibration_off);
			clickOnArrowvibCount=1;
			System.out.println("<<counterstarton="+clickOnArrowSoundCount);
		}
		
		if(vib_status.equals("OFF"))
		{
			myvibration.setBackgroundResource(R.drawable.vibon);
			clickOnArrowvibCount=2;
			System.out.println("<<counterstartof="+clickOnArrowSoundCount);
		}
	}

	
	private void chechSoundAndVibrationStatus() {
		// Through the shown paths readfile returns a string even on a missing file or read error
		// ("ON"), so toString is called on a real value.
		sound_status = readfile(this, "sound.txt").toString();
		vib_status = readfile(this, "vib.txt").toString();
	}


	/**
	 * Looks up the buttons and gives each option one touch listener: it highlights on ACTION_DOWN,
	 * clears every highlight on ACTION_UP or ACTION_CANCEL, and carries out the option only on
	 * ACTION_UP.
	 */
	public void initcontrols() {
		sound_back = (Button) findViewById(R.id.buton_soundback_option);
		sound_trans = (Button) findViewById(R.id.buton_soundtrans_option);
		vib_back = (Button) findViewById(R.id.buton_vibback_options);
		vib_trans = (Button) findViewById(R.id.buton_vibtrans_options);
		myvibration = (Button) findViewById(R.id.buton_vib);
		
		
		resume_back = (Button) findViewById(R.id.buton_resumeback_options);
		resume_trans = (Button) findViewById(R.id.buton_resumetrans_options);
		help_back = (Button) findViewById(R.id.buton_helpback_options);
		help_trans = (Button) findViewById(R.id.buton_helptrans_options);
		mainmenu_back = (Button) findViewById(R.id.buton_mainmenuback);
		mainmenu_trans = (Button) findViewById(R.id.buton_mainmenutransp);
		mysound=(Button) findViewById(R.id.buton_sound);
		// button for setting opt menu for sound
		sound_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					sound_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					// vibration
					chechSoundAndVibrationStatus();
					if(sound_status.equals("ON"))
					{
					}
					// Feedback vibration uses the value just read from vib.txt, before any toggle
					// below changes it.
					if(vib_status.equals("ON"))
					{
						vibratePhone();
					}
					changebutoncolor();
					
					// Example: stored "ON" with counter 1; a release sets counter 2, shows soundon
					// and writes "OFF". The next release takes the else branch, sets 1, shows
					// sound_off and writes "ON". The counter, not the freshly read sound_status,
					// decides the direction.
					if(clickOnArrowSoundCount==1)
					{
						clickOnArrowSoundCount++;
						System.out.println("<<incancelclick1");
						mysound.setBackgroundResource(R.drawable.soundon);
						writefile(ResumeGameActivity.this, "sound.txt", "OFF");
						System.out.println("<<countermusicoff");
						System.out.println("<<counteroff="+clickOnArrowSoundCount);
					}
					
					else if(clickOnArrowSoundCount==2)
					{ 
						System.out.println("<<countermusicon");
						clickOnArrowSoundCount--;
						System.out.println("<<incancelclick2");
						mysound.setBackgroundResource(R.drawable.sound_off);
						writefile(ResumeGameActivity.this, "sound.txt", "ON");
						System.out.println("<<countermusicon");
						System.out.println("<<counteron="+clickOnArrowSoundCount);
					}
					
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}
				// Returning true consumes ACTION_DOWN, which is what makes the view send the later
				// MOVE, UP and CANCEL events of the gesture to this listener.
				return true;
			}
		});

		// button for setting opt menu for vibration
		vib_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					vib_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					// vibration
					chechSoundAndVibrationStatus();
					if(sound_status.equals("ON"))
					{
					}
					// Turning vibration off still vibrates once, because vib.txt is read before
					// the write below; turning it on gives no vibration.
					if(vib_status.equals("ON"))
					{
						vibratePhone();
					}
					changebutoncolor();
					
					if(clickOnArrowvibCount==1)
					{
						clickOnArrowvibCount++;
						System.out.println("<<incancelclick1");
						myvibration.setBackgroundResource(R.drawable.vibon);
						writefile(ResumeGameActivity.this, "vib.txt", "OFF");
						System.out.println("<<countermusicoff");
						System.out.println("<<counteroff="+clickOnArrowSoundCount);
					}
					
					else if(clickOnArrowvibCount==2)
					{ 
						System.out.println("<<countermusicon");
						clickOnArrowvibCount--;
						System.out.println("<<incancelclick2");
						myvibration.setBackgroundResource(R.drawable.vibration_off);
						writefile(ResumeGameActivity.this, "vib.txt", "ON");
						System.out.println("<<countermusicon");
						System.out.println("<<counteron="+clickOnArrowSoundCount);
					}
					
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}
				return true;
			}
		});

		// button for setting opt menu for resume game
		resume_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					resume_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if(sound_status.equals("ON"))
					{
					}
					if(vib_status.equals("ON"))
					{
						vibratePhone();
					}
					changebutoncolor();
					// Clears the game's static click flag before the menu closes; finishing
					// returns to the activity below this one in the back stack.
					GameActivity.isCliked = false;

					ResumeGameActivity.this.finish();

					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}
				return true;
			}
		});

		// button for setting opt menu
		help_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					help_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if(sound_status.equals("ON"))
					{
					}
					if(vib_status.equals("ON"))
					{
						vibratePhone();
					}
					changebutoncolor();
					// Help opens on top of this menu, which stays beneath it.
					Intent i = new Intent(ResumeGameActivity.this,HelpScreenActivity.class);
					ResumeGameActivity.this.startActivity(i);
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;

				}
				return true;
			}
		});

		// button for setting opt menu
		mainmenu_trans.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					mainmenu_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					chechSoundAndVibrationStatus();
					if(sound_status.equals("ON"))
					{
					}
					if(vib_status.equals("ON"))
					{
						vibratePhone();
					}
					changebutoncolor();
					// Leaving is not immediate: the dialog asks for confirmation first.
					showGameExitDialog();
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
	 * Resets the highlight of all five options, not only the touched one, so a highlight left by
	 * an interrupted gesture is also cleared.
	 */
	public void changebutoncolor() {
		sound_back.setBackgroundResource(R.drawable.unselect);
		vib_back.setBackgroundResource(R.drawable.unselect);
		resume_back.setBackgroundResource(R.drawable.unselect);
		help_back.setBackgroundResource(R.drawable.unselect);
		mainmenu_back.setBackgroundResource(R.drawable.unselect);
	}

	@Override
	protected void onResume() {
		System.out.println("123 onresume activity");
		super.onResume();
		
		// Static state shared through AddManager; onPause sets it back to "Paused".
		AddManager.activityState = "Resumed";
		
		addManager.init(4);
	}

	@Override
	protected void onPause() {
		System.out.println("123 onPause activity");
		super.onPause();
		
		AddManager.activityState = "Paused";
	}

	private void showGameExitDialog() {
		View v = getLayoutInflater().inflate(R.layout.gamequit, null);

		Button yes = (Button) v.findViewById(R.id.button_yes);
		Button no = (Button) v.findViewById(R.id.button_no);

		Builder builder = new Builder(this);
		// Not cancelable, so the back key and outside touches do not close it; only the yes and no
		// buttons do.
		builder.setCancelable(false);
		builder.setView(v);
		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// alertDialog is assigned only after these listeners are built, but a click can
				// only come after show(), so the field is set by then.
				alertDialog.dismiss();
				finish();
				// finish only schedules the close and returns, so this flag is still set.
				isMainMenu = true;
			}
		});
		no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		alertDialog = builder.create();
		alertDialog.show();
	}
	public String readfile(Context context, String filename) {
		String strresultdata = null;
		try {
			FileInputStream fIn = context.openFileInput(filename);
			InputStreamReader isr = new InputStreamReader(fIn);
			// At most 30 chars are read. Unfilled slots keep the char value 0, which trim removes
			// along with whitespace, so a stored "OFF" comes back as exactly "OFF".
			char[] inputBuffer = new char[30];
			isr.read(inputBuffer);
			isr.close();
			String readString = new String(inputBuffer);
			strresultdata = readString.trim();
			Log.v("Test", "Data from file " + filename + "  is =  "
					+ strresultdata);
		} catch (FileNotFoundException e) {
			// A missing file, as before any toggle was ever written, counts as "ON", so both
			// settings start enabled.
			strresultdata = "ON";
		} catch (IOException ioe) {
			ioe.printStackTrace();
			strresultdata = "ON";
		}
		return strresultdata;
	}
	public void writefile(Context context, String filename, String value) {
		try {
			Log.v(value, "data written in file " + filename + " is = " + value);
			// MODE_PRIVATE replaces the previous content, so each file holds only the last value
			// written.
			FileOutputStream fOut = context.openFileOutput(filename, Context.MODE_PRIVATE);

			OutputStreamWriter osw = new OutputStreamWriter(fOut);

			osw.write(value);
			osw.flush();
			osw.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog instead of closing the menu, and is not passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			showGameExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Vibrating the android device.
	 * */
	public void vibratePhone() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator.vibrate(long) takes milliseconds, so Utility.vibrationDuration is a length in
		// ms.
		v.vibrate(Utility.vibrationDuration);
	}
}
