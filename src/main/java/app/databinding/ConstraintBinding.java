package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the ConstraintLayout passed in by a subclass. It is assigned once and is final.
 */
public abstract class ConstraintBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ConstraintLayout container;

    public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}
