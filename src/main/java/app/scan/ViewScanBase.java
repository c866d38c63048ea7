// Stand-in for the Quatato feedback SDK's view scanner base (the SDK is not served): a named view
// that is found, or becomes visible, is added to the interaction regions of the tracker it reports
// to.
package app.scan;

import android.view.View;

import app.interaction.InteractionTracker;
import app.interaction.ViewEventSink;

public abstract class ViewScanBase {
    public final ViewEventSink listener;

    public ViewScanBase(ViewEventSink listener) {
        this.listener = listener;
    }

    public final void onViewFound(View view, String interactionName) {
        if (interactionName != null && listener instanceof InteractionTracker && ((InteractionTracker) listener).sink != null) {
            ((InteractionTracker) listener).sink.addInteraction(view, interactionName);
        }
    }

    public final void onViewVisible(View view, String interactionName) {
        onViewFound(view, interactionName);
    }
}
