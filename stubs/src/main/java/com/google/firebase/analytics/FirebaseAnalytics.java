// Stand-in for Firebase Analytics (analytics, not rebuilt): events and user properties go to the
// log while collection is enabled, nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Unlike Firebase Analytics, which queues events and user properties for upload, this stub only
 * writes them to the debug log while collection is enabled.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    public static final class Event {
        public static final String VIEW_ITEM = "view_item";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.d(TAG, "event " + name + " " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.d(TAG, "user property " + name + "=" + value);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
