/*
 * A value axis tied to a left or right side. It computes its range with padding given as a
 * percentage of the data range, and measures the pixel width its longest label needs, optionally
 * capped by a dp limit.
 */
package app.chart;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import chartutil.ChartMetrics;

public final class ScaledAxis extends ValueAxis {

    public static enum AxisSide {
        LEFT,
        RIGHT;

    }

    public AxisSide dependentAxis;
    public boolean drawTopYLabel = true;
    public boolean drawBottomYLabel = true;

    public float spacePercentTop = 10f;

    public float spacePercentBottom = 10f;

    public int labelCountForced = 1;
    // 最大宽度 (dp), 默认不限制
    public float axisMaximumLimit = Float.POSITIVE_INFINITY;

    public ScaledAxis(final AxisSide dependentAxis) {
        super();
        this.dependentAxis = dependentAxis;
        this.yOffset = 0f;
    }

    /**
     * Unlike the base version, the equal-values case is widened by 1 on each side before padding,
     * and the padding is a percentage of the range. Example: data 0..100 with both space percents
     * at 10 gives min -10, max 110 and axisRange 120. A custom minimum or maximum replaces only
     * its own bound.
     */
    @Override
    public final void calculate(float dataMin, float dataMax) {

        // 如果最大值与最小值相等的情况需要使用到
        if (Math.abs(dataMax - dataMin) == 0) {
            dataMax += 1f;
            dataMin -= 1f;
        }

        final float range = Math.abs(dataMax - dataMin);
        // 设置最小值
        final float min = customAxisMinimum
                ? axisMinimum : (dataMin - range / 100f * spacePercentBottom);
        // 设置最大值
        final float max = customAxisMaximum
                ? axisMaximum : (dataMax + range / 100f * spacePercentTop);
        // 记录最大最小值
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(min - max);
    }

    // 计算Axis宽度
    public final float calculateRequiredWidth(Paint p) {

        // 设置绘制的text大小
        p.setTextSize(textSize);

        // 获取最长的label值
        final String label = getLongestLabel();

        DisplayMetrics metrics = ChartMetrics.displayMetrics;

        // calculate the required width for the axis
        // 使用Paint计算长度
        float width = (float) (int) p.measureText(label);
        // 加上之前设置的偏移量
        width += xOffset * 2.0f;

        // axisMaximumLimit is in dp. A positive finite value is converted to pixels and caps the
        // width. Infinity leaves the measured width unchanged through Math.min, and zero, a
        // negative value or NaN falls back to the measured width. Example: text 40 px plus offsets
        // of 5 on each side gives 50, and a limit worth 30 px returns 30.
        float minWidth = axisMaximumLimit;
        if (minWidth > 0.0 && minWidth != Float.POSITIVE_INFINITY)
            minWidth = ChartMetrics.dpToPx(minWidth);
        if (!(minWidth > 0.0)) minWidth = width;

        // 取小值
        width = Math.min(width, minWidth);
        // 取大值
        width = Math.max(0f, width);
        return width;
    }
}
