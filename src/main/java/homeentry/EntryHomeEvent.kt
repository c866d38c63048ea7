package homeentry

/**
 * The choices of the entry home screen.
 */
sealed class EntryHomeEvent

/** Sign in with the login form. */
object LoginSelected : EntryHomeEvent()

/** Choose another way to sign in. */
object LoginMethodSelected : EntryHomeEvent()

/** Learn what Zuhause+ is. */
object ZuhausePlusInfoSelected : EntryHomeEvent()

/**
 * The host of the entry home screen.
 */
interface EntryHomeParent {
    fun showLogin()

    fun showLoginMethods()
}
