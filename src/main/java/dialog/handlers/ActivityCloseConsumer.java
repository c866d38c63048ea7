/*
 * Consumer that ends a TransparentDialogActivity when invoked and ignores the value it receives.
 * The kind chosen at construction picks the branch. Kind 0 closes the activity without setting a
 * result. Kind 1 and every other value set result 10002 first and then close.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

public final class ActivityCloseConsumer implements Consumer {
    /**
     * Only 0 has distinct behaviour; any value other than 0 acts exactly like 1.
     */
    public final int kind;
    public final TransparentDialogActivity activity;

    public ActivityCloseConsumer(TransparentDialogActivity transparentDialogActivity, int kind) {
        this.kind = kind;
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.close();
                    return;
                }
            case 1:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(10002);
                    activity.close();
                    return;
                }
            default:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(10002);
                    activity.close();
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every kind defers to the default Consumer.andThen, so composition behaves the same
        // whatever the kind.
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
