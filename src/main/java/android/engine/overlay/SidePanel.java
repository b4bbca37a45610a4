/*
 * Builds the side drawer. A 100 dp bar holds an app list, a green divider and a refresh icon, and
 * a weighted border image fills the rest of the width. setItems attaches a new AppListAdapter and
 * shows the list, which stays hidden until then. Tapping the icon goes to SidePanelClickListener.
 * When a network is present, that listener starts a spin that SpinAnimationListener restarts for
 * as long as autoSpin is true.
 */
package android.engine.overlay;

import android.content.Context;
import android.engine.storage.DensityUtils;
import android.engine.storage.ImageAssetLoader;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Full-size panel with a 100 dp bar on the left (which == 1) or right (which == 2) edge. The
 * remaining width is filled by the border view.
 */
public class SidePanel extends LinearLayout {
    /**
     * The handler is passed only to the icon's click listener, which sends it message 0.
     */
    public SidePanel(Context context, int which, Handler handler) {
        super(context);
        this.context = context;
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(rootParams);
        LinearLayout drawerParent = new LinearLayout(context);
        // The bar background comes from slice 3 on the left and slice 6 on the right; any other
        // value of which leaves it plain.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 100.0F), LinearLayout.LayoutParams.FILL_PARENT);
        if (which == 1) {
            Bitmap barBackground = ImageAssetLoader.loadBitmapSlice(context, 3);
            if (barBackground != null) {
                drawerParent.setBackgroundDrawable(new BitmapDrawable(barBackground));
            }
            barParams.gravity = Gravity.LEFT;
        }
        else if (which == 2) {
            Bitmap barBackground = ImageAssetLoader.loadBitmapSlice(context, 6);
            if (barBackground != null) {
                drawerParent.setBackgroundDrawable(new BitmapDrawable(barBackground));
            }
            barParams.gravity = Gravity.RIGHT;
        }
        addView(drawerParent, barParams);
        // The inner column sits 15 dp from the top, with a 10 dp margin on the side facing the
        // screen centre.
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        barParams.topMargin = DensityUtils.dpToPx(context, 15.0F);
        if (which == 1) barParams.rightMargin = DensityUtils.dpToPx(context, 10.0F);
        else if (which == 2) barParams.leftMargin = DensityUtils.dpToPx(context, 10.0F);
        drawerParent.addView(panel, barParams);        
        // The list stays hidden until setItems supplies items.
        listView = new PanelListView(context);
        listView.setVisibility(View.GONE);
        // With no divider drawable, the divider height still leaves a 10 px gap between rows.
        listView.setDivider(null);
        listView.setDividerHeight(10);
        listView.setVerticalScrollBarEnabled(false);
        // A zero cache colour hint keeps the list transparent while it scrolls, so the bar
        // background shows through.
        listView.setCacheColorHint(0);
        DisplayMetrics dm = DensityUtils.getDisplayMetrics2(context);
        int w = DensityUtils.pxToDp(context, dm.widthPixels);
        int h = DensityUtils.pxToDp(context, dm.heightPixels);
        // The list height is the screen height in dp minus 100 dp, leaving room for the margin,
        // the divider and the 50 dp icon row. For example, 1920 px at a density of 3 is 640 dp,
        // which gives 540 dp, or 1620 px.
        barParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 80.0F), DensityUtils.dpToPx(context, h - 100));
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        panel.addView(listView, barParams);
        dividerBar = new ImageView(context);
        dividerBar.setBackgroundColor(Color.GREEN);
        // The divider is a 1 dp high, 90 dp wide green line between the list and the icon.
        panel.addView(dividerBar, new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 90.0F), DensityUtils.dpToPx(context, 1.0F)));
        iconView = new ImageView(context);
        try {
            iconView.setImageBitmap(ImageAssetLoader.loadBitmapSlice(context, 7));
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtils.dpToPx(context, 50.0F));
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconView.setOnClickListener(new SidePanelClickListener(this,context,handler));
        panel.addView(iconView, barParams);
        ImageView borderView = new ImageView(context);
        // The border view fills the rest of the root layout: after the bar on the left, before it on
        // the right.
        borderView.setBackgroundDrawable(new BitmapDrawable(ImageAssetLoader.loadBitmapSlice(context, 2)));        
        // Index 0 puts the border before the bar when the bar is on the right, and -1 appends it
        // after a left bar. A weight of 1 makes it take all the remaining width.
        addView(borderView, which == 2 ? 0 : -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0F));
    }
   /**
    * startSpin sets autoSpin itself, so setAutoSpin(false) must come after startSpin to stop the
    * loop. The pivot uses the icon's current size; before layout, that size is zero and the pivot
    * is the top-left corner.
    */
   public void startSpin() {
        autoSpin = true;
        rotateAnimation = new RotateAnimation(0, 720, iconView.getWidth() / 2, iconView.getHeight() / 2);
        // Each run turns the icon through two full turns in one second.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setAnimationListener(animationListener);
        iconView.startAnimation(rotateAnimation);
    }
    /**
     * Every call builds a new adapter, and the static appAdapter then points to it.
     */
    public void setItems(Context context, List items) {
        this.items = items;
        appAdapter = new AppListAdapter(context,items);
        listView.setAdapter(appAdapter);
        // The listener must be set through setOnItemClickListener before this call; a later
        // setOnItemClickListener call only stores the listener and does not reach the list.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        listView.setOnItemClickListener(itemClickListener);
        appAdapter.notifyDataSetChanged();
        listView.setVisibility(View.VISIBLE);
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
    boolean autoSpin = true;
    private Animation.AnimationListener animationListener = new SpinAnimationListener(this);
    public AdapterView.OnItemClickListener itemClickListener = null;
    private Context context;
    private PanelListView listView;
    private List items;
    /**
     * Being static, this holds the adapter from the latest setItems call on any SidePanel.
     */
    public static AppListAdapter appAdapter;
    private ImageView iconView;
    private ImageView dividerBar;
    private RotateAnimation rotateAnimation;
    public void setAutoSpin(boolean autoSpin) {
        this.autoSpin = autoSpin;
    }
}
