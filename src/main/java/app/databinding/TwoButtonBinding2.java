package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two buttons handed in by a subclass. Nothing is bound or observed at this level.
 */
public abstract class TwoButtonBinding2 extends ViewDataBinding {

    public final Button getPrimaryButton;
    public final Button getSecondaryButton;

    public TwoButtonBinding2(Object bindingComponent, View root, Button primaryButton, Button secondaryButton) {
        super(0, root, bindingComponent);
        this.getPrimaryButton = primaryButton;
        this.getSecondaryButton = secondaryButton;
    }
}
