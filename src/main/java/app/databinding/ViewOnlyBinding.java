/*
 * Abstract base binding with no view fields of its own; its static inflate builds one from the
 * tile_forecast_error_customer layout with the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * Takes the root before the binding component, the reverse of the ViewDataBinding constructor
     * it calls.
     */
    public ViewOnlyBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public static ViewOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewOnlyBinding>inflateInternal(inflater, R.layout.tile_forecast_error_customer, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
