/*
 * Draws a circular progress chart: a value with its unit and a sub text in the center, a ring bar
 * whose filled arc shows the actual value as a share of the reference value, and optionally a
 * legend ring with an actual-value label at the bar's angle and a reference-value label at the
 * top. Each label is a TextConfig whose StringBuffer is written by setText and then turned into a
 * DynamicLayout by prepareLayout. onMeasure derives the center block size and the bar radii from
 * those layouts, onLayout stores the view center and empties the cached clip circles, and onDraw
 * reads all of it. The value setters rewrite the texts before rebuilding layouts, because a
 * layout's width is fixed from the text it sees when it is built. Colors are state lists chosen by
 * colorScheme and resolved against the drawable state on every draw.
 */
package de.zalnolor.incontrol.commonui.widget

import de.zalnolor.incontrol.helpers.dpToFloat

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import de.zalnolor.zuhauseplus.R.styleable as CostCircleLegendItemStyleable
import de.zalnolor.zuhauseplus.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import app.consumption4.DensityUtils
import app.ui.common.StatusLevel
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.logging.AppLogger
import chart.CircularBarChartListener
import chart.TextRenderingHelper
import chart.CircularBarChartAnimatorListenerBridge

/**
 * Custom view whose constructor reads styled attributes into text, color and size settings and
 * builds the layout of all seven labels, so the many !! reads in onMeasure and onDraw find
 * non-null layouts from the start.
 */
class CircularBarChart(context: Context, attrSet: AttributeSet?) : View(context, attrSet, 0, 0) {
    /**
     * State lists for arcs, backgrounds and the legend; onDraw picks one set by colorScheme and
     * resolves it with the current drawable state.
     */
    private val colorConfig = ColorConfig()
    /**
     * Receives onFinished when an animation started by updateActualValue reaches its end callback.
     */
    var listener: CircularBarChartListener? = null
    /**
     * Reusable Path objects: the two clip circles are filled lazily in onDraw and emptied in
     * onLayout, while the arc mask and cap paths are reset on every draw.
     */
    private  val drawingPaths = DrawingPathDelegate()
    private  val paints = PaintConfig()
    /**
     * Holds sizes read from attributes plus values computed in onMeasure and onLayout that onDraw
     * depends on.
     */
    private val layoutDelegate = LayoutDelegate()
    /**
     * Last started animator, kept so a later animated update can cancel it first.
     */
    private var runningAnimator: ValueAnimator? = null
    /**
     * The color scheme determining the bar color.
     */
    var colorScheme = StatusLevel.WARNING

    /**
     * true if the diff value will be displayed.
     */
    private var showDiffValue = true

    /**
     * Large center number, either the absolute difference between reference and actual or the
     * plain actual value, depending on showDiffValue (see updateValueTexts).
     */
    private val diffValue = TextConfig()
    /**
     * Unit drawn directly to the right of diffValue in the center.
     */
    private val unit = TextConfig()
    /**
     * Takes the very same StringBuffer object as unit, not a copy, so the unit string written into
     * unit.text during init shows here too, and writing any of the three buffers changes all of
     * them.
     */
    private val referenceUnit = TextConfig().apply {
        text = unit.text
    }
    private val actualUnit = TextConfig().apply {
        text = unit.text
    }
    /**
     * Line under the center value; a string resource is used when no attribute or a null text is
     * given.
     */
    private val subValue = TextConfig()
    /**
     * Legend label with the reference value, placed at the top above the legend ring and the
     * actual label.
     */
    private val referenceValue = TextConfig()
    /**
     * Legend label with the actual value, moved around the legend ring to the bar's angle but kept
     * upright.
     */
    private val actualValue_ = TextConfig()

    /**
     * The value represented by the bar
     */
    private var actualValue=0
    /**
     * The reference Value
     */
    private var referenceValue_=0
    /**
     * The three thumb drawables are only kept in step with the view state in drawableStateChanged;
     * they are loaded once in init.
     */
    private lateinit var positiveRangeIndicator:Drawable

    private lateinit var warningRangeIndicator:Drawable

    private lateinit var negativeRangeIndicator:Drawable

