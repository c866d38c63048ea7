/*
 * Shows monthly energy consumption as a tile with text readouts and a horizontally scrollable bar
 * chart, acting as the view that a MonthlyConsumptionPresenter drives. The show* methods write
 * already formatted strings into the bound text views and switch their enabled state and subtitle
 * visibility. showBarChart builds a new BrinoTiaController on each call, configures the
 * MPAndroidChart chart with custom renderers, adds bars in past, current, future order, highlights
 * the selected bar, then sets the axes and a fixed visible window. When the controller is active,
 * tapped bars come back through onBarSelected, which asks the presenter to show that month.
 * Horizontal gestures go to a RangeScrollPresenter that holds this tile as its ScrollControls.
 */
package de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import chart.bar.RoundedBarRenderer as ConsumptionBar
import chart.bar.InverseBarRenderer
import chart.bar.RangeBarRenderer
import chart.bar.SingleBarRenderer
import ralterel.BarChartData
import charticons.BarIconRenderer
import chartrenderer.ConsumptionBarChartRenderer
import chartrenderer.XAxisLabelRenderer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import consumption.ConsumptionDataAge
import brinotia.BarSelectionListener
import brinotia.ChartPaints
import brinotia.ChartStyle
import brinotia.BrinoTiaController
import brinotia.MonthAxisFormatter
import brinotia.RangeScrollPresenter
import brinotia.ScrollControls
import brinotia.VisibleRangeGestureListener
import app.databinding.EnergyChartBinding
import de.zalnolor.zuhauseplus.R
import app.util.proto.MeterReadingState
import app.monthlyconsumption.MonthlyConsumptionPresenter
import app.monthlyconsumption.MonthlyConsumptionView
import app.ui.common.AnimationPair

class MonthlyConsumptionTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MonthlyConsumptionView, BarSelectionListener, ScrollControls {

    /**
     * When this is null, onBarSelected does nothing.
     */
    var presenter: MonthlyConsumptionPresenter? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this tile
     * when it is constructed.
     */
    val binding = EnergyChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A single fade-in/fade-out pair is shared by both chart scroll indicators.
     */
    val scrollIndicatorAnimations = AnimationPair(
        AnimationUtils.loadAnimation(context, R.anim.fade_in),
        AnimationUtils.loadAnimation(context, R.anim.fade_out)
    )

    init {
        // Lets child views draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false
    }

    override fun showPreviousReading(value: String, period: String?, enabled: Boolean) {
        binding.energyText.text = value
        binding.energyText.isEnabled = enabled
        binding.titleText.text = getString(R.string.subline_consumption_average).format(period)
        binding.titleText.isEnabled = enabled
        // INVISIBLE rather than GONE, so the subtitle still takes up its space in the layout.
        binding.subtitleText.visibility = View.INVISIBLE
    }

    override fun showReadingRange(startDate: String, endDate: String, enabled: Boolean) {
        // Writes the formatted period into valueText, the same view that showTotalConsumption
        // fills.
        showTotalConsumption(formatPeriod(startDate, endDate), enabled)
    }

    override fun showMonthLabel(period: String, enabled: Boolean) {
        binding.energyText.text = period
        binding.energyText.isEnabled = enabled
        binding.titleText.text = getString(R.string.subline_estimated_consumption)
        binding.titleText.isEnabled = enabled
        binding.subtitleText.visibility = View.INVISIBLE
    }

    override fun showTotalConsumption(value: String?, enabled: Boolean) {
        binding.valueText.text = value
        binding.valueText.isEnabled = enabled
    }

