// Stand-in for the ad engine's preview grid: a plain GridView.
package android.engine.ads;

import android.content.Context;
import android.widget.GridView;

public class PreviewGrid extends GridView {

	public PreviewGrid(Context context) {
		super(context);
	}
}
