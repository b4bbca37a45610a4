/*
 * Handles taps on items of a PreviewPanel's full-size preview overlay: if the overlay is showing,
 * it hides it and moves the panel's dot gallery to the tapped position so the two stay in step.
 */
package android.engine.ads;

import android.view.View;
import android.widget.AdapterView;

class FullGalleryItemClickListener implements AdapterView.OnItemClickListener {

  final PreviewPanel panel;

  FullGalleryItemClickListener(PreviewPanel previewPanel) {
    this.panel = previewPanel;
  }

  @Override
  public void onItemClick(AdapterView parent, View view,
                          int position, long id) {
    if (panel.fullGallery.getVisibility() == View.VISIBLE) {
      panel.fullGallery.setVisibility(View.GONE);
      panel.dotGallery.setSelection(position);
    }

  }

}
