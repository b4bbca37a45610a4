/*
 * A Gallery that shows bitmaps through ImageAdapter and paints a row of indicator bitmaps, one per
 * item, near its bottom edge after the normal drawing. Indicators appear only after
 * setIndicatorBitmaps has received two non-null bitmaps. Each fling moves exactly one item, by
 * turning it into a left or right key press.
 */
package android.engine.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.List;

public class ImageGallery extends Gallery {

	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;

	/**
	 * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which ImageAdapter applies to new item views.
	 */
	int itemSize = -2;

	public ImageGallery(Context context) {
		super(context, null);
		ImageAdapter imageAdapter = new ImageAdapter(this);
		setAdapter(imageAdapter);
	}

	public ImageGallery(Context context, int itemSize) {
		super(context, null);
		this.itemSize = itemSize;
		ImageAdapter imageAdapter = new ImageAdapter(this);
		setAdapter(imageAdapter);
	}

	private int getBitmapHeight() {
		return normalBitmap.getHeight();
	}

	/**
	 * Draws one indicator per item along the bottom edge, the selected item
	 * with the selected bitmap.
	 */
	private void drawItems(Canvas canvas) {
		int len = getAdapter().getCount();
		if (len > 0) {

			if (normalBitmap != null && selectedBitmap != null) {

				int itemWidth = normalBitmap.getWidth();
				int itemHeight = getBitmapHeight();
				int padding = 10;
				int selected = getSelectedItemPosition();

				// The row is centred with 10-pixel gaps. For example, a width of 480, 5 items and
				// 20-pixel indicators give (480 - 100 - 40) / 2 = 170 for the first left edge, and
				// top sits 10 pixels above the bottom.
				int left = (getWidth() - itemWidth * len - (len - 1) * 10) / 2;
				int top = getHeight() - itemHeight - padding;
				for (int i = 0; i < len; i++) {
					if (i != selected)
						canvas.drawBitmap(normalBitmap, left, top, null);
					else
						canvas.drawBitmap(selectedBitmap, left, top, null);

					left += itemWidth + 10;
				}
			}
		}
	}

	private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	/**
	 * A bad index, or a list that does not support set, throws inside the try; the exception is
	 * printed and the gallery stays unchanged.
	 */
	public void setItemBitmap(Bitmap bmp, int idx) {
		try {
			ImageAdapter adapter = (ImageAdapter) getAdapter();
			adapter.getItems().set(idx, bmp);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setIndicatorBitmaps(Bitmap normal, Bitmap selected) {
		if (normal != null && selected != null) {
			this.normalBitmap = normal;
			this.selectedBitmap = selected;
			// Both bitmaps are marked high density, which Canvas uses when scaling them for
			// drawing.
			normalBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
			selectedBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
		}
	}

	public void setItems(List items) {
		ImageAdapter adapter = (ImageAdapter) getAdapter();
		adapter.setItems(items);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The indicators are drawn after the items, so they appear on top.
		drawItems(canvas);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float speedX,
			float speedY) {
		// Fling speed is ignored. A finger moving right sends DPAD_LEFT, otherwise DPAD_RIGHT, and
		// the event is always consumed.
		int direction = KeyEvent.KEYCODE_DPAD_LEFT;
		if (!isFlingRight(e1, e2)) {
			direction = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(direction, null);
		return true;
	}

}
