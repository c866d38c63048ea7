/*
 * Abstract data-binding base for a layout with one button and one TextInputLayout, plus a
 * GarreNiaClearingCaseFragmentViewModel field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel;

public abstract class AbstractGarreNiaBinding extends ViewDataBinding {
    public final Button mButton;
    public final TextInputLayout mInputLayout;
    public GarreNiaClearingCaseFragmentViewModel mViewModel;

    public AbstractGarreNiaBinding(Object _bindingComponent, View root, Button mButton, TextInputLayout mInputLayout) {
        // Four observable local field slots are reserved in the base class for change tracking.
        super(_bindingComponent, root, 4);
        this.mButton = mButton;
        this.mInputLayout = mInputLayout;
    }
}
