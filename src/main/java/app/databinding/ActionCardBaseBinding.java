/*
 * Holds the views of a card layout with a title, body text, icon and two buttons as typed public
 * fields, which a subclass fills through the constructor. The static inflate method builds the
 * fragment_reminder_description layout with the default binding component and returns the binding
 * the data binding library creates for it.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    public final TextView titleText;
    public final TextView bodyText;

    /**
     * Argument order is first button, second button, icon, body text, title, with the binding
     * component last.
     */
    public ActionCardBaseBinding(View view, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2, Object obj) {
        // Passing zero local observable fields means this base class watches no observables
        // itself.
        super(obj, view, 0);
        this.firstButton = button;
        this.iconView = imageView;
        this.bodyText = textView;
        this.titleText = textView2;
        this.secondButton = button2;
    }

    public static ActionCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActionCardBaseBinding>inflateInternal(inflater, R.layout.fragment_reminder_description, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
