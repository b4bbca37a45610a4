package android.engine.notify;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailClickHandler implements AdapterView.OnItemClickListener {
    final PreviewLayout owner;

    ThumbnailClickHandler(PreviewLayout outerClass) {
        super();
        this.owner = outerClass;
    }

    @Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // Acts only while the full gallery is open. It closes the gallery and syncs the cover
        // gallery to the clicked position.
        if (this.owner.fullGallery.getVisibility() == View.VISIBLE) {
            this.owner.fullGallery.setVisibility(View.GONE);
            this.owner.coverGallery.setSelection(position);
        }
    }
}
