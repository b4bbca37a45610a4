/*
 * Closes the owning PreviewLayout's full-screen gallery when one of its items is clicked and moves
 * the cover gallery to the same position. PreviewLayout's constructor attaches it to the
 * full-screen gallery.
 */
package android.engine.notify;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailClickHandler implements AdapterView.OnItemClickListener {
    final PreviewLayout owner;

    ThumbnailClickHandler(PreviewLayout previewLayout) {
        super();
        this.owner = previewLayout;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The visibility check makes a click arriving while the overlay is already hidden change
        // nothing, not even the cover gallery's selection.
        if (this.owner.fullGallery.getVisibility() == View.VISIBLE) {
            this.owner.fullGallery.setVisibility(View.GONE);
            this.owner.coverGallery.setSelection(position);
        }
    }
}
