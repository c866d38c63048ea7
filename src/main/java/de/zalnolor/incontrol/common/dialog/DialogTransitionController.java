/*
 * Runs the dialog's exit. dismiss picks a slide-down or a fade-out for the container by style and
 * attaches DialogHideAnimationListener, so the activity finishes when that animation ends. At the
 * same time it fades the overlay from overlayColor to transparent. animateOverlayColor also builds
 * the entry fade that the activity starts itself, and every animation here lasts 600 ms.
 */
package de.zalnolor.incontrol.common.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.q_2;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.ColorAnimationListener;

/**
 * Convenience Helper for all {@link TransparentDialogActivity}s, providing the needed transition animations.
 */
public final class DialogTransitionController {
    /**
     * Overlay color of the fully shown dialog; dismiss fades from it to 0, which as an ARGB int is
     * fully transparent.
     */
    public int overlayColor;
    public RelativeLayout rootLayout;
    public LinearLayout dialogContainer;
    public DialogCloseListener closeListener;

    public DialogTransitionController(@NonNull RelativeLayout rootLayout,
                                      @NonNull LinearLayout dialogContainer,
                                      int overlayColor,
                                      @NonNull DialogCloseListener closeListener) {
        this.rootLayout = rootLayout;
        this.dialogContainer = dialogContainer;
        this.overlayColor = overlayColor;
        this.closeListener = closeListener;
    }

    public void dismiss(int dialogStyle) {
        // The style value minus one indexes the table; slots the table never filled hold 0, which
        // matches no case and throws.
        switch (DialogTransitionStyleMap.styleIndices[dialogStyle - 1]) {
            case DialogTransitionStyleMap.FLOATING:
                // Moves the container from its place down by its own full height, so it leaves
                // through the bottom edge.
                Animation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
                slideDown.setDuration(600);
                slideDown.setAnimationListener(new DialogHideAnimationListener(this));
                dialogContainer.startAnimation(slideDown);
                break;
            case DialogTransitionStyleMap.FULL_SCREEN:
                Animation fadeOut = AnimationUtils.loadAnimation(rootLayout.getContext(), R.anim.fade_out);
                fadeOut.setDuration(600);
                fadeOut.setAnimationListener(new DialogHideAnimationListener(this));
                dialogContainer.startAnimation(fadeOut);
                break;
            default:
                throw new IllegalStateException("Unknown dialogStyle: " + q_2.p(dialogStyle));
        }

        // Started right after the container animation, so both run in parallel; the activity
        // finishes from the hide listener, not from this animator.
        animateOverlayColor(overlayColor, 0).start();
    }

    /**
     * Creates an animator for the overlay background between the given colors.
     */
    public ValueAnimator animateOverlayColor(int src, int target) {
        // Returned unstarted, so callers must call start; ArgbEvaluator blends each of the four
        // color channels separately.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), src, target);
        colorAnimation.addUpdateListener(new ColorAnimationListener(this));
        colorAnimation.setDuration(600);
        return colorAnimation;
    }

    /**
     * Declares no methods; it only types the close listener, which DialogHideAnimationListener
     * casts back to the activity.
     */
    public interface DialogCloseListener {
    }
}
