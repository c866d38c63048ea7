// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): draws plain bars with the
// left axis's grid lines and the x axis's labels, shows a window of the x range that a horizontal
// drag moves, and reports a tapped bar to the selection listener. V and W are the shrunk names of
// the left and right axis; l() works out the drawing area (calculateOffsets).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import f9.c_2;
import n9.f_2;

public class BarChart extends Chart {
    public final YAxis V = new YAxis();
    public final YAxis W = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Transformer leftTransformer = new Transformer(getViewPortHandler());
    private final Transformer rightTransformer = new Transformer(getViewPortHandler());
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataRenderer renderer = new BarChartRenderer(this, getAnimator(), getViewPortHandler());
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(getViewPortHandler(), xAxis, leftTransformer);
    private BarData data;
    private boolean dragXEnabled = true;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX = Float.NaN;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(new l9.b_2(this));
    }

    public YAxis getAxisLeft() {
        return V;
    }

    public YAxis getAxisRight() {
        return W;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        this.xAxisRenderer = xAxisRenderer;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        lowestVisibleX = Float.NaN;
        invalidate();
    }

    // Shadows, value labels, zoom and the grid background are not drawn here.

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return dragXEnabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        this.visibleXRangeMinimum = range;
    }

    public void moveViewToX(float x) {
        lowestVisibleX = clampLowestX(x);
        invalidate();
    }

    public float getLowestVisibleX() {
        return Float.isNaN(lowestVisibleX) ? xMin() : lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return Math.min(getLowestVisibleX() + visibleXRange(), xMax());
    }

    /** Moves the window by a drag of the given pixels (positive: towards higher x). */
    public void translateByPixels(float pixels) {
        moveViewToX(getLowestVisibleX() + pixels * leftTransformer.unitsPerPixelX());
    }

    /** Reports the bar under the given pixel column to the selection listener. */
    public void highlightAt(float pixelX) {
        l9.d_2 listener = getOnChartValueSelectedListener();
        if (data == null || listener == null) {
            return;
        }
        c_2 entry = data.barAt(leftTransformer.valueX(pixelX));
        if (entry != null) {
            listener.a(entry, new h9.c_2(entry.b(), entry.getY(), 0));
        } else {
            listener.b();
        }
        invalidate();
    }

    private float xMin() {
        float axisMinimum = xAxis.getAxisMinimum();
        // With no axis bounds set, half a bar width is always added on each side here;
        // MPAndroidChart adds it only when fit bars is switched on.
        return Float.isNaN(axisMinimum) ? data.getXMin() - data.getBarWidth() / 2 : axisMinimum;
    }

    private float xMax() {
        float axisMaximum = xAxis.getAxisMaximum();
        return Float.isNaN(axisMaximum) ? data.getXMax() + data.getBarWidth() / 2 : axisMaximum;
    }

    private float visibleXRange() {
        float fullRange = xMax() - xMin();
        return Math.max(visibleXRangeMinimum, Math.min(visibleXRangeMaximum, fullRange));
    }

    private float clampLowestX(float x) {
        return Math.max(xMin(), Math.min(x, xMax() - visibleXRange()));
    }

    /** Works out the drawing area: room for the axes that show labels, and below for the x labels. */
    public void l() {
        float left = getPaddingLeft() + (V.isEnabled() && V.isDrawLabelsEnabled() ? f_2.c(V.I) : 0f);
        float right = getWidth() - getPaddingRight() - (W.isEnabled() && W.isDrawLabelsEnabled() ? f_2.c(W.I) : 0f);
        float bottom = getHeight() - getPaddingBottom()
                - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? f_2.c(xAxis.getTextSize()) * 2 : 0f);
        getViewPortHandler().setContentRect(left, getPaddingTop(), right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        l();
        float fromX = getLowestVisibleX();
        float toX = fromX + visibleXRange();
        prepare(leftTransformer, V, fromX, toX);
        prepare(rightTransformer, W, fromX, toX);
        // Only the left axis is drawn, and without labels, even though l() leaves room for the
        // right axis's labels; MPAndroidChart draws both enabled axes with their labels.
        drawAxis(canvas, V);
        RectF content = getViewPortHandler().getContentRect();
        canvas.save();
        canvas.clipRect(content);
        renderer.drawData(canvas);
        canvas.restore();
        xAxisRenderer.renderAxisLabels(canvas, fromX, toX);
    }

    private void prepare(Transformer transformer, YAxis axis, float fromX, float toX) {
        // With no bounds set, the range here runs from 0 to the data's highest y with no space
        // above it, whereas MPAndroidChart derives it from the data and by default pads it above
        // and below.
        float yMin = Float.isNaN(axis.getAxisMinimum()) ? 0f : axis.getAxisMinimum();
        float yMax = Float.isNaN(axis.getAxisMaximum()) ? data.getYMax() : axis.getAxisMaximum();
        transformer.prepare(fromX, toX, yMin, yMax);
    }

    /** Draws the left axis's grid lines, label count lines evenly from bottom to top, and its line. */
    private void drawAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = getViewPortHandler().getContentRect();
        if (axis.isDrawGridLinesEnabled() && axis.getLabelCount() > 1) {
            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(f_2.c(axis.getGridLineWidth()));
            for (int i = 0; i < axis.getLabelCount(); i++) {
                // The lines are spread evenly over the drawing area whatever the force flag says;
                // MPAndroidChart puts them at rounded label values unless forced.
                float y = content.bottom - content.height() * i / (axis.getLabelCount() - 1);
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
    }
}
