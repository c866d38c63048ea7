package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    public final Button leftButton;
    public final TextView messageText;
    public final Button rightButton;
    public final TextView titleText;

    /**
     * Argument order is title, left button, right button, message. Subclasses must keep this
     * order.
     */
    public ButtonPairBaseBinding(Object obj, View view, TextView textView, Button button, Button button2, TextView textView2) {
        super(0, view, obj);
        this.titleText = textView;
        this.leftButton = button;
        this.rightButton = button2;
        this.messageText = textView2;
    }
}
