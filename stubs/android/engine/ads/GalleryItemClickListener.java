// Stand-in for the ad engine's thumbnail click listener: does nothing.
package android.engine.ads;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {

	GalleryItemClickListener(ThumbnailStrip strip) {
	}

	@Override
	public void onClick(View view) {
	}
}
