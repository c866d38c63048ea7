// Stand-in for MPAndroidChart's Chart (MPAndroidChart is not served): a chart view with its
// description, legend, animator, drawing area and selection and gesture listeners.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart extends View {
    /**
     * The description and legend are only held here, and no drawing code in these charts shows
     * them, whereas MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(new Chart$a(this));
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private l9.d_2 onChartValueSelectedListener;
    private l9.c_2 onChartGestureListener;

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public l9.d_2 getOnChartValueSelectedListener() {
        return onChartValueSelectedListener;
    }

    public void setOnChartValueSelectedListener(l9.d_2 listener) {
        this.onChartValueSelectedListener = listener;
    }

    public l9.c_2 getOnChartGestureListener() {
        return onChartGestureListener;
    }

    public void setOnChartGestureListener(l9.c_2 listener) {
        this.onChartGestureListener = listener;
    }
}
