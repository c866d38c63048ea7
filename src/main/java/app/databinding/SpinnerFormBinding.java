/*
 * Abstract binding for a reminder form with two spinners and a submit button, plus a static
 * inflate() that builds it from layout fragment_reminder_set with the default binding component.
 * It reserves no local field slots for observation.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    public final Spinner daySpinner;
    public final Button submitButton;
    public final Spinner frequencySpinner;

    static {
        DEFAULT_STATE = 0;
    }

    public SpinnerFormBinding(Object bindingComponent, View root, Spinner daySpinner, Button submitButton, Spinner frequencySpinner) {
        super(bindingComponent, root, 0);
        this.daySpinner = daySpinner;
        this.submitButton = submitButton;
        this.frequencySpinner = frequencySpinner;
    }

    public static SpinnerFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is used as
        // by LayoutInflater, to supply layout parameters.
        return ViewDataBinding.<SpinnerFormBinding>inflateInternal(inflater, R.layout.fragment_reminder_set, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
