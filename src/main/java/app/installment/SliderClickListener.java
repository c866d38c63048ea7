/*
 * Click listener that sets the AdjustInstallmentActivity number slider to a value fixed at
 * construction. It performs the same action as DispatchRunnable kind 0, but triggered by a click.
 */
package app.installment;

import android.view.View;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider;

public final class SliderClickListener implements View.OnClickListener {
    // Fields
    public final AdjustInstallmentActivity activity;
    public final int value;

    @Override
    public final void onClick(View view) {
        AdjustInstallmentActivity adjustInstallmentActivity = this.activity;
        int i = this.value;
        int i2 = AdjustInstallmentActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adjustInstallmentActivity, "this$0");
        HorizontalNumberSlider horizontalNumberSlider = adjustInstallmentActivity.numberSlider;
        // numberSlider must be assigned before any click arrives; otherwise the Kotlin helper
        // throws UninitializedPropertyAccessException.
        if (horizontalNumberSlider != null) {
            horizontalNumberSlider.setSelectedValue(i);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("numberSlider");
            throw null;
        }
    }

    public SliderClickListener(AdjustInstallmentActivity adjustInstallmentActivity, int i) {
        this.activity = adjustInstallmentActivity;
        this.value = i;
    }
}
