package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import functions.Invokable;

/**
 * Finishes the dialog with result 10301, set before closing, and returns null.
 */
public final class ResultOkAction implements Invokable {
    public final TransparentDialogActivity activity;

    @Override
    public final Object invoke() {
        TransparentDialogActivity activity = this.activity;
        activity.setResult(10301);
        activity.close();
        return null;
    }

    public ResultOkAction(TransparentDialogActivity transparentDialogActivity) {
        this.activity = transparentDialogActivity;
    }
}
