// Stand-in for the Quatato feedback SDK's error handler (the SDK is not served; its files in the
// tree import it as app.data.ErrorHandlerBase and errors.ErrorHandlerBase): a failed request of the
// admin screens is logged, its callback fails with the HTTP status and message, and the error is
// shown on the activity.
package app.data;

import android.app.Activity;

import com.quatato.connectivity.NetworkOperationError;

import app.interaction.ResultCallback;

public class ErrorHandlerBase implements ErrorPolicy {
    public void onFailure(final String tag, final NetworkOperationError error) {
        Logger.log(Logger.networkChannel, tag + ": " + describe(error));
    }

    public void showError(final Activity activity, final int messageId, final NetworkOperationError error,
                          final DialogHelper.PositiveCallback callback) {
        Logger.error(describe(error));
    }

    public void onRequestFailure(Activity activity, NetworkOperationError error, ResultCallback callback) {
        fail("Request", activity, error, callback);
    }

    public void onInteractionLoadFailure(Activity activity, NetworkOperationError error, ResultCallback callback) {
        fail("Load interaction", activity, error, callback);
    }

    public void onInteractionFailure(Activity activity, NetworkOperationError error, ResultCallback callback) {
        fail("Create interaction", activity, error, callback);
    }

    public void onReleasesFailure(Activity activity, NetworkOperationError error, ResultCallback callback) {
        fail("Load releases", activity, error, callback);
    }

    /** A failure without a network error, such as an empty answer. */
    public void onError(Activity activity, int code, String message, ResultCallback callback) {
        Logger.error("Error " + code + (message == null ? "" : ": " + message));
        if (callback != null) {
            callback.fail(code, message == null ? "" : message);
        }
    }

    /** Fails the callback and shows the error; confirming the dialog runs positiveCallback. */
    public void reportNetworkError(Activity activity, NetworkOperationError error, ResultCallback callback,
                                   DialogHelper.PositiveCallback positiveCallback) {
        Logger.log(Logger.networkChannel, describe(error));
        if (callback != null) {
            callback.fail(error.getHttpStatusCode(), error.getMessage());
        }
        if (activity != null) {
            showError(activity, 0, error, positiveCallback);
        }
    }

    public void fail(String what, Activity activity, NetworkOperationError error, ResultCallback callback) {
        Logger.log(Logger.networkChannel, what + " failed: " + describe(error));
        if (callback != null) {
            callback.fail(error.getHttpStatusCode(), error.getMessage());
        }
        if (activity != null) {
            showError(activity, 0, error, null);
        }
    }

    public static String describe(NetworkOperationError error) {
        return error == null ? "unknown error" : error.getHttpStatusCode() + " " + error.getMessage();
    }
}
