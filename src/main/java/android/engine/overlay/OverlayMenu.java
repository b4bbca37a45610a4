/*
 * Builds the menu that OverlayManager.showMenu places in a 200 by 200 dp window at the screen
 * centre. The view tree is a white vertical container holding a title row and a horizontal row of
 * two buttons. Each button sends its click to this view, which passes it on to the listener given
 * through setClickListener. The buttons' tags tell that listener which action to run.
 */
package android.engine.overlay;

import android.content.Context;
import android.engine.storage.DensityUtils;
import android.engine.storage.StringConstants;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Overlay menu view with a title row on a gradient background and two buttons:
 * <li>exit (tag 1)</li>
 * <li>restart (tag 2)</li>
 * 
 * @see android.engine.overlay.MenuClickListener for click handler
 * @see android.engine.overlay.OverlayManager#showMenu() for trigger call
 */
public class OverlayMenu extends LinearLayout implements View.OnClickListener {
	/**
	 * The container holds everything; the title row sits above the button row.
	 */
	private LinearLayout container,titleRow,buttonRow;
    private TextView titleView;
    private Button restartMenuButton,exitMenuButton;
    private OnClickListener clickListener;
    public OverlayMenu(Context context) {
        super(context);
        LayoutParams rootParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(context);
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {0xFFC0C0C0, Color.WHITE});
        container.setBackgroundColor(Color.WHITE);
        container.setOrientation(LinearLayout.VERTICAL);
        // Bottom-to-top order puts the grey at the bottom of the title row and the white at the
        // top.
        GradientDrawable titleBackground = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{0xFFC0C0C0,Color.WHITE});
        addView(container,rootParams);
        titleRow = new LinearLayout(context);
        titleRow.setBackgroundDrawable(titleBackground);
        // The title row spans the container's width and wraps the title's height.
        container.addView(titleRow,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        // The horizontal margins of 40 dp each take 80 dp from the menu's 200 dp width, leaving
        // the title about 120 dp.
        titleParams.leftMargin = titleParams.rightMargin = DensityUtils.dpToPx(context,40.0F);
        titleParams.topMargin = titleParams.bottomMargin = DensityUtils.dpToPx(context,10.0F);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setText(StringConstants.menuTitle);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleRow.addView(titleView,titleParams);
        // The button row is inset 20 dp at the sides and 10 dp above and below within the
        // container.
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.CENTER;
        buttonRowParams.leftMargin = buttonRowParams.rightMargin = DensityUtils.dpToPx(context,20.0F);
        buttonRowParams.topMargin = buttonRowParams.bottomMargin = DensityUtils.dpToPx(context,10.0F);
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(buttonRow,buttonRowParams);
        LinearLayout.LayoutParams exitMenuButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Both buttons have a weight of 1, so the row's spare width is split evenly between them
        // on top of their wrapped widths.
        exitMenuButtonParams.weight = 1;
        // With this right margin and the restart button's left margin, the buttons are 40 dp
        // apart.
        exitMenuButtonParams.rightMargin = DensityUtils.dpToPx(context,20.0F);
        exitMenuButton = new Button(context);
        exitMenuButton.setText(StringConstants.menuExitLabel);
        exitMenuButton.setPadding(0,DensityUtils.dpToPx(context,10.0F),0,DensityUtils.dpToPx(context,10.0F));
        exitMenuButton.setTextSize(20);
        exitMenuButton.setTextColor(Color.BLACK);
        exitMenuButton.setBackgroundColor(Color.WHITE);
        // The button's click comes to this view first, which forwards it; the tag set next is what
        // MenuClickListener switches on.
        exitMenuButton.setOnClickListener(this);
        exitMenuButton.setTag(1);
        buttonRow.addView(exitMenuButton,exitMenuButtonParams);
        LinearLayout.LayoutParams  restartMenuButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        restartMenuButtonParams.weight = 1;
        restartMenuButtonParams.leftMargin = DensityUtils.dpToPx(context,20.0F);
        restartMenuButton = new Button(context);
        restartMenuButton.setText(StringConstants.menuRestartLabel);
        restartMenuButton.setTextSize(20);
        restartMenuButton.setPadding(0,DensityUtils.dpToPx(context,10.0F),0,DensityUtils.dpToPx(context,10.0F));
        restartMenuButton.setTextColor(Color.BLACK);
        restartMenuButton.setBackgroundColor(Color.WHITE);
        restartMenuButton.setOnClickListener(this);
        restartMenuButton.setTag(2);
        buttonRow.addView(restartMenuButton,restartMenuButtonParams);
    }
    /**
     * Whatever was set last receives every button click.
     */
    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public void onClick(View v) {
        // A click that arrives before a listener is set is dropped.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
