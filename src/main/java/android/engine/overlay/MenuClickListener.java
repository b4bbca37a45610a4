package android.engine.overlay;

import android.content.Intent;
import android.engine.monitor.MonitorService;
import android.engine.monitor.OverlayActivity;
import android.engine.storage.AppUtils;
import android.view.View;

/**
 * Dispatches clicks by the view's Integer tag. Tags 1 and 2 come from the menu buttons. Tag 9
 * comes from the edge icon, which OverlayManager tags and gives this listener.
 */
public class MenuClickListener implements View.OnClickListener
{
	final OverlayManager manager;
	public MenuClickListener(OverlayManager manager)
	{
		this.manager = manager;
	}
    @Override
    public void onClick(View v)
    {
    	// 1 exit app
    	// 2 reload app
    	int tag = (Integer)v.getTag();
        // Unboxing throws if the clicked view has no Integer tag.
        switch (tag)
        {
        case 1:
        {
            OverlayManager.windowManager.removeView(manager.menu);
            // The service class to stop is resolved through AppUtils.findServiceClass from
            // MonitorService.
            OverlayManager.appContext.stopService(new Intent(OverlayManager.appContext,AppUtils.findServiceClass(OverlayManager.appContext,MonitorService.class)));
            break;
        }
        case 2:
        {
            OverlayManager.windowManager.removeView(manager.menu);
            // initView builds a new layout that has no parent, so show() adds it to the window
            // manager again.
            manager.initView(OverlayManager.appContext, manager.position);
            manager.show();
            break;
        }
        case 9:
        {
            if (OverlayManager.windowManager != null) {
            	try {
            		// The removal is wrapped because the overlay may already be detached; the
            		// activity starts either way.
            		OverlayManager.windowManager.removeView(OverlayManager.overlayLayout);
                }
                catch (Exception e) {
                }
                Intent intent = new Intent(OverlayManager.appContext, AppUtils.findActivityClass(OverlayActivity.class,OverlayManager.appContext));
                intent.putExtra("l",manager.position);
                // A new task flag is needed because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OverlayManager.appContext.startActivity(intent);
                // With this flag cleared, hide() no longer makes the overlay gone.
                manager.hideWhenIdle = false;
            }
            break;
        }
        }
	}
}
