// Stand-in for the Quatato feedback SDK's error dialog (the SDK is not served): shows a failed
// request's message in the SDK's alert on the activity, one at a time.
package app.data;

import android.app.Activity;

import com.quatato.connectivity.NetworkOperationError;

import de.zalnolor.zuhauseplus.R;

public final class ErrorDialogManager {
    public static ErrorDialogManager instance;
    public DialogHelper shown;

    public static synchronized ErrorDialogManager getInstance() {
        if (instance == null) {
            instance = new ErrorDialogManager();
        }
        return instance;
    }

    public void showError(Activity activity, int messageId, NetworkOperationError error, DialogHelper.PositiveCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (shown != null) {
            shown.dismiss();
        }
        String message = messageId != 0 ? activity.getString(messageId)
                : error == null || error.getMessage() == null ? activity.getString(R.string.th_error_unknown) : error.getMessage();
        shown = new DialogHelper(activity.getString(R.string.th_error_title), message, "", "");
        shown.positiveCallback = callback;
        shown.show(activity);
    }
}
