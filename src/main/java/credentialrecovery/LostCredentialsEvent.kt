package credentialrecovery

/**
 * What the lost-credentials screen asks its fragment to do; each is a single instance.
 */
sealed class LostCredentialsEvent

/** Opens the support contact. */
object ContactSupport : LostCredentialsEvent()

/** Goes back to the login form. */
object BackToLogin : LostCredentialsEvent()

/** Closes the screen. */
object CloseRequested : LostCredentialsEvent()

/**
 * The host of the lost-credentials screen.
 */
interface LostCredentialsParent {
    fun returnToLogin()

    fun close()
}
