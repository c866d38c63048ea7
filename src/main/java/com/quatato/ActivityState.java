// Stand-in for the Quatato feedback SDK's activity state (the SDK is not served; its files in the
// tree read it as One.h with the shrunk member names kept here): the resumed activity (a), whether
// the tracking state was applied to it (c) and the scan state of each screen (e).
package com.quatato;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.interaction.ScreenState;

public final class ActivityState {
    public ActivityRef a;
    public boolean c;
    public final HashMap<Activity, ScreenState> e = new HashMap<>();

    /** A weak reference to the resumed activity. */
    public static final class ActivityRef {
        public final WeakReference<Activity> reference;

        public ActivityRef(Activity activity) {
            this.reference = new WeakReference<>(activity);
        }

        public Activity get() {
            return reference.get();
        }
    }
}
