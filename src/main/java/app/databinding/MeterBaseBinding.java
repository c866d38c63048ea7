package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterTextView;

public abstract class MeterBaseBinding extends ViewDataBinding {

    public final MeterTextView meterText;
    public final Button primaryButton;
    public final Button secondaryButton;


    /**
     * bindingComponent comes first. primaryButton and secondaryButton share a type, so their order
     * is not checked by the compiler.
     */
    public MeterBaseBinding(Object bindingComponent, View root,
            MeterTextView meterText, Button primaryButton, Button secondaryButton) {
        super(0, root, bindingComponent);
        this.meterText = meterText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
