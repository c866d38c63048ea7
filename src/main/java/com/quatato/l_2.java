// Stand-in for the Quatato feedback SDK's static accessors (the SDK is not served; its files in the
// tree call them with the shrunk names kept here): a builds Retrofit clients for the design-time
// host, b() is the opt-out switch, c() the resumed activity.
package com.quatato;

import android.app.Activity;

import app.events.OptOutManager;
import app.interaction.AppComponent;
import consent.OptOutController;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class l_2 {
    public static final RetrofitFactory a = new RetrofitFactory();
    public static OptOutManager optOutManager;

    public static synchronized OptOutController b() {
        if (optOutManager == null || optOutManager.storage != j_2.t.a) {
            optOutManager = new OptOutManager(j_2.t.a);
        }
        return optOutManager;
    }

    public static Activity c() {
        return j_2.t == null ? null : j_2.t.g();
    }

    public static final class RetrofitFactory {
        /** A Retrofit over the configured host; with runtime true it signs requests as the runtime client does. */
        public Retrofit d(boolean runtime) {
            return new Retrofit.Builder()
                    .baseUrl(AppComponent.getInstance().config.appVersion)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ActionQueue.sharedInstance.getClient())
                    .build();
        }
    }
}
