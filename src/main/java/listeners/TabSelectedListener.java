// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import com.google.android.material.tabs.TabLayout;

import app.data.ViewNode;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public ViewNode node;

    public TabSelectedListener(ViewNode node) {
        this.node = node;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TrackedEvents.report(node);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
