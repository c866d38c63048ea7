package app.databinding;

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
     * Parameters run root, icon, container, label, then component; super takes the root and
     * component in its own order.
     */
    public ImageTextBinding(View root, ImageView icon, LinearLayout container, TextView label,
        Object bindingComponent) {
        super(0, root, bindingComponent);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
