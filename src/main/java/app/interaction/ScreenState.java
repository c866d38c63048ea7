// Stand-in for the Quatato feedback SDK's screen state (the SDK is not served; QuatatoTracker reads
// it from One.h.e): the interaction tracking of one resumed activity. Its content view is the
// activity's interaction region; fragments' root views and other named views become regions as
// they are laid out and shown. Paused, the screen's regions are removed.
package app.interaction;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ScreenState implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final InteractionRegistry registry;
    public final InteractionTracker tracker;
    public ViewGroup content;
    /** Set when the tracking state changed: the next layout pass re-evaluates the screen's regions. */
    public boolean rescanPending = false;

    public ScreenState(Activity activity, InteractionRegistry registry) {
        this.activity = activity;
        this.registry = registry;
        this.tracker = new InteractionTracker(activity, registry);
    }

    public void attach() {
        if (content != null) {
            return;
        }
        content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (FragmentUtils.getViewName(content) == null) {
            FragmentUtils.setViewName(content, FragmentUtils.nameOf(activity));
        }
        content.setOnHierarchyChangeListener(tracker);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
        tracker.observer.getFragments_();
        tracker.scanner.scanViews();
    }

    @Override
    public void onGlobalLayout() {
        if (content == null) {
            return;
        }
        // Fragments laid out since are named; named views that show now and are no region yet
        // become one (a hidden one waits until it shows).
        tracker.observer.getFragments_();
        for (android.view.View view : tracker.scanner.collectViews()) {
            String name = FragmentUtils.getViewName(view);
            if (!registry.viewsById.containsKey(name) && view.isShown()) {
                tracker.scanner.onViewFound(view, name);
            }
        }
        if (rescanPending) {
            rescanPending = false;
            registry.flushPendingResponses();
        }
    }

    public void detach() {
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        content.setOnHierarchyChangeListener(null);
        tracker.scanner.unregisterView(content);
        content = null;
    }
}
