/*
 * Reports network failures to the user. onFailure runs the base handling, then shows a dialog over
 * the activity the app's tracker reports as current, with message id 0 and no callback; showError
 * hands every dialog to the shared ErrorDialogManager.
 */
package app.data;

import android.app.Activity;

import com.quatato.AppState;
import com.quatato.connectivity.NetworkOperationError;

public final class ErrorReporter extends ErrorHandlerBase {
    @Override
    public void onFailure(final String tag, final NetworkOperationError error) {
        super.onFailure(tag, error);
        showError(AppState.getActivityTracker(AppState.instance.context).getCurrentActivity(), 0, error, null);
    }
    @Override
    public void showError(final Activity activity,
                          final int messageId,
                          final NetworkOperationError error,
                          final DialogHelper.PositiveCallback callback) {
        ErrorDialogManager.getInstance().showError(activity, messageId, error, callback);
    }

}
