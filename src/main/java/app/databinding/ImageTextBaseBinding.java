/*
 * Holds final references to a linear container with an icon and a label. It offers a static
 * inflate that builds the binding from the info_footer layout, and it observes no fields.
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

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView label;

    public final ImageView icon;

    public ImageTextBaseBinding(View _root, ImageView icon, LinearLayout container, TextView label,
            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
        this.icon = icon;
    }

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public static ImageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout through the default binding component. With
        // attachToRoot true the new view is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.info_footer, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
