/*
 * Overlay explaining the cost circle: a chart of paid against predicted cost, two legend items,
 * and whether the balance is a credit or an extra payment. attachActivity reads every value from
 * the arguments bundle, fills the binding, and then tints the second legend symbol and the center
 * icon by the cost evaluation. The close icon calls the onClose consumer passed to the
 * constructor; the dialog itself does not close its activity.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ImageBindings;

import billing.CostEvaluation;

import app.databinding.CostCircleBinding;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.ConsumerClickListener;

import app.prognosis3.ForecastCertainty;

import app.forecast.ForecastFormatter;

import java.util.function.Consumer;

import app.ui.common.StatusLevel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui2.ViewClickExtensionsKt;

public class DialogCostCircleDetailsOverlay extends DialogDefaultView {

    /**
     * Called through ConsumerClickListener when the close icon is tapped.
     */
    public Consumer<Void> onClose;

    public CompositeDisposable disposables2 = new CompositeDisposable();

    public CostCircleBinding binding;

    public DialogCostCircleDetailsOverlay(Context context, Consumer<Void> onClose) {
        super(context);

        this.onClose = onClose;
    }

    private void setLegendColors(CostEvaluation costEvaluation) {
        // Each evaluation pairs a light legend tint with a stronger icon color. Any value other
        // than the three, including null, ends in AssertionError.
        if (costEvaluation == CostEvaluation.GOOD) {
            // green
            binding.legendItemSecond.setSymbolColor(R.color.lime_green_20);
            ImageBindings.setAppImageDrawable(binding.centerIcon, R.color.lime_green_50);
        } else if (costEvaluation == CostEvaluation.WARNING) {
            // yellow
            binding.legendItemSecond.setSymbolColor(R.color.sun_yellow_20);
            ImageBindings.setAppImageDrawable(binding.centerIcon, R.color.functional_warning);
        } else if (costEvaluation == CostEvaluation.BAD) {
            // red
            binding.legendItemSecond.setSymbolColor(R.color.tarocco_20);
            ImageBindings.setAppImageDrawable(binding.centerIcon, R.color.functional_error);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public final void attachActivity(Activity activity, Bundle arguments) {
        super.attachActivity(activity, arguments);

        LayoutInflater inflater = LayoutInflater.from(activity);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cost_circle_details_overlay, this, true, null);

        // Amounts default to 0 when absent. certainty and costEvaluation are enum names parsed
        // with valueOf, so a missing or unknown name throws before anything is shown.
        int due = arguments.getInt("due", 0);
        int payed = arguments.getInt("payed", 0);
        int balance = arguments.getInt("balance", 0);
        ForecastCertainty certainty = ForecastCertainty.valueOf(arguments.getString("certainty"));
        CostEvaluation costEvaluation = CostEvaluation.valueOf(arguments.getString("costEvaluation"));
        String billingCycleStart = arguments.getString("billingCycleStart");
        String billingCycleEnd = arguments.getString("billingCycleEnd");

        boolean isCertainText = (certainty == ForecastCertainty.CERTAIN);

        binding.chartView.setColorScheme(StatusLevel.Companion.fromCostEvaluation(costEvaluation));
        // The paid amount is the chart's reference value and the predicted due amount is its
        // actual value.
        binding.chartView.setReferenceValue(payed);
        binding.chartView.setActualValue(due);
        binding.chartView.setSubValueText(resolveString(isCertainText ?
            R.string.cost_circle_sub_value_text_default :
            R.string.cost_circle_sub_value_text_uncertain
        ));
        binding.legendItemFirst.setHeader(resolveString(R.string.infoi_dialog_considered_payments_title));
        // The format string takes the billing cycle's start and end, in that order.
        binding.legendItemFirst.setExplanation(
            String.format(resolveString(R.string.infoi_dialog_considered_payments_text),
                billingCycleStart,
                billingCycleEnd
            )
        );
        binding.legendItemFirst.setValue(ForecastFormatter.format(payed));
        binding.legendItemSecond.setHeader(resolveString(R.string.infoi_dialog_predicted_power_cost_title));
        binding.legendItemSecond.setExplanation(resolveString(R.string.infoi_dialog_predicted_power_cost_text));
        binding.legendItemSecond.setValue(ForecastFormatter.format(due));
        // Zero counts as the gutschrift case. The amount is shown without its sign: a balance of
        // -1250 picks the nachzahlung title and formats 1250.
        if (balance >= 0) {
            binding.amountText.setText(resolveString(R.string.infoi_dialog_predicted_money_title_gutschrift));
        } else {
            binding.amountText.setText(resolveString(R.string.infoi_dialog_predicted_money_title_nachzahlung));
        }
        binding.currencyAmountView.setText(ForecastFormatter.format(Math.abs(balance)));

        setLegendColors(costEvaluation);

        ViewClickExtensionsKt.setOptionalClickListener(binding.iconView, new ConsumerClickListener(onClose, 0));
    }

    public final String resolveString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Only this class's own set is disposed here; the super call disposes the base class's
        // set.
        disposables2.dispose();

        super.onDetachedFromWindow();
    }
}
