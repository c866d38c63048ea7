// Stand-in for the Quatato feedback SDK's track option page (the SDK is not served): a page of the
// track option screen that another page hands its choice to.
package app.targets;

import androidx.fragment.app.Fragment;

public abstract class TrackOptionTarget extends Fragment {
    /** The page that gets this page's choice. */
    public TrackOptionTarget target;

    public void U1(TrackOptionTarget target) {
        this.target = target;
    }

    /** A choice made on a later page, such as an activity type. */
    public void onChoice(Object choice) {
    }
}
