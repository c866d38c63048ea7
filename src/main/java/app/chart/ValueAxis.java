package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

import chartutil.ChartMetrics;
import text.format.AxisValueFormatter;
import text.format.FixedDecimalFormatter;

/**
 * Shared state for value axes: range, labels, formatter and drawing flags. calculate() writes
 * axisMinimum, axisMaximum and axisRange.
 */
public abstract class ValueAxis extends AxisBase {

    /** array of entries in the axis */
    public float[] entries = new float[]{};

    /** the number of label entries the axis should have */
    public int labelCount;

    // / the number of decimal digits to use
    public int decimals;

    // / the formatter used to format the axis values
    public AxisValueFormatter valueFormatter;

    /** grid line color */
    public int gridColor = Color.GRAY;

    /** grid line width in pixels */
    public float gridWidth = 1f;

    /** axis-line color */
    public int axisLineColor = Color.GRAY;

    /** axis-line width in pixels */
    public float axisLineWidth = 1f;

    public int labelCountLimit = 6;

    public float granularity = 1f;

    public float[] centeredEntries = new float[]{};

    public boolean drawLabelsEnabled = true;
    public boolean drawLabelsForced = false;
    public boolean drawGridLinesEnabled = true;
    public boolean drawAxisLineEnabled = true;
    public boolean showOnlyMinMaxEnabled = false;
    public boolean enabledFlag = false;
    public boolean drawLimitLinesEnabled = true;

    /** space added above the maximum value */
    public float spaceTop = 0f;

    /** space subtracted below the minimum value */
    public float spaceBottom = 0f;

    public boolean customAxisMinimum = false;

    public boolean customAxisMaximum = false;

    public float axisMaximum = 0f;

    public float axisMinimum = 0f;

    public float axisRange = 0f;

    /**
     * limit lines of this axis
     */
    public ArrayList limitLines;

    public ValueAxis() {
        super();

        this.textSize = ChartMetrics.dpToPx(10f);
        this.xOffset = ChartMetrics.dpToPx(5f);
        this.yOffset = ChartMetrics.dpToPx(5f);
        this.limitLines = new ArrayList<>();
    }

    public void calculate(float dataMin, float dataMax) {
        // for each value of the axis, a padding is needed
        float min = customAxisMinimum ? axisMinimum : (dataMin - spaceBottom);
        // Custom limits are used as they stand; only data-derived limits get padding. E.g. dataMin
        // 2, dataMax 8, spaceBottom 1, spaceTop 0.5 gives an axis from 1 to 8.5.
        float max = customAxisMaximum ? axisMaximum : (dataMax + spaceTop);
        // in case all values are equal
        if (Math.abs(max - min) == 0f) {
            // Widens a zero range by 1 on each side, e.g. min = max = 5 gives 4 to 6, so axisRange
            // becomes 2 instead of 0.
            max = max + 1f;
            min = min - 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        // abs keeps the range positive even when a custom minimum lies above the maximum; the
        // limits themselves are not swapped.
        axisRange = Math.abs(max - min);
    }

    public final String getFormattedLabel(int index) {
        // An out-of-range index returns an empty string instead of throwing.
        return entries.length <= index || index < 0 ? "" : getValueFormatter().format(entries[index]);
    }

    public final String getLongestLabel() {

        String longest = "";

        for (int i = 0; i < entries.length; i++) {
            final String text = getFormattedLabel(i);
            // When lengths are equal, the first label found is kept.
            if (text != null && longest.length() < text.length()) longest = text;
        }

        return longest;
    }

    /**
     * Returns the value formatter, creating a new one when none is set or when the default
     * formatter's precision no longer matches the decimals.
     */
    public final AxisValueFormatter getValueFormatter() {
        // Only a FixedDecimalFormatter is replaced when decimals change; any other formatter set
        // on the axis is kept as is.
        if (valueFormatter == null || (valueFormatter instanceof FixedDecimalFormatter && ((FixedDecimalFormatter) valueFormatter).precision != decimals)) {
            valueFormatter = new FixedDecimalFormatter(decimals);
        }
        return valueFormatter;
    }

    public final boolean hasLabelsToDraw() {
        // Checks enabledFlag, which starts false, not the inherited enabled field, which starts
        // true.
        return enabledFlag && labelCount > 0;
    }
}
