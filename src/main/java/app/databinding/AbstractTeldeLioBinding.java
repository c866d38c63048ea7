/*
 * Abstract data-binding base for a code-entry layout holding a CodeInputEditText and a
 * TeldeLioFragmentViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel;
import de.zalnolor.incontrol.common.CodeInputEditText;

public abstract class AbstractTeldeLioBinding extends ViewDataBinding {
    public final CodeInputEditText mCodeInput;
    public TeldeLioFragmentViewModel mViewModel;

    public AbstractTeldeLioBinding(Object _bindingComponent, View root, CodeInputEditText mCodeInput) {
        // Two local observable field slots are reserved for change tracking.
        super(_bindingComponent, root, 2);
        this.mCodeInput = mCodeInput;
    }
}
