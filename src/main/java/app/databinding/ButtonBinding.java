/*
 * Abstract data-binding base that exposes the layout's confirm button and inflates
 * R.layout.dialog_mek_explanation_zuhause_plus through the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int noFlags  = 0;

    public final Button confirmButton;

    public ButtonBinding(Object bindingComponent, View root, Button confirmButton) {
        // The 0 is the count of observable fields this base registers; a subclass supplies the
        // actual bindings.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding cast to ButtonBinding.
        return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.dialog_mek_explanation_zuhause_plus, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
