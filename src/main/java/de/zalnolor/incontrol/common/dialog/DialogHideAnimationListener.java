/*
 * Ends a dialog's exit: once the container's hide animation finishes, the container is taken out
 * of layout and the owning activity closes with no window transition, so the dialog's own
 * animation is the only visible exit.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

public final class DialogHideAnimationListener implements Animation.AnimationListener {
    public final DialogTransitionController controller;

    public DialogHideAnimationListener(@NonNull DialogTransitionController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.dialogContainer.setVisibility(View.GONE);
        // The close listener must be a TransparentDialogActivity, or this cast throws
        // ClassCastException.
        Activity activity = (TransparentDialogActivity) controller.closeListener;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
