package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    public final Spinner firstSpinner;
    public final Button submitButton;
    public final Spinner secondSpinner;

    static {
        // Assigned in a static block rather than inline, so Java does not treat it as a
        // compile-time constant and does not inline it into other classes.
        DEFAULT_STATE = 0;
    }

    public SpinnerFormBinding(Object bindingComponent, View root, Spinner firstSpinner, Button submitButton, Spinner secondSpinner) {
        super(bindingComponent, root, 0);
        this.firstSpinner = firstSpinner;
        this.submitButton = submitButton;
        this.secondSpinner = secondSpinner;
    }
}
