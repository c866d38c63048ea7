package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CertaintyDialogBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView bodyText;
    public final ImageButton closeButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;

    /**
     * Argument order is title, body, close, primary, secondary. This differs from the field order,
     * so subclasses must pass views in exactly this order.
     */
    public CertaintyDialogBaseBinding(Object obj, View view, TextView textView, TextView textView2, ImageButton imageButton, Button button, Button button2) {
        super(0, view, obj);
        this.titleText = textView;
        this.bodyText = textView2;
        this.closeButton = imageButton;
        this.primaryButton = button;
        this.secondaryButton = button2;
    }
}
