package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a label and two images that the subclass finds in the layout and passes in. The fields
 * never change after construction.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView label;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public IconTextBinding(Object bindingComponent, View root, ImageView primaryImage, ImageView secondaryImage, TextView label) {
        super(0, root, bindingComponent);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.label = label;
    }
}
