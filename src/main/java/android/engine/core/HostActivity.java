package android.engine.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class HostActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.setupActivity(this);
	}
	@Override
	protected void onDestroy() {
		ActivityHelper.unregisterCloseReceiver(this);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(ActivityHelper.handleBackKey(this, keyCode, event)) return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.resumeActivity(this);
	}
	@Override
	protected void onStop() {
		ActivityHelper.stopActivity(this);
		super.onStop();
	}
}
