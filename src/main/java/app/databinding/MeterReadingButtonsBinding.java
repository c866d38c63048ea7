/*
 * Abstract binding that keeps a LinearLayout tile container, an AddMeterReadingButton and two
 * plain buttons, and offers a static inflate helper.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;

public abstract class MeterReadingButtonsBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    public final LinearLayout tileContainer;
    public final AddMeterReadingButton addMeterreadingButton;
    public final Button contractExpiredButton;
    public final Button secondaryButton;

    static {
        INITIAL_STATE = 0;
    }

    public MeterReadingButtonsBinding(Object obj, View view, AddMeterReadingButton addMeterReadingButton, Button button, Button button2, LinearLayout linearLayout) {
        // The 0 tells ViewDataBinding that there are no observed local fields.
        super(obj, view, 0);
        this.addMeterreadingButton = addMeterReadingButton;
        this.contractExpiredButton = button;
        this.secondaryButton = button2;
        this.tileContainer = linearLayout;
    }

    public static MeterReadingButtonsBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.fragment_cost_consumption with no parent and without attaching it,
        // using the default binding component; the type argument casts the result to this binding.
        return ViewDataBinding.<MeterReadingButtonsBinding>inflateInternal(inflater, R.layout.fragment_cost_consumption, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
