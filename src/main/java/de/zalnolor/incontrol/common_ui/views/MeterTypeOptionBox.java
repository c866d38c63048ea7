/*
 * A selectable card for one meter type. It keeps the type id it was built with, inflates its
 * layout into itself at construction, and offers setters for the icon, description text and
 * checked state. A click on the container goes to a handler built from this box and the given
 * listener.
 */
package de.zalnolor.incontrol.common_ui.views;

import ui.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import listeners.ClickHandler;

import databinding.MeterTypeOptionBoxBinding;

public class MeterTypeOptionBox extends ConstraintLayout {
    public final int type;
    public final MeterTypeOptionBoxBinding binding;

    public MeterTypeOptionBox(Context context, int type) {
        super(context);
        this.type = type;
        // The binding is cast and kept final, and every setter reads its child views through it.
        this.binding = (MeterTypeOptionBoxBinding) ViewDataBinding.O(
                LayoutInflater.from(context),
                R.layout.meter_type_option_box,
                this,
                true,
                null
        );
    }


    public void setClickListener(OnOptionClickListener listener) {
        ViewUtils.setOnClick(new ClickHandler(3, this, listener), binding.container);

    }

    public void setDescription(String label) {
        binding.description.setText(label);
    }

    public void setMeterTypeIcon(int icon) {
        binding.icon.setImageResource(icon);
    }


    public void setChecked(boolean selected) {
        binding.checkButton.setChecked(selected);
        // Redraws the card so the new checked state is shown.
        invalidate();
    }

    public interface OnOptionClickListener {
    }

}
