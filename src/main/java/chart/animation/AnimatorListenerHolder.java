/*
 * Holds a chart's animator update listener in a mutable field.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.Chart$a;

public final class AnimatorListenerHolder {
    public ValueAnimator.AnimatorUpdateListener listener;

    public AnimatorListenerHolder(Chart$a listener) {
        this.listener = listener;
    }
}
