package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.FillableCircleView;

/**
 * Base binding for a fillable circle view with a percentage text view.
 */
public abstract class FillableCircleBinding extends ViewDataBinding {
    public static final int UNSET_VALUE = 0;
    public final FillableCircleView circleView;
    public final TextView percentText;

    /**
     * Views are stored in argument order, circle first and then the text.
     */
    public FillableCircleBinding(Object dataBindingComponent, View root, FillableCircleView circleView, TextView textView) {
        super(0, root, dataBindingComponent);
        this.circleView = circleView;
        this.percentText = textView;
    }
}
