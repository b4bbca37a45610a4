// Stand-in for the ad engine's about screen: a plain page with the app's name.
package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AboutUsMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(getApplicationInfo().loadLabel(getPackageManager()));
		setContentView(name);
	}
}
