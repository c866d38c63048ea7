// Stand-in for MPAndroidChart's animation listener of a chart (shrunk name Chart$a; MPAndroidChart
// is not served): redraws the chart on each animation step.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;

public class Chart$a implements ValueAnimator.AnimatorUpdateListener {
    private final Chart chart;

    public Chart$a(Chart chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.postInvalidate();
    }
}
