/*
 * Kotlin no-argument function bound to one TransparentDialogActivity, giving callers that take a
 * Function0<Unit> a way to finish that dialog.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the dialog with result 10301, set before closing.
 */
public final class ResultOkAction implements Function0<Unit> {
    public final TransparentDialogActivity activity;

    @Override
    public final Unit invoke() {
        TransparentDialogActivity activity = this.activity;
        activity.setResult(10301);
        activity.close();
        // Returns Unit.INSTANCE, as Function0<Unit> requires, after close has been called.
        return Unit.INSTANCE;
    }

    public ResultOkAction(TransparentDialogActivity transparentDialogActivity) {
        this.activity = transparentDialogActivity;
    }
}
