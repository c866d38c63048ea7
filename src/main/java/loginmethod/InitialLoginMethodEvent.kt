package loginmethod

/**
 * What the initial login method screen asks its fragment to do.
 */
sealed class InitialLoginMethodEvent

/** Sign in with e-mail and password. */
object CredentialsLoginSelected : InitialLoginMethodEvent()

/** Help with the sign-in. */
object ZuhausePlusHelpSelected : InitialLoginMethodEvent()

/** The credentials are lost. */
object LostCredentialsSelected : InitialLoginMethodEvent()

/** Back to the previous screen. */
object BackSelected : InitialLoginMethodEvent()

/**
 * The host of the initial login method screen.
 */
interface InitialLoginMethodParent {
    fun showCredentialsLogin()

    fun showLostCredentials()

    fun goBack()
}
