/*
 * Abstract binding for a layout with a container, an icon and a label, inflated from
 * R.layout.attention_info_box with the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int noFlags  = 0;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    /**
     * The binding component comes last in this signature and is moved to the first position for
     * the superclass constructor; 0 observable fields are registered.
     */
    public ImageTextBinding(View root, ImageView icon, LinearLayout container, TextView label,
        Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated layout is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.attention_info_box, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
