/*
 * Shrinks a view's layout height from initialHeight toward zero, asking for a new layout on each
 * frame, and hides the view on the last frame.
 */
package jh;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from its height to none; at the end the view is gone.
 */
public final class CollapseAnimation extends Animation {
    public final View view;
    public final int initialHeight;

    public CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            // The cast truncates the part removed: with initialHeight 200 and time 0.25, the
            // height becomes 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
