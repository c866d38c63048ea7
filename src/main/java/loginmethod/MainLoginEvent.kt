package loginmethod

/**
 * What the main login method screen asks its fragment to do.
 */
sealed class MainLoginEvent

/** Back to the previous screen. */
object ParentActionA : MainLoginEvent()

/** Another way to sign in. */
object ParentActionB : MainLoginEvent()

/** The sign-in is done. */
object ParentActionC : MainLoginEvent()

/** Shows what Zuhause+ is. */
object ZuhausePlusDialogRequested : MainLoginEvent()

/**
 * The host of the main login method screen.
 */
interface ParentCallbacks {
    fun actionA()

    fun actionB()

    fun actionC()
}
