// Stand-in for MPAndroidChart's XAxisRenderer (MPAndroidChart is not served): draws the x axis's
// labels below the bars, one per granularity step, centred between steps when the axis says so.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels are always drawn in black below the content, one per granularity step, whereas
 * MPAndroidChart's XAxisRenderer takes the axis's text colour, position and computed label
 * entries.
 */
public class XAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas canvas, float fromX, float toX) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        labelPaint.setTextSize(n9.f_2.c(xAxis.getTextSize()));
        labelPaint.setTypeface(xAxis.getTypeface());
        RectF content = viewPortHandler.getContentRect();
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0f;
        for (float x = (float) Math.floor(fromX / step) * step + offset; x <= toX; x += step) {
            if (x < fromX) {
                continue;
            }
            drawLabel(canvas, xAxis.getValueFormatter().a(x), transformer.pixelX(x), content.bottom + labelPaint.getTextSize() * 1.3f);
        }
    }

    protected void drawLabel(Canvas canvas, String label, float x, float y) {
        canvas.drawText(label, x, y, labelPaint);
    }
}
