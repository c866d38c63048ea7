package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no child view fields; only the root and the binding component go to the
 * super constructor.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public ViewOnlyBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
