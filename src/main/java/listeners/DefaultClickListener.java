// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;

import app.data.ViewNode;

public final class DefaultClickListener implements View.OnClickListener {
    public final View.OnClickListener previous;
    public ViewNode node;

    public DefaultClickListener(View.OnClickListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    /** The click listener a view holds (in its listener info), or null. */
    public static View.OnClickListener getClickListener(View view) {
        Object listener = ReflectionHelper.read(ReflectionHelper.read(view, "mListenerInfo"), "mOnClickListener");
        return listener instanceof View.OnClickListener ? (View.OnClickListener) listener : null;
    }

    @Override
    public void onClick(View view) {
        if (previous != null) {
            previous.onClick(view);
        }
        TrackedEvents.report(node);
    }
}
