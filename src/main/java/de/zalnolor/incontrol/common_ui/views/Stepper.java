/*
 * An integer stepper that shows a value between two bounds, with decrement and increment buttons.
 * bind stores the value, shows it formatted, enables the buttons for the bounds, and installs
 * click listeners built from this stepper, the bounds and the change listener. min and max are not
 * stored here, so each updateButtonStates call must receive them again.
 */
package de.zalnolor.incontrol.common_ui.views;

import ui.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import numbers.NumberFormatter;

import de.zalnolor.zuhauseplus.R;

import viewhelpers.DecrementClickListener;
import viewhelpers.IncrementClickListener;

import databinding.StepperBinding;

public class Stepper extends ConstraintLayout {

    public int value;
    public final StepperBinding binding;

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.binding = (StepperBinding) ViewDataBinding.O(LayoutInflater.from(context), R.layout.stepper, this, true, null);
    }

    public final void bind(OnValueChangedListener onValueChangedListener, int min, int max, int value) {
        // The value is stored before updateButtonStates runs, because the enable checks read this
        // field.
        this.value = value;
        binding.valueText.setText(NumberFormatter.format(value));
        updateButtonStates(min, max);
        ViewUtils.setOnClick(new DecrementClickListener(this, min, onValueChangedListener, max), binding.decrementButton);
        ViewUtils.setOnClick(new IncrementClickListener(this, max, onValueChangedListener, min), binding.incrementButton);
    }

    /**
     * With min 1 and max 5, a value of 5 disables increment and keeps decrement enabled. A value
     * equal to both bounds disables both buttons.
     */
    public final void updateButtonStates(int min, int max) {
        binding.incrementButton.setEnabled(value < max);
        binding.decrementButton.setEnabled(min < value);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

}