    /**
     * Unlike the other readouts, this one makes the subtitle visible and fills it with the
     * extrapolated value inserted into its template.
     */
    override fun showDetailedBreakdown(value: String, startDate: String?, endDate: String?, extrapolated: String, enabled: Boolean) {
        binding.energyText.text = value
        binding.energyText.isEnabled = enabled
        binding.titleText.text = formatPeriod(startDate, endDate)
        binding.titleText.isEnabled = enabled
        val extrapolatedConsumption = getString(R.string.subline_both_interpolated_and_extrapolated_consumption).format(extrapolated)
        binding.subtitleText.text = extrapolatedConsumption
        binding.subtitleText.isEnabled = enabled
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Passes the start and end date to the period template's format placeholders, in that order.
     */
    fun formatPeriod(startDate: String?, endDate: String?): String {
        return getString(R.string.template_period).format(startDate, endDate)
    }

    fun getString(stringResId: Int): String {
        return resources.getString(stringResId)
    }

    override fun showAddReadingButton(isInfo: Boolean) {
        binding.prompt.apply {
            if (isInfo) {
                setText(R.string.prompt_text_info)
                setTextColor(this@MonthlyConsumptionTile.resources.getColor(R.color.text_infobox_default))
            } else {
                setText(R.string.prompt_text_warning)
                setTextColor(this@MonthlyConsumptionTile.resources.getColor(R.color.text_infobox_warning))
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the details table from scratch. Removing all views first keeps repeated calls from
     * stacking duplicate rows.
     */
    override fun showConsumptionRange(previousYearConsumption: String?, percentageIncrease: String?, enabled: Boolean) {
        binding.detailsTable.run {
            removeAllViews()

            addRow(
                getString(R.string.previous_year_consumption_key),
                this@MonthlyConsumptionTile.resources.getDimensionPixelSize(R.dimen.half_double_margin),
                previousYearConsumption
            )
            addPercentageRow(
                getString(R.string.consumption_percentage_increase_key),
                this@MonthlyConsumptionTile.resources.getDimensionPixelSize(R.dimen.default_margin),
                percentageIncrease
            )

            // A single colour is applied to the whole table after both rows are added, so it
            // covers each row.
            val color = if (enabled) R.color.card_text else R.color.card_text_inactive
            setTextColor(this@MonthlyConsumptionTile.resources.getColor(color))
        }
        // Always makes the estimate container visible once the range rows are shown.
        showHasEstimate(true)
    }

    override fun bindReadingState(latestMeterReadingState: MeterReadingState?, dataAge: ConsumptionDataAge) {
        // The !! throws a NullPointerException when no meter reading state is given. The data age
        // is passed as whole days.
        binding.footer.setMeterReadingState(latestMeterReadingState!!, dataAge.age.toDays().toInt(), dataAge.isUpToDate)
    }

    override fun showHasEstimate(value: Boolean) {
        binding.container.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setBackwardEnabled(enabled: Boolean) {
        scrollIndicatorAnimations.animateVisibility(binding.chartScrollIndicatorEnd, enabled)
    }

    override fun setForwardEnabled(enabled: Boolean) {
        scrollIndicatorAnimations.animateVisibility(binding.chartScrollIndicatorStart, enabled)
    }

    override fun showPlausibleIndicator(plausible: Boolean) {
        binding.labelText.setText(R.string.monthly_consumption_tile_title)
        binding.labelText.isEnabled = plausible
    }

    /**
     * Each call creates a new controller and new renderers. Because the controller is built with
     * isPlausibleReading, the bars, icon and listeners all follow that flag.
     */
    override fun showBarChart(data: BarChartData, isPlausibleReading: Boolean) {
        val controller = BrinoTiaController(context, isPlausibleReading).apply {
            selectionListener = this@MonthlyConsumptionTile
        }

        val chart = binding.monthlyConsumptionBarChart
        // Example: if the resource is 6 and there are 3 past and 1 future month,
        // maxAvailableMonths is 3+1+1=5 and visibleBarCount is 5. The +1 counts the current month
        // even when currentConsumption is absent.
        val MAX_DISPLAYED_BAR_COUNT = resources.getInteger(R.integer.visible_chart_bar_count)
        val maxAvailableMonths = data.pastConsumptions.size + data.futureConsumptions.size + 1
        val visibleBarCount = if (MAX_DISPLAYED_BAR_COUNT > maxAvailableMonths) maxAvailableMonths else MAX_DISPLAYED_BAR_COUNT
        val rangeScrollPresenter = RangeScrollPresenter(this@MonthlyConsumptionTile)

        val chartBarRadius: Int = resources.getInteger(R.integer.chart_bar_top_radius)
        controller.monthLabels = data.monthNames
        controller.chart = chart

        // Picks the enabled or disabled attention icon to match plausibility. The !! throws if the
        // drawable can't be loaded.
        val attentionDrawable = ResourcesCompat.getDrawable(
            context.resources,
            if (isPlausibleReading) R.drawable.icon_attention_small else R.drawable.icon_attention_small_disabled,
            null
        )!!
        // Draws the drawable into a bitmap at its intrinsic size. Inside the Canvas block, width
        // and height are the canvas's, which equal the bitmap's, so the icon fills the bitmap
        // exactly.
        val attentionBitmap = Bitmap.createBitmap(
            attentionDrawable.intrinsicWidth,
            attentionDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        Canvas(attentionBitmap).apply {
            attentionDrawable.setBounds(0, 0, width, height)
            attentionDrawable.draw(this)
        }

        controller.consumptionBars = ArrayList()

        val chartAnimator = controller.chart.animator

        val chartViewPortHandler = controller.chart.viewPortHandler

        // The custom renderer gets the chart's own animator and viewport, so bars and icons
        // animate and map to pixels the same way as the chart.
        controller.chart.renderer = ConsumptionBarChartRenderer(
            controller.chart,
            chartAnimator,
            chartViewPortHandler,
            BarIconRenderer(controller.chart.animator, controller.chart.viewPortHandler, attentionBitmap),
            chartBarRadius
        )

        val viewPortHandler = controller.chart.viewPortHandler
        val xAxis = controller.chart.getXAxis()
        val leftTransformer = controller.chart.getTransformer(YAxis.AxisDependency.LEFT)
        controller.xAxisLabelRenderer = XAxisLabelRenderer(
            viewPortHandler,
            xAxis,
            leftTransformer,
            (controller.colorProvider.b as ChartStyle).resolveColor((controller.colorProvider.b as ChartStyle).primaryColorRes),
            (controller.colorProvider.b as ChartStyle).resolveColor((controller.colorProvider.b as ChartStyle).secondaryColorRes),
            ResourcesCompat.getFont(context, R.font.enbw_din_pro_medium),
            ResourcesCompat.getFont(context, R.font.enbw_din_pro_regular)
        )
        // Replaces the chart's default x-axis renderer with the labelled renderer built above. The
        // same instance is kept on the controller so its highlightedIndex can be set later.
        controller.chart.setXAxisRenderer(controller.xAxisLabelRenderer)

        controller.chart.setDrawBarShadow(false)
        controller.chart.setDrawValueAboveBar(false)
        controller.chart.getDescription().isEnabled = false
        controller.chart.getLegend().isEnabled = false
        controller.chart.setPinchZoom(false)
        controller.chart.setDoubleTapToZoomEnabled(false)
        controller.chart.setScaleEnabled(false)
        // setDragEnabled(false) turns off dragging on both axes. setDragXEnabled(true) must come
        // after it to turn horizontal dragging back on, leaving horizontal scrolling as the only
        // gesture.
        controller.chart.setDragEnabled(false)
        controller.chart.setDragXEnabled(true)
        controller.chart.setDrawGridBackground(false)
        controller.chart.setFitBars(true)

        // Bars grow vertically over 1500 ms.
        controller.chart.animateY(1500)

        val dataSet = arrayOfNulls<IBarDataSet>(1)

        val chartPaints = ChartPaints(controller.colorProvider)

        // Bars sit at monthIndex + 0.5, so month 3 is drawn at 3.5, centred between integer grid
        // positions. This matches the centred axis labels set below.
        val renderers =
            data.pastConsumptions.mapTo(ArrayList<ConsumptionBar>()) { InverseBarRenderer(it.monthIndex + 0.5f, it.consumptionValue, chartPaints) }

        if (data.currentConsumption.isPresent) {
            renderers += RangeBarRenderer(
                data.currentConsumption.get().monthIndex + 0.5f,
                data.currentConsumption.get().pastConsumption,
                data.currentConsumption.get().currentConsumption,
                chartPaints
            )
        }

        renderers += data.futureConsumptions.map { SingleBarRenderer(it.monthIndex + 0.5f, it.consumptionValue, chartPaints) }

        controller.consumptionBars.addAll(renderers)
        val selectedMonthIndex = data.selectedMonthIndex
        // selectedMonthIndex is used as a position in the past, current, future list, not as a
        // month index. The size check skips highlighting when it is past the end.
        if (controller.consumptionBars.size > selectedMonthIndex) {
            controller.consumptionBars[selectedMonthIndex].also {
                it.highlighted = true
                if (it is SingleBarRenderer) {
                    // Only future bars are also outlined when selected.
                    it.outlined = true
                }
            }
            controller.xAxisLabelRenderer.highlightedIndex = selectedMonthIndex
        }

        // The bar renderers are turned into the single data set that the chart shows.
        f9.b_2(controller.consumptionBars.toMutableList())
            .also { barDataSet ->
                barDataSet.j = false
                barDataSet.d = YAxis.AxisDependency.LEFT
                if (controller.isActive) {
                    barDataSet.e = true
                    barDataSet.x = 0
                } else {
                    barDataSet.e = false
                }
                dataSet[0] = barDataSet
            }

        val barData = BarData(*dataSet)
        // Half a unit wide, so with 1-unit granularity each bar leaves a 0.5-unit gap.
        barData.barWidth = 0.5f
        controller.chart.setData(barData)

        // Initialize XAxis
        controller.chart.getXAxis()
            .also {
                it.I = 2
                it.setDrawGridLines(false)
                // The axis ends 0.4 past the data's largest x. The controller keeps this bound for
                // later use.
                controller.upperBound = barData.xMax + 0.4f
                it.axisMaximum = controller.upperBound
                it.axisMinimum = 0f
                it.granularity = 1.0f
                it.valueFormatter = MonthAxisFormatter(controller)
                // Passing false lets the chart space the labels itself, aiming for about one label
                // per visible bar.
                it.setLabelCount(visibleBarCount, false)
                it.setCenterAxisLabels(true)
                it.typeface = ResourcesCompat.getFont(controller.context, R.font.enbw_din_pro_regular)

                it.textSize = 10f
                it.H = false
            }

        // Initialize AxisLeft
        controller.chart.getAxisLeft()
            .also {
                it.setDrawGridLines(true)
                it.axisMinimum = 0f
                // Leaves 25% headroom above the tallest bar, so a maximum of 200 gives an axis top
                // of 250.
                it.axisMaximum = barData.yMax * 1.25f
                it.setDrawLabels(false)
                it.setDrawAxisLine(true)
                // Passing true forces exactly six evenly spaced grid lines, so 0 to 250 gives
                // lines every 50.
                it.setLabelCount(6, true)
                it.y = true
                it.gridLineWidth = 1f
                it.gridColor = (controller.colorProvider.b as ChartStyle).resolveColor(R.color.graph_background_lines)
                it.K = 1
                it.axisLineColor = (controller.colorProvider.b as ChartStyle).resolveColor(R.color.transparent)
            }

        // Initialize Right YAxis
        controller.chart.getAxisRight().also {
            it.setDrawGridLines(false)
            // Only the left axis is used. Bars are bound to it and it provides the grid.
            it.isEnabled = false
        }
        if (controller.isActive) {
            // Selection callbacks are only wired for an active controller. Otherwise the bars
            // can't be tapped.
            controller.chart.setOnChartValueSelectedListener(controller)
        }

        // Setting the same maximum and minimum fixes the window at visibleBarCount x-units. This
        // comes after setData because the visible range depends on the loaded data.
        controller.chart.setVisibleXRangeMaximum(visibleBarCount.toFloat())
        controller.chart.setVisibleXRangeMinimum(visibleBarCount.toFloat())
        // The window ends at the current month when present, or otherwise at the selected one.
        // Example: baseIndex 10 and 6 visible bars give a start of 10+1-6=5. baseIndex 2 would
        // give -3, which is clamped to 0.
        val baseIndex = data.currentConsumption.map { it.monthIndex }.orElse(data.selectedMonthIndex)
        val startIndex = baseIndex + 1 - visibleBarCount
        val anchorIndex = if (startIndex < 0) 0 else startIndex
        controller.chart.moveViewToX(anchorIndex.toFloat())
        if (controller.isActive) {
            val maxX = controller.chart.getXAxis().axisMaximum
            controller.chart.setOnChartGestureListener(
                VisibleRangeGestureListener(
                    rangeScrollPresenter,
                    controller,
                    maxX
                )
            )
            // Reports the starting window once, so the scroll indicators match the initial
            // position before any gesture.
            rangeScrollPresenter.onRangeChanged(anchorIndex.toFloat(), controller.chart.highestVisibleX, maxX)
        }

        // Forces a redraw so the new data, renderers and axis settings take effect.
        controller.chart.invalidate()
    }

    override fun setInfoFooterVisible(visible: Boolean) {
        binding.footer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun resetViews() {
        binding.chartLayout.visibility = View.VISIBLE
    }

    override fun onBarSelected(index: Int) {
        presenter?.apply {
            // index picks an entry from the presenter's cached list, so it must fall within that
            // list's bounds.
            showMonth(cachedMonthlyConsumptionDtos[index], plausibleReading)
        }
    }

    override fun clearSelection() {
        binding.prompt.visibility = View.INVISIBLE
    }
}
