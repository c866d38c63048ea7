package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base for a layout with a primary button and a subtitle text view; subclasses
 * pass both views in, and inflate builds a binding from the welcome-screen layout.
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

    /**
     * Takes the root first and the component last, while the superclass takes the component first;
     * zero observable field slots are reserved.
     */
    public ActionBaseBinding2(View root, Button primaryButton, TextView subtitle, Object bindingComponent) {
        super(bindingComponent, root, 0);

        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
    }

    public static ActionBaseBinding2 inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component, so
        // the caller must add the root view itself.
        return ViewDataBinding.<ActionBaseBinding2>inflateInternal(inflater, R.layout.activity_welcome_screen, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
