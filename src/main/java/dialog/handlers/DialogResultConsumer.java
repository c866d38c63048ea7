/*
 * Consumer that turns a dialog event into an action on a target held as a KeyEvent.Callback, and
 * the kind decides how that target is cast. Kind 0 reads a DialogMeterNotRecognized's selection
 * and returns it to the owning activity as result 10003. Kind 1 runs a DialogSingleButtonInfo's
 * button action. Any other kind closes the target as a TransparentDialogActivity. The value passed
 * to accept is never read.
 */
package dialog.handlers;

import android.content.Intent;
import android.view.KeyEvent;


import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common.dialog.DialogSingleButtonInfo;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.Optional;
import java.util.function.Consumer;

import java.io.Serializable;

import results.MeterResultCallback;

public final class DialogResultConsumer implements Consumer {
    public final int kind;
    /**
     * Its real type must match the kind, because each branch casts it and a mismatch throws a
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public DialogResultConsumer(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    DialogMeterNotRecognized dialog = (DialogMeterNotRecognized) this.target;
                    DialogMeterNotRecognized.ResultListener listener = dialog.listener;
                    int selectedOptionIndex = dialog.selectedOptionIndex;
                    // Both Optionals depend on the same digitsSelected flag, so they are either
                    // both present or both empty.
                    Optional integerDigits;
                    if (dialog.digitsSelected) {
                        integerDigits = Optional.of(dialog.integerDigits);
                    } else {
                        integerDigits = Optional.empty();
                    }
                    Optional decimalDigits;
                    if (dialog.digitsSelected) {
                        decimalDigits = Optional.of(dialog.decimalDigits);
                    } else {
                        decimalDigits = Optional.empty();
                    }
                    // The listener must be a MeterResultCallback whose owner is the
                    // TransparentDialogActivity that receives the result.
                    TransparentDialogActivity activity = (TransparentDialogActivity) ((MeterResultCallback) listener).owner;
                    Intent intent = new Intent();
                    // The option index is sent every time, even when no digits were picked.
                    intent.putExtra("result.key.selectedOptionIndex", selectedOptionIndex);
                    // Digits are only returned when both parts were selected
                    if (integerDigits.isPresent() && decimalDigits.isPresent()) {
                        // The Serializable cast picks that putExtra overload, so the digit values
                        // must be serializable.
                        intent.putExtra("result.key.selectedIntegerDigits", (Serializable) integerDigits.get());
                        intent.putExtra("result.key.selectedDecimalDigits", (Serializable) decimalDigits.get());
                    }
                    activity.setResult(10003, intent);
                    activity.close();
                    return;
                }
            case 1:
                {
                    DialogSingleButtonInfo dialog = (DialogSingleButtonInfo) this.target;
                    Runnable buttonAction = dialog.buttonAction;
                    // A missing button action is skipped, so the tap then does nothing.
                    if (buttonAction != null) {
                        buttonAction.run();
                    }
                    return;
                }
            default:
                {
                    TransparentDialogActivity activity = (TransparentDialogActivity) this.target;
                    activity.close();
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // All kinds fall back to the default Consumer.andThen.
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
