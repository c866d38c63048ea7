// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.widget.TabHost;

import app.data.ViewNode;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public final TabHost.OnTabChangeListener previous;
    public ViewNode node;

    public TabChangeListener(TabHost.OnTabChangeListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (previous != null) {
            previous.onTabChanged(tabId);
        }
        TrackedEvents.report(node);
    }
}
