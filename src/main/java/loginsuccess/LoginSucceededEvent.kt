package loginsuccess

import android.support.v4.media.a_2

/**
 * What the login-succeeded screen asks its fragment to do.
 */
sealed class LoginSucceededEvent : a_2()

/** Go on into the app. */
object ContinueSelected : LoginSucceededEvent()

/** Leave the screen (after signing out again). */
object DismissSelected : LoginSucceededEvent()

/**
 * The host of the login-succeeded screen.
 */
interface LoginSucceededParent {
    fun proceed()

    fun dismiss()
}
