/*
 * Abstract binding exposing two buttons handed in by a subclass constructor; it reserves no local
 * field slots for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding2 extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;

    public TwoButtonBinding2(Object bindingComponent, View root, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
