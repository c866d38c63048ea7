/*
 * Kotlin no-argument function bound to one TransparentDialogActivity, for callers that expect a
 * Function0 returning Unit.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the dialog with result 10302, set before closing.
 */
public final class ResultCancelAction implements Function0<Unit> {
    public final TransparentDialogActivity activity;

    @Override
    public final Unit invoke() {
        TransparentDialogActivity activity = this.activity;
        activity.setResult(10302);
        activity.close();
        // Returns Unit.INSTANCE, as Function0<Unit> requires, after close has been called.
        return Unit.INSTANCE;
    }

    public ResultCancelAction(TransparentDialogActivity transparentDialogActivity) {
        this.activity = transparentDialogActivity;
    }
}
