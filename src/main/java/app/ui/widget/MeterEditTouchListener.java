/*
 * Drives press-and-hold repetition on a MeterEditView. A press stores the direction from the
 * touched view's tag and starts the repeat runnable; any release or cancel stops it and restores
 * the starting speed.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import de.zalnolor.incontrol.common.MeterEditView;

public final class MeterEditTouchListener implements View.OnTouchListener {

    public final MeterEditView meterEditView;

    public MeterEditTouchListener(MeterEditView meterEditView) {
        this.meterEditView = meterEditView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MeterEditView meterEditView = this.meterEditView;
        meterEditView.getClass();
        int action = motionEvent.getAction();
        if (action != 0) {
            // any action other than down or move stops the repetition
            if (action != 2) {
                // Resets the repeat state to its starting values, fine mode and a 15 ms interval,
                // so the next hold begins slowly again.
                meterEditView.repeating = false;
                meterEditView.elapsed = 0L;
                meterEditView.fineMode = true;
                meterEditView.repeatInterval = 15L;
                meterEditView.handler.removeCallbacks(meterEditView.repeatRunnable);
                // The click that follows the release is not taken as a tap after a long press.
                meterEditView.handler.postDelayed(() -> meterEditView.longPressed = false, 50L);
            }
        } else {
            // The touched view's tag must be a MeterEditView.Direction. The first repeat fires
            // after ten intervals, which is 150 ms with the starting interval of 15.
            meterEditView.direction = (MeterEditView.Direction) view.getTag();
            meterEditView.repeating = true;
            meterEditView.handler.postDelayed(meterEditView.repeatRunnable, meterEditView.repeatInterval * 10);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
