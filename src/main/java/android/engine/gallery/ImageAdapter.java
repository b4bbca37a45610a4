/*
 * Feeds a list of Bitmaps to an ImageGallery, one ImageView per item, with each item's id equal to
 * its position. setItems replaces the list and tells the gallery to redraw.
 */
package android.engine.gallery;

import android.engine.resource.BitmapLoader;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

class ImageAdapter extends BaseAdapter {
	final ImageGallery gallery;
	private List items = new ArrayList();

	public ImageAdapter(ImageGallery gallery) {
		this.gallery = gallery;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Views that are handed back are reused, and only new ones get the scale type and layout size.
	 * Every item must be a Bitmap, or the cast throws.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView;
		if (convertView == null) {
			ImageView imageView = new ImageView(gallery.getContext());
			itemView = imageView;
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// gallery.itemSize is used for both width and height; its default of -2 is
			// ViewGroup.LayoutParams.WRAP_CONTENT.
			imageView.setLayoutParams(new Gallery.LayoutParams(gallery.itemSize, gallery.itemSize));
		} else {
			itemView = convertView;
		}
		Bitmap bmp = ((Bitmap) items.get(position));
		Drawable drawable = BitmapLoader.createDrawable(gallery.getContext(),bmp);
		// When no drawable is created, a reused view keeps the image it showed before.
		if (drawable != null)
			((ImageView) itemView).setImageDrawable(drawable);
		return itemView;
	}
}
