package app.chart;

import android.graphics.Paint;

import chartutil.ChartMetrics;

public final class ChartDescription extends AxisBase {

    /** the text used in the description */
    public String text = "Description Label";

    /**
     * alignment of the description text
     */
    public Paint.Align textAlign = Paint.Align.RIGHT;

    // 图表说明
    public ChartDescription() {
        super();
        // Replaces the inherited 10 dp text size with 8 dp, converted to pixels.
        this.textSize = ChartMetrics.dpToPx(8f);
    }
}
