/*
 * Steps a tutorial ViewFlipper forward with a slide-left animation. The Next button and a left
 * swipe of more than 50 pixels share the pagesAdvanced counter, and both finish the screen on the
 * seventh advance. Skip finishes at once. onDestroy detaches background drawables across the
 * layout tree and empties its view groups.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class HelpScreenActivity extends Activity implements OnTouchListener{
	
	ImageView btnSkip,btnNext;
	ViewFlipper imageSwitch;
	Animation imageAnimation;
	float pressedX,releasedX;
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7;
	AddManager addManager;
	int pagesAdvanced=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tutorial);
		addManager = new AddManager(this);
		// One animation object serves as both the flipper's in and out transition.
		imageAnimation	= AnimationUtils.loadAnimation(this, R.anim.engine_push_left);
		btnSkip = (ImageView)findViewById(R.id.ImgViewForSkip);
		btnNext = (ImageView)findViewById(R.id.ImgViewForNext);		
		imageSwitch = (ViewFlipper) this.findViewById(R.id.viewFlipper1);
		imageSwitch.setAnimation(imageAnimation);
		imageSwitch.setInAnimation(imageAnimation);
		imageSwitch.setOutAnimation(imageAnimation);
		iv1 = (ImageView)findViewById(R.id.one);
		iv2 = (ImageView)findViewById(R.id.two);
		iv3 = (ImageView)findViewById(R.id.three);
		iv4 = (ImageView)findViewById(R.id.four);
		iv5 = (ImageView)findViewById(R.id.five);
		iv6 = (ImageView)findViewById(R.id.six);
		iv7 = (ImageView)findViewById(R.id.seven);

		
		btnSkip.setOnTouchListener(this);
		btnNext.setOnTouchListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println(">>>HelpDestroy");
		unbindDrawables(findViewById(R.id.HelpLayout));
		System.gc();
	}

	/**
	 * Recurses depth first, so children are visited before their parent group is emptied; emptying
	 * first would leave no children to reach. An exception in one view's call is swallowed there,
	 * and the walk goes on with its siblings.
	 */
	private void unbindDrawables(View view) {
		try{
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
		}catch(Exception e){
			System.out.println("Avoid it");
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			if(v.getId() == btnSkip.getId()){
				btnSkip.setBackgroundResource(R.drawable.select_skip);
			}else if(v.getId() == btnNext.getId()){
				btnNext.setBackgroundResource(R.drawable.select_next);
			}
		}else if(action == MotionEvent.ACTION_UP){
			if(v.getId() == btnSkip.getId()){
				btnSkip.setBackgroundResource(R.drawable.unselect_skip);
				finish();
			}else if(v.getId() == btnNext.getId()){
				btnNext.setBackgroundResource(R.drawable.unselect_next);
				// The seventh advance finishes, so showNext runs only for pagesAdvanced from 1 to 6;
				// the pagesAdvanced < 8 test always holds.
				pagesAdvanced++;
				if(pagesAdvanced >= 7){
					finish();
				}else if(pagesAdvanced < 8)
					imageSwitch.showNext();			
			}
		}
		return true;
	}
	
	 private void changeImage(){
			// A left swipe means the finger ended at least 50 pixels left of where it went down.
			// Pressed at 300 and released at 240 advances, since 300 >= 290, but released at 260
			// does not.
			if(pressedX >= releasedX + 50){
			  pagesAdvanced++;
			  if(pagesAdvanced >= 7){
				  finish();
			  }else if(pagesAdvanced < 8)
				  imageSwitch.showNext();
		  }	
	  }
	 
	  private void touchStart(float pressX,float pressY){
		  pressedX = pressX;
	  }
	  
	  private void touchUp(float relX, float relY){
		  releasedX = relX;
	  }
	  
	  
	  @Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		// DOWN records the start and UP records the end before changeImage compares them. Other
		// actions, such as MOVE, are ignored.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart(x, y);
			break;
		case MotionEvent.ACTION_UP:
			touchUp(x, y);
			changeImage();
			break;
		}
		return true;			
	}
	  protected void onResume(){
			super.onResume();			
			// Marks the shared static state Resumed, then starts ads with code 2.
			AddManager.activityState = "Resumed";
			addManager.init(2);
		}
		protected void onPause(){
			super.onPause();			
			AddManager.activityState = "Paused";	
		}
}
