/*
 * Fills the forecast diagram from a ForecastDiagramViewModel through Android data binding.
 * setVariable stores the view model and sets its dirty bit. executeBindings reads the period,
 * three amounts, two colour resources and two ratios, formats the texts with LocalizedFormatter,
 * and writes the texts, bar colours and bar widths in one pass. No field is observed, so later
 * changes inside the view model reach the views only after setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.forecast.ForecastDiagramViewModel;
import app.ui.common.LocalizedFormatter;
import billing.usage.DatePeriod;
import de.zalnolor.zuhauseplus.R;
import unit.Money;

/**
 * Binds item_forecast_diagram to a ForecastDiagramViewModel: the billing period as title, the
 * forecasted total as value, the agreed total as caption and the refund amount as footer. The two
 * bars (headerView for the agreed total, subtitleView for the forecast) take the view model's
 * colours and are scaled from their start to the view model's ratios.
 */
public final class ForecastDiagramBinding extends DetailTextBinding {

    /**
     * Bit 0x1 is the view model, 0x2 a full rebind.
     */
    public long dirtyFlags = -1;

    public ForecastDiagramBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and six views found by their binding_N tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ForecastDiagramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these bindings must match the superclass's parameter order: the two plain
        // Views are the bars, and the four TextViews follow.
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        headerView.setTag(null);
        subtitleView.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        captionText.setTag(null);
        footerText.setTag(null);
        // Lets data binding find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 16, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (ForecastDiagramViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change during the pass
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        final ForecastDiagramViewModel vm = viewModel;
        String periodText = null;
        String forecastText = null;
        String agreedText = null;
        String refundText = null;
        int primaryColor = 0;
        int secondaryColor = 0;
        float agreedRatio = 0f;
        float forecastedRatio = 0f;

        // Either the view model bit or the full-rebind bit redraws everything; there is no finer
        // split.
        if ((dirtyFlags & 0x3L) != 0) {
            DatePeriod billingPeriod = null;
            Money forecasted = null;
            Money agreed = null;
            Money refund = null;
            // Without a view model the colours stay 0, which is transparent, and both ratios stay
            // 0, so both bars are scaled to nothing.
            if (vm != null) {
                billingPeriod = vm.getBillingPeriod();
                forecasted = vm.getForecastedTotalCost();
                agreed = vm.getAgreedTotalCost();
                refund = vm.getRefundAmount();
                // The view model supplies colour resource ids, and getColorFromResource resolves
                // each one against its bar's context.
                primaryColor = getColorFromResource(headerView, vm.getPrimaryColor());
                secondaryColor = getColorFromResource(subtitleView, vm.getSecondaryColor());
                agreedRatio = vm.getAgreedRatio();
                forecastedRatio = vm.getForecastedRatio();
            }
            // A new formatter is created on each pass from the root view's context. The nulls left
            // by a missing view model are passed to it as well.
            final LocalizedFormatter formatter = LocalizedFormatter.Companion.create(getRoot().getContext());
            periodText = formatter.formatPeriod(billingPeriod);
            forecastText = formatter.formatEuroAmount(forecasted);
            agreedText = formatter.formatEuroAmount(agreed);
            refundText = formatter.formatEuroAmount(refund);

            TextViewBindingAdapter.setText(titleText, periodText);
            TextViewBindingAdapter.setText(valueText, forecastText);
            TextViewBindingAdapter.setText(captionText, agreedText);
            TextViewBindingAdapter.setText(footerText, refundText);
            headerView.setBackgroundColor(primaryColor);
            subtitleView.setBackgroundColor(secondaryColor);
            // Pivot 0 anchors the scale at the bar's left edge: a ratio of 0.5 draws the bar from
            // the left over half its laid-out width, and 1 draws it in full.
            headerView.setPivotX(0f);
            headerView.setScaleX(agreedRatio);
            subtitleView.setPivotX(0f);
            subtitleView.setScaleX(forecastedRatio);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit in place of the initial -1; executeBindings treats it
            // the same way as a new view model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
