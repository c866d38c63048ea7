/*
 * Holds final references to a dialog's icon, title, message and two buttons, passed in by a
 * subclass, and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView message;

    public ButtonDialogBaseBinding(View _root, Button primaryButton, Button secondaryButton,
            ImageView icon, TextView title, TextView message, Object _bindingComponent) {
        // Arguments arrive root first and component last, but are handed to ViewDataBinding in its
        // own component-then-root order.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
    }

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }
}
