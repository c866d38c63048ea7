/*
 * Shows a consumption forecast tile. It holds a forecast number that is either animated or
 * formatted at once, a footer chart with a highlighted bar, an explanation call-to-action, an
 * optional comparison table and a calendar button. Callers fill it through the BririRoView
 * methods, and the presenter field is only stored and returned here. setInactive recolours the
 * main texts without hiding anything.
 */
package de.zalnolor.incontrol.application.costconsumption.forecast_tile;

import util.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import format.EnergyFormatter;

import de.zalnolor.incontrol.common_ui.views.EnergyTextView;
import de.zalnolor.zuhauseplus.R;

import footer.FooterContent;

import consumption.CalendarClickListener;
import consumption.ExplanationClickListener;
import consumption.FooterState;

import animation.EnergyValueAnimationUpdateListener;

import databinding.ForecastTileBinding;

import bririro.BririRoPresenter;
import bririro.BririRoView;

public class BririRo extends ConstraintLayout implements BririRoView {
    public final ForecastTileBinding binding;
    public BririRoPresenter presenter;

    public BririRo(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The forecast_tile layout is attached as this view's child, and the binding keeps typed
        // references to its views.
        binding = (ForecastTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.forecast_tile, this, true, null);
    }

    @Override
    public final void showForecastValue(int forecastValue, boolean visible) {
        // When visible is true, the number counts up from 0 to forecastValue over 1000 ms on an
        // accelerate-decelerate curve, and each frame goes to an
        // EnergyValueAnimationUpdateListener on cvForecast. Otherwise the final value is formatted
        // and set at once.
        if (visible) {
            EnergyTextView view = binding.cvForecast;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, forecastValue);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            EnergyValueAnimationUpdateListener listener = new EnergyValueAnimationUpdateListener(view, 1);
            valueAnimator.addUpdateListener(listener);
            valueAnimator.setDuration(1000L);
            valueAnimator.start();
        } else {
            binding.cvForecast.setText(EnergyFormatter.format(forecastValue));
        }
    }

    @Override
    public void setInfoFooterVisible(boolean visible) {
        binding.cvFooterChart.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public final void showInfoFooter(FooterContent data, FooterState highlightedRange) {
        // The range's day count becomes the highlighted bar index, so a duration of 3 days
        // highlights bar 3. The range's enabled flag is passed along with it.
        int highlightedBarIndex = (int) highlightedRange.duration.toDays();
        binding.cvFooterChart.bind(data, highlightedBarIndex, highlightedRange.enabled);
    }

    @Override
    public final void showExplanationCta(String explanation, boolean isVisible) {
        // When isVisible is false the label is still set but with a null action, so no explanation
        // listener is attached.
        ExplanationClickListener action = null;
        if (isVisible) {
            action = new ExplanationClickListener(1, this, explanation);
        }
        binding.cvCta.setAction(getResources().getString(R.string.cta_label_show_forecast_explanation), action);
    }

    @Override
    public final void showClockCta() {
        binding.cvCtaClock.setVisibility(VISIBLE);
    }

    @Override
    public final void hideComparisonTable() {
        binding.cvDataContainer.setVisibility(GONE);
    }

    @Override
    public final void showComparisonTable(String consumptionPreviousYear, String consumptionDiff) {
        // Rows are cleared first so each call rebuilds the two-row table. The last row gets the
        // default margin instead of the half double margin of the first row.
        binding.cvDataTable.removeAllViews();
        binding.cvDataTable.addRow(getResources().getString(R.string.previous_year_consumption_key), getResources().getDimensionPixelSize(R.dimen.half_double_margin), consumptionPreviousYear);
        binding.cvDataTable.addLastRow(getResources().getString(R.string.consumption_percentage_increase_key), getResources().getDimensionPixelSize(R.dimen.default_margin), consumptionDiff);
        binding.cvDataContainer.setVisibility(VISIBLE);
    }

    @Override
    public final void showCalendarButton() {
        binding.rlShowCalendar.setVisibility(VISIBLE);
        final ImageButton showCalendar = binding.rlShowCalendar;
        // The listener is attached each time the button is shown, and it is built with this view.
        ViewUtils.setClickListener(new CalendarClickListener(this, 1),
                showCalendar);
    }

    @Override
    public final void showForecastSubline() {
        binding.cvForecastHeader.setText(getResources().getString(R.string.subline_consumption_forecast));
    }

    @Override
    public final void setInactive() {
        // Only the title, header, forecast number and data table switch to the inactive colour;
        // the footer chart, the CTAs and all visibilities stay as they were.
        binding.cvForecastTitle.setTextColor(getResources().getColor(R.color.card_text_inactive));
        binding.cvForecastHeader.setTextColor(getResources().getColor(R.color.card_text_inactive));
        binding.cvForecast.setTextColor(getResources().getColor(R.color.card_text_inactive));
        binding.cvDataTable.setTextColor(getResources().getColor(R.color.card_text_inactive));
    }

    public BririRoPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(BririRoPresenter presenter) {
        this.presenter = presenter;
    }

}
