/*
 * Abstract binding for a dialog with a boldable text, a body text, an icon and two buttons. A
 * subclass supplies each view from its layout through the constructor, which keeps them in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;

public abstract class BoldTextDialogBinding extends ViewDataBinding {
    public static final int UNSET_VALUE = 0;
    public final BoldableTextView boldText;
    public final TextView bodyText;
    public final ImageView iconView;
    public final Button primaryButton;
    public final Button secondaryButton;

    public BoldTextDialogBinding(Object dataBindingComponent, View root, BoldableTextView boldableTextView, TextView textView, ImageView imageView, Button button, Button button2) {
        // Zero observable local fields are tracked.
        super(dataBindingComponent, root, 0);
        this.boldText = boldableTextView;
        this.bodyText = textView;
        this.iconView = imageView;
        this.primaryButton = button;
        this.secondaryButton = button2;
    }
}
