/*
 * Opens the owning PreviewLayout's full-screen gallery at the clicked position. PreviewLayout's
 * constructor attaches this handler to its cover gallery.
 */
package android.engine.notify;

import android.view.View;
import android.widget.AdapterView;

class FullGalleryClickHandler implements AdapterView.OnItemClickListener {
    final PreviewLayout owner;

    FullGalleryClickHandler(PreviewLayout previewLayout) {
        super();
        this.owner = previewLayout;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.fullGallery.setVisibility(View.VISIBLE);
        this.owner.fullGallery.setSelection(position);
    }
}
