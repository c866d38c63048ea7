// Stand-in for the Quatato feedback SDK's facade One (the SDK is not served; its files in the tree
// call it with the shrunk member names kept here). b(...) configures and starts the SDK through the
// tree's app.interaction.AppComponent; while it runs, the resumed activity's views are scanned for
// interaction regions (app.interaction.ScreenState). The configured touchpoint URI and host are
// hidden strings: the settings (system properties) quatato.touchpoint_uri and quatato.host supply
// them; without a valid touchpoint URI the SDK stays uninitialized, as the real one does.
package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import app.data.CustomProperties;
import app.data.ErrorReporter;
import app.data.Logger;
import app.data.TidStore;
import app.data.TouchpointValidator;
import app.interaction.AppComponent;
import app.interaction.CaptureStore;
import app.interaction.InteractionRegistry;
import app.interaction.ScreenState;
import app.touchpoint.TouchpointRequest;

public class One extends AppState implements Application.ActivityLifecycleCallbacks {
    /** The TID store: b() reads the TID, c(tid) replaces it. */
    public final Tid a;
    /** The process-wide holder of the SDK's services. */
    public final AppComponent b;
    /** The resumed activity and the scan state of each screen. */
    public final ActivityState h = new ActivityState();
    /** The runtime, once the SDK is configured in a mode that has one. */
    public CaptureStore store;
    public final InteractionRegistry registry;
    public String userId = "";

    public One(Context context, InteractionRegistry registry) {
        super(context, registry);
        this.registry = registry;
        this.a = new Tid(tidStore);
        this.b = AppComponent.getInstance();
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Configures and starts the SDK. mode 1 starts the runtime service only, mode 2 also the
     * design-time service of the admin overlay.
     */
    public void b(String siteKey, String touchpointUri, String apiKey, String sharedSecret, String userId, int mode, String hostName) {
        String touchpoint = TouchpointValidator.normalizeTouchpointUri(System.getProperty("quatato.touchpoint_uri", touchpointUri));
        String host = TouchpointValidator.normalizeHostname(System.getProperty("quatato.host", hostName));
        if (touchpoint == null || host == null || TouchpointValidator.isBlank(siteKey) || TouchpointValidator.isBlank(apiKey)) {
            Logger.error("The SDK is not initialized: site key, API key, touchpoint URI and host are required");
            return;
        }
        this.userId = userId == null ? "" : userId;
        j_2 settings = (j_2) this;
        settings.d = mode;
        b.initialize(siteKey, apiKey, sharedSecret, touchpoint, host, settings, settings.h, mode, context, settings.f, tidStore, new ErrorReporter());
        if (mode == 1 || mode == 2) {
            store = b.getRuntime();
            registry.mode = mode;
            registry.callback = store;
        }
        Activity resumed = h.a == null ? null : h.a.get();
        if (resumed != null) {
            onActivityResumed(resumed);
        }
    }

    /** True while the user has opted out: nothing is tracked or sent. */
    public boolean i() {
        return l_2.b().isOptedOut();
    }

    /** True once the SDK is initialized; otherwise logs that the method can't run yet. */
    public boolean a(String methodName) {
        if (b.initialized) {
            return true;
        }
        Logger.error(methodName + ": the SDK has not been initialized yet");
        return false;
    }

    public String getTid() {
        return tidStore.getTid();
    }

    /** Sends the user's properties with the touchpoint (not tied to an interaction path). */
    public void updateUserProperties(HashMap<String, String> properties) {
        if (i() || !a("sendProperties") || store == null || !TouchpointValidator.removeBlankKeys(properties)) {
            return;
        }
        store.sendProperties(new CustomProperties("", properties),
                new TouchpointRequest(store.sessionCache, store.runtimeApi, store.listener, store.storageManager, true));
    }

    /** True while the runtime is configured and started. */
    public boolean isActive() {
        return store != null && store.started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        h.a = new ActivityState.ActivityRef(activity);
        if (!b.initialized) {
            return;
        }
        ScreenState screen = h.e.getOrDefault(activity, null);
        if (screen == null) {
            screen = new ScreenState(activity, registry);
            h.e.put(activity, screen);
        }
        screen.attach();
        if (b.mode == 2) {
            ActionQueue.showOverlay(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ScreenState screen = h.e.getOrDefault(activity, null);
        if (screen != null) {
            screen.detach();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ScreenState screen = h.e.remove(activity);
        if (screen != null) {
            screen.detach();
        }
        if (h.a != null && h.a.get() == activity) {
            h.a = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /** The TID under the SDK's member names. */
    public static final class Tid {
        public final TidStore store;

        public Tid(TidStore store) {
            this.store = store;
        }

        public String b() {
            return store.getTid();
        }

        /** Replaces the TID; opting out passes "", which clears it. */
        public void c(String tid) {
            store.tid = tid;
            store.editor.putString(store.prefix + "-" + "tid-preference", tid).apply();
        }
    }
}
