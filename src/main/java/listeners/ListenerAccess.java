// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.View;
import android.widget.RadioGroup;

import app.data.ViewNode;

public final class ListenerAccess implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup.OnCheckedChangeListener previous;
    public ViewNode node;

    public ListenerAccess(RadioGroup.OnCheckedChangeListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    /** The checked-change listener a radio group holds, or null. */
    public static RadioGroup.OnCheckedChangeListener getCheckedChangeListener(View view) {
        Object listener = ReflectionHelper.read(view, "mOnCheckedChangeListener");
        return listener instanceof RadioGroup.OnCheckedChangeListener ? (RadioGroup.OnCheckedChangeListener) listener : null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (previous != null) {
            previous.onCheckedChanged(group, checkedId);
        }
        TrackedEvents.report(node);
    }
}
