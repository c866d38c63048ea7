package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the primary and secondary buttons, each assigned once in the constructor.
 */
public abstract class TwoButtonBinding extends ViewDataBinding
{
    public static final int BINDING_ID;

    public final Button primaryButton;

    public final Button secondaryButton;

    static
    {
        BINDING_ID = 0;
    }

    public TwoButtonBinding(Object bindingComponent, View root, Button primaryButton,
            Button secondaryButton)
    {
        super(BINDING_ID, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
