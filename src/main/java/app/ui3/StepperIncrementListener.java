/*
 * Increments the Stepper by one while its value is below limit. It shows the formatted new value
 * in the label and passes it to the listener. Button states are refreshed with position and limit
 * on every click, even when the value is already at limit.
 */
package app.ui3;

import android.view.View;

import de.zalnolor.incontrol.commonui.views.Stepper;

import app.forecast.ForecastFormatter;

public final class StepperIncrementListener implements View.OnClickListener {
    public final Stepper stepper;
    public final int limit;
    public final Stepper.StepListener listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        Stepper stepper = this.stepper;
        int limit = this.limit;
        Stepper.StepListener listener = this.listener;
        int position = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        int value = stepper.value;
        // Example: with limit 5 and value 4 the value becomes 5; later clicks change nothing and
        // do not notify the listener.
        if (value < limit) {
            int newValue = value + 1;
            stepper.value = newValue;
            stepper.binding.label.setText(ForecastFormatter.format(newValue));
            listener.onValueChanged(stepper.value);
        }
        stepper.updateButtonStates(position, limit);
    }

    /**
     * Parameter order differs from StepperDecrementListener, which takes position before limit.
     */
    public StepperIncrementListener(int limit, int position, Stepper.StepListener listener, Stepper stepper) {
        this.stepper = stepper;
        this.limit = limit;
        this.listener = listener;
        this.position = position;
    }
}
