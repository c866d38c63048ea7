/*
 * Holds one PopupWindow tied to an activity, together with that activity's window manager.
 * attachActivity can be called again to switch activities. Each call tears down any earlier popup
 * and builds a fresh one with a themed context and an outside-touch dismiss handler.
 */
package ui.region;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util.ThemeUtils;

public class RegionPopover
{
    public WindowManager windowManager;
    public PopupWindow popupWindow;
    public View anchorView;
    public Activity activity;
    
    public RegionPopover(final Activity activity) {
        this.attachActivity(activity);
    }
    
    public final void attachActivity(final Activity activity) {
        this.activity = activity;
        // The dismiss listener is cleared before dismiss, so tearing down the old popup does not
        // run it; the old content view is then detached.
        if (this.popupWindow != null) {
            this.popupWindow.setOnDismissListener(null);
            this.popupWindow.dismiss();
            this.popupWindow.setContentView(null);
            this.popupWindow = null;
        }
        (this.popupWindow = new PopupWindow(ThemeUtils.createThemedContext(this.activity))).setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Dismiss when touched outside the popup
                if (motionEvent.getAction() == 4) {
                    RegionPopover.this.popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        this.windowManager = (WindowManager)activity.getSystemService("window");
    }
    
}
