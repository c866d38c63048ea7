// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.data.ViewNode;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterView.OnItemClickListener previous;
    public ViewNode node;

    public ItemClickListener(AdapterView.OnItemClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (previous != null) {
            previous.onItemClick(parent, view, position, id);
        }
        TrackedEvents.report(node);
    }
}
