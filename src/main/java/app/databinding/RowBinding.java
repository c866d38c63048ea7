/*
 * Abstract holder for a row's LinearLayout container, label and icon. The constructor takes root
 * first and the binding component last, stores linearLayout as container, and declares no
 * observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final LinearLayout container;
    public final TextView label;
    public final ImageView iconView;

    public RowBinding(View root, ImageView iconView, LinearLayout linearLayout, TextView label, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.container = linearLayout;
        this.label = label;
    }
}
