package android.engine.ads;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the full-screen gallery at the clicked index from the inline dot gallery.
 */
class ThumbnailItemClickListener implements AdapterView.OnItemClickListener {

  final PreviewPanel panel;

  ThumbnailItemClickListener(PreviewPanel previewPanel) {
    this.panel = previewPanel;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView,
                          int paramInt, long paramLong) {
    panel.fullGallery.setVisibility(View.VISIBLE);
    panel.fullGallery.setSelection(paramInt);
  }

}
