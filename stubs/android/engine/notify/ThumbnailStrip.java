// Stand-in for the ad engine's thumbnail strip: an empty LinearLayout that shows no thumbnails.
package android.engine.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import java.util.List;

public class ThumbnailStrip extends LinearLayout {

    public ThumbnailStrip(Context context) {
        super(context);
    }

    public void setCallback(ThumbnailCallback callback) {
    }

    public void setButtonBackground(Bitmap bitmap, int position) {
    }

    public void setThumbnails(List bitmaps) {
    }
}
