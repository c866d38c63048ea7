/*
 * Binds a consumption prognosis card to its view model. The card shows a large percent-change
 * text, a trend icon, a subtitle with a meter reading date, a per-month consumption text and an
 * info button. The constructor maps seven views and passes three of them to the super constructor.
 * It then clears the layout tags and registers one click listener. executeBindings formats the
 * view model's values with LocalizedFormatter and writes them into the views. onClick logs a
 * tracking event and sends a ShowConsumptionInfo event built from the view model's arguments.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.PrognosisConsumptionInfoArguments;
import app.format2.DisplayFormatter;
import app.prognosis2.PrognosisConsumptionArguments;
import app.prognosis2.ShowConsumptionInfo;
import app.tracking2.TrackingEvent;
import app.ui.common.LocalizedFormatter;
import consumption.ConsumptionTrend;
import de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel;
import de.zalnolor.incontrol.commonui.views.XXXLTextView;
import de.zalnolor.zuhauseplus.R;
import unit.Energy;
import unit.Percentage;

import java.time.LocalDate;

public final class PrognosisConsumptionBinding extends AbstractIconTextBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback27;
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView5;
    public final ImageView trendIcon;

    public PrognosisConsumptionBinding(DataBindingComponent bindingComponent, View view) {
        // There are seven slots; only slot 6 (the consumption subtitle) comes from the id map, and
        // the others are found through their layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PrognosisConsumptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 reaches the super constructor as the XXXLTextView stored in mDivider, slot 4 as
        // mIconButton, and slot 6 as a TextView.
        super(bindingComponent, view, (XXXLTextView) bindings[3], (ImageButton) bindings[4], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.mDivider.setTag(null);
        this.mIconButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView subtitleView = (TextView) bindings[1];
        this.mboundView1 = subtitleView;
        subtitleView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.trendIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[5];
        this.mboundView5 = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Click id 1 is the only one, so onClick does not check the id it receives.
        this.mCallback27 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * View model fields are read once per rebind. onFieldChange returns false, so nothing inside the view
     * model is observed, and later field changes show only after setVariable or invalidateAll.
     */
    @Override
    protected final void executeBindings() {
        long j;
        int i = 0;
        String formatPercentChange = null;
        String unitPerMonthText;
        String subtitleText;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrognosisConsumptionViewModel prognosisConsumptionViewModel = (PrognosisConsumptionViewModel) this.mViewModel;
        // Mask 3 covers both bits, so every text is recomputed whether a new view model set bit 1
        // or invalidateAll set bit 2.
        if ((j & 3) != 0) {
            ConsumptionTrend consumptionTrend;
            Energy currentMonthlyConsumption;
            LocalDate localDate;
            if (prognosisConsumptionViewModel != null) {
                consumptionTrend = prognosisConsumptionViewModel.consumptionChange;
                // With a view model present, each of these three late-initialized fields must
                // already be set, or the bind throws UninitializedPropertyAccessException.
                if (consumptionTrend == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consumptionChange");
                    throw null;
                }
                currentMonthlyConsumption = prognosisConsumptionViewModel.currentMonthlyConsumption;
                if (currentMonthlyConsumption == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentMonthlyConsumption");
                    throw null;
                }
                i = prognosisConsumptionViewModel.getPictogramRes();
                localDate = prognosisConsumptionViewModel.secondLatestMeterReadingDate;
                if (localDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondLatestMeterReadingDate");
                    throw null;
                }
            } else {
                // Without a view model every input is null, and the icon resource is 0.
                localDate = null;
                consumptionTrend = null;
                currentMonthlyConsumption = null;
                i = 0;
            }
            Percentage percentage = consumptionTrend != null ? consumptionTrend.percentChange : null;
            // Each format call builds its own LocalizedFormatter from the root view's context.
            String formatKilowattHours = LocalizedFormatter.Factory.create(this.getRoot().getContext()).formatKilowattHours(currentMonthlyConsumption);
            LocalizedFormatter create = LocalizedFormatter.Factory.create(this.getRoot().getContext());
            String str2;
            // Only the case with no view model reaches this null branch, since a view model
            // without a date throws above.
            if (localDate == null) {
                str2 = "";
            } else {
                str2 = ((DisplayFormatter) create.getLocalization()).formatDate(localDate);
            }
            formatPercentChange = LocalizedFormatter.Factory.create(this.getRoot().getContext()).formatPercentChange(percentage);
            // The formatted kWh text and the date are inserted into string resources, read through
            // the target views' resources.
            unitPerMonthText = this.mboundView5.getResources().getString(R.string.unit_per_month_short, formatKilowattHours);
            subtitleText = this.mboundView1.getResources().getString(R.string.prognosis_consumption_subtitle, str2);
        } else {
            subtitleText = null;
            unitPerMonthText = null;
        }
        // This second check on mask 3 writes the values computed above; when it fails, no view is
        // touched.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText((XXXLTextView) this.mDivider, formatPercentChange);
            TextViewBindingAdapter.setText(this.mboundView1, subtitleText);
            this.trendIcon.setImageResource(i);
            TextViewBindingAdapter.setText(this.mboundView5, unitPerMonthText);
        }
        // Only a full invalidate (bit 2) re-attaches the click listener; a new view model does
        // not, because onClick reads mViewModel at tap time.
        if ((j & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.mIconButton, this.mCallback27, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 16 is the only one accepted; an object of another type throws
        // ClassCastException at the cast.
        if (16 != i) {
            return false;
        }
        this.mViewModel = (PrognosisConsumptionViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i) {
        PrognosisConsumptionViewModel viewModel = (PrognosisConsumptionViewModel) this.mViewModel;
        if (viewModel != null) {
            // The tap is logged before arguments is checked, so it is recorded even when the throw
            // below follows.
            viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_CONSUMPTION_INFO_TAP);
            PrognosisConsumptionArguments prognosisConsumptionArguments = viewModel.arguments;
            if (prognosisConsumptionArguments != null) {
                // All nine argument values are passed in order into
                // PrognosisConsumptionInfoArguments and sent as a ShowConsumptionInfo UI event.
                viewModel.sendUiEvent(new ShowConsumptionInfo(new PrognosisConsumptionInfoArguments(prognosisConsumptionArguments.getContractType(), prognosisConsumptionArguments.getThirdLatestMeterReadingDate(), prognosisConsumptionArguments.getSecondLatestMeterReadingDate(), prognosisConsumptionArguments.getLatestMeterReadingDate(), prognosisConsumptionArguments.getPreviousTotalConsumption(), prognosisConsumptionArguments.getPreviousMonthlyConsumption(), prognosisConsumptionArguments.getCurrentTotalConsumption(), prognosisConsumptionArguments.getCurrentMonthlyConsumption(), prognosisConsumptionArguments.getMonthlyConsumptionChange())));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("arguments");
                throw null;
            }
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 6 is the only view mapped by id; the super constructor receives it as its third
        // view.
        sparseIntArray.put(R.id.consumption_subtitle, 6);
    }
}
