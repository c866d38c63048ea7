/*
 * Draws a circular gauge: a white centre disc holding a value label, a unit and a sub-value line,
 * and a ring whose coloured arc sweeps clockwise from twelve o'clock in proportion to actualValue
 * over referenceValue. An optional outer legend circle shows the actual and reference numbers. The
 * constructor reads styled attributes into TextConfig, ChartColors and ChartGeometry and builds a
 * DynamicLayout for each text. onMeasure derives the radii from those layouts, onLayout fixes the
 * centre, and onDraw reads that shared state to paint everything. Value changes go through
 * setActualValue, setReferenceValue or animateToValue, which refresh the label strings and rebuild
 * the affected layouts; colorScheme picks the colours and thumb used on each draw.
 */
package de.zalnolor.incontrol.common_ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.a0_2;

import ad.StyleableAttributes;
import b1.f_2;
import de.zalnolor.incontrol.application.costconsumption.cost_tile.FenneTro;
import de.zalnolor.zuhauseplus.R;
import dm.ErrorReporter;
import hi.ChartAlphaListener;
import hi.ChartListener;
import hi.ChartValueListener;
import jh.ColorScheme;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ll.AnimationInterpolator;

import pd.ChartAnimationCallback;

import y0.a_2;
import y0.c_2;
import y0.k_2;
import y0.n_2;

