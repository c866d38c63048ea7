/*
 * Displays monthly consumption: a title and total, an average, estimated or interpolated figure
 * with its subline, a bar chart built through BarChartHelper, an info footer, a comparison table
 * and a prompt header. The totalAvailable flag passed to the text methods sets the enabled state
 * of each text they touch. Chart bar clicks come back through onChartBarClicked and go to the
 * presenter as a selected entry, so the presenter must be set and its entries must line up with
 * the bars.
 */
package de.zalnolor.incontrol.application.costconsumption.monthly_consumption_tile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.s_2;

import de.zalnolor.zuhauseplus.R;

import ui.FadeAnimations;

import databinding.MonthlyConsumptionTileBinding;

import monthlyconsumption.MonthlyConsumptionPresenter;
import monthlyconsumption.MonthlyConsumptionView;

import barchart.BarChartHelper;
import barchart.BarChartListener;
import barchart.ChartTileView;

import bardata.ConsumptionBarData;

import footer.FooterContent;

import consumption.FooterState;

/**
 * View for the monthly Consumption Tile
 */
public class MonthlyConsumptionTile extends ConstraintLayout
        implements MonthlyConsumptionView, BarChartListener, ChartTileView {
    public final FadeAnimations animations;
    public final MonthlyConsumptionTileBinding binding;
    public MonthlyConsumptionPresenter presenter;

    public MonthlyConsumptionTile(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (MonthlyConsumptionTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.monthly_consumption_tile, this, true, null);
        // The fade-in and fade-out animations are loaded once here and kept for reuse; this class
        // does not start them itself.
        animations = new FadeAnimations(AnimationUtils.loadAnimation(context, R.anim.fade_in),
                AnimationUtils.loadAnimation(context, R.anim.fade_out));
    }

    @Override
    public final void showCalendarButton() {
        binding.rlShowCalendar.setVisibility(VISIBLE);
    }

    @Override
    public final void showTitle(boolean totalAvailable) {
        binding.cvTitle.setText(R.string.monthly_consumption_tile_title);
        binding.cvTitle.setEnabled(totalAvailable);
    }

    @Override
    public final void showPeriod(@NonNull String periodStartDate, @NonNull String periodEndDate, boolean totalAvailable) {
        // The start and end dates fill the period template, and the result is shown in the total
        // view through showTotal.
        showTotal(String.format(getText(R.string.template_period), periodStartDate, periodEndDate), totalAvailable);
    }

    @Override
    public final void showTotal(@NonNull String total, boolean totalAvailable) {
        binding.cvTotalConsumption.setText(total);
        binding.cvTotalConsumption.setEnabled(totalAvailable);
    }

    @Override
    public final void showAverageConsumption(String really_consumed_consumption, String days, boolean totalAvailable) {
        binding.cvAverage.setText(really_consumed_consumption);
        binding.cvAverage.setEnabled(totalAvailable);

        binding.cvConsumptionPeriod.setText(String.format(getText(R.string.subline_consumption_average), days));
        binding.cvConsumptionPeriod.setEnabled(totalAvailable);
        // The extrapolated line is made INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift between the average, estimated and interpolated modes.
        binding.cvCvExtrapolatedConsumption.setVisibility(INVISIBLE);
    }

    @Override
    public final void showEstimatedConsumption(String consumption_per_day, boolean totalAvailable) {
        binding.cvAverage.setText(consumption_per_day);
        binding.cvAverage.setEnabled(totalAvailable);
        binding.cvConsumptionPeriod.setText(getText(R.string.subline_estimated_consumption));
        binding.cvConsumptionPeriod.setEnabled(totalAvailable);
        binding.cvCvExtrapolatedConsumption.setVisibility(INVISIBLE);
    }

    @Override
    public final void showInterpolatedConsumption(String really_consumed_consumption, String days, String consumed_in_particular_period, String consumed_for_particular_period, boolean totalAvailable) {
        binding.cvAverage.setText(really_consumed_consumption);
        binding.cvAverage.setEnabled(totalAvailable);

        // The days value and the in-period figure fill the period template. The extrapolated line
        // then shows the for-period figure, and this is the only mode that makes that line
        // visible.
        binding.cvConsumptionPeriod.setText(String.format(getText(R.string.template_period), days, consumed_in_particular_period));
        binding.cvConsumptionPeriod.setEnabled(totalAvailable);

        binding.cvCvExtrapolatedConsumption.setText(String.format(getText(R.string.subline_both_interpolated_and_extrapolated_consumption), consumed_for_particular_period));
        binding.cvCvExtrapolatedConsumption.setEnabled(totalAvailable);
        binding.cvCvExtrapolatedConsumption.setVisibility(VISIBLE);
    }

    @Override
    public final void setComparisonTableVisible(boolean visible) {
        binding.tableContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public final void showChart(ConsumptionBarData barData, boolean enabled) {
        // A new helper is built on every call with this tile as its listener, so chart events come
        // back to this view.
        BarChartHelper chartHelper = new BarChartHelper(getContext(), enabled);
        chartHelper.listener = this;

        // The chart has one bar per actual and forecast value, plus one. With 3 actual and 2
        // forecast values, barCount is 6, and the visible bar count is the smaller of 6 and the
        // visible_chart_bar_count resource.
        int barCount = barData.actualValues.size() + barData.forecastValues.size() + 1;
        chartHelper.setUp(binding.barChart, barData, Math.min(getResources().getInteger(R.integer.visible_chart_bar_count), barCount),
                new s_2(this),
                getResources().getInteger(R.integer.chart_bar_top_radius));
    }

    public final void onChartBarClicked(int barIndex) {
        // Clicks are ignored until a presenter is set. barIndex indexes the presenter's entries
        // directly, so bar order must match entry order, and the current selection is passed
        // along.
        if (presenter != null) {
            presenter.selectEntry(presenter.entries.get(barIndex), presenter.selection);
        }
    }

    @Override
    public final void showInfoFooter(FooterContent data, FooterState highlightedRange) {
        // The day count of the range's duration becomes the bar index, so a 3 day duration
        // highlights bar 3.
        int highlightedBarIndex = (int) highlightedRange.duration.toDays();
        binding.fragGrpChart.bind(data, highlightedBarIndex, highlightedRange.enabled);
    }

    @Override
    public final void showComparisonTable(String previousMonthConsumption, String percentageDiff, boolean isActive) {
        // Clearing first makes each call rebuild the two rows instead of adding to them.
        binding.tvTable.removeAllViews();
        binding.tvTable.addRow(getText(R.string.previous_year_consumption_key), getResources().getDimensionPixelSize(R.dimen.half_double_margin), previousMonthConsumption);
        binding.tvTable.addLastRow(getText(R.string.consumption_percentage_increase_key), getResources().getDimensionPixelSize(R.dimen.default_margin), percentageDiff);

        // isActive picks the normal or the inactive card text colour for the whole table, and the
        // table is then made visible.
        int tableTextColorId = (isActive) ? R.color.card_text : R.color.card_text_inactive;
        int tableTextColor = getResources().getColor(tableTextColorId);
        binding.tvTable.setTextColor(tableTextColor);
        setComparisonTableVisible(true);
    }

    @Override
    public final void hidePrompt() {
        // INVISIBLE keeps the header's space, so the content below does not move when the prompt
        // appears again.
        binding.tvMonthlyConsumptionHeader.setVisibility(INVISIBLE);
    }

    @Override
    public final void showPrompt(boolean isEmphasis) {
        TextView headerView = binding.tvMonthlyConsumptionHeader;
        // isEmphasis true shows the info prompt in the infobox default colour; false shows the
        // warning prompt in the warning colour.
        if (isEmphasis) {
            headerView.setText(R.string.prompt_text_info);
            headerView.setTextColor(getResources().getColor(R.color.text_infobox_default));
        } else {
            headerView.setText(R.string.prompt_text_warning);
            headerView.setTextColor(getResources().getColor(R.color.text_infobox_warning));
        }
        headerView.setVisibility(VISIBLE);
    }

    @Override
    public void setInfoFooterVisible(boolean visible) {
        binding.fragGrpChart.setVisibility(visible ? VISIBLE : GONE);
    }

    public final String getText(@StringRes int stringId) {
        return getResources().getString(stringId);
    }

    public MonthlyConsumptionPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(MonthlyConsumptionPresenter presenter) {
        this.presenter = presenter;
    }
}
