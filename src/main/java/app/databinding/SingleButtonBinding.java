package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single button from its layout. The constructor only stores it.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final Button button;

    public SingleButtonBinding(Object obj, View view, Button button) {
        super(0, view, obj);
        this.button = button;
    }
}
