/*
 * Screen effect whose only public constructor always sets the request code to 50; the caller
 * supplies only the network-error flag.
 */
package app.entry.effects

data class ShowMekRegistrationErrorDialog private constructor(
    val requestCode: Int,
    val isNetworkError: Boolean
) : ScreenEffect() {
    constructor(isNetworkError: Boolean) : this(50, isNetworkError)
}
