/*
 * Shared time interpolators for chart animations: a piecewise bounce curve and an identity curve.
 */
package chart.animation;

import android.animation.TimeInterpolator;

public final class Interpolators {
    /**
     * BOUNCE is declared before the static block, so it is already assigned when that block runs.
     */
    public static final BounceInterpolator BOUNCE = new BounceInterpolator();

    static {
        // Reverse bounce; built but never stored
        new TimeInterpolator() {
            public float getInterpolation(float input) {
                return 1.0F - Interpolators.BOUNCE.getInterpolation(1.0F - input);
            }
        };
    }

    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    public static final class BounceInterpolator implements TimeInterpolator {

        /**
         * Four parabolas, each scaled by 7.5625, that touch 1 at the segment breakpoints and end
         * exactly at 1. For example, t = 0.5 falls in the second segment: s2 = -0.04545456, and
         * 7.5625 * s2² ≈ 0.015625, giving 0.765625. At t = 0 the result is 0.
         */
        public float getInterpolation(float t) {
            float s2;
            float s1;
            if (t < 0.36363637F) {
                return 7.5625F * t * t;
            } else if (t < 0.72727275F) {
                s2 = t - 0.54545456F;
                s1 = 0.75F;
                return 7.5625F * s2 * s2 + s1;
            } else if (t < 0.90909094F) {
                s2 = t - 0.8181818F;
                s1 = 0.9375F;
                return 7.5625F * s2 * s2 + s1;
            } else {
                s2 = t - 0.95454544F;
                s1 = 0.984375F;
                return 7.5625F * s2 * s2 + s1;
            }
        }
    }

    /**
     * Returns its input unchanged, so animation progress follows elapsed time.
     */
    public static final class LinearInterpolator implements TimeInterpolator {

        public float getInterpolation(float t) {
            return t;
        }

    }
}
