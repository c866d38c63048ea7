/*
 * Abstract binding for the loading circle layout, holding the FillableCircleView background and
 * the main value text view passed in by a subclass.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.FillableCircleView;

public abstract class FillableCircleBinding extends ViewDataBinding {
    public static final int UNSET_VALUE = 0;
    public final FillableCircleView backgroundCircle;
    public final TextView mainValue;

    public FillableCircleBinding(Object dataBindingComponent, View root, FillableCircleView backgroundCircle, TextView textView) {
        super(dataBindingComponent, root, 0);
        this.backgroundCircle = backgroundCircle;
        this.mainValue = textView;
    }

    public static FillableCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.loading_circle_view with the default DataBindingComponent and returns
        // the binding created for it. The new view is attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FillableCircleBinding>inflateInternal(inflater, R.layout.loading_circle_view, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
