// Stand-in for Crashlytics' CommonUtils (crash reporting, not rebuilt): the root check, by the
// same signs Crashlytics looks for (test-keys build, su binary, Superuser app) off the emulator.
package com.google.firebase.crashlytics.internal.common;

import android.os.Build;

import java.io.File;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isRooted() {
        boolean emulator = Build.FINGERPRINT == null || Build.FINGERPRINT.contains("generic")
                || Build.FINGERPRINT.contains("robolectric");
        if (emulator) {
            return false;
        }
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        return new File("/system/app/Superuser.apk").exists() || new File("/system/xbin/su").exists();
    }
}