public class CircularBarChart extends View {
    public final ChartColors colors = new ChartColors();
    public final ChartPaths paths = new ChartPaths();
    public final PaintSet paints = new PaintSet();
    public final ChartGeometry geometry = new ChartGeometry();
    /**
     * Kept so that a later animateToValue call can cancel the animation still running.
     */
    public k_2 animator;
    public ChartListener listener;
    /**
     * Value the arc and legend show; together with referenceValue it sets the sweep angle, e.g. 50
     * of 200 gives 90 degrees.
     */
    public int actualValue;
    public ColorScheme colorScheme = ColorScheme.WARNING;
    /**
     * A full turn corresponds to this value; when it is zero every angle is taken as zero instead
     * of dividing by it.
     */
    public int referenceValue;
    public boolean showRangeIndicator = false;
    /**
     * When true the centre label shows the distance between referenceValue and actualValue instead
     * of actualValue; it is read only in updateLabels.
     */
    public boolean showDiffValue = true;
    public TextConfig valueText = new TextConfig();
    public TextConfig unitText = new TextConfig();
    public TextConfig subValueText = new TextConfig();
    public TextConfig referenceText;
    public TextConfig referenceUnitText;
    public TextConfig actualUnitText;
    public TextConfig actualText;
    public Drawable positiveThumb;
    /**
     * Opacity from 0 to 255 applied to the range indicator thumb on every draw;
     * setShowRangeIndicator resets it to the start value of its fade.
     */
    public int alpha = 255;
    public Drawable warningThumb;
    public Drawable negativeThumb;
    public boolean showLegend;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Field initializers have already run after super, so the TextConfig fields exist and their
     * context check passes. The two unit configs take over unitText's StringBuffer instead of
     * keeping their own, so all three share one buffer and the setText on unitText below fills all
     * of them.
     */
    public CircularBarChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        referenceUnitText = new TextConfig();
        referenceUnitText.text = unitText.text;
        actualUnitText = new TextConfig();
        actualUnitText.text = unitText.text;
        referenceText = new TextConfig();
        actualText = new TextConfig();
        // The indices passed to the getters below are positions in
        // StyleableAttributes.CIRCULAR_BAR_CHART; every read must happen before recycle.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                StyleableAttributes.CIRCULAR_BAR_CHART,
                0,
                0);
        actualValue = typedArray.getInteger(1,
                actualValue);
        referenceValue = typedArray.getInteger(5,
                referenceValue);
        // Without the attribute, the bar thickness comes from the dimension resource, not from the
        // field's initial zero.
        geometry.barThickness = typedArray.hasValue(4)
                ? typedArray.getDimension(4,
                geometry.barThickness)
                : getDimen(R.dimen.circular_bar_chart_bar_thickness);
        // These colour state lists replace the ChartColors defaults and are resolved per drawable
        // state in setTextColor on each draw.
        colors.positiveBackground = getColorStateList(R.color.cost_positive_background_colorstate);
        colors.warningBackground = getColorStateList(R.color.cost_warning_background_colorstate);
        colors.negativeBackground = getColorStateList(R.color.cost_negative_background_colorstate);
        colors.positiveValue = getColorStateList(R.color.cost_positive_value_colorstate);
        colors.warningValue = getColorStateList(R.color.cost_warning_value_colorstate);
        colors.negativeValue = getColorStateList(R.color.cost_negative_value_colorstate);
        getColorStateList(R.color.cost_positive_value_text_colorstate);
        getColorStateList(R.color.cost_warning_value_text_colorstate);
        getColorStateList(R.color.cost_negative_value_text_colorstate);
        positiveThumb = getDrawable(R.drawable.icon_thumb_positive);
        warningThumb = getDrawable(R.drawable.icon_thumb_warning);
        negativeThumb = getDrawable(R.drawable.icon_thumb_negative);
        // Indicator margins, width and height feed both onMeasure's outerSize and the thumb
        // placement in onDraw.
        geometry.indicatorMarginTop = typedArray.getDimension(
                37,
                getDimen(R.dimen.circular_bar_chart_value_range_indicator_margin_top));
        geometry.indicatorMarginBottom = typedArray.getDimension(
                36,
                getDimen(R.dimen.circular_bar_chart_value_range_indicator_margin_bottom));
        geometry.indicatorWidth = typedArray.getDimension(
                38,
                getDimen(R.dimen.circular_bar_chart_value_range_indicator_width));
        geometry.indicatorHeight = typedArray.getDimension(
                35,
                getDimen(R.dimen.circular_bar_chart_value_range_indicator_height));
        // For each text, readTextAttributes applies a text appearance first and then the
        // individual size and font attributes, which take precedence.
        readTextAttributes(typedArray,
                           30,
                           valueText,
                           29,
                           27);
        // A missing unit string falls back to the resource default; since the unit configs share
        // unitText's buffer, this also sets their text.
        String mUnit = typedArray.getString(32);
        if (mUnit == null) {
            mUnit = getResources().getString(R.string.unit_symbol_cost_circle);
        }
        setText(unitText.text, mUnit);
        readTextAttributes(typedArray,
                           34,
                           unitText,
                           33,
                           31);
        // A missing sub-value text falls back to the same default string that setSubValueText uses
        // for null.
        String mSubValueText = typedArray.getString(23);
        if (mSubValueText == null) {
            mSubValueText = getResources().getString(R.string.cost_circle_sub_value_text_default);
        }
        setText(subValueText.text, mSubValueText);
        geometry.subValuePaddingTop = typedArray.getDimension(
                22,
                getDimen(R.dimen.circular_bar_chart_sub_value_label_padding_top));
        readTextAttributes(typedArray,
                           26,
                           subValueText,
                           25,
                           21);
        geometry.innerRingPadding = typedArray.getDimension(
                3,
                getDimen(R.dimen.circular_bar_chart_inner_ring_padding));
        // The legend is off unless the attribute enables it; when on, onMeasure enlarges the view
        // to fit the legend ring and its two labels.
        showLegend = typedArray.getBoolean(20, false);
        geometry.legendOffset = typedArray.getDimension(
                19,
                getDimen(R.dimen.circular_bar_legend_offset));
        // A legend colour attribute overrides the default, which is built as a single-colour list
        // from the resource in the current theme.
        colors.legend = typedArray.hasValue(12)
                ? typedArray.getColorStateList(12)
                : ColorStateList.valueOf(f_2.a(getResources(),
                                                        R.color.bar_legend_color,
                                                        getContext().getTheme()));
        readTextAttributes(typedArray,
                           15,
                           referenceText,
                           14,
                           13);
        readTextAttributes(typedArray,
                           18,
                           referenceUnitText,
                           17,
                           16);
        readTextAttributes(typedArray,
                           8,
                           actualText,
                           7,
                           6);
        readTextAttributes(typedArray,
                           11,
                           actualUnitText,
                           10,
                           9);
        // The enabled flag is read before recycle because the array must not be used afterwards.
        final boolean isEnabled = typedArray.getBoolean(0,
                                                        true);
        typedArray.recycle();
        setEnabled(isEnabled);
        // The reference label and both value labels are set before any layout is built, because
        // buildLayout sizes each layout to its current text.
        setText(referenceText.text, String.valueOf(referenceValue));
        updateLabels();
        // valueText's layout must exist before updateCenterBaseline, which reads its width and
        // first baseline; onMeasure and onDraw dereference every layout built here without a null
        // check.
        buildLayout(valueText);
        updateCenterBaseline();
        buildLayout(unitText);
        buildLayout(referenceUnitText);
        buildLayout(actualUnitText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            a0_2.h(subValueText.textPaint);
        }
        buildLayout(subValueText);
        buildLayout(referenceText);
        buildLayout(actualText);
    }
    /**
     * Pushes the view's drawable state to each stateful thumb and redraws only if at least one
     * reports a visual change. Text and arc colours need nothing here because setTextColor rereads
     * the state in onDraw.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        boolean contentChanged = false;
        int[] state = getDrawableState();
        Drawable mPositiveThumb = positiveThumb;
        if (mPositiveThumb != null && mPositiveThumb.isStateful()) {
            contentChanged |= positiveThumb.setState(state);
        }
        Drawable mWarningThumb = warningThumb;
        if (mWarningThumb != null && mWarningThumb.isStateful()) {
            contentChanged |= warningThumb.setState(state);
        }
        Drawable mNegativeThumb = negativeThumb;
        if (mNegativeThumb != null && mNegativeThumb.isStateful()) {
            contentChanged |= negativeThumb.setState(state);
        }
        if (contentChanged) {
            invalidate();
        }
    }
    public final ColorStateList getColorStateList(int resId) {
        return f_2.b(this.getResources(), resId, this.getContext().getTheme());
    }
    /**
     * Resets the paint style, applies the config's typeface and size, then builds a single-line
     * layout whose width is one plus the truncated measured text width: 57.8 px of text gives a 58
     * px layout. Callers rebuild after changing text, size or typeface so that the width matches.
     */
    public static void buildLayout(TextConfig info) {
        TextPaint textPaint = info.textPaint;
        textPaint.setFakeBoldText(false);
        textPaint.setTextSkewX(0.0f);
        textPaint.setTypeface(info.typeface);
        textPaint.setTextSize(info.textSize);
        // API 28 and later use the builder; older releases call the constructor with the same
        // alignment and line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder mBuilder =
                    DynamicLayout.Builder.obtain(info.text,
                                                 textPaint,
                                                 1 + (int) Layout.getDesiredWidth(info.text, textPaint));
            mBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            // Break strategy and hyphenation are set only from API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                mBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                mBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
            }
            mBuilder.setLineSpacing(0.0f, 1.0f);
            mBuilder.setIncludePad(true);
            info.layout = mBuilder.build();
        } else {
            info.layout = new DynamicLayout(info.text,
                                            textPaint,
                                            1 + (int) Layout.getDesiredWidth(info.text, textPaint),
                                            Layout.Alignment.ALIGN_NORMAL,
                                            1.0f,
                                            0.0f,
                                            false);
        }
    }
    /**
     * Two-stage lookup. If textAppearanceIndex names a style, its size (index 0) and font (index
     * 2, or 1 when 2 is absent) are read from that style, and a style with no font clears the
     * typeface to null. The direct size and font attributes then override it, so an appearance of
     * 14sp with a size attribute of 16sp yields 16sp. With neither present, textSize keeps its old
     * value, which is 0 for a fresh config.
     */
    public final void readTextAttributes(final TypedArray typedArray,
                                    final int textAppearanceIndex,
                                    final TextConfig textConfig,
                                    final int fontSizeIndex,
                                    final int fontFamilyIndex) {
        final int styleId = typedArray.getResourceId(textAppearanceIndex, -1);
        if (styleId != -1) {
            final TypedArray appearance =
                    getContext().obtainStyledAttributes(styleId,
                                                        StyleableAttributes.TEXT_APPEARANCE);
            textConfig.textSize = appearance.getDimension(0, textConfig.textSize);
            int fontResId = appearance.getResourceId(
                    !appearance.hasValue(2) ? 1 : 2, -1);
            textConfig.typeface = (fontResId != -1) ? getTypeface(fontResId) : null;
            appearance.recycle();
        }

        textConfig.textSize = typedArray.getDimension(fontSizeIndex, textConfig.textSize);
        final int fontId = typedArray.getResourceId(fontFamilyIndex, -1);
        if (-1 != fontId) {
            textConfig.typeface = getTypeface(fontId);
        }
    }
    public final Drawable getDrawable(int resId) {
        return f_2.a_2.a(getResources(), resId, getContext().getTheme());
    }
    /**
     * In the layout editor, fonts load straight from resources on API 26 and later and the default
     * normal typeface is kept below that; at run time the result of f_2.c is returned.
     */
    public final Typeface getTypeface(int fontResId) {
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        if (isInEditMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeface = getResources().getFont(fontResId);
            }
        } else {
            typeface = f_2.c(getContext(), fontResId);
        }
        return typeface;
    }
    /**
     * Replaces the contents in place instead of assigning a new buffer, so every TextConfig
     * sharing the buffer sees the new characters; an empty newValue leaves the buffer empty.
     */
    public static void setText(final StringBuffer text, final String newValue) {
        if (text.length() > 0) {
            text.delete(0, text.length());
        }
        text.insert(0, newValue);
    }
    /**
     * With mAnimate false the value is applied at once through setActualValue. Otherwise a running
     * animator whose i flag is set is cancelled. A new one is created for this view with a 1000 ms
     * duration, a ChartValueListener is added to list c and an end listener to list a, each list
     * created on first use, and then t is called.
     */
    public final void animateToValue(int mValue, final boolean mAnimate) {
        if (mAnimate) {
            final n_2 runningAnimator = animator;
            if (runningAnimator != null
                    && runningAnimator.i) {
                runningAnimator.cancel();
            }
            // The first value is actualValue as it stands at this call, and mValue is the second.
            final int[] values = {actualValue, mValue};
            final k_2 newAnimator = new k_2(this);
            newAnimator.r(values);
            animator = newAnimator;
            newAnimator.r = new a_2(0);
            newAnimator.w(TimeUnit.SECONDS.toMillis(1));
            animator.o = 0;
            animator.p = 1;
            animator.y = true;
            final ChartValueListener updateListener = new ChartValueListener(this);
            if (animator.c == null) {
                animator.c = new ArrayList<>();
            }
            animator.c.add(updateListener);
            final c_2 baseAnimator = animator;
            // Only d does work, calling notifyEnd to reach the listener's animation callback; the
            // other three overrides are empty.
            final c_2.a_2 endListener = new c_2.a_2() {
                @Override
                public final void d(c_2 animation) {
                    notifyEnd();
                }
                public final void notifyEnd() {
                    final ChartListener mListener =
                            CircularBarChart.this.listener;
                    if (mListener != null) {
                        // Only a FenneTro listener is supported: the cast throws
                        // ClassCastException for any other ChartListener. A null listener or
                        // callback is skipped.
                        final ChartAnimationCallback callback = ((FenneTro) mListener).chartAnimationCallback;
                        if (callback != null) {
                            callback.onChartAnimationEnd();
                        }
                    }
                }
                @Override
                public final void a()
                { }
                @Override
                public final void b()
                { }
                @Override
                public final void c()
                { }
            };
            if (baseAnimator.a == null) {
                baseAnimator.a = new ArrayList<>();
            }
            baseAnimator.a.add(endListener);
            animator.t();
        } else {
            setActualValue(mValue);
        }
    }
    /**
     * Refreshes both label strings, rebuilds the centre layout through updateCenterBaseline when
     * its width changed, and rebuilds the legend's actualText layout.
     */
    public void setActualValue(final int value) {
        this.actualValue = value;
        updateLabels();
        updateCenterBaseline();
        buildLayout(actualText);
    }
    /**
     * Maps actualValue to degrees as its share of referenceValue times 360, clamped to the range 0
     * to 719.9: 150 of 100 gives 540, 900 of 100 gives 719.9, a negative value gives 0, and a zero
     * reference gives 0. onDraw then folds anything above 360 back into one turn.
     */
    private float getClampedAngle() {
        return Math.min(719.9f,
                        Math.max(0f,
                                 referenceValue != 0.f ? actualValue / (float) referenceValue * 360f : 0f));
    }
    public int getActualValue() {
        return actualValue;
    }
    /**
     * Stores the centre and empties both clip paths, so that onDraw rebuilds the clip circles for
     * the new size instead of reusing those from the previous one.
     */
    @Override
    public final void onLayout(final boolean changed,
                                         final int left,
                                         final int top,
                                         final int right,
                                         final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        geometry.centerX = (float) getWidth() / 2.f;
        geometry.centerY = (float) getHeight() / 2.f;
        paths.innerClip.reset();
        paths.outerClip.reset();
    }
    public ColorScheme getColorScheme() {
        return colorScheme;
    }
    /**
     * Derives the ring size from the text layouts, so those must be built first. contentHeight is
     * the taller of the value and unit layouts plus its top padding; outerSize adds room for the
     * indicator and its margins above and below. With contentHeight 60, a descent of 10, margins 4
     * and 6 and an indicator height of 12, the result is 60 − 10 + 8 + 12 + 24 = 94.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        updateCenterBaseline();
        if (valueText.layout.getHeight() > unitText.layout.getHeight()) {
            geometry.contentHeight = valueText.layout.getHeight() + valueText.layout.getTopPadding();
        }
        else {
            geometry.contentHeight = unitText.layout.getHeight() + unitText.layout.getTopPadding();
        }
        float outerSize = geometry.contentHeight;
        outerSize -= valueText.layout.getLineDescent(0);
        outerSize += 2.f * geometry.indicatorMarginBottom;
        outerSize += 2.f * geometry.indicatorMarginTop;
        outerSize += 2.f * geometry.indicatorHeight;
        geometry.outerSize = outerSize;
        // contentWidth is the wider of the value-plus-unit row and the sub-value line, e.g. max(80
        // + 30, 90) = 110.
        geometry.contentWidth = Math.max(valueText.layout.getWidth() + unitText.layout.getWidth(), subValueText.layout.getWidth());
        // Both radii use the larger of outerSize and contentWidth so that the content fits: with
        // 94, 110, padding 8 and thickness 20, innerRadius is 63 and outerRadius is 83.
        geometry.innerRadius = Math.max(geometry.outerSize, geometry.contentWidth) / 2f + geometry.innerRingPadding;
        geometry.outerRadius = Math.max(geometry.outerSize, geometry.contentWidth) / 2f + geometry.innerRingPadding + geometry.barThickness;
        // The cast applies before the doubling, so an outerRadius of 83 gives (int) 83.5 × 2 =
        // 166.
        int desiredSize = (int) (geometry.outerRadius + .5f) * 2;
        // The legend adds its offset on both sides plus the heights of the two stacked labels,
        // each counted twice because the ring stays centred in the view.
        if (showLegend) {
            desiredSize = (int) (2.f * (geometry.legendOffset + .5f) + desiredSize);
            desiredSize += 2 * referenceText.layout.getHeight();
            desiredSize += 2 * actualText.layout.getHeight();
        }
        final int desiredWidth = desiredSize;
        final int desiredHeight = desiredSize;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // Standard MeasureSpec handling: EXACTLY takes the parent's size, AT_MOST caps the desired
        // size, and UNSPECIFIED uses it. Width and height are resolved independently, so the
        // measured view need not be square.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(widthSize, desiredWidth);
                break;
            default:
                width = desiredWidth;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSize, desiredHeight);
                break;
            default:
                height = desiredHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }
    /**
     * Colours are resolved from the current drawable state first, because every paint below reads
     * them. The white disc has the larger content extent as its diameter, which is innerRadius
     * minus innerRingPadding, leaving a gap of that padding before the ring.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int[] state = getDrawableState();
        setTextColor(state);
        canvas.save();
        final float centerX = geometry.centerX;
        final float centerY = geometry.centerY;
        final float barThickness = geometry.barThickness;
        final float barStrokeWidth = barThickness;
        canvas.drawCircle(centerX, centerY, Math.max(geometry.outerSize, geometry.contentWidth) / 2f, paints.fillPaint);
        canvas.restore();
        // ------------------------------------------------------------------------------
        // value label
        // ------------------------------------------------------------------------------
        canvas.save();
        {   // depict content alignment with vertical baseline alignment of valueText in mind
            // The top of the content block sits half a value baseline above the centre; with the
            // indicator hidden, the block moves up by a further 0.4 of the indicator height.
            float centeredDesiredHeight = centerY - geometry.baseline * .5f;
            if (!showRangeIndicator) {
                centeredDesiredHeight -= geometry.indicatorHeight * .4f;
            }
            // Despite their names these hold full widths; contentHalfWidth is half their sum, so
            // translating to centerX minus it centres the value-and-unit row.
            final float halfValueWidth = valueText.layout.getWidth();
            final float halfReferenceWidth = unitText.layout.getWidth();
            final float contentHalfWidth = (float) ((halfValueWidth + halfReferenceWidth) / 2.f);
            final float left = centerX - contentHalfWidth;
            // left edge of the unit, relative to the translated canvas
            final float right = valueText.layout.getWidth();
            canvas.translate(left, centeredDesiredHeight);
            // draw range indicator
            {
                // The thumb's top lies indicatorHeight plus its bottom margin above the block,
                // raised further by half the gap between contentHeight and the value layout's
                // height; horizontally it is centred on the row.
                final float spaceBetweenIndicatorAndValue = -geometry.indicatorHeight - geometry.indicatorMarginBottom
                        - (geometry.contentHeight - valueText.layout.getHeight()) / 2.f;
                final float indicatorLeft = contentHalfWidth - geometry.indicatorWidth * .5f;
                if (showRangeIndicator) {
                    // Any scheme other than the three handled, including null, throws
                    // AssertionError during the draw.
                    Drawable mThumb;
                    if (colorScheme == ColorScheme.SUCCESS) {
                        mThumb = positiveThumb;
                    } else if (colorScheme  == ColorScheme.WARNING) {
                        mThumb = warningThumb;
                    } else if (colorScheme  == ColorScheme.ERROR) {
                        mThumb = negativeThumb;
                    } else {
                        throw new AssertionError();
                    }
                    if (null != mThumb) {
                        canvas.save();
                        canvas.translate(indicatorLeft, spaceBetweenIndicatorAndValue);
                        mThumb.setAlpha(alpha);
                        mThumb.setBounds(0,
                                         0,
                                         (int) (geometry.indicatorWidth + .5),
                                         (int) (geometry.indicatorHeight + .5));
                        mThumb.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // Value and unit are each centred vertically within contentHeight, so the shorter of
            // the two moves down by half the height difference.
            float valueTranslateVertical = ((geometry.contentHeight - valueText.layout.getHeight())) / 2.f;
            canvas.save();
            canvas.translate(0, valueTranslateVertical);
            // If drawing the value text fails, the error is logged and the rest of the chart is
            // still drawn.
            try {
                valueText.layout.draw(canvas);
            } catch (RuntimeException e) {
                ErrorReporter.logger.d("Failed to draw text %s", e, new Object[]{valueText});
            }
            canvas.restore();
            float unitTranslateVeritcal = (geometry.contentHeight - unitText.layout.getHeight()) / 2.f;
            canvas.save();
            canvas.translate(right, unitTranslateVeritcal);
            unitText.layout.draw(canvas);
            canvas.restore();
            // The sub-value line is centred under the row and begins below contentHeight by its
            // padding plus the layout's top padding.
            float subValueLeft = contentHalfWidth - subValueText.layout.getWidth() / 2.f;
            float subValueTop = geometry.contentHeight;
            canvas.save();
            canvas.translate(subValueLeft, subValueTop + geometry.subValuePaddingTop + subValueText.layout.getTopPadding());
            subValueText.layout.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
        // ------------------------------------------------------------------------------
        // bar
        // ------------------------------------------------------------------------------
        canvas.save();

        // stripWidth, half the bar thickness, is the radius of the rounded cap. The cap angle is
        // the angle its width subtends as a chord at the outer radius: a thickness of 20 and
        // innerRadius 90 give 2·asin(10/220), about 5.2 degrees.
        float stripWidth = barThickness / 2f;
        final float stripMinimalByValueAngleOfRingInset = (float) Math.toDegrees(Math.asin(stripWidth / (2 * (geometry.innerRadius + barThickness))) * 2);
        float mActualAngle = getClampedAngle();
        // The sweep is shortened by the cap angle so that arc and cap together end near the value
        // angle; a result below zero, such as 3 minus 5.2, marks the chart as compressed.
        float mActualAngleFinal = (float) (mActualAngle > 360.f ? mActualAngle % 360.f : mActualAngle);
        mActualAngleFinal -= stripMinimalByValueAngleOfRingInset;
        final boolean isCompressed = mActualAngleFinal < 0;
        // value strip center
        final float x, y;
        {
            // The cap centre lies mid-band at radius innerRadius + stripWidth, at the sweep angle
            // measured from the positive x axis; the −90 rotation below turns that axis to twelve
            // o'clock.
            final float r = geometry.innerRadius + stripWidth; // relative to center point
            final double mActualAngleInRadians = Math.toRadians(mActualAngleFinal);
            x = (float) (r * Math.cos(mActualAngleInRadians) * 100.f / 100);
            y = (float) (r * Math.sin(mActualAngleInRadians) * 100.f / 100);
        }
        final PointF valueStripPosition = new PointF(x, y);
        // The clip circles are built on the first draw after a layout and are reused for as long
        // as the paths are non-empty.
        if (paths.innerClip.isEmpty()) {
            paths.innerClip.addCircle(centerX, centerY, geometry.innerRadius, Path.Direction.CW);
        }
        if (paths.outerClip.isEmpty()) {
            paths.outerClip.addCircle(centerX, centerY, geometry.outerRadius, Path.Direction.CW);
        }
        // Clipping outside the inner circle and inside the outer one leaves only the ring band for
        // all bar drawing.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.clipPath(paths.innerClip, Region.Op.DIFFERENCE);
        canvas.clipPath(paths.outerClip, Region.Op.INTERSECT);
        canvas.save();
        // Rotating by −90 degrees makes angle zero point up, so arcs start at twelve o'clock and
        // sweep clockwise.
        canvas.rotate(-90.f, centerX, centerY);
        // round strip
        {
            // Both rectangles are centred on the cap centre: rect is the cap's bounding square
            // stretched upward by one dp, and innerDebugRect is the same square grown by
            // innerRingPadding on every side.
            final RectF rect = new RectF(valueStripPosition.x + centerX - stripWidth,
                                         valueStripPosition.y + centerY - stripWidth - 1f * getContext().getResources().getDisplayMetrics().density,
                                         valueStripPosition.x + centerX + stripWidth,
                                         valueStripPosition.y + centerY + stripWidth);
            final RectF innerDebugRect = new RectF(valueStripPosition.x + centerX - stripWidth,
                                              valueStripPosition.y + centerY - stripWidth,
                                              valueStripPosition.x + centerX + stripWidth,
                                              valueStripPosition.y + centerY + stripWidth);
            innerDebugRect.inset(-geometry.innerRingPadding, -geometry.innerRingPadding);

            // Each path is a closed half disc from 0 to 180 degrees, the half facing positive y
            // before rotation, which is the sweep direction at angle zero.
            paths.ringPath.reset();
            paths.ringPath.addArc(innerDebugRect, 0, 180);
            paths.ringPath.close();

            paths.legendPath.reset();
            paths.legendPath.addArc(rect, 0, 180);
            paths.legendPath.close();

            // Subtracting the cap leaves a crescent of width innerRingPadding around it, which is
            // later cut out of the arcs to set the cap apart from the background; the layout
            // editor skips this step.
            if (!isInEditMode()) {
                paths.ringPath.op(paths.legendPath, Path.Op.DIFFERENCE);
            }
            // When compressed, the square just before the start line, on the counter-clockwise
            // side, is also removed from the crescent.
            if (isCompressed) {
                final Path mVerticalClip = new Path();
                mVerticalClip.addRect(centerX - barStrokeWidth + geometry.innerRadius, centerY - barStrokeWidth, centerX + barStrokeWidth + geometry.innerRadius, centerY, Path.Direction.CCW);
                paths.ringPath.op(mVerticalClip, Path.Op.DIFFERENCE);
            }
            // Both paths are turned by the sweep angle around their own centre, so the curved side
            // of the half disc points along the direction of travel at the end of the arc.
            final Matrix ringPathMatrix = new Matrix();
            ringPathMatrix.postRotate(mActualAngleFinal, innerDebugRect.centerX(), innerDebugRect.centerY());
            paths.ringPath.transform(ringPathMatrix);
            ringPathMatrix.reset();
            ringPathMatrix.postRotate(mActualAngleFinal, innerDebugRect.centerX(), innerDebugRect.centerY());
            paths.legendPath.transform(ringPathMatrix);
        }
        {
            // outer arc
            canvas.save(); // save angles and rotated ring path
            // Within this save, the crescent is excluded and a thin slot of height
            // innerRingPadding across the band at the start line is cut, giving a gap where the
            // value arc begins.
            canvas.clipPath(paths.ringPath, Region.Op.DIFFERENCE);
            canvas.save();
            // circular mask between background arc and arc
            canvas.clipRect(centerX - barStrokeWidth + geometry.innerRadius, centerY - geometry.innerRingPadding * .5f,
                            centerX + barStrokeWidth + geometry.innerRadius, centerY + geometry.innerRingPadding *.5f,
                            Region.Op.DIFFERENCE);
            // background arc
            canvas.drawArc(centerX - geometry.outerRadius,
                           centerY - geometry.outerRadius,
                           centerX + geometry.outerRadius,
                           centerY + geometry.outerRadius,
                           0f,
                           360f,
                           true,
                           paints.backgroundPaint);
            // value arc
            if (isCompressed) {
                // For compressed values the band just before the start line is removed, so that a
                // negative sweep stays hidden.
                canvas.clipRect(centerX - barStrokeWidth + geometry.innerRadius, centerY - barStrokeWidth,
                                centerX + barStrokeWidth + geometry.innerRadius, centerY,
                                Region.Op.DIFFERENCE);
            }
            // value (colored) arc
            canvas.drawArc(centerX - geometry.outerRadius,
                           centerY - geometry.outerRadius,
                           centerX + geometry.outerRadius,
                           centerY + geometry.outerRadius,
                           0f,
                           mActualAngleFinal,
                           true,
                           paints.arcPaint);
            // The two restores undo the start slot and the crescent exclusion, while the band clip
            // and the rotation remain for the cap.
            canvas.restore();
            canvas.restore();
        }
        {
            // draw value strip
            if (isCompressed) {
                canvas.clipRect(centerX - barStrokeWidth + geometry.innerRadius, centerY - barStrokeWidth,
                                centerX + barStrokeWidth + geometry.innerRadius, centerY,
                                Region.Op.DIFFERENCE);
            }
            canvas.drawPath(paths.legendPath, paints.arcPaint);
        }
        canvas.restore(); // canvas.rotate(-90.f, centerX, centerY)
        canvas.restore(); // clipping of the bar
        // ------------------------------------------------------------------------------
        // legend
        // ------------------------------------------------------------------------------
        if (showLegend) {
            canvas.save();
            // The legend is a 1 dp circle at outerRadius + legendOffset, with a tick at twelve
            // o'clock that rises by actualText's height when actual and reference differ.
            final float distance = geometry.outerRadius + geometry.legendOffset;
            {
                final float left = geometry.centerX;
                final float top = geometry.centerY - distance;
                final float right = geometry.centerX;
                final float bottom = top - actualText.layout.getHeight();
                canvas.drawCircle(geometry.centerX, geometry.centerY, distance, paints.strokePaint);
                if (actualValue != referenceValue) {
                    canvas.drawLine(left, top, right, bottom, paints.strokePaint);
                }
            }

            // draw value
            {
                // Unlike the bar angle, this one is not capped at 719.9 before folding: 150 of 100
                // gives 540 and then 180, placing the label at six o'clock, while 75 of 100 gives
                // 270, at nine o'clock.
                final float legendAngle = Math.max(0f,
                        referenceValue != 0f ? actualValue / (float) referenceValue * 360f : 0f);
                final float angleCompensated = legendAngle > 360f ? legendAngle % 360f : legendAngle;
                // baselineOffset is the part of the first line below the baseline;
                // baselineOffsetRef is how far the unit's baseline sits below the value's and is
                // used to line the two up.
                final int baselineOffset = actualText.layout.getLineBottom(0) - actualText.layout.getLineBaseline(0);
                final int baselineOffsetRef = actualUnitText.layout.getLineBaseline(0) - actualText.layout.getLineBaseline(0);
                // The label box spans both texts from the first line's top to the value baseline;
                // its four corners are rotated by minus the angle about the box's bottom-left
                // corner to get the axis-aligned bounds of the rotated box.
                final Rect clipBounds = new Rect(0, actualText.layout.getLineTop(0), actualText.layout.getWidth() + actualUnitText.layout.getWidth(), actualText.layout.getLineBaseline(0));
                final RectF unitBounds = new RectF(clipBounds);
                final float pivotX = clipBounds.left;
                final float pivotY = clipBounds.bottom;
                final float[] mapped = new float[]{
                        unitBounds.left,  unitBounds.top,
                        unitBounds.right, unitBounds.top,
                        unitBounds.right, unitBounds.bottom,
                        unitBounds.left,  unitBounds.bottom
                };
                final Matrix matrix = new Matrix();
                matrix.postRotate(-angleCompensated, pivotX, pivotY);
                matrix.mapPoints(mapped);

                final float mappedTop = Math.min(mapped[7], Math.min(mapped[5], Math.min(mapped[1], mapped[3])));
                final float mappedBottom = Math.max(mapped[7], Math.max(mapped[5], Math.max(mapped[1], mapped[3])));
                final float mappedLeft = Math.min(mapped[0], Math.min(mapped[2], Math.min(mapped[4], mapped[6])));
                final float mappedRight = Math.max(mapped[0], Math.max(mapped[2], Math.max(mapped[4], mapped[6])));

                final RectF aabb = new RectF(mappedLeft, mappedTop, mappedRight, mappedBottom);
                // The final matrix turns the label by minus the angle, moves the rotated box so it
                // is centred on centerX with its bottom at the legend circle's top less the
                // descent, and then turns everything by plus the angle about the view centre. The
                // two rotations cancel, so the text stays upright while its anchor moves around
                // the circle to the value's angle.
                matrix.reset();
                matrix.postRotate(-angleCompensated, clipBounds.left, clipBounds.bottom);
                matrix.postTranslate((geometry.centerX - aabb.width() * 0.5f) - aabb.left,
                                     geometry.centerY - distance - aabb.bottom - baselineOffset);
                matrix.postRotate(angleCompensated, geometry.centerX, geometry.centerY);
                canvas.save();
                canvas.concat(matrix);
                // draw outer text
                try {
                    // If drawing the legend value fails, the error is reported and drawing
                    // continues.
                    actualText.layout.draw(canvas);
                    // The unit starts at the value's right edge and is shifted by the baseline
                    // difference so that both sit on one baseline.
                    canvas.translate(actualText.layout.getWidth(), -baselineOffsetRef);
                    actualUnitText.layout.draw(canvas);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                canvas.restore();
            }

            // outer legend reference text
            {
                // The reference label is not rotated: it sits centred at twelve o'clock above the
                // space for the actual label, at distance plus both label heights above the
                // centre.
                canvas.save();
                final int referenceTextWidth = referenceText.layout.getWidth() + referenceUnitText.layout.getWidth();
                final int referenceUnitBaselineOffset = referenceUnitText.layout.getLineBaseline(0) - referenceText.layout.getLineBaseline(0);
                canvas.translate(geometry.centerX - referenceTextWidth * .5f,
                                 geometry.centerY - distance - actualText.layout.getHeight() - referenceText.layout.getHeight());
                // draw outer reference value
                referenceText.layout.draw(canvas);
                canvas.translate(referenceText.layout.getWidth(), -referenceUnitBaselineOffset);
                // draw outer reference unit
                referenceUnitText.layout.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
    }
    /**
     * The new scheme is read by setTextColor and by the thumb choice on the next draw; null or any
     * other constant makes both throw AssertionError.
     */
    public void setColorScheme(ColorScheme mScheme) {
        colorScheme = mScheme;
    }
    public int getReferenceValue() {
        return referenceValue;
    }
    /**
     * A new reference changes the reference label, the difference label and the sweep, so both
     * label layouts are rebuilt and a new measure and draw are requested, since onMeasure counts
     * the reference label's height when the legend is on.
     */
    public void setReferenceValue(final int referenceValue) {
        this.referenceValue = referenceValue;
        setText(referenceText.text, String.valueOf(referenceValue));
        updateLabels();
        updateCenterBaseline();
        buildLayout(referenceText);
        buildLayout(actualText);
        requestLayout();
        invalidate();
    }
    /**
     * Called at the start of each draw with the current state. Each branch uses the main text
     * colour for the centre and reference texts, the scheme's background and value lists for the
     * ring, the legend list for the stroke, and the scheme's background list for the actual legend
     * label; a list with no match for the state yields 0, which is transparent.
     */
    void setTextColor(final int[] state) {
        final int mGray = a1.a_2.b(getContext(), R.color.main_text);
        if (colorScheme == ColorScheme.SUCCESS) {
            valueText.textPaint.setColor(mGray);
            unitText.textPaint.setColor(mGray);
            subValueText.textPaint.setColor(mGray);
            paints.backgroundPaint.setColor(colors.positiveBackground.getColorForState(state, 0));
            paints.arcPaint.setColor(colors.positiveValue.getColorForState(state, 0));
            referenceText.textPaint.setColor(mGray);
            referenceUnitText.textPaint.setColor(mGray);
            paints.strokePaint.setColor(colors.legend.getColorForState(state, 0));
            actualText.textPaint.setColor(colors.positiveBackground.getColorForState(state, 0));
            actualUnitText.textPaint.setColor(colors.positiveBackground.getColorForState(state, 0));
        }
        else if (colorScheme  == ColorScheme.WARNING) {
            valueText.textPaint.setColor(mGray);
            unitText.textPaint.setColor(mGray);
            subValueText.textPaint.setColor(mGray);
            paints.backgroundPaint.setColor(colors.warningBackground.getColorForState(state, 0));
            paints.arcPaint.setColor(colors.warningValue.getColorForState(state, 0));
            referenceText.textPaint.setColor(mGray);
            referenceUnitText.textPaint.setColor(mGray);
            paints.strokePaint.setColor(colors.legend.getColorForState(state, 0));
            actualText.textPaint.setColor(colors.warningBackground.getColorForState(state, 0));
            actualUnitText.textPaint.setColor(colors.warningBackground.getColorForState(state, 0));
        }
        else if (colorScheme  == ColorScheme.ERROR) {
            valueText.textPaint.setColor(mGray);
            unitText.textPaint.setColor(mGray);
            subValueText.textPaint.setColor(mGray);
            paints.backgroundPaint.setColor(colors.negativeBackground.getColorForState(state, 0));
            paints.arcPaint.setColor(colors.negativeValue.getColorForState(state, 0));
            referenceText.textPaint.setColor(mGray);
            referenceUnitText.textPaint.setColor(mGray);
            paints.strokePaint.setColor(colors.legend.getColorForState(state, 0));
            actualText.textPaint.setColor(colors.negativeBackground.getColorForState(state, 0));
            actualUnitText.textPaint.setColor(colors.negativeBackground.getColorForState(state, 0));
        }
        else {
            throw new AssertionError();
        }
    }
    /**
     * Only stored; the label text changes at the next updateLabels call, such as the one in
     * setActualValue.
     */
    public void setShowDiffValue(final boolean value) {
        this.showDiffValue = value;
    }
    /**
     * Read by onMeasure and onDraw, so the change appears after the next measure and draw.
     */
    public void setShowLegend(final boolean value) {
        this.showLegend = value;
    }
    /**
     * Sets the centre label to the distance between reference and actual when showDiffValue is
     * set, otherwise to actual, and sets the legend label to actual: reference 100 with actual 80
     * gives 20 and 80, and with actual 120 gives 20 and 120. Layouts are not rebuilt here.
     */
    public final void updateLabels() {
        final int value;
        if (showDiffValue) {
            value = Math.abs(referenceValue - actualValue);
        } else {
            value = actualValue;
        }
        setText(valueText.text, String.valueOf(value));
        setText(actualText.text, String.valueOf(actualValue));
    }
    /**
     * Rebuilds the value layout only when its width differs from one plus the text's measured
     * width, then caches its first baseline for the vertical placement in onDraw.
     */
    public final void updateCenterBaseline() {
        if (1f + Layout.getDesiredWidth(valueText.text, valueText.textPaint)
                != valueText.layout.getWidth()) {
            buildLayout(valueText);
        }
        geometry.baseline = valueText.layout.getLineBaseline(0);
    }
    /**
     * Acts only when the flag flips. Alpha is set to the fade's start value, 0 when showing and
     * 255 when hiding; an n_2 instance gets the start and end values, a 200 ms duration and an
     * interpolator, a ChartAlphaListener is added to its list c, and then t is called.
     */
    public void setShowRangeIndicator(boolean show) {
        boolean flagChanged = show != showRangeIndicator;
        this.showRangeIndicator = show;
        if (flagChanged) {
            n_2 mAnimator;
            if (show) {
                alpha = 0;
                mAnimator = new n_2();
                mAnimator.r(0, 255);
            } else {
                alpha = 255;
                mAnimator = new n_2();
                mAnimator.r(255, 0);
            }
            mAnimator.p(TimeUnit.MILLISECONDS.toMillis(200));
            mAnimator.r = new AnimationInterpolator(2);
            final ChartAlphaListener alphaListener = new ChartAlphaListener(this, mAnimator);
            if (mAnimator.c == null) {
                mAnimator.c = new ArrayList<>();
            }
            mAnimator.c.add(alphaListener);
            mAnimator.t();
        }
    }
    /**
     * A null value falls back to the default string; the layout is rebuilt so its width matches
     * the new text.
     */
    public void setSubValueText(final String value) {
        final String subValueText = (value != null)
                ? value : getResources().getString(R.string.cost_circle_sub_value_text_default);
        setText(this.subValueText.text, subValueText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            a0_2.h(this.subValueText.textPaint);
        }
        buildLayout(this.subValueText);
    }

    public final float getDimen(int mId) {
        return getResources().getDimension(mId);
    }
    // region member
    public void setListener(ChartListener listener) {
        this.listener = listener;
    }
    public ChartListener getListener() {
        return this.listener;
    }
    @Override
    public void setEnabled(boolean mFlag) {
        super.setEnabled(mFlag);
    }
    /**
     * Holds one text's paint, size, typeface, layout and mutable buffer. buildLayout copies size
     * and typeface into the paint, so changes to those fields take effect only after a rebuild. As
     * an inner class it reads the view's context, which exists once the View constructor has run.
     */
    public final class TextConfig {
        public final TextPaint textPaint;
        public float textSize = 0.f;
        public Typeface typeface;
        public DynamicLayout layout;
        public StringBuffer text;
        @Override
        public final String toString() {
            return "TextConfig{" +
                    "textPaint=" + textPaint +
                    ", textSize=" + textSize +
                    ", typeface=" + typeface +
                    ", textLayout=" + layout +
                    ", text=" + text +
                    '}';
        }
        public TextConfig() {
            Context context = CircularBarChart.this.getContext();
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null");
            }
            typeface = Typeface.create((Typeface) null, Typeface.NORMAL);
            textPaint = new TextPaint();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.LEFT);
            text = new StringBuffer();
        }
    }
    /**
     * fillPaint paints the white centre disc, backgroundPaint the ring behind the value, arcPaint
     * the value arc and its cap, and strokePaint the legend circle and tick at 1 dp width;
     * setTextColor sets the colours of all but fillPaint on each draw.
     */
    public final class PaintSet {
        public TextPaint strokePaint;
        public Paint fillPaint;
        public Paint backgroundPaint;
        public Paint arcPaint;
        public PaintSet() {
            fillPaint = new Paint();
            fillPaint.setColor(Color.WHITE);
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint = new Paint();
            backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setTextAlign(Paint.Align.LEFT);
            arcPaint = new Paint();
            arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            arcPaint.setTextAlign(Paint.Align.LEFT);
            strokePaint = new TextPaint();
            strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setTextAlign(Paint.Align.LEFT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(1.f * getContext().getResources().getDisplayMetrics().density);
        }
    }
    /**
     * The pure green, yellow and red defaults are replaced in the view's constructor with resource
     * lists; legend starts black and is replaced by the attribute or resource colour.
     */
    public static final class ChartColors {
        public ColorStateList positiveValue = ColorStateList.valueOf(Color.GREEN);
        public ColorStateList warningValue = ColorStateList.valueOf(Color.YELLOW);
        public ColorStateList negativeValue = ColorStateList.valueOf(Color.RED);
        public ColorStateList positiveBackground = ColorStateList.valueOf(Color.GREEN);
        public ColorStateList warningBackground = ColorStateList.valueOf(Color.YELLOW);
        public ColorStateList negativeBackground = ColorStateList.valueOf(Color.RED);
        public ColorStateList legend;

        public ChartColors() {
            ColorStateList.valueOf(Color.GREEN);
            ColorStateList.valueOf(Color.YELLOW);
            ColorStateList.valueOf(Color.RED);
            legend = ColorStateList.valueOf(Color.BLACK);
        }
    }
    /**
     * Shared sizes in pixels: the constructor fills the paddings, margins and thickness, onMeasure
     * derives the content size and radii, onLayout sets the centre, and onDraw reads them all.
     */
    public static final class ChartGeometry {
        public float indicatorMarginBottom;
        // baseline of the first line of the value text
        public int baseline;
        public float barThickness;
        public float centerX;
        public float centerY;
        /**
         * Height of the taller of the value and unit layouts plus its top padding.
         */
        public float contentHeight;
        public float contentWidth;
        public float indicatorHeight;
        public float indicatorMarginTop;
        public float indicatorWidth;
        public float innerRadius; // radius of the inner edge of the ring
        public float innerRingPadding;
        public float legendOffset;
        public float outerRadius; // inner radius + bar thickness
        /**
         * Vertical room for the content and the indicators; compared with contentWidth to size the
         * disc and the ring.
         */
        public float outerSize;
        public float subValuePaddingTop;
    }
    /**
     * ringPath and legendPath are reset and rebuilt on every draw; the two clip circles depend on
     * the centre and radii and are cleared in onLayout.
     */
    public static final class ChartPaths {
        public Path innerClip = new Path();
        public Path ringPath = new Path();
        public Path legendPath = new Path();
        public Path outerClip = new Path();
    }
}
