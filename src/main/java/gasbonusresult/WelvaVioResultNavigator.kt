package gasbonusresult

/**
 * The host of the gas bonus result: closes it.
 */
interface WelvaVioResultNavigator {
    fun dismiss()
}
