package android.engine.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CloseDialogReceiver extends BroadcastReceiver {
	
	private static CloseDialogReceiver instance = null;
	public CloseDialogReceiver() {
		
	}
	public static CloseDialogReceiver getInstance() {
		if(instance == null) {
			instance = new CloseDialogReceiver();
		}
		return instance;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		BroadcastDispatcher.handleEvent(context, intent);
	}
	

}
