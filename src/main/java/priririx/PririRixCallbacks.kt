package priririx

/**
 * The host of the contract-connected screen: continue to the signed-in app.
 */
interface PririRixCallbacks {
    fun onContinue()
}
