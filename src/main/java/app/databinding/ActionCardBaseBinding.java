package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final Button firstButton;
    public final ImageView iconView;
    public final Button secondButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Argument order is first button, second button, icon, title, subtitle, with the binding
     * component last.
     */
    public ActionCardBaseBinding(View view, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.firstButton = button;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondButton = button2;
    }
}
