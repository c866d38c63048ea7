package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterTextView;

public abstract class MeterBaseBinding extends ViewDataBinding {

    public final MeterTextView dateResult;
    public final Button dialogPrimaryButton;
    public final Button dialogSecondaryButton;


    /**
     * bindingComponent comes first. dialogPrimaryButton and dialogSecondaryButton share a type, so their order
     * is not checked by the compiler.
     */
    public MeterBaseBinding(Object bindingComponent, View root,
            MeterTextView dateResult, Button dialogPrimaryButton, Button dialogSecondaryButton) {
        super(bindingComponent, root, 0);
        this.dateResult = dateResult;
        this.dialogPrimaryButton = dialogPrimaryButton;
        this.dialogSecondaryButton = dialogSecondaryButton;
    }

}
