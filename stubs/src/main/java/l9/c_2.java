// Stand-in for MPAndroidChart's OnChartGestureListener (shrunk name l9.c_2; MPAndroidChart is not
// served): a gesture start, c gesture end, b long press, d double tap, e single tap, f and g a
// touch moving or scaling the chart, h a fling.
package l9;

import android.view.MotionEvent;

public interface c_2 {
    void a(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void b(MotionEvent me);

    void c(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void d(MotionEvent me);

    void e(MotionEvent me);

    void f(MotionEvent me);

    void g(MotionEvent me);

    void h(MotionEvent me1, MotionEvent me2);
}
