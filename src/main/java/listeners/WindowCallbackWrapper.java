// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.MenuItem;
import android.view.Window;

import app.data.ViewNode;

public final class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    public ViewNode node;

    public WindowCallbackWrapper(Window.Callback previous, ViewNode node) {
        super(previous);
        this.node = node;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled = super.onMenuItemSelected(featureId, item);
        TrackedEvents.report(node);
        return handled;
    }
}
