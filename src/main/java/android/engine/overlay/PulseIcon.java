package android.engine.overlay;

import android.content.Context;
import android.engine.storage.DensityUtils;
import android.engine.storage.ImageAssetLoader;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The pulsing edge icon inside the overlay window. The mode selects the bitmap slice: 1 for the
 * left edge, 2 for the right. The bitmap is scaled to 40 by 80, the same size as the overlay
 * window. Each draw changes the alpha by one step and then requests another draw, so the pulse
 * repeats for as long as the view is drawn.
 */
public class PulseIcon extends View {
    private Context context;
    private int mode;
    Bitmap icon;
    public int offsetX = 0;
    public int offsetY = 0;
    private int alphaStep = 5;
    private int alpha = 255;
    boolean alphaFalling = true;
    
    public PulseIcon(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        if (mode == 1) {
            try {
                icon = ImageAssetLoader.loadBitmapSlice(context, 1);
            }
            catch (Exception e) {
            	e.printStackTrace();
            }
        } else if (mode == 2) {
            try {
                icon = ImageAssetLoader.loadBitmapSlice(context, 5);
            }
            catch (Exception e) {
            	e.printStackTrace();
            }
        }
        // This scaling runs even when the slice failed to load or the mode is neither 1 nor 2.
        icon = DensityUtils.scaleBitmap(icon, context, 40, 80);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	// alphaFalling counts alpha down. Alpha steps by 5 between about 95 and
    	// 255. From 255 it falls, passes below 100 once, then rises until it goes above 250.
    	Paint paint = new Paint();
    	// Above 250 the direction turns downward and below 100 it turns upward; in between, the
    	// current direction is kept.
    	if (alpha > 250) alphaFalling = true;
    	else if (alpha < 100) alphaFalling = false;
    	if (alphaFalling) {
    		alpha -= alphaStep;
    	} else {
    		alpha += alphaStep;
    	}    	
    	paint.setAlpha(alpha);
    	if (icon != null) {
    		if (mode == 1) {
        		// A left-edge icon is shifted 3 dp left, into the screen edge, and a right-edge
        		// icon 3 dp right, for the same effect.
        		canvas.drawBitmap(icon, DensityUtils.dpToPx(context, -3.0F), offsetY, paint);
        	} else if (mode == 2) {
        		canvas.drawBitmap(icon, DensityUtils.dpToPx(context, 3.0F), offsetY, paint);
        	}
    	}
        // Asking for a redraw from inside onDraw keeps the animation going with no timer.
        postInvalidate();
    }
}
