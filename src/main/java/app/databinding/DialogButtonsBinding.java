/*
 * Abstract binding holding a primary and a secondary button, both passed in by a subclass and kept
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;

    public DialogButtonsBinding(Object dataBindingComponent, View root, Button button, Button button2) {
        super(dataBindingComponent, root, 0);
        this.primaryButton = button;
        this.secondaryButton = button2;
    }
}
