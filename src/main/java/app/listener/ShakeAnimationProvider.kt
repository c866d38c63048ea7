package app.listener

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import de.zalnolor.zuhauseplus.R

/**
 * Generates a new shake animation.
 *
 * @param context Context to used for loading.
 */
class ShakeAnimationProvider(private val context: Context) : () -> Animation {

    /**
     * Loads a fresh Animation on each call; the !! throws if loading returns null.
     */
    override fun invoke(): Animation =
        AnimationUtils.loadAnimation(context, R.anim.shake)!!
}
