/*
 * Result callback that, on the no-argument success or on a failure, closes the dialog only when it
 * shares the overlay's activity window, then shows the overlay's preview panel either way; the
 * failure code and message are ignored.
 */
package app.dradanex;

import app.data.DialogHelper;
import app.interaction.ResultCallback;

public final class SessionCallback implements ResultCallback {
    public final DradaNexOverlay overlay;
    public final DialogHelper dialogHelper;

    public SessionCallback(DradaNexOverlay dradaNexOverlay, DialogHelper dialogHelper) {
        this.overlay = dradaNexOverlay;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onSuccess() {
        // Comparing decor views confirms the dialog was shown in the overlay's own window before
        // dismissing it; otherwise only the panel is shown.
        if (this.overlay.activity.getWindow().getDecorView().equals(this.dialogHelper.activity.getWindow().getDecorView())) {
            this.dialogHelper.dismiss();
        }
        this.overlay.showPreviewPanel();
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void fail(int i, String str) {
        if (this.overlay.activity.getWindow().getDecorView().equals(this.dialogHelper.activity.getWindow().getDecorView())) {
            this.dialogHelper.dismiss();
        }
        this.overlay.showPreviewPanel();
    }
}
