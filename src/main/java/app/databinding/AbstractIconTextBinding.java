/*
 * Abstract data-binding base for a row with a divider, an icon button and a text label, plus a
 * BaseViewModel field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meterreading3.BaseViewModel;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public final View mDivider;
    public final ImageButton mIconButton;
    public final TextView mLabel;
    public BaseViewModel mViewModel;

    public AbstractIconTextBinding(Object _bindingComponent, View root, View mDivider, ImageButton mIconButton, TextView mLabel) {
        // Zero local observable fields, so this base watches no observables itself.
        super(_bindingComponent, root, 0);
        this.mDivider = mDivider;
        this.mIconButton = mIconButton;
        this.mLabel = mLabel;
    }
}
