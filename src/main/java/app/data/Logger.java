// Stand-in for the Quatato feedback SDK's logger (the SDK is not served; its files in the tree call
// it as app.data.Logger, data.Logger, element.Logger and SdkLogger): writes to the Android log under
// one tag, with the level or channel the caller names.
package app.data;

import android.util.Log;

import outcome.LogEvent;

public class Logger {
    public static final String LOG_TAG = "Quatato";

    public static final String DEBUG = "DEBUG";
    public static final String INFO = "INFO";
    public static final String WARNING = "WARNING";
    public static final String ERROR = "ERROR";
    /** General channel of the SDK's messages. */
    public static final String TAG = "ONE";
    public static final String DEFAULT_TAG = TAG;
    public static final String defaultTag = TAG;
    public static final String level = WARNING;
    public static final String interactionChannel = "INTERACTION";
    public static final String networkChannel = "NETWORK";
    public static final String storageChannel = "STORAGE";

    public static void log(String channel, Object message) {
        String text = channel + ": " + message;
        if (WARNING.equals(channel)) {
            Log.w(LOG_TAG, text);
        } else if (ERROR.equals(channel)) {
            Log.e(LOG_TAG, text);
        } else if (INFO.equals(channel)) {
            Log.i(LOG_TAG, text);
        } else {
            Log.d(LOG_TAG, text);
        }
    }

    public static void log(Throwable error) {
        Log.e(LOG_TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logText(String channel, String text) {
        log(channel, text);
    }

    public static void logMessage(String channel, String message) {
        log(channel, message);
    }

    public static void logMessage(String message) {
        log(DEBUG, message);
    }

    public static void debug(String channel, String message) {
        log(DEBUG, channel + ": " + message);
    }

    public static void info(Object message) {
        log(INFO, message);
    }

    public static void warn(Object message) {
        log(WARNING, message);
    }

    public static void warn(String channel, String message) {
        log(WARNING, channel + ": " + message);
    }

    public static void logWarning(String message) {
        log(WARNING, message);
    }

    public static void error(String message) {
        log(ERROR, message);
    }

    public static void error(Throwable error) {
        Log.e(LOG_TAG, String.valueOf(error.getMessage()), error);
    }

    public static void e(Throwable error) {
        error(error);
    }

    public static void logError(String message) {
        log(ERROR, message);
    }

    public static void logError(Throwable error, Object code) {
        Log.e(LOG_TAG, code + ": " + error.getMessage(), error);
    }

    public static void logException(Throwable error) {
        error(error);
    }

    public static void logException(Throwable error, Object type) {
        logError(error, type);
    }

    /** Writes a log event of the SDK, such as an error code, at its own level. */
    public static void emit(LogEvent event) {
        log(event.getLevel(), event);
    }
}
