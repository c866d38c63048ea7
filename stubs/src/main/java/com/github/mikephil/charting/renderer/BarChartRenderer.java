// Stand-in for MPAndroidChart's BarChartRenderer (MPAndroidChart is not served): draws each bar as
// a plain rectangle from 0 up to its value, grown by the animator's phase.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import f9.c_2;

/**
 * Each bar is drawn as one rectangle in a single fixed colour, using the transformer picked with a
 * null axis, whereas MPAndroidChart's BarChartRenderer takes colours, shadows, borders and axis
 * from each data set.
 */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart chart;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        barPaint.setColor(Color.rgb(140, 234, 255));
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = chart.getData();
        Transformer transformer = chart.getTransformer(null);
        float halfWidth = data.getBarWidth() / 2;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                c_2 entry = set.getEntryForIndex(i);
                RectF rect = new RectF(
                        transformer.pixelX(entry.b() - halfWidth),
                        transformer.pixelY(entry.getY() * animator.getPhaseY()),
                        transformer.pixelX(entry.b() + halfWidth),
                        transformer.pixelY(0f));
                drawBar(canvas, entry, rect);
            }
        }
    }

    protected void drawBar(Canvas canvas, c_2 entry, RectF rect) {
        canvas.drawRect(rect, barPaint);
    }
}
