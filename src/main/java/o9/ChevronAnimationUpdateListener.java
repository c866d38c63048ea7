package o9;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.application.menu.AnimatedChevron;

/**
 * Moves the chevron's middle point with the animated value (kind 3). The ends mirror the middle
 * within the view's height, so the V turns over as the middle passes.
 */
public final class ChevronAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedChevron chevron;
    public final int kind;

    public ChevronAnimationUpdateListener(AnimatedChevron chevron, int kind) {
        this.chevron = chevron;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        chevron.midY = value;
        chevron.leftY = chevron.bounds.height() - value;
        chevron.invalidate();
    }
}
