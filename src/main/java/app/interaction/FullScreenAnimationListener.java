/*
 * Reveals views of a FullScreenNotificationScreen when an animation starts: view b is always made
 * visible, while d and e become visible only if they are not GONE, so a view hidden with GONE
 * stays out of the layout. The end, cancel and repeat callbacks do nothing.
 */
package app.interaction;

import android.animation.Animator;
import android.view.View;

import com.quatato.FullScreenNotificationScreen;

public final class FullScreenAnimationListener implements Animator.AnimatorListener {

    public final FullScreenNotificationScreen screen;

    public FullScreenAnimationListener(FullScreenNotificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        screen.b.setVisibility(View.VISIBLE);
        if (screen.d.getVisibility() != View.GONE) {
            screen.d.setVisibility(View.VISIBLE);
        }
        if (screen.e.getVisibility() != View.GONE) {
            screen.e.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
