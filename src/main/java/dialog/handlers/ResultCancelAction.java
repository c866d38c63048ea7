package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import functions.Invokable;

/**
 * Finishes the dialog with result 10302, set before closing, and returns null.
 */
public final class ResultCancelAction implements Invokable {
    public final TransparentDialogActivity activity;

    @Override
    public final Object invoke() {
        TransparentDialogActivity activity = this.activity;
        activity.setResult(10302);
        activity.close();
        return null;
    }

    public ResultCancelAction(TransparentDialogActivity transparentDialogActivity) {
        this.activity = transparentDialogActivity;
    }
}
