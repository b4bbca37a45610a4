/*
 * Shows the game-over screen. It reads the last score from GameActivity, drops a hanging frog
 * image in with an animation, and keeps a local table of at most ten scores through DBHandler. The
 * score is saved once, in onCreate: a new row while fewer than ten rows exist, otherwise it
 * replaces the lowest stored score if it beats it. Transparent buttons catch touches and light the
 * background button behind them, then start a new game, open help or close the screen. onResume
 * closes the screen when the update-dialog flags are set and starts ads.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class GameOverActivity extends Activity{
	Button playAagin_back,playAagin_trans,help_back,help_trans,mainmenu_back,mainmenu_trans;
	public static boolean isGameOverActivity = false;
	TextView totalScoreTextView;
	ImageView hangingFrogImageView;
	Animation downAnimation;
	Display display;
	AbsoluteLayout al;
	AbsoluteLayout.LayoutParams frogParams;
	DBHandler db;
	int score,lowestRowId;
	Typeface typeface;
	AddManager addManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reset here because the flag is static and keeps its value after the game screen is gone.
		GameActivity.isCliked = false;
		addManager = new AddManager(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_over); 
		totalScoreTextView = (TextView) findViewById(R.id.TotalScoretextView);
		typeface = Typeface.createFromAsset(getAssets(),"font/akbar.ttf" );
		totalScoreTextView.setTypeface(typeface);
		// The score is read from the static field once, at creation.
		score = GameActivity.userScore;
		// The leading space pads the number, so a score of 120 shows as " 120".
		totalScoreTextView.setText(" "+Integer.toString(score));		
		hangingFrogImageView = (ImageView)this.findViewById(R.id.hangingFrogimageView);		
		al = (AbsoluteLayout) findViewById(R.id.AbsoluteLayout1);
		display = getWindowManager().getDefaultDisplay();
		downAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down);
		hangingFrogImageView.startAnimation(downAnimation);
		// The listener is attached in onCreate, before any frame of the animation is drawn, so
		// onAnimationEnd still fires.
		downAnimation.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Once the animation ends, the frog is placed at 0,0 at its natural size.
				frogParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT  ,
						0,0);
				hangingFrogImageView.setLayoutParams(frogParams);				
			}
		});
		// The database must be open before submittLocalScoreonBoth below, which reads and writes
		// through it.
		db=new DBHandler(this);		
		initcontrols();
		submittLocalScoreonBoth();
	}
	
	/**
	 * Each on-screen button is a pair: a transparent button takes the touch and the background
	 * button behind it shows the pressed state. DOWN highlights the background button, UP clears
	 * every highlight and then acts, and CANCEL only clears, so a gesture that is cancelled does
	 * nothing.
	 */
	public void initcontrols(){
		playAagin_back = (Button)findViewById(R.id.buton_playAgainback_option);
		playAagin_trans = (Button)findViewById(R.id.buton_PlayAgaintrans_option);
		help_back = (Button)findViewById(R.id.buton_helpback_options);
		help_trans = (Button)findViewById(R.id.buton_helptrans_options);			
		mainmenu_back = (Button)findViewById(R.id.buton_mainmenuback);
		mainmenu_trans = (Button)findViewById(R.id.buton_mainmenutransp);

		playAagin_trans.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN: 
					playAagin_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// Play again starts a fresh GameActivity and finishes this screen, so it does
					// not stay in the back stack.
					Intent i =new Intent(GameOverActivity.this,GameActivity.class);
					startActivity(i);
					finish();
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				// Returning true keeps the gesture, so the UP and CANCEL events reach this
				// listener.
				return true;
			}
		});
		help_trans.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN: 
					help_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// Help opens on top without finishing this screen, so leaving help comes back
					// here.
					Intent i =new Intent(GameOverActivity.this,HelpScreenActivity.class);
					startActivity(i);	
					break;
				case MotionEvent.ACTION_CANCEL:
					changebutoncolor();
					break;
				}
				return true;
			}
		});
		mainmenu_trans.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN: 
					mainmenu_back.setBackgroundResource(R.drawable.select);
					break;
				case MotionEvent.ACTION_UP:
					changebutoncolor();
					// Main menu just finishes, returning to whatever activity lies below.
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
	
	public void changebutoncolor(){
		playAagin_back.setBackgroundResource(R.drawable.unselect);
		help_back.setBackgroundResource(R.drawable.unselect);		
		mainmenu_back.setBackgroundResource(R.drawable.unselect);	
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, and the key event still goes on to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();			 
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * With 7 rows the score is inserted as an eighth row. With 10 rows a score of 50 replaces the
	 * lowest row only if that row holds less than 50. Through this path the table never grows
	 * beyond 10 rows.
	 */
	public void submittLocalScoreonBoth(){
		
		Cursor c =db.fetchAllScoreDetails();
		// The cursor is counted and closed before either write happens.
		int row = c.getCount();
		c.close();
		System.out.println("*******no of row="+row);
		if(row < 10)
		db.insertScore(score);
		else{
			if(beatsLowestScore()){
				System.out.println("## in update"+lowestRowId);
				db.updateScoreDetail(lowestRowId, score);
			}
		}
	}
	
	/**
	 * Returns false for a score not above the lowest, which keeps ties out. lowestRowId is set only
	 * when it returns true, and true also comes back when the table is empty.
	 */
	public boolean beatsLowestScore(){
		boolean flag = true;
		Cursor c =db.fetchAllScoreDetails();
		int lowestScore=0; 
		if(c.getCount()!=0){	
			
			// rows are sorted by score descending, so the last row holds the lowest score
			for(int i=c.getCount();i<=c.getCount();i++){
				c.moveToLast();
				// Column 1 is the score and column 0 the row id, following the column order that
				// fetchAllScoreDetails requests.
				lowestScore=c.getInt(1);
				System.out.println("temp is "+lowestScore);
				if(lowestScore<score){
					lowestRowId=c.getInt(0);
					c.close();
			return true;
		}
		else {
			c.close();
			return flag = false;
		}
	}
	
		}
		c.close();
		return flag;

	}
	
	protected void onPause(){
		super.onPause();
		// The state string is static and shared by all screens: each one writes Paused on pause
		// and Resumed on resume.
		AddManager.activityState = "Paused";		
	}
	protected void onResume(){
		super.onResume();
		AddManager.activityState = "Resumed";
		
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		// This still runs after finish above, because finish only schedules closing. Each screen
		// passes its own code, 9 here.
		addManager.init(9);
	}
}
