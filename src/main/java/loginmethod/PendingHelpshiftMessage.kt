package loginmethod

/**
 * A help message waits for the user: the fragment asks whether to open the conversation or the
 * FAQ and runs the chosen one.
 */
class PendingHelpshiftMessage(
    private val conversation: () -> Unit,
    private val faq: () -> Unit
) : InitialLoginMethodEvent() {

    fun openConversation() = conversation()

    fun openFaq() = faq()
}
