/*
 * Runnable bound to a TransparentDialogActivity and a kind. For any kind other than 0 it sets
 * result 10410 and then closes the activity.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.DialogDefaultView;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

public final class DialogRunnable implements Runnable {
    /**
     * Only 0 has a branch of its own; every other value ends the activity with result 10410.
     */
    public final int kind;
    public final TransparentDialogActivity activity;

    public DialogRunnable(TransparentDialogActivity transparentDialogActivity, int kind) {
        this.kind = kind;
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    DialogDefaultView view = this.activity.dialogView;
                    return;
                }
            default:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(10410);
                    activity.close();
                    return;
                }
        }
    }
}
