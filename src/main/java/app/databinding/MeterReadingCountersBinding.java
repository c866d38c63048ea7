package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel;

/**
 * Holds the counters container, which is final, and a view model field that callers may reassign
 * at any time.
 */
public abstract class MeterReadingCountersBinding extends ViewDataBinding {
    public final LinearLayout container;
    public MeterReadingCountersViewModel viewModel;

    public MeterReadingCountersBinding(Object bindingComponent, View root, LinearLayout container) {
        super(3, root, bindingComponent);
        this.container = container;
    }
}
