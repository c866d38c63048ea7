package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterEditView;

/**
 * Holds the views of a meter entry dialog with two MeterEditView inputs, each paired with an decimalsImg.
 * The subclass decides which layout view fills each field.
 */
public abstract class MeterEditDialogBinding extends ViewDataBinding {
    public final TextView decimalSwitch;
    public final MeterEditView decimalsCount;
    public final ImageView decimalsImg;
    public final Button confirmButton;
    public final TextView preDecimalSwitch;
    public final MeterEditView preDecimalsCount;
    public final ImageView preDecimalsImg;

    /**
     * Arguments are stored as given, so subclasses must pass the views in exactly this order.
     */
    public MeterEditDialogBinding(Object bindingComponent, View root, TextView decimalSwitch, MeterEditView decimalsCount, ImageView decimalsImg, Button confirmButton, TextView preDecimalSwitch, MeterEditView preDecimalsCount, ImageView preDecimalsImg) {
        super(bindingComponent, root, 0);
        this.decimalSwitch = decimalSwitch;
        this.decimalsCount = decimalsCount;
        this.decimalsImg = decimalsImg;
        this.confirmButton = confirmButton;
        this.preDecimalSwitch = preDecimalSwitch;
        this.preDecimalsCount = preDecimalsCount;
        this.preDecimalsImg = preDecimalsImg;
    }
}
