// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;
import android.widget.ExpandableListView;

import app.data.ViewNode;

public final class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    public final ExpandableListView.OnChildClickListener previous;
    public ViewNode node;

    public ExpandableChildClickListener(ExpandableListView.OnChildClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        boolean handled = previous != null && previous.onChildClick(parent, view, groupPosition, childPosition, id);
        TrackedEvents.report(node);
        return handled;
    }
}
