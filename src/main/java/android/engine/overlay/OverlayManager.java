package android.engine.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.engine.monitor.PositionStore;
import android.engine.storage.AppUtils;
import android.engine.storage.DensityUtils;
import android.engine.storage.StringConstants;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.List;

/**
 * Adds a draggable, pulsing edge icon and an overlay menu to the display.
 * <p>The icon is drawn by PulseIcon on the left or right edge. After a short
 * hold the user can drag it vertically; the new position is stored when the
 * drag ends. Holding it still for a second opens the overlay menu with two
 * buttons, a tap starts OverlayActivity.</p>
 * 
 * @see android.engine.overlay.PulseIcon for drawing and animating the icon
 * @see android.engine.overlay.OverlayMenu for the menu view
 */
public class OverlayManager {

    /**
     * The window manager, app context and overlay layout are static so MenuClickListener and
     * DragListener can reach them. A second manager instance overwrites them.
     */
    static WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    static Context appContext;
    public static List pages;
    static AbsoluteLayout overlayLayout;
    int position;
    OverlayMenu menu;
    private PulseIcon icon;
    private AbsoluteLayout.LayoutParams iconParams;
    public static boolean enabled = false;
    private static boolean shown = false;
    /**
     * Edge margin in dp. Drags and saved positions are kept this far from the top and bottom of
     * the screen.
     */
    int edgeMargin = 65;
    boolean hideWhenIdle = true;
    boolean longPressed = false;
    
    private MenuClickListener menuClick = null;
    
    public OverlayManager(Context context, List pages, int position){
        // Only the application context is kept statically, never the caller's context.
        appContext = context.getApplicationContext();
        this.pages = pages;
        this.position = position;
        // The preload starts before the view is built and runs on its own thread.
        startPreload(context);
        initView(context,position);
    }
    /**
     * Removes the icon window and then saves the position. Any failure, such as a view that is not
     * attached, is swallowed silently.
     */
    public static void dismiss(){
        try {
            if (windowManager != null &&  overlayLayout != null) {
                windowManager.removeView(overlayLayout);
                PositionStore.getInstance(appContext).savePosition(AppUtils.getDelay(appContext),AppUtils.getSaveCount(appContext));
            }
        }
        catch (Exception e) {
        }
    }
    private void startPreload(Context context) {
        Thread thread = new Thread(new PreloadTask(this,context));
        thread.start();
    }
    /**
     * This is also called by restart. It rebuilds the layout params, icon and layout from scratch,
     * replacing the previous ones.
     */
    final void initView(Context context,int position) {
    	  windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          menuClick = new MenuClickListener(this);
          layoutParams = new WindowManager.LayoutParams();
          layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
          layoutParams.format = PixelFormat.RGBA_8888;
          // The window takes no focus and lets touches outside it pass to the apps below.
          layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
          DisplayMetrics dm = DensityUtils.getDisplayMetrics2(context);
          int screenHeight = dm.heightPixels;
          int[] pos = AppUtils.getDisplayPositions(context);
      	  SharedPreferences pref = context.getSharedPreferences(StringConstants.positionPrefsName,Context.MODE_PRIVATE);
          // -666 marks a missing stored Y. In that case the current display Y is written as a
          // default.
          int storedY = pref.getInt(StringConstants.positionYKey, -666);
          if (storedY == -666) {
        	  AppUtils.saveSecondIntPref(context, 0, pos[1]);
          }
    	  layoutParams.x = pos[0];
          // The window y is offset from screen centre, so the stored absolute Y is shifted by half
          // the height. For example, with screenHeight = 1920 and a stored Y of 1200, y = 240.
          layoutParams.y = pos[1] - screenHeight / 2;
          if (position == 1) {
        	  layoutParams.gravity = Gravity.LEFT;
          } else if (position == 2) {
        	  layoutParams.gravity = Gravity.RIGHT;
          }
    	  layoutParams.width = DensityUtils.dpToPx(context, 40.0F);
        layoutParams.height = DensityUtils.dpToPx(context, 80.0F);
          icon = new PulseIcon(context,position);   
          icon.setOnTouchListener(new DragListener(this));
          icon.setOnClickListener(menuClick);
          icon.setTag(9);
          overlayLayout = new AbsoluteLayout(context);
          iconParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, DensityUtils.dpToPx(context, 80), 0, 0);
          overlayLayout.addView(icon, iconParams);           
    }
	/**
	 * show() makes the view visible again after hide and adds it unless it is still attached.
	 */
	public void show() {
		if (icon != null) {
			overlayLayout.setVisibility(View.VISIBLE);
			if (overlayLayout.getParent() == null) windowManager.addView(overlayLayout, layoutParams);
		}
		shown = true;
	}
	public void hide() {
		// Hiding only sets the view to GONE; the window stays attached. It is skipped once a tap
		// has cleared hideWhenIdle.
		if (hideWhenIdle && icon != null) overlayLayout.setVisibility(View.GONE);
		shown = false;
	}
    /**
     * A hold is measured in ms. It counts only if the finger moved less than 10 px in y.
     */
    int longPressDelay = 1000;
    long pressTime = 0;
    float moveDistance = 0, pressY = 0;
    float downRawX,downRawY,rawX,rawY;
    public void showMenu() {
        // The icon window is swapped for a centred 200x200 dp menu. The same layoutParams are
        // reused, so initView must rebuild the icon geometry afterwards.
        windowManager.removeView(overlayLayout);
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = DensityUtils.dpToPx(appContext, 200.0F);
        layoutParams.height = DensityUtils.dpToPx(appContext, 200.0F);
        layoutParams.gravity = Gravity.CENTER;
        menu = new OverlayMenu(appContext);
        menu.setClickListener(menuClick);
        windowManager.addView(menu, layoutParams);
    }
}
