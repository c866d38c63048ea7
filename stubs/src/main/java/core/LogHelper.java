// Stand-in for Urban Airship's Logger (shrunk as core.LogHelper; Airship is not served): the SDK's
// log lines, written to the Android log under the tag "UALib".
package core;

import android.util.Log;

public final class LogHelper {
    private static final String TAG = "UALib";

    private LogHelper() {
    }

    public static void warning(String message, Object[] args) {
        Log.w(TAG, String.format(message, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
