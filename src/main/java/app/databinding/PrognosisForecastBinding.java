/*
 * Binds a PrognosisForecastViewModel to a forecast card. executeBindings() reads the forecasted
 * balance, the billing period, the certainty flag, and the icon and text resource ids. It formats
 * the balance and the period, then writes them into the inherited mDivider, mLabel and mIconButton
 * views and into the subtitle, icon and container. The view model arrives through setVariable()
 * (dirty bit 1), while invalidateAll() (bit 2) also attaches the single info-button listener. A
 * click logs a tracking event and sends a ShowForecastInfo event built from the view model's
 * arguments.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel;
import de.zalnolor.incontrol.commonui.views.XXXLTextView;
import de.zalnolor.zuhauseplus.R;

import java.time.format.DateTimeFormatter;

import billing.usage.DatePeriod;
import app.format2.DisplayFormatter;
import app.ui.common.LocalizedFormatter;
import prognosis.PrognosisForecastArguments;
import prognosis.ShowForecastInfo;
import app.forecast.CostTrend;
import app.prognosis4.PrognosisForecastInfoArguments;
import app.tracking2.TrackingEvent;
import unit.Money;
import app.util.QuatatoUtils;

public final class PrognosisForecastBinding extends AbstractIconTextBinding implements ClickListener.ClickHandler {
    public long mDirtyFlags;
    /**
     * The single listener carries id 1. onClick ignores the id because only the icon button uses
     * this listener.
     */
    public final ClickListener mCallback1151;
    public final LinearLayout container;
    public final ImageView iconImage;
    public final TextView subtitleText;

    public PrognosisForecastBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root LinearLayout 0, subtitle 1, icon 2, the XXXLTextView 3, ImageButton 4,
        // label TextView 5 and container LinearLayout 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private PrognosisForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 go to AbstractIconTextBinding, which exposes them as mDivider,
        // mIconButton and mLabel. The next lines reach them through those fields.
        super(bindingComponent, root, (XXXLTextView) bindings[3], (ImageButton) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        XXXLTextView xXXLTextView = (XXXLTextView) this.mDivider;
        xXXLTextView.setTag(null);
        this.mIconButton.setTag(null);
        this.mLabel.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.subtitleText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconImage = imageView;
        imageView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        this.container = linearLayout2;
        linearLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1151 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrognosisForecastViewModel prognosisForecastViewModel = (PrognosisForecastViewModel) this.mViewModel;
        Money moneyFormatCompact = null;
        String value3 = null;
        int textRes = 0;
        long j8 = j & 3;
        int iconRes;
        boolean z;
        String charSequence;
        if (j8 != 0) {
            DatePeriod value2;
            if (prognosisForecastViewModel != null) {
                moneyFormatCompact = prognosisForecastViewModel.forecastedBalance;
                // forecastedBalance, billingPeriod and, in onClick, arguments are checked as
                // Kotlin lateinit properties. Reading one before it is set throws
                // UninitializedPropertyAccessException naming that property, so the view model
                // must be fully set up before a rebind runs with it.
                if (moneyFormatCompact == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forecastedBalance");
                    throw null;
                }
                value2 = prognosisForecastViewModel.billingPeriod;
                if (value2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingPeriod");
                    throw null;
                }
                z = prognosisForecastViewModel.getCertain();
                iconRes = prognosisForecastViewModel.getIconRes();
                textRes = prognosisForecastViewModel.getTextRes();
            } else {
                textRes = 0;
                z = false;
                iconRes = 0;
                value2 = null;
            }
            // Runs whenever bit 1 or 2 is set, even with no view model; in that case
            // formatEuroCompact receives null.
            value3 = LocalizedFormatter.Factory.create(getRoot().getContext()).formatEuroCompact(moneyFormatCompact);
            LocalizedFormatter localizedFormatterCreate = LocalizedFormatter.Factory.create(getRoot().getContext());
            String value;
            // Without a period, the subtitle argument is an empty string. Otherwise the start and
            // the inclusive end are each formatted with DisplayFormatter's date formatter and
            // passed to q_2.f with " - " between them.
            if (value2 == null) {
                value = "";
            } else {
                DateTimeFormatter formatter = DisplayFormatter.Companion.getDateFormatter();
                value = androidx.appcompat.widget.q_2.f(formatter.format(value2.getStart()), " - ", formatter.format(value2.getEndInclusive()));
            }
            // The period string is the format argument of the prognosis_forecast_subtitle
            // resource.
            charSequence = this.subtitleText.getResources().getString(R.string.prognosis_forecast_subtitle, value);
        } else {
            z = false;
            iconRes = 0;
            charSequence = null;
        }
        if (j8 != 0) {
            TextViewBindingAdapter.setText((XXXLTextView) this.mDivider, value3);
            // textRes and iconRes are resource ids taken from the view model; with no view model,
            // both stay 0.
            this.mLabel.setText(textRes);
            TextViewBindingAdapter.setText(this.subtitleText, charSequence);
            this.iconImage.setImageResource(iconRes);
            // The certainty flag decides the container's visibility through
            // QuatatoUtils.setVisibleOrInvisible.
            QuatatoUtils.setVisibleOrInvisible(this.container, z);
        }
        // The listener is attached only on a full rebind, because onClick reads the view model
        // when tapped.
        if ((j & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.mIconButton, this.mCallback1151, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so only setVariable() marks the view model dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    /**
     * Accepts only variable id 16, storing it and setting bit 1 before notifying and calling requestRebind().
     * Any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            this.mViewModel = (PrognosisForecastViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int sourceId) {
        // Does nothing while no view model is set, and sourceId is not consulted.
        PrognosisForecastViewModel prognosisForecastViewModel = (PrognosisForecastViewModel) this.mViewModel;
        if (prognosisForecastViewModel != null) {
            prognosisForecastViewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_FORECAST_INFO_TAP);
            PrognosisForecastArguments arguments = prognosisForecastViewModel.arguments;
            if (arguments == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arguments");
                throw null;
            }
            // Copies the billing period, agreed and forecasted total cost, forecasted refund and
            // certainty flag from the arguments into the info screen arguments, converting the
            // trend with CostTrend.fromTrend.
            PrognosisForecastInfoArguments prognosisForecastInfoArguments = new PrognosisForecastInfoArguments(arguments.getBillingPeriod(), arguments.getAgreedTotalCost(), arguments.getForecastedTotalCost(), arguments.getForecastedRefund(), CostTrend.fromTrend(arguments.getForecastedCostTrend()), arguments.getForecastIsCertain());
            prognosisForecastViewModel.sendUiEvent(new ShowForecastInfo(prognosisForecastInfoArguments));
        }
    }
}
