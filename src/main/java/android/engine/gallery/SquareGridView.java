/*
 * A GridView whose height is measured against an AT_MOST limit of Integer.MAX_VALUE >> 2, so it
 * measures the full height of all its rows.
 */
package android.engine.gallery;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

public class SquareGridView extends GridView {

	public SquareGridView(Context context) {
		super(context);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
