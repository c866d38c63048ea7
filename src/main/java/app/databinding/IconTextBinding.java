/*
 * Abstract binding for the stepper layout, holding a label plus decrease and increase ImageViews;
 * inflate creates the concrete binding through inflateInternal with the default
 * DataBindingComponent.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView label;
    public final ImageView decreaseButton;
    public final ImageView increaseButton;

    /**
     * Views are taken in the order decrease, increase, label, which differs from the field
     * declarations; the 0 declares no observable local fields.
     */
    public IconTextBinding(Object bindingComponent, View root, ImageView decreaseButton, ImageView increaseButton, TextView label) {
        super(bindingComponent, root, 0);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.label = label;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, R.layout.stepper, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
