/*
 * Shows a full-screen credits screen for the game's sound effects and fills the first six text
 * lines of its layout. On each resume it closes when the shared update-dialog flags ask the app to
 * exit or install an update, and it starts ads through AddManager with code 11.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class CreditsActivity extends Activity {

	ImageView shareBtn, back2MainMenuBtn;
	TextView lin1, lin2, lin3, lin4, lin5, lin6, lin7, lin8, lin9, lin10, lin11, lin12;
	AddManager addManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature and fullscreen flags are set before setContentView, because a window
		// feature must be requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_credits);
		addManager = new AddManager(this);
		lin1 = (TextView) this.findViewById(R.id.Line1);
		lin2 = (TextView) this.findViewById(R.id.Line2);
		lin3 = (TextView) this.findViewById(R.id.Line3);
		lin4 = (TextView) this.findViewById(R.id.Line4);
		lin5 = (TextView) this.findViewById(R.id.Line5);
		lin6 = (TextView) this.findViewById(R.id.Line6);
		
		lin7 = (TextView) this.findViewById(R.id.Line7);
		lin8 = (TextView) this.findViewById(R.id.Line8);
		lin9 = (TextView) this.findViewById(R.id.Line9);
		lin10 = (TextView) this.findViewById(R.id.Line10);
		lin11 = (TextView) this.findViewById(R.id.Line11);
		lin12 = (TextView) this.findViewById(R.id.Line12);
		
		// Each text begins with a newline, which spaces the entries apart on screen.
		lin1.setText("\n1. balloon_burst_sound (Balloon Burst >> balloon_burst.mp3)");
		lin2.setText("\nRecorded by :- ExampleUserOne");
		lin3.setText("\n2. Frog collides with wall (Object-hit >> wallcollision.wav)");
		lin4.setText("\nRecorded by :- ExampleUserTwo");
		lin5.setText("\n3. Rocket (missile01 >> rocketfrog_sound.wav)");
		lin6.setText("\nRecorded by :- ExampleUserThree");				
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		event.getX();
		event.getY();
		return super.onTouchEvent(event);
	}
	
	protected void onResume(){
		super.onResume();
		
		// finish only schedules closing, so addManager.init below still runs on this pass.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(11);
	}
}
