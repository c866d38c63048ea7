/*
 * Decrements the Stepper by one while its value is above position, which acts as the lower bound.
 * It shows the formatted new value in the label and passes it to the listener. Button states are
 * refreshed with position and limit on every click, even when the value is already at the bound.
 */
package app.ui3;

import android.view.View;

import de.zalnolor.incontrol.commonui.views.Stepper;

import app.forecast.ForecastFormatter;

public final class StepperDecrementListener implements View.OnClickListener {
    public final int position;
    public final Stepper stepper;
    public final Stepper.StepListener listener;
    public final int limit;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Stepper stepper = this.stepper;
        Stepper.StepListener listener = this.listener;
        int limit = this.limit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        int value = stepper.value;
        // Example: with position 0 and value 1 the value drops to 0; the next click leaves it at 0
        // and does not notify the listener.
        if (position < value) {
            int newValue = value - 1;
            stepper.value = newValue;
            stepper.binding.label.setText(ForecastFormatter.format(newValue));
            listener.onValueChanged(stepper.value);
        }
        stepper.updateButtonStates(position, limit);
    }

    /**
     * Parameter order differs from StepperIncrementListener, which takes limit before position.
     */
    public StepperDecrementListener(int position, int limit, Stepper.StepListener listener, Stepper stepper) {
        this.position = position;
        this.stepper = stepper;
        this.listener = listener;
        this.limit = limit;
    }
}
