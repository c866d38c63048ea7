/*
 * Adapts two different callbacks to a single java.util.function.Consumer, and the kind passed at
 * construction selects which one. Kind 0 forwards each accepted value to a Kotlin Function1 held
 * as target. Any other kind treats target as a StepAnimationActivity and the accepted value as a
 * CloseToolbarController, whose navigation icon it refreshes from the activity's root-screen and
 * close-button state.
 */
package app.billing2;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;
import de.zalnolor.incontrol.common.StepAnimationActivity;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import app.toolbar.CloseToolbarController;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Target and argument are cast per kind, so a mismatched pair fails with a
        // ClassCastException when accept runs, not at construction.
        switch (this.kind) {
            case 0:
                int sanityCheckValue = SanityCheckInfoActivity.DEFAULT_VALUE;
                ((Function1) this.target).invoke(obj);
                return;
            default:
                StepAnimationActivity stepAnimationActivity = (StepAnimationActivity) this.target;
                CloseToolbarController closeToolbarController = (CloseToolbarController) obj;
                int defaultValue = StepAnimationActivity.DEFAULT_VALUE;
                closeToolbarController.updateNavigationIcon(stepAnimationActivity.isAtRootScreen(), stepAnimationActivity.closeButtonVisible);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
