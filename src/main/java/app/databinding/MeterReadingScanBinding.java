/*
 * Abstract holder for a meter reading scan screen. It keeps the floating action button, confirm
 * button, title, root view and MeterReadingView, plus a view model field that the constructor
 * leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixolus.meterreading.MeterReadingView;

import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel;

public abstract class MeterReadingScanBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final Button confirmButton;
    public final MeterReadingView meterReadingView;
    public final TextView titleView;
    /**
     * The constructor does not set it, so it is null until assigned.
     */
    public MeterReadingScanViewModel viewModel;
    public final View rootView;

    public MeterReadingScanBinding(Object _bindingComponent, View _root, View rootView, FloatingActionButton fab, TextView titleView, MeterReadingView meterReadingView, Button confirmButton) {
        // 1 is the number of locally observed fields passed to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.rootView = rootView;
        this.fab = fab;
        this.titleView = titleView;
        this.meterReadingView = meterReadingView;
        this.confirmButton = confirmButton;
    }

    /** The scanner view. */
    public MeterReadingView getScanMeterReadingView() {
        // Returns the same object as the meterReadingView field.
        return meterReadingView;
    }
}
