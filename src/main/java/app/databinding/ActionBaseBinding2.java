package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for layouts with a primary button and a subtitle; subclasses pass both from their own
 * bindings arrays.
 */
public abstract class ActionBaseBinding2 extends ViewDataBinding {

    public static final int NO_OFFSET;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView subtitle;

    static {
        NO_OFFSET = 0;
    }

    public ActionBaseBinding2(View root, Button primaryButton, TextView subtitle, Object bindingComponent) {
        super(0, root, bindingComponent);

        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
    }


}
