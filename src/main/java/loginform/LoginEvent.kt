package loginform

/**
 * What the e-mail and password login screen asks its fragment to do.
 */
sealed class LoginEvent

/** Signed in: on into the app. */
object LoginCompleted : LoginEvent()

/** The user lost her credentials. */
object ForgotCredentialsSelected : LoginEvent()

/** The fields are marked invalid. */
object CredentialsInvalid : LoginEvent()

/** The login is left (close button). */
object LoginCancelled : LoginEvent()

/**
 * A help message waits for the user: the fragment asks whether to open the conversation or the
 * FAQ and runs the chosen one.
 */
class HelpshiftMessageAvailable(
    private val conversation: () -> Unit,
    private val faq: () -> Unit
) : LoginEvent() {

    fun openConversation() = conversation()

    fun openFaq() = faq()
}

/**
 * The host of the login screen.
 */
interface LoginParent {
    fun completeLogin()

    fun openForgotCredentials()

    fun cancelLogin()
}