    /**
     * Flag indicating if the legend should be shown.
     */
    private var showLegend = false
    /**
     * Reads attributes by index from the CircularBarChart styleable, falling back to dimension,
     * color and string resources, then writes the texts and builds every label layout.
     */
    init {
        val a: TypedArray = getContext().obtainStyledAttributes(attrSet,  CostCircleLegendItemStyleable.CircularBarChart, 0, 0)
        actualValue = a.getInteger(1, 0)
        referenceValue_ = a.getInteger(5, 0)
        // A set attribute wins; otherwise the thickness comes from the dimension resource, not
        // from the delegate's 0 default.
        layoutDelegate.barWidth = if(a.hasValue(4))a.getDimension(4,layoutDelegate.barWidth) else resources.getDimension(R.dimen.circular_bar_chart_bar_thickness)

        // Each color is loaded as a state list so onDraw can resolve it per drawable state;
        // getColorOf's !! throws if a resource yields null.
        colorConfig.inRangeBackgroundColor = getColorOf(R.color.cost_positive_background_colorstate)
        colorConfig.slightlyOutOfRangeBackgroundColor = getColorOf(R.color.cost_warning_background_colorstate)
        colorConfig.outOfRangeBackgroundColor = getColorOf(R.color.cost_negative_background_colorstate)
        colorConfig.inRangeColor = getColorOf(R.color.cost_positive_value_colorstate)
        colorConfig.slightlyOutOfRangeColor = getColorOf(R.color.cost_warning_value_colorstate)
        colorConfig.outOfRangeColor = getColorOf(R.color.cost_negative_value_colorstate)
        colorConfig.positiveTextColor = getColorOf(R.color.cost_positive_value_text_colorstate)
        colorConfig.warningTextColor = getColorOf(R.color.cost_warning_value_text_colorstate)
        colorConfig.negativeTextColor = getColorOf(R.color.cost_negative_value_text_colorstate)
        // The !! makes construction fail with a NullPointerException if a thumb drawable cannot be
        // loaded.
        positiveRangeIndicator = ResourcesCompat.getDrawable(resources, R.drawable.icon_thumb_positive, context.theme)!!
        warningRangeIndicator = ResourcesCompat.getDrawable(resources, R.drawable.icon_thumb_warning, context.theme)!!
        negativeRangeIndicator = ResourcesCompat.getDrawable(resources, R.drawable.icon_thumb_negative, context.theme)!!
        layoutDelegate.rangeIndicatorMarginTop = a
            .getDimension(
                37,
                resources.getDimension(R.dimen.circular_bar_chart_value_range_indicator_margin_top)
            )
        layoutDelegate.rangeIndicatorMarginBottom = a
            .getDimension(
                36,
                resources.getDimension(R.dimen.circular_bar_chart_value_range_indicator_margin_bottom)
            )
        layoutDelegate.rangeIndicatorWidth = a
            .getDimension(
                38,
                resources.getDimension(R.dimen.circular_bar_chart_value_range_indicator_width)
            )
        layoutDelegate.rangeIndicatorHeight = a
            .getDimension(
                35,
                resources.getDimension(R.dimen.circular_bar_chart_value_range_indicator_height)
            )

        // Diff value and unit symbol
        applyTextAttributes(
            a, 30, diffValue, 29,
            27
        )
        // A missing string attribute falls back to the default unit string; since referenceUnit
        // and actualUnit share unit's buffer, this also sets their text.
        var unitText = a.getString(32)
        setText(unit.text, unitText ?: resources.getString(R.string.unit_symbol_cost_circle))
        applyTextAttributes(
            a, 34, unit,
            33, 31
        )

        // Sub Value
        unitText = a.getString(23)
        // The sub value text is set before its paint and layout are prepared further below.
        setText(subValue.text, unitText ?: resources.getString(R.string.cost_circle_sub_value_text_default))
        layoutDelegate.subValueTextPaddingTop = a.getDimension(
            22,
            resources.getDimension(R.dimen.circular_bar_chart_sub_value_label_padding_top)
        )
        applyTextAttributes(
            a, 26, subValue, 25,
            21
        )

        // Inner Ring
        layoutDelegate.innerRingMargin = a.getDimension(
            3,
            resources.getDimension(R.dimen.circular_bar_chart_inner_ring_padding)
        )

        // Legend
        showLegend = a.getBoolean(20, false)
        // Distance between the bar's outer edge and the legend ring; onMeasure also adds it to the
        // ideal size when the legend is shown.
        layoutDelegate.legendOffset = a.getDimension(
            19,
            resources.getDimension(R.dimen.circular_bar_legend_offset)
        )
        // The attribute's own state list is used if set; otherwise a single-color list from a
        // resource, which gives the same color in every state.
        val strokeColor: ColorStateList = if (a.hasValue(12)) {
            a.getColorStateList(12)!!
        } else {
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.bar_legend_color,
                    context.theme
                )
            )
        }
        colorConfig.legendColor = strokeColor

        // Reference/ Actual Values (Legend)
        applyTextAttributes(
            a, 15, referenceValue, 14,
            13
        )
        applyTextAttributes(
            a, 18, referenceUnit,
            17, 16
        )
        applyTextAttributes(
            a,
            8,
            actualValue_,
            7,
            6
        )
        applyTextAttributes(
            a,
            11,
            actualUnit,
            10,
            9
        )
        // Enabled defaults to true; it feeds drawableState, which selects the color of each state
        // list in onDraw.
        isEnabled = a.getBoolean(0, true)
        // The TypedArray is released here; nothing reads from it after this point.
        a.recycle()

        // Initial layout values
        setText(referenceValue.text, referenceValue_.toString())
        // Fills diffValue and actualValue_ from the two integers read above.
        updateValueTexts()
        prepareLayout(diffValue)
        // refreshOuterLayout dereferences diffValue.layout, so it must follow
        // prepareLayout(diffValue) and precede any measure.
        refreshOuterLayout()
        prepareLayout(unit)
        prepareLayout(referenceUnit)
        prepareLayout(actualUnit)

        // Hyphenation is applied to subValue's paint before its layout is built, and only on API
        // 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TextRenderingHelper.applyHyphenation(subValue.paint)
        }
        prepareLayout(subValue)
        prepareLayout(referenceValue)
        prepareLayout(actualValue_)
    }

    /**
     * Applies the config's typeface and size to its paint and builds a DynamicLayout whose width
     * is the text's desired width plus one pixel, wide enough for one line without wrapping.
     * refreshOuterLayout compares against this same width to detect a stale layout. API 28+ uses
     * the builder with includePad true, older versions the constructor with includePad false, so
     * top padding can differ between the two.
     */
    private fun prepareLayout(config: TextConfig) {
        val paint: TextPaint = config.paint
        // Fake bold and skew are cleared so measurement depends only on the typeface and size set
        // below.
        paint.isFakeBoldText = false
        paint.textSkewX = 0f
        paint.typeface = config.typeface
        paint.textSize = config.textSize
        val layout: DynamicLayout
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.P) {
            val builder: DynamicLayout.Builder = DynamicLayout.Builder.obtain(
                config.text,
                paint,
                (Layout.getDesiredWidth(config.text, paint) + 1).toInt()
            )
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
            if (sdk >= Build.VERSION_CODES.Q) {
                // Simple line breaking with full hyphenation, only where the builder supports it.
                builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
            }
            // Add 0 and multiplier 1: no extra line spacing.
            builder.setLineSpacing(0f, 1f)
            builder.setIncludePad(true)
            layout = builder.build()
        } else {
            // Constructor order here is spacing multiplier 1, spacing add 0, includePad false.
            layout = DynamicLayout(
                config.text, paint,
                (Layout.getDesiredWidth(config.text, paint) + 1).toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
        }
        config.layout = layout
    }

    /**
     * Resolves one label's size and typeface in two passes: first from a referenced
     * text-appearance style, then from the direct attributes at textSizeIndex and typefaceIndex,
     * which override the appearance. Any absent index keeps the value already in config, so a
     * label with neither keeps text size 0 and its earlier typeface.
     */
    private fun applyTextAttributes(
        a: TypedArray, textAppearanceResource: Int, config: TextConfig,
        textSizeIndex: Int, typefaceIndex: Int
    ) {
        // -1 marks an absent resource id here and in the checks below.
        val appearanceResId: Int = a.getResourceId(textAppearanceResource, -1)
        if (appearanceResId != -1) {
            val appearance = getContext().obtainStyledAttributes(appearanceResId, CostCircleLegendItemStyleable.CircularBarChartTextAppearance)

            config.textSize = appearance.getDimension(0, config.textSize)
            // Index 2 is preferred when present, otherwise index 1 is read.
            val index: Int = if (appearance.hasValue(2)) {
                2
            } else {
                1
            }
            val fontResourceId = appearance.getResourceId(index, -1)
            // When the appearance names no font, typeface becomes null, replacing the default set
            // in TextConfig.
            config.typeface = if (fontResourceId == -1) null else typefaceGetter(fontResourceId)
            appearance.recycle()
        }
        config.textSize = a.getDimension(textSizeIndex, config.textSize)
        val typefaceResourceId = a.getResourceId(typefaceIndex, -1)
        // A direct typeface attribute overrides whatever the appearance gave.
        if (typefaceResourceId != -1) {
            config.typeface = typefaceGetter(typefaceResourceId)
        }
    }

    /**
     * Loads a color state list with the current theme; !! throws if the resource yields null.
     */
    private fun getColorOf(res: Int) = ResourcesCompat.getColorStateList(resources, res, context.theme)!!

    private fun typefaceGetter(resource: Int): Typeface? {
        // In edit mode, fonts come straight from Resources on API 26 and later, and the default
        // normal typeface is used below that. At run time, ResourcesCompat loads them.
        val font: Typeface? = if (isInEditMode) {
            Typeface.defaultFromStyle(Typeface.NORMAL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.getResources().getFont(resource)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        } else {
            ResourcesCompat.getFont(context, resource)
        }
        return font
    }

    /**
     * Angle of the actual value relative to the reference value, limited to 0..719.9 degrees.
     */
    private val clampedAngle: Float
        get() {
            // Example: actual 150 of reference 100 gives 1.5 × 360 = 540; actual -20 gives a
            // negative angle clamped to 0; reference 0 gives 0 instead of dividing by zero.
            val angle = if (referenceValue_ != 0) actualValue.toFloat() / referenceValue_ * 360.0f else 0.0f
            return if (angle < 0.0f) 0.0f else if (angle > 719.9f) 719.9f else angle
        }

    /**
     * Pushes the new drawable state to each stateful range indicator and redraws only if at least
     * one setState call reports a change.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        var invalidate = false
        val state = drawableState
        if (positiveRangeIndicator.isStateful) {
            // Boolean or does not short-circuit, so each stateful indicator receives the state
            // even after another already returned true.
            invalidate = invalidate or positiveRangeIndicator.setState(state)
        }
        if (warningRangeIndicator.isStateful) {
            invalidate = invalidate or warningRangeIndicator.setState(state)
        }
        if (negativeRangeIndicator.isStateful) {
            invalidate = invalidate or negativeRangeIndicator.setState(state)
        }
        if (invalidate) {
            invalidate()
        }
    }

    /**
     * Rebuilds diffValue's layout only when its width differs from the text's desired width plus
     * one, which is the width prepareLayout gives it, then stores the first-line baseline that
     * onDraw uses to place the center texts. Example: text "12" measuring 30.0 was built at width
     * 31 and stays; after it becomes "120" measuring 45.0, 46 differs from 31 and the layout is
     * rebuilt.
     */
    private fun refreshOuterLayout() {
        val actualDifference = diffValue
        val textWidth = Layout.getDesiredWidth(actualDifference.text, actualDifference.paint)
        val textMargin = if (textWidth + 1 == actualDifference.layout!!.width
                .toFloat()
        ) 0 else 1
        if (textMargin == 1) {
            prepareLayout(actualDifference)
        }
        layoutDelegate.valueTextBaseline = actualDifference.layout!!.getLineBaseline(0)
    }

    /**
     * Sets the actual value, optionally animated from the current value over one second.
     */
    fun updateActualValue(newValue: Int, animated: Boolean) {
        if (!animated) {
            setActualValue(newValue)
            return
        }
        // The animator of an earlier call is canceled first, so one animation drives the value.
        val previousAnimator: ValueAnimator? = runningAnimator
        if (previousAnimator != null && previousAnimator.isRunning) {
            previousAnimator.cancel()
        }
        // Integer steps from the current actualValue to newValue over 1000 ms with
        // accelerate-decelerate easing.
        val values = intArrayOf(actualValue, newValue)
        val animator = ValueAnimator.ofInt(*values)
        animator.interpolator = AccelerateDecelerateInterpolator()
        val duration = TimeUnit.SECONDS.toMillis(1L)
        animator.duration = duration
        // With repeatCount 0 the animation runs once, so the repeat mode set next has no effect.
        animator.repeatCount = 0
        animator.repeatMode = 1
        // Per-frame updates are routed through this bridge object, which receives the view.
        val updateListener = CircularBarChartAnimatorListenerBridge(this@CircularBarChart)
        animator.addUpdateListener(updateListener)
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // ValueAnimator also calls onAnimationEnd after a cancel, so a replaced animation
            // still triggers onFinished.
            override fun onAnimationEnd(animation: Animator) {
                listener?.onFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
        animator.addListener(animatorListener)
        // Fails fast off a Looper thread; the earlier animator has already been canceled by then.
        if (Looper.myLooper() == null) {
            throw AndroidRuntimeException("Animators may only be run on Looper threads")
        }
        animator.start()
        // Stored only after start returns, so a throw above leaves the previous, canceled animator
        // referenced.
        runningAnimator = animator
    }

    fun getActualValue(): Int {
        return actualValue
    }

    fun getReferenceValue(): Int {
        return referenceValue_
    }

    /**
     * Draws in a fixed order: scheme colors, the white center disc, the center texts, the bar
     * (background ring, value arc and end cap under layered clips), then the legend when enabled.
     * Each save is matched by a restore, and the nesting matters because several clips can only be
     * undone by restoring the canvas.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = drawableState
        // Center and reference texts use the main text color in every scheme; only the arcs, the
        // legend stroke and the actual legend labels vary.
        val fontColor = ContextCompat.getColor(context, R.color.main_text)
        // Each branch sets the same paints from its own color set, resolved for the current
        // drawable state with 0 as the fallback; valueArc takes the background list and rangeArc
        // the value list.
        when (colorScheme) {
            StatusLevel.SUCCESS -> {
                    diffValue.paint.color = fontColor
                    unit.paint.color = fontColor
                    subValue.paint.color = fontColor
                    paints.valueArc.color = colorConfig.inRangeBackgroundColor.getColorForState(state, 0)
                    paints.rangeArc.color = colorConfig.inRangeColor.getColorForState(state, 0)
                    referenceValue.paint.color = fontColor
                    referenceUnit.paint.color = fontColor
                    paints.legendStroke.color = colorConfig.legendColor.getColorForState(state, 0)
                    actualValue_.paint.color = colorConfig.inRangeBackgroundColor.getColorForState(state, 0)
                    actualUnit.paint.color = colorConfig.inRangeBackgroundColor.getColorForState(state, 0)
                }
            StatusLevel.WARNING -> {
                    diffValue.paint.color = fontColor
                    unit.paint.color = fontColor
                    subValue.paint.color = fontColor
                    paints.valueArc.color = colorConfig.slightlyOutOfRangeBackgroundColor.getColorForState(state, 0)
                    paints.rangeArc.color = colorConfig.slightlyOutOfRangeColor.getColorForState(state, 0)
                    referenceValue.paint.color = fontColor
                    referenceUnit.paint.color = fontColor
                    paints.legendStroke.color = colorConfig.legendColor.getColorForState(state, 0)
                    actualValue_.paint.color = colorConfig.slightlyOutOfRangeBackgroundColor.getColorForState(state, 0)
                    actualUnit.paint.color = colorConfig.slightlyOutOfRangeBackgroundColor.getColorForState(state, 0)
                }
            StatusLevel.ERROR -> {
                    diffValue.paint.color = fontColor
                    unit.paint.color = fontColor
                    subValue.paint.color = fontColor
                    paints.valueArc.color = colorConfig.outOfRangeBackgroundColor.getColorForState(state, 0)
                    paints.rangeArc.color = colorConfig.outOfRangeColor.getColorForState(state, 0)
                    referenceValue.paint.color = fontColor
                    referenceUnit.paint.color = fontColor
                    paints.legendStroke.color = colorConfig.legendColor.getColorForState(state, 0)
                    actualValue_.paint.color = colorConfig.outOfRangeBackgroundColor.getColorForState(state, 0)
                    actualUnit.paint.color = colorConfig.outOfRangeBackgroundColor.getColorForState(state, 0)
                }
        }
        canvas.save()
        // Disc radius is half the larger of the center block's height and width computed in
        // onMeasure.
        canvas.drawCircle(
            layoutDelegate.viewCenterX,
            layoutDelegate.viewCenterY,
            max(layoutDelegate.innerRingHeight, layoutDelegate.innerRingTextMaxWidth) / 2.0f,
            paints.circleFill
        )
        canvas.restore()
        /*
         * Value texts (diff, unit etc.)
         */
        val offset = layoutDelegate.valueTextBaseline
        canvas.save()
        // Inner ring texts
        val translateY = layoutDelegate.viewCenterY - offset
            .toFloat() * 0.5f - layoutDelegate.rangeIndicatorHeight * 0.4f
        // Diff and unit sit side by side; translateX centers their combined width on the view
        // center.
        val innerRingTextTotalWidth = diffValue.layout!!.width + unit.layout!!.width
        val offsetLeft = (innerRingTextTotalWidth / 2f)
        val translateX = layoutDelegate.viewCenterX - offsetLeft
        val actualValueTranslateX = diffValue.layout!!.width.toFloat()
        // Vertically, the block is raised from the center by half the diff baseline and 40% of the
        // indicator height; e.g. center 200, baseline 60, height 20 gives 200 - 30 - 8 = 162.
        canvas.translate(translateX, translateY)
        val rangeIndicatorHeight = layoutDelegate.rangeIndicatorHeight
        val diffValueHeight = diffValue.layout!!.height
        val rangeIndicatorWidth = layoutDelegate.rangeIndicatorWidth
        // Each of the two texts is centered vertically within valueTextMaxHeight, the taller
        // layout plus its top padding.
        val diffValueTranslateY = (layoutDelegate.valueTextMaxHeight - diffValue.layout!!.height) / 2
        canvas.save()
        canvas.translate(0f, diffValueTranslateY.toFloat())

        // A draw failure is reported with the TextConfig's toString, and the rest of the chart
        // still draws.
        try {
            diffValue.layout!!.draw(canvas)
        } catch (e: RuntimeException) {
            AppLogger.instance.report("Failed to draw text %s", e, diffValue)
        }
        canvas.restore()
        val unitTranslateY = (layoutDelegate.valueTextMaxHeight - unit.layout!!.height) / 2.0f
        canvas.save()
        canvas.translate(actualValueTranslateX, unitTranslateY)
        unit.layout!!.draw(canvas)
        canvas.restore()
        // offsetLeft is half the combined diff and unit width, so subtracting half the sub text
        // width centers it under them; e.g. combined 120, sub 80 gives 60 - 40 = 20.
        val txtSubValueOffsetX = offsetLeft - subValue.layout!!.width / 2.0f
        val txtSubValueOffsetY = layoutDelegate.valueTextMaxHeight
        var txtSubValueOffsetYWithPadding = txtSubValueOffsetY + layoutDelegate.subValueTextPaddingTop
        canvas.save()
        txtSubValueOffsetYWithPadding += subValue.layout!!.topPadding
        canvas.translate(txtSubValueOffsetX, txtSubValueOffsetYWithPadding)
        subValue.layout!!.draw(canvas)
        canvas.restore()
        canvas.restore()
        canvas.save()
        val centerX = layoutDelegate.viewCenterX
        val centerY = layoutDelegate.viewCenterY
        val halfBarWidth = layoutDelegate.barWidth / 2.0f
        // Angular width of the rounded end cap in degrees, subtracted from the value angle so the
        // cap ends at it. Example: bar 20, inner radius 90: 10 / (110 × 2) = 0.0455, asin ≈ 0.0455
        // rad, doubled 0.091 rad ≈ 5.2°.
        val asin = Math.toDegrees(
            Math.asin((halfBarWidth / ((layoutDelegate.barInnerRadius + layoutDelegate.barWidth) * 2.0f)).toDouble()) * 2.0f
        ).toFloat()
        val stationaryAngle = clampedAngle
        // Angles over one turn wrap, 540 becomes 180; exactly 360 stays 360 and clampedAngle's
        // 719.9 becomes 359.9.
        val angle = if (stationaryAngle > 360) stationaryAngle % 360 else stationaryAngle
        val afterStartCap = angle - asin
        // True when the value is smaller than the cap, e.g. 3° with a 5.2° cap gives -2.2.
        val isBelowStart = afterStartCap < 0
        // Mid-bar radius; the cap center sits on it at afterStartCap degrees, relative to the
        // center and before the -90° rotation below.
        val radius = layoutDelegate.barInnerRadius + halfBarWidth
        // Calculate position of range arc end cap
        val capPoint = PointF(
            (cos(Math.toRadians(afterStartCap.toDouble())) * radius * 100f / 100f)
                .toFloat(),
            (sin(Math.toRadians(afterStartCap.toDouble())) * radius * 100f / 100f)
                .toFloat()
        )
        // Both clip circles are built on the first draw after a layout and then reused. They keep
        // the center and radii in effect at that time.
        if (drawingPaths.clipPath.isEmpty) {
            // Init if required
            drawingPaths.clipPath
                .addCircle(centerX, centerY, layoutDelegate.barInnerRadius, Path.Direction.CW)
        }
        // The clips below remove the inner circle and keep the outer one, leaving only the ring
        // between barInnerRadius and barOuterRadius drawable.
        if (drawingPaths.clipPathOut.isEmpty) {
            // Init if required
            drawingPaths.clipPathOut
                .addCircle(centerX, centerY, layoutDelegate.barOuterRadius, Path.Direction.CW)
        }
        // Prepare clipping
        canvas.clipRect(0, 0, width, height)
        /*
         * Apply clips of the bar width only (inside)
         * <p/>
         * IMPORTANT: Once applied, the clip cannot be reverted unless the canvas is restored
         */
        canvas.clipPath(drawingPaths.clipPath, Region.Op.DIFFERENCE)
        canvas.clipPath(drawingPaths.clipPathOut, Region.Op.INTERSECT)
        /*
         * Draw the bar
         */
        canvas.save()
        // Rotating -90° about the center moves angle 0 from three o'clock to twelve, so the bar
        // starts at the top and grows clockwise.
        canvas.rotate(-90f, centerX, centerY)
        // capRect is a bar-wide square around the cap center extended 1 dp upward; arcRect is the
        // same square without that extension, then grown by innerRingMargin on each side.
        val capRect = RectF(
            capPoint.x + centerX - halfBarWidth,
            capPoint.y + centerY - halfBarWidth - context.dpToFloat(1f),
            capPoint.x + centerX + halfBarWidth,
            capPoint.y + centerY + halfBarWidth
        )
        val arcRect = RectF(
            capPoint.x + centerX - halfBarWidth,
            capPoint.y + centerY - halfBarWidth,
            capPoint.x + centerX + halfBarWidth,
            capPoint.y + centerY + halfBarWidth
        )
        arcRect.inset(-layoutDelegate.innerRingMargin, -layoutDelegate.innerRingMargin)
        val pathArc = drawingPaths.arcMaskPath
        pathArc.reset()
        // Both paths are half discs (0° to 180° closed by the chord), built at angle 0 and rotated
        // to afterStartCap below.
        pathArc.addArc(arcRect, 0F, 180F)
        pathArc.close()
        val path = drawingPaths.capPath
        path.reset()
        path.addArc(capRect, 0F, 180F)
        path.close()
        if (!isInEditMode) {
            // In the editor preview the difference is skipped, so the mask stays the full half
            // disc.
            pathArc.op(path, Path.Op.DIFFERENCE) // Keep end cap separate
        }
        if (isBelowStart) {
            // Clip area right of start cap
            val clippedArea = Path()
            // For values below the cap width, this rectangle covers the bar just counter-clockwise
            // of the start angle and is removed from the mask.
            clippedArea.addRect(
                centerX - layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY - layoutDelegate.barWidth,
                centerX + layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY,
                Path.Direction.CCW
            )
            pathArc.op(clippedArea, Path.Op.DIFFERENCE)
        }
        // Both paths are rotated by afterStartCap about arcRect's center, which is the cap center,
        // so the half discs turn with the bar end.
        val matrix = Matrix()
        var centerRect: PointF
        centerRect = PointF(arcRect.centerX(), arcRect.centerY())
        matrix.postRotate(afterStartCap, centerRect.x, centerRect.y)
        pathArc.transform(matrix)
        matrix.reset()
        centerRect = PointF(arcRect.centerX(), arcRect.centerY())
        matrix.postRotate(afterStartCap, centerRect.x, centerRect.y)
        path.transform(matrix)
        canvas.save() // <- Record the state of the clip and the canvas
        // Until the matching restore, drawing skips the arc mask, leaving a gap of innerRingMargin
        // around the cap.
        canvas.clipPath(pathArc, Region.Op.DIFFERENCE)
        canvas.save() // <- Save the un-clipped rect
        /*
         * Cut a cylinder shape out of the underlying range bar
         */
        canvas.clipRect(
            centerX - layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
            centerY - layoutDelegate.innerRingMargin * 0.5f,
            centerX + layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
            centerY + layoutDelegate.innerRingMargin * 0.5f,
            Region.Op.DIFFERENCE
        )
        // The whole ring in the background color is painted first; the clipRect just above leaves
        // a strip innerRingMargin high unpainted at the start angle.
        canvas.drawArc(
            layoutDelegate.viewCenterX - layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterY - layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterX + layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterY + layoutDelegate.barOuterRadius,
            0f,
            360f,
            true,
            paints.valueArc
        )
        // For below-start values the start-side cut is added here and then also trims the value
        // arc.
        if (isBelowStart) {
            // Cut again
            canvas.clipRect(
                centerX - layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY - layoutDelegate.barWidth,
                centerX + layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY,
                Region.Op.DIFFERENCE
            )
        }
        // The value arc sweeps from 0 to afterStartCap, so it stops where the cap begins.
        canvas.drawArc(
            layoutDelegate.viewCenterX - layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterY - layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterX + layoutDelegate.barOuterRadius,
            layoutDelegate.viewCenterY + layoutDelegate.barOuterRadius,
            0f,
            afterStartCap,
            true,
            paints.rangeArc
        )
        canvas.restore()
        canvas.restore() // <- Restore the state recorded before the arc mask clip
        // The restores above dropped the earlier cut, so it is applied again at this level to trim
        // the cap as well.
        if (isBelowStart) {
            // Cut again
            canvas.clipRect(
                centerX - layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY - layoutDelegate.barWidth,
                centerX + layoutDelegate.barWidth + layoutDelegate.barInnerRadius,
                centerY,
                Region.Op.DIFFERENCE
            )
        }
        /*
         * Draw "cap" at end of bar
         */
        canvas.drawPath(path, paints.rangeArc)
        canvas.restore()
        canvas.restore()
        // The legend draws into the extra room added in onMeasure: a ring legendOffset outside the
        // bar, a tick at the top when the values differ, the actual label at the value angle and
        // the reference label at the top.
        if (showLegend) {
            canvas.save()
            /*
             * Legend ring (around the range arc)
             */
            val radiusLegendRing =
                layoutDelegate.barOuterRadius + layoutDelegate.legendOffset.toFloat()
            canvas.drawCircle(
                layoutDelegate.viewCenterX,
                layoutDelegate.viewCenterY,
                radiusLegendRing,
                paints.legendStroke
            )
            if (actualValue != referenceValue_) {
                // Line to the actual value position (only if values are different)
                val actualPositionX = layoutDelegate.viewCenterX
                val lineStartY = layoutDelegate.viewCenterY - radiusLegendRing
                // The tick starts at the ring's top point and goes up by the actual label's
                // height, since the bar's rotation was already restored.
                val actualPositionY = lineStartY - actualValue_.layout!!.height
                canvas.drawLine(
                    actualPositionX,
                    lineStartY,
                    actualPositionX,
                    actualPositionY,
                    paints.legendStroke
                )
            }
            // Same ratio as clampedAngle, but wrapped with % 360 and without the 719.9 cap: 150 of
            // 100 gives 540, then 180; 360 itself stays 360.
            var angleLegend = if (referenceValue_ == 0) 0f else actualValue.toFloat() / referenceValue_ * 360.0f
            if (angleLegend < 0) {
                angleLegend = 0f
            }
            if (angleLegend > 360) {
                angleLegend = angleLegend % 360
            }

            /*
             * Actual texts
             */
            // Width of value/unit elements (to automatically center them)
            val actualLineDescent =
                actualValue_.layout!!.getLineBottom(0) - actualValue_.layout!!.getLineBaseline(
                    0
                )
            // Baseline gap between unit and value; translating by its negative below lines up both
            // baselines.
            val actualAscent = actualUnit.layout!!.getLineBaseline(0) - actualValue_.layout!!.getLineBaseline(
                0
            )
            // Box of value plus unit, from the value's line top to its baseline, in label
            // coordinates.
            val actualTextRect = Rect(
                0,
                actualValue_.layout!!.getLineTop(0),
                actualValue_.layout!!.width + actualUnit.layout!!.width,
                actualValue_.layout!!.getLineBaseline(0)
            )
            val actualTextRectF = RectF(actualTextRect)
            // The label is counter-rotated about its bottom-left corner, placed at the top, then
            // the whole matrix is turned back by the same angle about the view center, so the text
            // stays upright while moving around the ring.
            val actualTextRotation = -angleLegend
            // Normalize (rotate back and calculate correct size)
            val actualTextRotationPivotX: Float = actualTextRect.left.toFloat()
            val actualTextRotationPivotY: Float = actualTextRect.bottom.toFloat()
            val actualTextRectRotated = RectF()
            val rotationMatrix = Matrix()
            rotationMatrix.postRotate(
                actualTextRotation,
                actualTextRotationPivotX,
                actualTextRotationPivotY
            )
            // Rotate rect and calculate bounds
            val rotatedActualPoints = floatArrayOf(
                actualTextRectF.left,
                actualTextRectF.top,
                actualTextRectF.right,
                actualTextRectF.top,
                actualTextRectF.right,
                actualTextRectF.bottom,
                actualTextRectF.left,
                actualTextRectF.bottom
            )
            // Bounds of the counter-rotated box are the minimum and maximum over its four mapped
            // corners.
            rotationMatrix.mapPoints(rotatedActualPoints)
            actualTextRectRotated.top =
                minOf(rotatedActualPoints[1], rotatedActualPoints[3], rotatedActualPoints[5], rotatedActualPoints[7])
            actualTextRectRotated.bottom =
                maxOf(rotatedActualPoints[1], rotatedActualPoints[3], rotatedActualPoints[5], rotatedActualPoints[7])
            actualTextRectRotated.left =
                minOf(rotatedActualPoints[0], rotatedActualPoints[2], rotatedActualPoints[4], rotatedActualPoints[6])
            actualTextRectRotated.right =
                maxOf(rotatedActualPoints[0], rotatedActualPoints[2], rotatedActualPoints[4], rotatedActualPoints[6])
            // Centers the rotated box horizontally and sets its bottom one line descent above the
            // ring top; e.g. left -5, width 60 gives -30 + 5 = -25.
            val actualLegendOffsetX = -actualTextRectRotated.width() * 0.5f - actualTextRectRotated.left
            val actualLegendOffsetY = -radiusLegendRing - actualTextRectRotated.bottom - actualLineDescent
            val actualMatrix = Matrix()
            actualMatrix.postRotate(
                actualTextRotation,
                actualTextRotationPivotX,
                actualTextRotationPivotY
            )
            actualMatrix.postTranslate(
                layoutDelegate.viewCenterX + actualLegendOffsetX,
                layoutDelegate.viewCenterY + actualLegendOffsetY
            )
            // Applied after the translation, so it turns the already placed label about the view
            // center.
            actualMatrix.postRotate(angleLegend, layoutDelegate.viewCenterX, layoutDelegate.viewCenterY)
            canvas.save()
            canvas.concat(actualMatrix)
            // A failure is reported and the label skipped; the restore below still runs.
            try {
                actualValue_.layout!!.draw(canvas)
                val moveUnitLabel = actualValue_.layout!!.width.toFloat()
                val unitTextLabelPaddingTop = -actualAscent.toFloat()
                canvas.translate(moveUnitLabel, unitTextLabelPaddingTop)
                actualUnit.layout!!.draw(canvas)
            } catch (exc: Exception) {
                AppLogger.instance.reportException(exc)
            }
            canvas.restore()

            /*
             * Reference texts
             */
            canvas.save()
            val lineWidth = referenceValue.layout!!.width + referenceUnit.layout!!.width
            val lineUnitHeight = referenceUnit.layout!!.getLineBaseline(0) - referenceValue.layout!!.getLineBaseline(
                0
            )
            val translatePositionX = layoutDelegate.viewCenterX - lineWidth * 0.5f
            // Stacked above the space kept for the actual label at the top, so the reference text
            // sits higher than it.
            val translatePositionY =
                layoutDelegate.viewCenterY - radiusLegendRing - actualValue_.layout!!.height.toFloat() - referenceValue.layout!!.height.toFloat()
            canvas.translate(translatePositionX, translatePositionY)
            referenceValue.layout!!.draw(canvas)
            // The unit moves right past the value and up by the baseline gap so both share a
            // baseline.
            canvas.translate(referenceValue.layout!!.width.toFloat(), -lineUnitHeight.toFloat())
            referenceUnit.layout!!.draw(canvas)
            canvas.restore()
            canvas.restore()
        }
    }

    /**
     * Stores the center in this view's own coordinates and empties the cached clip circles so the
     * next draw rebuilds them with the new center and radii.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-calculate viewCenterX- and viewCenterY-point in this View (not the parent!)
        layoutDelegate.viewCenterX = width / 2.0f
        layoutDelegate.viewCenterY = height / 2.0f
        drawingPaths.clipPath.reset()
        drawingPaths.clipPathOut.reset()
    }

    /**
     * Sizes the chart from the text layouts: the center block is the taller diff or unit layout
     * plus padding, the inner radius is half the larger of block height and width plus
     * innerRingMargin, and the ideal size is twice the rounded outer radius, widened for the
     * legend. Both dimensions use the same ideal value, so the view asks to be square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        refreshOuterLayout()
        layoutDelegate.valueTextMaxHeight =
            if (diffValue.layout!!.height > unit.layout!!.height)
                diffValue.layout!!.height.toFloat() + diffValue.layout!!.topPadding
            else
                unit.layout!!.height.toFloat() + unit.layout!!.topPadding
        // Example: block 50, descent 10, margins 4 (bottom) and 6 (top), indicator height 20 gives
        // 40 + 8 + 12 + 40 = 100.
        val rangeIndicatorBaseline =
            layoutDelegate.valueTextMaxHeight - diffValue.layout!!.getLineDescent(0) +
                    layoutDelegate.rangeIndicatorMarginBottom.times(
                        2
                    ) + layoutDelegate.rangeIndicatorMarginTop.times(2) + layoutDelegate.rangeIndicatorHeight.times(2)
        layoutDelegate.innerRingHeight = rangeIndicatorBaseline
        layoutDelegate.innerRingTextMaxWidth = max(
            diffValue.layout!!.width + unit.layout!!.width,
            subValue.layout!!.width
        ).toFloat()
        // Example: height 100, text width 140, margin 10 gives radius 70 + 10 = 80; with bar width
        // 20 the outer radius is 100.
        layoutDelegate.barInnerRadius = (max(
            layoutDelegate.innerRingHeight,
            layoutDelegate.innerRingTextMaxWidth
        ) / 2
                + layoutDelegate.innerRingMargin)
        layoutDelegate.barOuterRadius =
            (layoutDelegate.barInnerRadius
                    + layoutDelegate.barWidth)
        // Rounded outer radius doubled: 100.0 + 0.5 truncates to 100, giving 200.
        var idealWidth = (layoutDelegate.barOuterRadius + 0.5f).toInt() * 2
        if (showLegend) {
            // Example with offset 8, reference height 20 and actual height 24: 200 + 17 + 40 + 48
            // = 305.
            idealWidth = idealWidth + ((layoutDelegate.legendOffset + 0.5f) * 2).toInt()
            idealWidth += referenceValue.layout!!.height * 2
            idealWidth += actualValue_.layout!!.height * 2
        }
        val idealHeight = idealWidth
        /*
         * Width calculation
         */
        val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val wWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var measuredWidth: Int
        // EXACTLY takes the parent size, AT_MOST caps the ideal size at it, and any other mode
        // uses the ideal size; height follows the same rule.
        when (wMode) {
            View.MeasureSpec.EXACTLY -> measuredWidth = wWidth
            View.MeasureSpec.AT_MOST -> measuredWidth = idealWidth.coerceAtMost(wWidth)
            else -> measuredWidth = idealWidth
        }
        /*
         * Height calculation
         */
        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val hWidth = View.MeasureSpec.getSize(heightMeasureSpec)
        var measuredHeight: Int
        when (hMode) {
            View.MeasureSpec.EXACTLY -> measuredHeight = hWidth
            View.MeasureSpec.AT_MOST -> measuredHeight = idealHeight.coerceAtMost(hWidth)
            else -> measuredHeight = idealHeight
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Rewrites the diff and actual texts, rebuilds diffValue's layout if its width changed and
     * rebuilds the actual label; it calls neither requestLayout nor invalidate.
     */
    fun setActualValue(value: Int) {
        actualValue = value
        updateValueTexts()
        refreshOuterLayout()
        prepareLayout(actualValue_)
    }

    /**
     * The reference value changes the reference text and the diff, so both layouts are rebuilt.
     * The actual layout is rebuilt as well, and the chart is measured and drawn again.
     */
    fun setReferenceValue(value: Int) {
        referenceValue_ = value
        setText(referenceValue.text, value.toString())
        updateValueTexts()
        refreshOuterLayout()
        prepareLayout(referenceValue)
        prepareLayout(actualValue_)
        requestLayout()
        invalidate()
    }

    /**
     * Read only by updateValueTexts, so the change appears at the next value update.
     */
    fun setShowDiffValue(showDiff: Boolean) {
        showDiffValue = showDiff
    }

    /**
     * onMeasure and onDraw read this flag on their next run.
     */
    fun setShowLegend(show: Boolean) {
        showLegend = show
    }

    /**
     * A null text falls back to the default sub value string; the layout is rebuilt, with
     * hyphenation on API 29 and later.
     */
    fun setSubValueText(s: String?) {
        setText(subValue.text, s ?: resources.getString(R.string.cost_circle_sub_value_text_default))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TextRenderingHelper.applyHyphenation(subValue.paint);
        }
        prepareLayout(subValue);
    }

    /**
     * Replaces the content of the existing buffer instead of assigning a new one, which keeps
     * shared buffers, such as unit's with the legend units, in step; an empty text leaves the
     * buffer empty.
     */
    private fun setText(buffer: StringBuffer, text: String) {
        if (buffer.length > 0) {
            buffer.delete(0, buffer.length)
        }
        buffer.insert(0, text)
    }

    /**
     * Example: reference 100, actual 130 gives "30"; with showDiffValue false it gives "130". The
     * legend's actual label always shows the raw actual value.
     */
    private fun updateValueTexts() {
        val diff =
            if (showDiffValue) abs(referenceValue_ - actualValue).toString() else actualValue.toString()
        setText(diffValue.text, diff)
        setText(actualValue_.text, actualValue.toString())
    }

    /**
     * Collection of Paths used for optimized canvas operations
     */
    data class DrawingPathDelegate(
        var clipPath: Path = Path(),
        var clipPathOut: Path = Path(),
        var arcMaskPath: Path = Path(),
        var capPath: Path = Path()
    )

    /**
     * Collection of all colors for dynamic colorScheme/state changes
     */
    data class ColorConfig(
        var inRangeColor: ColorStateList = ColorStateList.valueOf(Color.GREEN),
        var slightlyOutOfRangeColor: ColorStateList = ColorStateList.valueOf(Color.YELLOW),
        var outOfRangeColor: ColorStateList = ColorStateList.valueOf(Color.RED),
        var inRangeBackgroundColor: ColorStateList = ColorStateList.valueOf(Color.GREEN),
        var slightlyOutOfRangeBackgroundColor: ColorStateList = ColorStateList.valueOf(Color.YELLOW),
        var outOfRangeBackgroundColor: ColorStateList = ColorStateList.valueOf(Color.RED),
        var positiveTextColor: ColorStateList = ColorStateList.valueOf(Color.GREEN),
        var warningTextColor: ColorStateList = ColorStateList.valueOf(Color.YELLOW),
        var negativeTextColor: ColorStateList = ColorStateList.valueOf(Color.RED),
        var legendColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    )

    /**
     * Delegate holding part of the current layout calculation.
     */
    data class LayoutDelegate(
        var viewCenterX: Float = 0.0f,
        var viewCenterY: Float = 0.0f,
        var subValueTextPaddingTop: Float = 0.0f,
        var rangeIndicatorWidth: Float = 0.0f,
        var rangeIndicatorHeight: Float = 0.0f,
        var rangeIndicatorMarginTop: Float = 0.0f,
        var rangeIndicatorMarginBottom: Float = 0.0f,
        var valueTextMaxHeight: Float = 0.0f,
        var innerRingMargin: Float = 0.0f,
        var barWidth: Float = 0.0f,
        var valueTextBaseline: Int = 0,
        var innerRingHeight: Float = 0.0f,
        var innerRingTextMaxWidth: Float = 0.0f,
        var barInnerRadius: Float = 0.0f,
        var barOuterRadius: Float = 0.0f,
        var legendOffset: Float = 0.0f
    )

    /**
     * Paint to apply (customized as needed)
     */
    inner class PaintConfig {
        // White filled disc drawn behind the center texts.
        val circleFill: Paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
            flags = Paint.ANTI_ALIAS_FLAG
        }
        // Its color is set on every draw from the scheme's background list.
        val valueArc: Paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
        // Its color is set on every draw from the scheme's value list; it paints the value arc and
        // the end cap.
        val rangeArc: Paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
        // 1 dp outline for the legend ring and the tick line.
        val legendStroke: Paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
            style = Paint.Style.STROKE
            strokeWidth = context.dpToFloat(1f)
        }
    }

    /**
     * Text, paint and layout of a single label.
     */
    inner class TextConfig {
        val paint: TextPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }
        /**
         * Stays 0 unless an attribute or text appearance sets it.
         */
        var textSize: Float = 0f
        /**
         * Starts as the normal default typeface; applyTextAttributes may replace it, even with
         * null.
         */
        var typeface: Typeface?
        var layout: DynamicLayout? = null
        /**
         * Mutated in place by setText and possibly shared with another TextConfig.
         */
        var text: StringBuffer

        /**
         * Throws if the view's context is null when the label is created.
         */
        init {
            val viewContext: Context? = this@CircularBarChart.context
            if (viewContext == null) {
                throw IllegalArgumentException("Context cannot be null")
            }
            typeface = Typeface.create(null as Typeface?, Typeface.NORMAL)
            text = StringBuffer()
        }

        /**
         * Used in the draw-failure report in onDraw.
         */
        override fun toString(): String {
            return "TextConfig{textPaint=" + paint + ", textSize=" + textSize + ", typeface=" + typeface +
                    ", textLayout=" + layout + ", text=" + text + "}"
        }
    }

}
