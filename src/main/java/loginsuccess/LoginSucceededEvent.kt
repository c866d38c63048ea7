package loginsuccess

/**
 * What the login-succeeded screen asks its fragment to do.
 */
sealed class LoginSucceededEvent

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
