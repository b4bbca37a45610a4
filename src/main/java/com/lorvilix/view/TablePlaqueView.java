/*
 * Builds a table-plaque ad panel. init creates a RelativeLayout holding one ImageView and asks the
 * shared director for an ad of type 2 through TablePlaqueRequestHandler. showImage later fills the
 * panel with the drawable, and addCustomView may place a button at its bottom. Taps on the image
 * or that button go to the director's ad-click handling. dismissTask runs on the panel's Handler,
 * cancelDismiss removes any pending run of it, and notifyListener tells the listener the panel was
 * dismissed.
 */
package com.lorvilix.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilix.model.ad.bean.TableplaqueAdInfo;
import com.lorvilix.util.AdSwitchResolver;
import com.lorvilix.util.AnimationFactory;
import com.lorvilix.util.image.DrawableUtils;
import com.lorvilix.util.res.AdImageConfig;
import com.lorvilix.view.listener.TablePlaqueEventListener;

public class TablePlaqueView implements View.OnClickListener {
    private final String tag = TablePlaqueView.class.getSimpleName();
    ImageView imageView;
    private RelativeLayout layout;
    private Context context;
    DMCustomView customView;
    private TablePlaqueEventListener listener;
    TableplaqueAdInfo adInfo;
    InterstitialBusinssDirector director;
    /**
     * cancelDismiss removes pending runs of dismissTask from this handler, so the task must be
     * posted on this same handler for cancelling to work.
     */
    Handler handler = new Handler();
    Runnable dismissTask = new TablePlaqueDismissTask(this);

    /**
     * Stretches both the image and the panel to fill their parents and scales the picture with
     * FIT_XY. In landscape the drawable is first rotated by 90 degrees. The entry animation starts
     * last.
     */
    private void showImage(Drawable drawable) {
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // These FrameLayout params replace the fixed width and height that init gave the panel.
        layout.setLayoutParams(new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable shownDrawable = drawable;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shownDrawable = DrawableUtils.rotate(drawable, 90f);
        }
        imageView.setImageDrawable(shownDrawable);

        imageView.startAnimation(AnimationFactory.createImageAnimation());
    }

    /**
     * Adds the button only when wifi-down is off, because with it on a tap on the image itself
     * already reaches the click handler through onClick. The button sits centred at the bottom, 30
     * dp above the edge, with dipToPx converting that distance to pixels for the screen density.
     */
    final void addCustomView() {
        if (!isWifiDownEnabled()) {
            customView = new DMCustomView(context);
            customView.setImages(AdImageConfig.customViewNormalImage, AdImageConfig.customViewPressedImage);
            RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeparams.bottomMargin = DrawableUtils.dipToPx(context, 30f);

            customView.setLayoutParams(relativeparams);
            customView.setOnClickListener(new TablePlaqueCustomViewClickListener(this));
            layout.addView(customView);
        }
    }
    /**
     * This is true only with ad info present, its wifi switches set and the resolved click-down
     * switch on. It is false before an ad arrives, since adInfo is still null then.
     */
    private boolean isWifiDownEnabled() {
        return adInfo != null && adInfo.getWifiSwitches() != null &&
                AdSwitchResolver.resolveSwitches(director.getContext(), adInfo).getClickDown().isOn();
    }

    private void requestAd() {
        director.requestAd(2, new TablePlaqueRequestHandler(this));
    }

    /**
     * Does nothing when no listener has been set.
     */
    final void notifyListener() {
        if (getListener() != null) {
            getListener().onDismiss();
        }
    }

    public View getView() {
        return layout;
    }

    /**
     * Must run before getView or showImage, since it creates the layout and image view and stores
     * the context they use. It also starts the ad request at once.
     */
    public void init(Context context, int width, int height) {
        director = InterstitialBusinssDirector.getInstance();
        this.context = context;
        layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        imageView = new ImageView(context);
        imageView.setOnClickListener(this);
        layout.addView(imageView);
        requestAd();
    }

    public void setListener(TablePlaqueEventListener tablePlaqueEventListener) {
        this.listener = tablePlaqueEventListener;
    }

    public void cancelDismiss() {
        if (handler != null)
            handler.removeCallbacks(dismissTask);
    }

    public TablePlaqueEventListener getListener() {
        return listener;
    }
    @Override
    public void onClick(View v) {
        // Image taps count as ad clicks only in the same wifi-down case that keeps addCustomView
        // from adding its button.
        if (isWifiDownEnabled())
            InterstitialBusinssDirector.getInstance().handleAdClick(adInfo);
    }
}
