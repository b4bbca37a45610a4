/*
 * Handles taps on items of a PreviewPanel's dot gallery by showing the full-size preview overlay
 * and selecting the tapped position in it.
 */
package android.engine.ads;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailItemClickListener implements AdapterView.OnItemClickListener {

  final PreviewPanel panel;

  ThumbnailItemClickListener(PreviewPanel previewPanel) {
    this.panel = previewPanel;
  }

  @Override
  public void onItemClick(AdapterView parent, View view,
                          int position, long id) {
    panel.fullGallery.setVisibility(View.VISIBLE);
    panel.fullGallery.setSelection(position);
  }

}
