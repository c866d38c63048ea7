// Stand-in for the Quatato feedback SDK's state (the SDK is not served; its files in the tree read
// it as AppState.instance, .shared, .state and .current): the one configured SDK instance with its
// context, device info, TID store, design-time config and the views of its interaction regions.
package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import app.data.SystemInfo;
import app.data.TidStore;
import app.interaction.InteractionTracker2;
import config.AppConfig;

public class AppState {
    /** The configured SDK; all four names point at it once the SDK is built. */
    public static AppState instance;
    public static AppState shared;
    public static AppState state;
    public static AppState current;

    public final Context context;
    public final SystemInfo deviceInfo;
    public final TidStore tidStore;
    public final AppConfig appConfig;
    public final AppConfig config;
    public final InteractionRegions interactionRegions;
    public final InteractionRegions windowTracker;
    public static ActivityTracker activityTracker;

    public AppState(Context context, InteractionTracker2 regions) {
        // Prefers the application context so the long-lived static instance does not keep an
        // Activity alive. It falls back to the given context only when getApplicationContext
        // returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceInfo = new SystemInfo(this.context);
        this.deviceInfo.refresh();
        this.tidStore = new TidStore(this.context);
        this.appConfig = new AppConfig();
        // config is the same object as appConfig, and windowTracker below is the same object as
        // interactionRegions.
        this.config = appConfig;
        this.interactionRegions = new InteractionRegions(regions);
        this.windowTracker = interactionRegions;
        // The tracker is static and built at most once, whether by this constructor or by
        // getActivityTracker. It is registered only when the context is an Application. Otherwise
        // it never sees a resume, and getCurrentActivity stays null.
        if (activityTracker == null) {
            activityTracker = new ActivityTracker();
            if (this.context instanceof Application) {
                ((Application) this.context).registerActivityLifecycleCallbacks(activityTracker);
            }
        }
        // Each construction rebinds all four statics, so the most recently built instance is the
        // one every reader sees.
        instance = this;
        shared = this;
        state = this;
        current = this;
    }

    /**
     * Lets callers get the shared tracker before any AppState exists, and registers it on the
     * application context when that is an Application.
     */
    public static ActivityTracker getActivityTracker(Context context) {
        if (activityTracker == null) {
            activityTracker = new ActivityTracker();
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(activityTracker);
            }
        }
        return activityTracker;
    }

    /** The views that carry an interaction region's name on the current screen. */
    public static final class InteractionRegions {
        public final InteractionTracker2 regions;

        public InteractionRegions(InteractionTracker2 regions) {
            this.regions = regions;
        }

        /**
         * getTrackingKeys and getRootViews return the same interaction views; getRegionIds gives
         * the names instead.
         */
        public List<View> getTrackingKeys() {
            return regions.getInteractionViews();
        }

        public java.util.Set<String> getRegionIds() {
            return regions.getInteractionIds();
        }

        public List<View> getRootViews() {
            return regions.getInteractionViews();
        }
    }

    /** Remembers the resumed activity. */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Starts empty, so getCurrentActivity returns null until the first resume.
         */
        public WeakReference<Activity> currentActivity = new WeakReference<>(null);

        public Activity getCurrentActivity() {
            return currentActivity.get();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference. It is weak, so a dropped activity can be
            // collected, and get then returns null.
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The reference is cleared only when the destroyed activity is the remembered one. For
            // example, if A resumes, then B resumes, then A is destroyed, B is kept.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
