/*
 * Callback for a tap on the card, taking no arguments.
 */
package app.welvavio

interface WelvaVioCardListener {

    fun onTap()
}
