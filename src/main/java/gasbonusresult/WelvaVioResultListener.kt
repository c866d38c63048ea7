package gasbonusresult

/**
 * The host of the gas bonus success screen: told when the user is done with it.
 */
interface WelvaVioResultListener {
    fun onFinished()
}
