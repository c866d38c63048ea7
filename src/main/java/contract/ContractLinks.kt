package contract

interface ContractLinks {
    fun bankAccountEditUrl(contractNumber: String): String

    fun contractGotoUrl(contractNumber: String): String

    /**
     * Only this link accepts a null contract number.
     */
    fun gotoUrl(contractNumber: String?): String

    fun onFirstEvent()

    fun onSecondEvent()

    fun onThirdEvent()

    fun onFourthEvent()

    fun onFifthEvent()

    /**
     * Told when the privacy policy is opened.
     */
    fun onPrivacyPolicyOpened()

    /**
     * Told when the customer portal (account website) is opened from the lock screen.
     */
    fun onAccountWebsiteOpened()
}
