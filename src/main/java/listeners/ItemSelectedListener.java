// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.data.ViewNode;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AdapterView.OnItemSelectedListener previous;
    public ViewNode node;

    public ItemSelectedListener(AdapterView.OnItemSelectedListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (previous != null) {
            previous.onItemSelected(parent, view, position, id);
        }
        TrackedEvents.report(node);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (previous != null) {
            previous.onNothingSelected(parent);
        }
    }
}
