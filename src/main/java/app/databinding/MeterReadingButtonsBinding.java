package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;

public abstract class MeterReadingButtonsBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    public final LinearLayout buttonContainer;
    public final AddMeterReadingButton meterReadingButton;
    public final Button primaryButton;
    public final Button secondaryButton;

    static {
        // Assigned in a static block rather than inline, so it is not a compile-time constant and
        // callers read the field at run time.
        INITIAL_STATE = 0;
    }

    public MeterReadingButtonsBinding(Object obj, View view, AddMeterReadingButton addMeterReadingButton, Button button, Button button2, LinearLayout linearLayout) {
        // No observed slots. The argument order differs from the field order.
        super(obj, view, 0);
        this.meterReadingButton = addMeterReadingButton;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.buttonContainer = linearLayout;
    }
}
