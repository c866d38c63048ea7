package f7

/** Where the older contact screen (FeedbackContactActivity) hands its two contact buttons. */
interface ContactNavigator {
    fun callHotline()

    fun writeEmail()
}
