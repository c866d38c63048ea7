package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel;

/**
 * Holds the counters countersContainer, which is final, and a view model field that callers may reassign
 * at any time.
 */
public abstract class MeterReadingCountersBinding extends ViewDataBinding {
    public final LinearLayout countersContainer;
    public MeterReadingCountersViewModel viewModel;

    public MeterReadingCountersBinding(Object bindingComponent, View root, LinearLayout countersContainer) {
        super(bindingComponent, root, 3);
        this.countersContainer = countersContainer;
    }

    /** The container of the counter cards. */
    public LinearLayout getCountersRecordsContainer() {
        return countersContainer;
    }
}
