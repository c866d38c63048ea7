// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.data.ViewNode;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavigationView.OnNavigationItemSelectedListener previous;
    public ViewNode node;

    public NavigationItemListener(NavigationView.OnNavigationItemSelectedListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = previous != null && previous.onNavigationItemSelected(item);
        TrackedEvents.report(node);
        return handled;
    }
}
