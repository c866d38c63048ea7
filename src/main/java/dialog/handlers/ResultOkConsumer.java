/*
 * Consumer that ends a TransparentDialogActivity when accepted, and the kind decides whether a
 * result is set. Kind 0 sets result 10001 before closing. Any other kind closes without setting a
 * result here. The accepted value is never read.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

public final class ResultOkConsumer implements Consumer {
    /**
     * Only 0 sets a result code; every other value only closes.
     */
    public final int kind;
    public final TransparentDialogActivity activity;

    public ResultOkConsumer(TransparentDialogActivity transparentDialogActivity, int kind) {
        this.kind = kind;
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(10001);
                    activity.close();
                    return;
                }
            default:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.close();
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every kind uses the default Consumer.andThen.
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
