// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (crash reporting, not rebuilt;
// a is the shrunk name of its provider callback): keeps the native component's provider once it
// is there.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Provider provider;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.provider = provider;
    }
}
