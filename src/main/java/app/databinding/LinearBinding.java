package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base whose only view reference is the LinearLayout container passed in.
 */
public abstract class LinearBinding extends ViewDataBinding {

    public final LinearLayout container;

    public LinearBinding(Object obj, View view, LinearLayout linearLayout) {
        super(0, view, obj);
        this.container = linearLayout;
    }
}
