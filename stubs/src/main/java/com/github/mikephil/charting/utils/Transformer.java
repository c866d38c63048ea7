// Stand-in for MPAndroidChart's Transformer (MPAndroidChart is not served): maps chart values to
// pixels of the content rectangle for the visible x range and an axis's y range.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMin = yMin;
        this.yMax = yMax > yMin ? yMax : yMin + 1f;
    }

    public float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    public float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    public float valueX(float pixelX) {
        RectF content = viewPortHandler.getContentRect();
        return xMin + (pixelX - content.left) / content.width() * (xMax - xMin);
    }

    /** How many x units one pixel covers. */
    public float unitsPerPixelX() {
        return (xMax - xMin) / Math.max(1f, viewPortHandler.getContentRect().width());
    }
}
