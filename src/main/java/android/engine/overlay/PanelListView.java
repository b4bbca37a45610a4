package android.engine.overlay;

import android.content.Context;
import android.widget.ListView;

/**
 * A ListView with no added behaviour, used by SidePanel for its app list.
 */
public class PanelListView extends ListView {
    public PanelListView(Context context) {
        super(context);
    }
}
