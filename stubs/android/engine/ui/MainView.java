// Stand-in for the ad engine's app-list page: an empty view, shows no ad.
package android.engine.ui;

import android.content.Context;
import android.view.View;

public class MainView extends View {
	public MainView(Context context) {
		super(context);
	}
	public void showLoading() {
	}
}
