// Stand-in for the ad engine's thumbnail click callback.
package android.engine.notify;

public interface ThumbnailCallback {

    void onThumbnailClick(int position);
}
