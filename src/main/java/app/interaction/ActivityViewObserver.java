// Stand-in for the Quatato feedback SDK's fragment scanner of plain activities (the SDK is not
// served): an activity that is no FragmentActivity has no support fragments, and framework
// fragments are not scanned, so it reports none.
package app.interaction;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.List;

public final class ActivityViewObserver extends FragmentTracker<Object> {
    public ActivityViewObserver(Activity activity, ViewEventSink callback) {
        super(activity, callback);
    }

    @Override
    public View getViewOf(Object fragment) {
        return null;
    }

    @Override
    public List<Object> getFragmentsOf(Activity activity) {
        return Collections.emptyList();
    }

    @Override
    public List<Object> getChildFragments(Object fragment) {
        return Collections.emptyList();
    }
}
