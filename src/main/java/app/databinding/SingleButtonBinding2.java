/*
 * Abstract binding holder for the element_add_meterreading_buttons layout. Its only stored view is
 * the submit button. inflate builds the binding through the data-binding runtime with the default
 * component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that only holds the layout's single submitMeterReadingButton.
 */
public abstract class SingleButtonBinding2 extends ViewDataBinding {
    public final Button submitMeterReadingButton;
    public static final int NO_FLAGS = 0;

    public SingleButtonBinding2(Object component, View view, Button submitMeterReadingButton) {
        // Passes 0 as the local observable-field count, so nothing is observed here.
        super(component, view, 0);
        this.submitMeterReadingButton = submitMeterReadingButton;
    }

    /**
     * attachToRoot controls whether the inflated view is added to root. The runtime returns the
     * concrete binding registered for this layout.
     */
    public static SingleButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SingleButtonBinding2>inflateInternal(inflater, R.layout.element_add_meterreading_buttons, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
