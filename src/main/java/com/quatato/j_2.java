// Stand-in for the Quatato feedback SDK's internal state class (the SDK is not served; its files in
// the tree read it through the static instance t with the shrunk member names kept here). It is
// the SDK instance (a One) with what the runtime and the admin overlay read: the plain preferences
// (a), the design-time config (i, state 1 capture, 2 preview), the current interaction session (f),
// the application context (g), the current activity (g()), the interaction regions (h) and the
// engage mode (d). a and h hide One's TID store and activity state of the same names.
package com.quatato;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Set;

import app.interaction.InteractionRegistry;
import app.interaction.InteractionTracker2;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import config.AppConfig;
import prefs.AppPreferences;
import prefs.SharedPreferencesStorage;

public class j_2 extends One implements app.interaction.SdkSettings {
    public static j_2 t;

    public final AppPreferences a;
    public final AppConfig i;
    public final i_2 f = new i_2();
    public final Context g;
    public final a_2 h;

    public j_2(Context context) {
        this(context, new InteractionRegistry(1, null));
    }

    public j_2(Context context, InteractionRegistry registry) {
        super(context, registry);
        this.a = new SharedPreferencesStorage(this.context, "quatato_one");
        this.i = appConfig;
        this.g = this.context;
        this.h = new a_2(registry);
        t = this;
    }

    /** The SDK instance for a context, or null before it is built. */
    public static j_2 f(Context context) {
        return t;
    }

    /** The engage mode: 1 runtime only, 2 with the design-time admin overlay, 0 before configuring. */
    public int d;

    /** The resumed activity, or null. */
    public final Activity g() {
        return ActivityStateHolder.current(this);
    }

    static final class ActivityStateHolder {
        static Activity current(One one) {
            return one.h.a == null ? null : one.h.a.get();
        }
    }

    /** The interaction regions of the screen under the SDK's member names. */
    public static final class a_2 implements InteractionTracker2 {
        public final InteractionRegistry f;

        public a_2(InteractionRegistry registry) {
            this.f = registry;
        }

        /** The cached answer for an interaction, or null. */
        public BaseResponse c(String interactionName) {
            return f.getCachedResponse(interactionName);
        }

        @Override
        public void removeInteraction(View view, String key) {
            f.removeInteraction(view, key);
        }

        @Override
        public void addInteraction(View view, String key) {
            f.addInteraction(view, key);
        }

        @Override
        public void clearInteractions() {
            f.clearInteractions();
        }

        @Override
        public Set<String> getInteractionIds() {
            return f.getInteractionIds();
        }

        @Override
        public List<View> getInteractionViews() {
            return f.getInteractionViews();
        }

        @Override
        public BaseResponse getCachedResponse(String path) {
            return f.getCachedResponse(path);
        }

        @Override
        public void putResponse(String event, BaseResponse value) {
            f.putResponse(event, value);
        }

        @Override
        public void flushPendingResponses() {
            f.flushPendingResponses();
        }

        @Override
        public void clearResponses() {
            f.clearResponses();
        }
    }
}
