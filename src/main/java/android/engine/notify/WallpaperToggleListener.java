package android.engine.notify;

import android.app.WallpaperManager;
import android.engine.resource.BitmapLoader;
import android.graphics.drawable.Drawable;
import android.view.View;

// Expands or collapses the description text and swaps the toggle icon.
class WallpaperToggleListener implements View.OnClickListener {
    final PreviewLayout owner;

    WallpaperToggleListener(PreviewLayout previewLayout) {
        super();
        this.owner = previewLayout;
    }

    @Override
    public void onClick(View v) {
        try {
            // toggled being true means the text is collapsed to five lines. Each click flips both
            // the limit and the icon.
            if (this.owner.toggled) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.owner.context);
                // The expanded line limit comes from the wallpaper's desired minimum height; with
                // no height set (0 or less) the text is not limited.
                int height = wallpaperManager.getDesiredMinimumHeight();
                this.owner.descriptionView.setMaxLines(height > 0 ? height : Integer.MAX_VALUE);
                Drawable icon = BitmapLoader.loadDrawable(this.owner.context, 13);
                if (icon != null) {
                    this.owner.toggleIcon.setImageDrawable(icon);
                }

                this.owner.toggled = false;
            } else {
                // Five lines matches the limit set in the PreviewLayout constructor.
                this.owner.descriptionView.setMaxLines(5);
                Drawable icon = BitmapLoader.loadDrawable(this.owner.context, 1);
                if (icon != null) {
                    this.owner.toggleIcon.setImageDrawable(icon);
                }

                this.owner.toggled = true;
            }
        } catch (Exception e) {
        }
    }
}
