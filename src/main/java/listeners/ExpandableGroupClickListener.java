// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;
import android.widget.ExpandableListView;

import app.data.ViewNode;

public final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ExpandableListView.OnGroupClickListener previous;
    public ViewNode node;

    public ExpandableGroupClickListener(ExpandableListView.OnGroupClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        boolean handled = previous != null && previous.onGroupClick(parent, view, groupPosition, id);
        TrackedEvents.report(node);
        return handled;
    }
}
