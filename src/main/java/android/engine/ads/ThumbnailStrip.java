/*
 * Shows a row of equally weighted image buttons, one per bitmap, each with a 3 dp margin.
 * setThumbnails creates the buttons and setThumbnailAt later swaps the image on one that already
 * exists. Every button gets its own click listener and a posted height-scaling task built from
 * this strip.
 */
package android.engine.ads;

import android.content.Context;
import android.engine.storage.AppUtils;
import android.engine.strings.DrawableUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 缩略图展示文件对象
 */
public class ThumbnailStrip extends LinearLayout {
	private Context context;
	/**
	 * Selection listener for the strip. PreviewPanel registers itself here.
	 */
	OnItemSelectedListener listener = null;
	ImageButton itemButton;
	public static int counter = 0;

	public void setListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public ThumbnailStrip(Context context) {
		super(context);
		this.context = context;
		setBackgroundColor(0xffECECEC);
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	/**
	 * Replaces the image of an existing button. The button at index must already exist from
	 * setThumbnails, or this fails with a NullPointerException.
	 */
	public void setThumbnailAt(Bitmap bitmap, int index) {
		if (bitmap != null) {
			ImageButton button = (android.widget.ImageButton) getChildAt(index);
			Drawable drawable = DrawableUtil.toDrawable(this.context,
					bitmap);
			button.setBackgroundDrawable(drawable);
		}
	}

	public void setThumbnails(List bitmaps) {
		// New buttons are appended to the existing children without removing any, so each call
		// adds to those already present.
		for (int i = 0; i < bitmaps.size(); i++) {
			this.itemButton = new ImageButton(this.context);
			Bitmap bitmap = (Bitmap) bitmaps.get(i);
			if (bitmap != null) {
				itemButton.setBackgroundDrawable(DrawableUtil.toDrawable(this.context,
						bitmap));
			}
			// The tag records the button's position in the given list.
			this.itemButton.setTag(Integer.valueOf(i));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					((Bitmap) bitmaps.get(i)).getHeight());
			params.weight = 1.0F;
			int j = AppUtils.dpToPx(this.context, 3);
			params.bottomMargin = j;
			params.topMargin = j;
			params.leftMargin = j;
			params.rightMargin = j;
			addView(itemButton, params);
			itemButton.setOnClickListener(new GalleryItemClickListener(this));
			if (bitmaps.size() > 0) {
				// The task is posted to run after layout rather than immediately, and it receives
				// the same list and layout params used here.
				itemButton.post(new ScaleHeightTask(this, bitmaps, params));
			}
		}
	}
}
