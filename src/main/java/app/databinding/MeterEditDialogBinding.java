package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterEditView;

/**
 * Holds the views of a meter entry dialog with two MeterEditView inputs, each paired with an icon.
 * The subclass decides which layout view fills each field.
 */
public abstract class MeterEditDialogBinding extends ViewDataBinding {
    public final TextView titleView;
    public final MeterEditView meterEdit;
    public final ImageView icon;
    public final Button confirmButton;
    public final TextView subtitleView;
    public final MeterEditView decimalMeterEdit;
    public final ImageView decimalIcon;

    /**
     * Arguments are stored as given, so subclasses must pass the views in exactly this order.
     */
    public MeterEditDialogBinding(Object bindingComponent, View root, TextView titleView, MeterEditView meterEdit, ImageView icon, Button confirmButton, TextView subtitleView, MeterEditView decimalMeterEdit, ImageView decimalIcon) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.meterEdit = meterEdit;
        this.icon = icon;
        this.confirmButton = confirmButton;
        this.subtitleView = subtitleView;
        this.decimalMeterEdit = decimalMeterEdit;
        this.decimalIcon = decimalIcon;
    }
}
