// Stand-in for MPAndroidChart's ChartTouchListener (shrunk name l9.b_2; MPAndroidChart is not
// served): turns touches on a bar chart into horizontal drags and taps. a_2 is the gesture kind.
package l9;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarChart;

public class b_2 implements View.OnTouchListener {
    /**
     * Only three gesture kinds exist in this stub; MPAndroidChart's enum also has zoom, fling,
     * double-tap and long-press kinds.
     */
    public enum a_2 {
        NONE,
        DRAG,
        SINGLE_TAP
    }

    private final BarChart chart;
    private final int touchSlop;
    private a_2 gesture = a_2.NONE;
    private float downX;
    private float lastX;

    public b_2(BarChart chart) {
        this.chart = chart;
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        c_2 listener = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gesture = a_2.NONE;
                downX = lastX = event.getX();
                if (listener != null) {
                    listener.a(event, gesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == a_2.NONE && chart.isDragXEnabled() && Math.abs(event.getX() - downX) > touchSlop) {
                    gesture = a_2.DRAG;
                }
                if (gesture == a_2.DRAG) {
                    chart.translateByPixels(lastX - event.getX());
                    lastX = event.getX();
                    if (listener != null) {
                        listener.g(event);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == a_2.NONE) {
                    gesture = a_2.SINGLE_TAP;
                    chart.highlightAt(event.getX());
                    if (listener != null) {
                        listener.e(event);
                    }
                }
                if (listener != null) {
                    listener.c(event, gesture);
                }
                return true;
            // Other actions, such as a second finger for pinch zoom, are ignored here, unlike
            // MPAndroidChart's bar chart listener.
            default:
                return false;
        }
    }
}
