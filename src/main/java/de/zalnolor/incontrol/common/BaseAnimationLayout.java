/*
 * A RelativeLayout whose horizontal position can be read and set as a fraction of its own width,
 * as an animatable property. Setting the fraction before the view has a width parks it at
 * defaultX, and a layout pass is then posted to its message queue.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BaseAnimationLayout extends RelativeLayout {

    public static final int UNSET = 0;

    public float xFraction;
    // Position used while the width is not known yet
    public float defaultX = 99999f;

    public BaseAnimationLayout(Context context) {
        super(context);
    }

    public BaseAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getXFraction() {
        // Float division, so a zero width yields infinity or NaN rather than an exception.
        return this.getX() / this.getWidth();
    }

    public void setXFraction(float xFraction) {
        this.xFraction = xFraction;
        int w = this.getWidth();
        // Example: fraction 0.5 with width 400 gives x = 200.
        setX((w > 0) ? (xFraction * w) : defaultX);
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

}
