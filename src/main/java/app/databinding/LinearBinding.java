package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base whose only view reference is the LinearLayout entryContainer passed in.
 */
public abstract class LinearBinding extends ViewDataBinding {

    public final LinearLayout entryContainer;

    public LinearBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.entryContainer = linearLayout;
    }
}
