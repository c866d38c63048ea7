// Stand-in for the Quatato feedback SDK's animation end callback (the SDK is not served): runs its
// runnable when the animation ends.
package app.dradanex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Runnable runnable;

    public AnimationEndListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.run();
    }
}
