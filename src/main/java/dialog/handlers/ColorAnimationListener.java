/*
 * Animator listener that paints each frame's animated value onto the background of the dialog's
 * root layout. Each update reads the animated value, unboxes it as an Integer colour and applies
 * it to rootLayout of the DialogTransitionController given at construction.
 */
package dialog.handlers;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.common.dialog.DialogTransitionController;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DialogTransitionController dialog;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DialogTransitionController dialogTransitionController = this.dialog;
        // The animator must produce Integer values; any other value type fails this cast with a
        // ClassCastException.
        dialogTransitionController.rootLayout.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public ColorAnimationListener(DialogTransitionController dialogTransitionController) {
        this.dialog = dialogTransitionController;
    }
}
