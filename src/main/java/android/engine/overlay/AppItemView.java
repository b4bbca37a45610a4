/*
 * A vertical list row: an icon stretched across the row's width, with a single-line label beneath
 * it in small black centred text.
 */
package android.engine.overlay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppItemView extends LinearLayout {
    ImageView icon;
    TextView label;
    final AppListAdapter adapter;
    public AppItemView(AppListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
        setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(icon, iconParams);
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(10);
        label.setSingleLine(true);
        // A marquee TextView scrolls only while selected or focused, so selecting it here lets
        // long names scroll without the row needing focus.
        label.setSelected(true);
        label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        label.setGravity(Gravity.CENTER);
        // The label reuses the icon's params, so it also fills the width and wraps its height.
        addView(label, iconParams);
    }
}
