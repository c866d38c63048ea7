/*
 * Abstract binding for the customer_satisfaction_scale layout that exposes its options
 * ConstraintLayout; inflate builds the concrete binding through ViewDataBinding.inflateInternal
 * with the default DataBindingComponent.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ConstraintLayout optionsContainer;

    public ConstraintBinding(Object bindingComponent, View root, ConstraintLayout optionsContainer) {
        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.optionsContainer = optionsContainer;
    }

    public static ConstraintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConstraintBinding>inflateInternal(inflater, R.layout.customer_satisfaction_scale, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
