/*
 * Callback pair for closing a screen or moving on to the next.
 */
package app.injection.forcesavedwarning

interface WelcomeCallbacks {

    fun onClose()

    fun onNext()
}
