package android.engine.ads;

import android.app.WallpaperManager;
import android.engine.strings.DrawableUtil;
import android.view.View;

/**
 * Switches the description between the 5-line preview and the expanded view, swapping the arrow
 * icon to match.
 */
class ToggleClickListener implements View.OnClickListener
{

  final PreviewPanel panel;

  ToggleClickListener(PreviewPanel previewPanel)
  {
    this.panel = previewPanel;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      if (panel.collapsed)
      {
        // expand: the wallpaper's minimum height serves as a large line limit
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(panel.context);
        // The height is in pixels and is used only as a large line limit; it may be 0 or less when
        // no desired height is set, and then the text is not limited.
        int height = wallpaperManager.getDesiredMinimumHeight();
        panel.descriptionView.setMaxLines(height > 0 ? height : Integer.MAX_VALUE);
        panel.toggleButton.setImageDrawable(DrawableUtil.getDrawable(panel.context, 13));
        panel.collapsed = false;
      }
      else
      {
        // Must match the initial limit set in PreviewPanel.
        panel.descriptionView.setMaxLines(5);
        panel.toggleButton.setImageDrawable(DrawableUtil.getDrawable(panel.context, 1));
        panel.collapsed = true;
      }

    }
    catch (Exception e)
    {
    }
  }
}
