package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import animation.ChevronAnimationUpdateListener;

public class AnimatingProgressBar extends ProgressBar {

  public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
  public ValueAnimator animator;

  public AnimatingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Progress only moves forward. Values at or below the current progress are ignored, so this
   * method cannot lower or reset the bar.
   */
  public final synchronized void setProgressAnimated(int progress, boolean animated) {
    if (progress <= getProgress()) {
      return;
    }

    // If progress isn't animated, set it directly
    if (!animated) {
      super.setProgress(progress);
      return;
    }

    // If progress is animated, check if we already created an ValueAnimator
    if (animator == null) {
      // If we don't have a ValueAnimator instance, create one and add a update listener
      // which will update the progress directly on the ProgressBar
      animator = ValueAnimator.ofInt(getProgress(), progress);
      animator.setInterpolator(interpolator);
      // Reaching 100 animates quickly (500 ms). Any other target creeps over 10 s.
      animator.setDuration(progress == 100 ? 500 : 10000);
      animator.addUpdateListener(new ChevronAnimationUpdateListener(this, 4));
    } else {
      // Else just cancel the old animation and reset the duration and range
      animator.cancel();
      animator.setDuration(progress == 100 ? 500 : 10000);
      // The new range starts from the current progress, so a cancelled animation continues from
      // where it stopped instead of jumping back.
      animator.setIntValues(getProgress(), progress);
    }

    // And finally start the animation
    animator.start();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling on detach stops further progress updates once the view has left the window.
    if (animator != null) {
      animator.cancel();
    }
  }

  public static void updateProgress(
      AnimatingProgressBar animatingProgressBar, ValueAnimator valueAnimator) {
    // The cast assumes an int animator, as created with ofInt.
    int animValue = (int) valueAnimator.getAnimatedValue();

    animatingProgressBar.setProgress(animValue);
  }
}
