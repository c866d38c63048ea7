// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.MenuItem;
import android.widget.ActionMenuView;

import app.data.ViewNode;

public final class MenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final ActionMenuView.OnMenuItemClickListener previous;
    public ViewNode node;

    public MenuItemClickListener(ActionMenuView.OnMenuItemClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = previous != null && previous.onMenuItemClick(item);
        TrackedEvents.report(node);
        return handled;
    }
}
