// Stand-in for the ad engine's dotted preview gallery: a plain Gallery that is given no images.
package android.engine.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Gallery;

import java.util.List;

public class DotGallery extends Gallery {

	public DotGallery(Context context) {
		super(context);
	}

	public DotGallery(Context context, int itemSize) {
		super(context);
	}

	public void setDotBitmaps(Bitmap active, Bitmap inactive) {
	}

	public void setItemBitmap(Bitmap bitmap, int index) {
	}

	public void setItems(List items) {
	}
}
