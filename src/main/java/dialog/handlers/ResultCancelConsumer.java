/*
 * Consumer that cancels a TransparentDialogActivity. On accept it sets result code 0, closes the
 * activity and ignores the value passed in. Both kind branches do the same thing, and andThen uses
 * the default Consumer composition for every kind.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

public final class ResultCancelConsumer implements Consumer {
    /**
     * Has no effect on behaviour: kind 0 and any other value run identical code.
     */
    public final int kind;
    public final TransparentDialogActivity activity;

    public ResultCancelConsumer(TransparentDialogActivity transparentDialogActivity, int kind) {
        this.kind = kind;
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(0);
                    activity.close();
                    return;
                }
            default:
                {
                    TransparentDialogActivity activity = this.activity;
                    activity.setResult(0);
                    activity.close();
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Each branch returns the default composition, so the kind does not affect chaining.
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
