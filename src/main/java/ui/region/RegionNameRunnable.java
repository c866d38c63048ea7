/*
 * When run, dismisses the region highlight overlay held by the given dialog; it does nothing if
 * the dialog has no overlay at that moment.
 */
package ui.region;

import app.highlight.HighlightOverlay;

import com.quatato.popover.EditRegionNameDialog;

public final class RegionNameRunnable implements Runnable
{
    public final EditRegionNameDialog dialog;
    
    public RegionNameRunnable(final EditRegionNameDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void run() {
        final HighlightOverlay overlay = this.dialog.regionOverlay;
        if (overlay != null) {
            overlay.dismissOverlay();
        }
    }
}
