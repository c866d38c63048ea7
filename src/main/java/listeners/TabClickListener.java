// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;

import app.data.ViewNode;

public final class TabClickListener implements View.OnClickListener {
    public final View.OnClickListener previous;
    public ViewNode node;

    public TabClickListener(View.OnClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        if (previous != null) {
            previous.onClick(view);
        }
        TrackedEvents.report(node);
    }
}
