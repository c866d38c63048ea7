package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that only holds the layout's single button.
 */
public abstract class SingleButtonBinding2 extends ViewDataBinding {
    public final Button button;
    public static final int NO_FLAGS = 0;

    public SingleButtonBinding2(Object component, View view, Button button) {
        super(component, view, 0);
        this.button = button;
    }
}
